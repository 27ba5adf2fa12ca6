/*
 * Serializable category with an id, a name and an English name. getName returns an empty string
 * instead of null, without storing it, while getEn_name can still return null.
 */
package com.calberel.smy_basemodule.model;

import java.io.Serializable;


public class CateBean implements Serializable {


    private int id;
    private String name;
    private String en_name;

    public int getId() {
        return id;
    }

    public String getName() {
        if(name == null){
            return "";
        }
        return name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    /**
     * Prints the raw field, so a null name shows as null here even though getName hides it.
     */
    @Override
    public String toString() {
        return "CateBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", en_name='" + en_name + '\'' +
                '}';
    }
}
