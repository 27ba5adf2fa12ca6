/*
 * Wraps a Result that holds a ScenicDetailBean. Both setters ignore null, so once a value is
 * stored it cannot be cleared through them. Before any call, both getters return null.
 */
package com.calberel.smy_basemodule.model;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.calberel.smy_basemodule.base.BaseEntity;

import java.io.Serializable;

/**
 * 景点详情
 */

@SuppressLint("ParcelCreator")
public class ScenicDetailResponseBean extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * setResult(null) leaves the current result unchanged, so a later getResult may still return
     * an older value.
     */
    public void setResult(Result result) {
        if(result != null){
            this.result = result;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Serializable nested holder; setScenic applies the same null-ignoring rule to the scenic
     * bean.
     */
    public static class Result implements Serializable {
        private ScenicDetailBean scenic;

        public ScenicDetailBean getScenic() {
            return scenic;
        }

        public void setScenic(ScenicDetailBean scenic) {
            if(scenic != null){
                this.scenic = scenic;
            }
        }
    }
}
