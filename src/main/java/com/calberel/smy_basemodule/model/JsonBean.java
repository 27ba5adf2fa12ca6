/*
 * Holds account, uid, time, device and platform values, package name and login token, and turns
 * them into a JSON object string in toString. The fields are public and mutable, so each toString
 * call reflects their current values.
 */
package com.calberel.smy_basemodule.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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
            // Builds JSON by concatenation; each string field is written by Gson, escaped, or as
            // JSON null when it is null.
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            // Numbers are appended raw: uid 5 and time 1000 give "uid":5 and "time":1000. Key
            // names are spelled exactly as the fields, including "platfrom".
            return "{" +
                    "\"account\":" + gson.toJson(account) +
                    ", \"uid\":" + uid +
                    ", \"time\":" + time +
                    ", \"IMEI\":" + gson.toJson(IMEI) +
                    ", \"platfrom\":" + gson.toJson(platfrom) +
                ",\"package_name\":" + gson.toJson(package_name) +
                ",\"login_token\":" + gson.toJson(login_token) +
                    '}';
        }
    }
