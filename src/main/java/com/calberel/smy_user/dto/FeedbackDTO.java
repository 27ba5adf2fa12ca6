/*
 * Carries one feedback text through an Android Parcel: writeToParcel writes content, and CREATOR
 * rebuilds an instance through the Parcel constructor, which reads it back.
 */
package com.calberel.smy_user.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.smy_basemodule.base.BaseEntity;

public class FeedbackDTO extends BaseEntity {

    String content;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
    }

    public FeedbackDTO() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, so a field added to one must be added
     * to the other at the same position.
     */
    protected FeedbackDTO(Parcel in) {
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FeedbackDTO> CREATOR = new Parcelable.Creator<FeedbackDTO>() {
        @Override
        public FeedbackDTO createFromParcel(Parcel source) {
            return new FeedbackDTO(source);
        }

        @Override
        public FeedbackDTO[] newArray(int size) {
            return new FeedbackDTO[size];
        }
    };
}
