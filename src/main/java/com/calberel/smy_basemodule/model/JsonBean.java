package com.calberel.smy_basemodule.model;

public class JsonBean {
        public String account;
        public int uid;
        public long time;
        public String IMEI;
        public String platfrom;
    public String package_name;
    public String login_token;

    public JsonBean(String account, int uid, long time, String IMEI, String platfrom, String package_name,String login_token) {
            this.account = account;
            this.uid = uid;
            this.time = time;
            this.IMEI = IMEI;
            this.platfrom = platfrom;
            this.package_name = package_name;
            this.login_token = login_token;
        }

        @Override
        public String toString() {
            // Builds JSON by plain concatenation: values are not escaped, so a quote or backslash
            // in any string field yields invalid JSON, and a null field prints as the quoted text
            // "null".
            return "{" +
                    "\"account\":\"" + account + '\"' +
                    ", \"uid\":" + uid +
                    ", \"time\":" + time +
                    ", \"IMEI\":\"" + IMEI + '\"' +
                    ", \"platfrom\":\"" + platfrom + '\"' +
                ",\"package_name\":\"" + package_name + '\"' +
                ",\"login_token\":\"" + login_token + '\"' +
                    '}';
        }
    }
