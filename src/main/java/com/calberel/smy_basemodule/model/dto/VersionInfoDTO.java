package com.calberel.smy_basemodule.model.dto;

/**
 * Answer of GET version?package_name&version&code (VersionManager): {"has_new_version":1,
 * "app_info":{"size","download_url","desc","is_force_upgrade"}}; size is the apk length in bytes
 * (0 opens download_url in the browser), is_force_upgrade 1 makes the dialog not cancelable.
 */
public class VersionInfoDTO {

    private int has_new_version;
    /**
     * This is null when the answer has no app_info, so check it before reading the update fields.
     */
    private App_info app_info;

    public int getHas_new_version() {
        return has_new_version;
    }

    public App_info getApp_info() {
        return app_info;
    }

    public static class App_info {
        /**
         * The size is a long, so apk sizes above 2147483647 bytes still fit.
         */
        private long size;
        private String download_url;
        private String desc;
        private int is_force_upgrade;

        public long getSize() {
            return size;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getDesc() {
            return desc;
        }

        public int getIs_force_upgrade() {
            return is_force_upgrade;
        }
    }
}
