/*
 * Carries a scenic id and two forms of an end date, all as strings with no parsing or checks. The
 * fields have package access, so code in the same package can set them without the setters.
 */
package com.calberel.smy_basemodule.model;

import java.io.Serializable;

public class SimpleScenicOrderBean implements Serializable {

    String scenic_id;
    String valid_end_date;
    String valid_end_date_str;

    public String getScenic_id() {
        return scenic_id;
    }

    public void setScenic_id(String scenic_id) {
        this.scenic_id = scenic_id;
    }

    public String getValid_end_date() {
        return valid_end_date;
    }

    public void setValid_end_date(String valid_end_date) {
        this.valid_end_date = valid_end_date;
    }

    public String getValid_end_date_str() {
        return valid_end_date_str;
    }

    public void setValid_end_date_str(String valid_end_date_str) {
        this.valid_end_date_str = valid_end_date_str;
    }
}
