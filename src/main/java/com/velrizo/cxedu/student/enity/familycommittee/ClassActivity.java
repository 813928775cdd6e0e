/*
 * Represents one committee class activity that can pass between Android components as a Parcelable
 * and also supports Java serialization. writeToParcel writes eight strings, two ints and one byte,
 * and the Parcel constructor reads them back in that same order. The byte carries the checked flag
 * kept by BaseCheckModel, so selection state survives the round trip.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrizo.cxedu.student.http.model.BaseCheckModel;

import java.io.Serializable;

/**
 * 家委会班级活动
 */
public class ClassActivity extends BaseCheckModel implements Parcelable, Serializable {
    /**
     * Android requires a public static field named CREATOR to rebuild parcelled instances;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ClassActivity> CREATOR = new Parcelable.Creator<ClassActivity>() {
        @Override
        public ClassActivity createFromParcel(Parcel in) {
            return new ClassActivity(in);
        }

        @Override
        public ClassActivity[] newArray(int size) {
            return new ClassActivity[size];
        }
    };

    private String id;
    private String title;
    private String content;
    private String beginDate;
    private String endDate;
    private String publisherUserId;
    private String publisherUserName;
    private String publisherPhoneNumber;
    private int status;
    private int isMe;

    public ClassActivity() {
    }

    /**
     * Reads must match writeToParcel field for field. Swapping any two reads would put values in
     * the wrong fields or misalign the int and byte reads that follow.
     */
    protected ClassActivity(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
        beginDate = in.readString();
        endDate = in.readString();
        publisherUserId = in.readString();
        publisherUserName = in.readString();
        publisherPhoneNumber = in.readString();
        status = in.readInt();
        isMe = in.readInt();
        // The checked state is not a field of this class, so it is restored through setChecked;
        // any non-zero byte reads as true.
        setChecked(in.readByte() != 0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(beginDate);
        dest.writeString(endDate);
        dest.writeString(publisherUserId);
        dest.writeString(publisherUserName);
        dest.writeString(publisherPhoneNumber);
        dest.writeInt(status);
        dest.writeInt(isMe);
        // Encoded as 1 for checked and 0 otherwise, which matches the != 0 test on read.
        dest.writeByte((byte) (isChecked() ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPublisherUserId() {
        return publisherUserId;
    }

    public String getPublisherUserName() {
        return publisherUserName;
    }

    public String getPublisherPhoneNumber() {
        return publisherPhoneNumber;
    }

    public int getStatus() {
        return status;
    }

    public int getIsMe() {
        return isMe;
    }
}
