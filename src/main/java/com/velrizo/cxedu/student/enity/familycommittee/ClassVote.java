/*
 * Carries one class vote and its options between Android components. Accessors hold the values,
 * writeToParcel flattens them, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in the same order. The options are a list of the nested serializable
 * ParentVoteDetailsBean, written and read as a whole list. Nothing validates counts or dates; they
 * are stored as given.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.velrizo.cxedu.student.http.model.BaseCheckModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ParcelCreator")
public class ClassVote extends BaseCheckModel {
    /**
     * Android uses this creator to rebuild a ClassVote from a Parcel and to size arrays of them.
     * It must stay public, static and named CREATOR for the platform to find it.
     */
    public static final Parcelable.Creator<ClassVote> CREATOR = new Parcelable.Creator<ClassVote>() {
        @Override
        public ClassVote createFromParcel(Parcel in) {
            return new ClassVote(in);
        }

        @Override
        public ClassVote[] newArray(int size) {
            return new ClassVote[size];
        }
    };

    private String id;
    private String title;
    private String content;
    private String describe;
    private String publisherUserId;
    private String publisherUserName;
    private int status;
    /**
     * This is an int rather than a boolean, so any integer value passes through unchanged.
     */
    private int isSingleElection;
    private int maxVoteNumber;
    /**
     * Both dates are raw strings; nothing parses them or checks that endDate follows beginDate.
     */
    private String beginDate;
    private String endDate;
    private String gradeClassId;
    /**
     * The setter stores the given list itself and the getter returns that same list, so edits
     * through either reach this object.
     */
    private List<ParentVoteDetailsBean> parentVoteDetails;

    public ClassVote() {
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

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPublisherUserId() {
        return publisherUserId;
    }

    public void setPublisherUserId(String publisherUserId) {
        this.publisherUserId = publisherUserId;
    }

    public String getPublisherUserName() {
        return publisherUserName;
    }

    public void setPublisherUserName(String publisherUserName) {
        this.publisherUserName = publisherUserName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsSingleElection() {
        return isSingleElection;
    }

    public void setIsSingleElection(int isSingleElection) {
        this.isSingleElection = isSingleElection;
    }

    public int getMaxVoteNumber() {
        return maxVoteNumber;
    }

    public void setMaxVoteNumber(int maxVoteNumber) {
        this.maxVoteNumber = maxVoteNumber;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getGradeClassId() {
        return gradeClassId;
    }

    public void setGradeClassId(String gradeClassId) {
        this.gradeClassId = gradeClassId;
    }

    public List<ParentVoteDetailsBean> getParentVoteDetails() {
        return parentVoteDetails;
    }

    public void setParentVoteDetails(List<ParentVoteDetailsBean> parentVoteDetails) {
        this.parentVoteDetails = parentVoteDetails;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(describe);
        dest.writeString(publisherUserId);
        dest.writeString(publisherUserName);
        dest.writeInt(status);
        dest.writeInt(isSingleElection);
        dest.writeInt(maxVoteNumber);
        dest.writeString(beginDate);
        dest.writeString(endDate);
        dest.writeString(gradeClassId);
        // writeList writes each element through the Parcel's generic value path, which accepts the
        // beans because they are Serializable.
        dest.writeList(parentVoteDetails);
    }

    protected ClassVote(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.describe = in.readString();
        this.publisherUserId = in.readString();
        this.publisherUserName = in.readString();
        this.status = in.readInt();
        this.isSingleElection = in.readInt();
        this.maxVoteNumber = in.readInt();
        this.beginDate = in.readString();
        this.endDate = in.readString();
        this.gradeClassId = in.readString();
        // readList appends into the list it is given, so a fresh list is needed. When null was
        // written, nothing is added and the field ends up as an empty list rather than null.
        parentVoteDetails = new ArrayList<>();
        // The bean class's loader is passed so the serialized elements resolve back to
        // ParentVoteDetailsBean.
        in.readList(parentVoteDetails, ParentVoteDetailsBean.class.getClassLoader());
    }

    /**
     * One vote option: its own id, the id of the vote it belongs to, its text and a vote count. It
     * travels inside ClassVote's parcel as a serialized object.
     */
    public static class ParentVoteDetailsBean implements Serializable{

        private String id;
        private String parentVoteId;
        private String content;
        private int voteNumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentVoteId() {
            return parentVoteId;
        }

        public void setParentVoteId(String parentVoteId) {
            this.parentVoteId = parentVoteId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getVoteNumber() {
            return voteNumber;
        }

        public void setVoteNumber(int voteNumber) {
            this.voteNumber = voteNumber;
        }
    }
}
