/*
 * An empty class with no fields, no methods and no supertype other than Object.
 */
package com.calberel.smy_basemodule.model;

public class UserMoreBean {
}
