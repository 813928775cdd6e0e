/*
 * Menu entry that the app passes between components as a Parcelable, possibly holding nested child
 * entries. Identity rests on menuKey alone: equals and hashCode use only that field, so list
 * lookups and removals match entries by key whatever their name, flags or children. The Parcel
 * constructor and writeToParcel must read and write fields in the same order.
 */
package com.velrizo.cxedu.student.enity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FunctionModel implements Parcelable {
    /**
     * Parcelled as a single byte, 1 for true and 0 for false, and read back by comparing with 0.
     */
    private boolean isAdded;
    /**
     * 类型 一级 二级
     */
    private int type = 0;
    private String appMenuId;
    private String menuKey;
    private String displayName;
    private int recommendRate;
    private int viewLevel;
    private List<String> policies;
    private List<String> buttons;
    private List<FunctionModel> secondChildren;
    private List<FunctionModel> children;

    public FunctionModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads every later field. Children are rebuilt recursively through this same
     * constructor via CREATOR.
     */
    protected FunctionModel(Parcel in) {
        isAdded = in.readByte() != 0;
        type = in.readInt();
        appMenuId = in.readString();
        menuKey = in.readString();
        displayName = in.readString();
        recommendRate = in.readInt();
        viewLevel = in.readInt();
        policies = in.createStringArrayList();
        buttons = in.createStringArrayList();
        children = in.createTypedArrayList(CREATOR);
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel. It is also passed to
     * createTypedArrayList so that each child entry is read back as a FunctionModel.
     */
    public static final Creator<FunctionModel> CREATOR = new Creator<FunctionModel>() {
        @Override
        public FunctionModel createFromParcel(Parcel in) {
            return new FunctionModel(in);
        }

        @Override
        public FunctionModel[] newArray(int size) {
            return new FunctionModel[size];
        }
    };

    public String getAppMenuId() {
        return appMenuId;
    }

    public void setAppMenuId(String appMenuId) {
        this.appMenuId = appMenuId;
    }

    public String getMenuKey() {
        return menuKey;
    }

    public void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getRecommendRate() {
        return recommendRate;
    }

    public void setRecommendRate(int recommendRate) {
        this.recommendRate = recommendRate;
    }

    public int getViewLevel() {
        return viewLevel;
    }

    public void setViewLevel(int viewLevel) {
        this.viewLevel = viewLevel;
    }

    public List<String> getPolicies() {
        return policies;
    }

    public void setPolicies(List<String> policies) {
        this.policies = policies;
    }

    public List<String> getButtons() {
        return buttons;
    }

    public void setButtons(List<String> buttons) {
        this.buttons = buttons;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FunctionModel that = (FunctionModel) obj;
        // Two models with null keys are equal, and entries sharing menuKey "home" but with
        // different display names also compare equal.
        return menuKey == null ? that.menuKey == null : menuKey.equals(that.menuKey);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Matches equals: the result is 31 * 1 + the key's hash, or 31 when the key is null, so
        // equal models always share a hash.
        result = prime * result + ((menuKey == null) ? 0 : menuKey.hashCode());
        return result;
    }

    public List<FunctionModel> getChildren() {
        return children;
    }

    public void setChildren(List<FunctionModel> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isAdded ? 1 : 0));
        dest.writeInt(type);
        dest.writeString(appMenuId);
        dest.writeString(menuKey);
        dest.writeString(displayName);
        dest.writeInt(recommendRate);
        dest.writeInt(viewLevel);
        // Parcel writes a marker for a null list, so a null policies or buttons list reads back as
        // null rather than as an empty list.
        dest.writeStringList(policies);
        dest.writeStringList(buttons);
        // Each child is written with its own writeToParcel, which mirrors
        // createTypedArrayList(CREATOR) on the read side.
        dest.writeTypedList(children);
    }
}
