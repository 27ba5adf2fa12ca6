/*
 * ORMLite row in table translate_db pairing an original text with its translation and a type
 * string, all as public fields.
 */
package com.calberel.smy_basemodule.download.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "translate_db")
public class TranslateEntity implements Serializable {

    //必须为表定义一个ID字段
    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField(columnName = "originText")
    public String originText;//原文
    @DatabaseField(columnName = "transText")
    public String transText;//译文
    @DatabaseField(columnName = "type")
    public String type;

    /**
     * ORMLite uses this no-argument constructor when it reads rows back.
     */
    public TranslateEntity() {
    }

    /**
     * Leaves type null and id 0; the database fills id when the row is created.
     */
    public TranslateEntity(String originText, String transText) {
        this.originText = originText;
        this.transText = transText;
    }

    @Override
    public String toString() {
        return "TranslateEntity{" +
                "id=" + id +
                ", originText='" + originText + '\'' +
                ", transText='" + transText + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
