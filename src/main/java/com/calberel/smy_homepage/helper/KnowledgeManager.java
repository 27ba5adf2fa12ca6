/*
 * Declares an empty class with no fields or methods.
 */
package com.calberel.smy_homepage.helper;

public class KnowledgeManager {
}
