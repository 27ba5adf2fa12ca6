package com.calberel.smy_comlibrary.http;

/**
 * 返回结果为空
 */
public class EmptyResultException extends RuntimeException {
}
