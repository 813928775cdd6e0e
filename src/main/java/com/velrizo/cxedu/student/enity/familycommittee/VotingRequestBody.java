/*
 * Names one vote and the ids of the options picked in it, as a serializable body whose string form
 * comes from GsonUtil.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import androidx.annotation.NonNull;

import com.velrizo.cxedu.student.util.GsonUtil;

import java.io.Serializable;
import java.util.List;

public class VotingRequestBody implements Serializable {

    private String parentVoteId;
    private List<String> parentVoteDetailsIds;

    /**
     * Delegating to GsonUtil.toJson means logging or concatenating this body shows that helper's
     * rendering of both fields, instead of Object's default class-and-hash text.
     */
    @NonNull
    @Override
    public String toString() {
        return GsonUtil.toJson(this);
    }

    public String getParentVoteId() {
        return parentVoteId;
    }

    public void setParentVoteId(String parentVoteId) {
        this.parentVoteId = parentVoteId;
    }

    public List<String> getParentVoteDetailsIds() {
        return parentVoteDetailsIds;
    }

    public void setParentVoteDetailsIds(List<String> parentVoteDetailsIds) {
        this.parentVoteDetailsIds = parentVoteDetailsIds;
    }
}
