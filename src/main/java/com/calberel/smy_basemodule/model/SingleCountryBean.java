/*
 * Holds one country or region entry: ids, names, level, status, picture URL, continent and two
 * counts. Most accessors are plain. getStatus turns a null status into an empty string, and
 * getContinent parses the stored continent text into an int. en_name, pid and pingyin have getters
 * but no setters in this class.
 */
package com.calberel.smy_basemodule.model;

import java.io.Serializable;

public class SingleCountryBean implements Serializable {
    /**
     * The explicit 0 equals the int default, so an unset id still reads 0.
     */
    private int id = 0;
    private String level;
    private int is_destination;
    private String en_name;
    private String name;
    private String status;
    private String pid;
    private String pic_url;
    private String pingyin;
    private String continent;//所属洲类别

    public int getIs_destination() {
        return is_destination;
    }

    public void setIs_destination(int is_destination) {
        this.is_destination = is_destination;
    }

    private String audio_count;
    private String strategy_count;

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        // A null status becomes an empty string, so callers can call equals or isEmpty on the
        // result without a null check.
        return status==null?"":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getContinent() {
        // The field is stored as a string but returned as an int. For example, "3" gives 3 and
        // null gives 0. Text that is not a number, such as "Asia", makes Integer.parseInt throw
        // NumberFormatException.
        return continent!=null?Integer.parseInt(continent):0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setAudio_count(String audio_count) {
        this.audio_count = audio_count;
    }

    public void setStrategy_count(String strategy_count) {
        this.strategy_count = strategy_count;
    }

    public String getLevel() {
        return level;
    }

    public String getAudio_count() {
        return audio_count;
    }

    public String getStrategy_count() {
        return strategy_count;
    }

    public int getId() {
        return id;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getPingyin() {
        return pingyin;
    }
}
