package com.calberel.smy_basemodule.utils;

/**
 * DES for the locked spots' fields: the same cipher and key setting as the AUTH header's
 * (DES/ECB/PKCS5Padding, Base64 text, key from "chinago.des.key").
 */
public class DESUtil extends com.calberel.smy_comlibrary.utils.DESUtil {
}
