package com.calberel.smy_basemodule.utils;

/**
 * Glide's image cache, which lives in the app cache folder; SettingActivity sizes and clears that
 * folder through DataCleanManager.
 */
public class GlideCacheUtil {
}
