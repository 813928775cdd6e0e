/*
 * Holds a vote's detail: an integer status, the list of options and the ids of the chosen options.
 * The outer class uses Java serialization, while each option, ParentVoteDetailsListBean, is a
 * Parcelable model with its own CREATOR and parcel code. Each option holds the same four fields as
 * ClassVote's option bean.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.velrizo.cxedu.student.http.model.BaseCheckModel;

import java.io.Serializable;
import java.util.List;

@SuppressLint("ParcelCreator")
public class ClassVoteDetail implements Serializable{

    private int status;
    private List<ParentVoteDetailsListBean> parentVoteDetailsList;
    /**
     * choiceIds holds id strings; nothing here checks that they match an option id in
     * parentVoteDetailsList.
     */
    private List<String> choiceIds;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ParentVoteDetailsListBean> getParentVoteDetailsList() {
        return parentVoteDetailsList;
    }

    public void setParentVoteDetailsList(
            List<ParentVoteDetailsListBean> parentVoteDetailsList) {
        this.parentVoteDetailsList = parentVoteDetailsList;
    }

    public List<String> getChoiceIds() {
        return choiceIds;
    }

    public void setChoiceIds(List<String> choiceIds) {
        this.choiceIds = choiceIds;
    }

    public static class ParentVoteDetailsListBean extends BaseCheckModel{
        /**
         * Lets Android rebuild single options, or arrays of them, from a Parcel.
         */
        public static final Parcelable.Creator<ParentVoteDetailsListBean> CREATOR = new Parcelable.Creator<ParentVoteDetailsListBean>() {
            @Override
            public ParentVoteDetailsListBean createFromParcel(Parcel in) {
                return new ParentVoteDetailsListBean(in);
            }

            @Override
            public ParentVoteDetailsListBean[] newArray(int size) {
                return new ParentVoteDetailsListBean[size];
            }
        };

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.parentVoteId);
            dest.writeString(this.content);
            dest.writeInt(this.voteNumber);
        }

        /**
         * Code outside this package that is not a subclass can only use this no-argument
         * constructor, because the Parcel one is protected.
         */
        public ParentVoteDetailsListBean() {
        }

        /**
         * Reads the four fields back in write order. Any field added to writeToParcel must be read
         * here at the same position.
         */
        protected ParentVoteDetailsListBean(Parcel in) {
            this.id = in.readString();
            this.parentVoteId = in.readString();
            this.content = in.readString();
            this.voteNumber = in.readInt();
        }


    }
}
