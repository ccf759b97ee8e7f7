/*
 * Holds one work entry read from JSON by Gson: an id from the key "id", a name, five photo slots,
 * a category id, three counters and a long description. All fields are @Expose(serialize = false),
 * so when Gson honours @Expose they are filled on parsing and skipped on output. getPhotos gathers
 * the non-empty photo slots into a list in slot order, and getPhotoCount counts that same list, so
 * the two always agree on which slots count.
 */
package com.wellaria.beauty4emp.network.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmployeeWorks implements Serializable {

    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;

    @Expose(serialize = false)
    private String name;

    @Expose(serialize = false)
    private String photo;

    @Expose(serialize = false)
    private String photo1;

    @Expose(serialize = false)
    private String photo2;

    @Expose(serialize = false)
    private String photo3;

    @Expose(serialize = false)
    private String photo4;

    @Expose(serialize = false)
    private String workCategoryId;

    /**
     * The three counters are ints, so a key absent from the JSON leaves them at 0.
     */
    @Expose(serialize = false)
    private int collectionCount;

    @Expose(serialize = false)
    private int watchCount;

    @Expose(serialize = false)
    private int commentCount;

    @Expose(serialize = false)
    private String longDesc;

    public EmployeeWorks() {
    }

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public String getPhoto4() {
        return photo4;
    }

    public void setPhoto4(String photo4) {
        this.photo4 = photo4;
    }

    public String getWorkCategoryId() {
        return workCategoryId;
    }

    public void setWorkCategoryId(String workCategoryId) {
        this.workCategoryId = workCategoryId;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    /**
     * The number of photos the work holds: photo and photo1 to photo4, as getPhotos() lists them.
     */
    public int getPhotoCount() {
        // Builds a fresh list on every call just to count it, so the result follows any later
        // setter change. For example, photo and photo3 set, photo1 "" and the rest null gives 2.
        return getPhotos().size();
    }

    /**
     * Checks the slots in the order photo, photo1, photo2, photo3, photo4 and adds each one that
     * is neither null nor empty. Empty slots leave no gap, so a list index is not a slot number:
     * with only photo2 and photo4 set, photo2 is at index 0 and photo4 at index 1. A new ArrayList
     * is returned on each call, so changing it does not touch the fields.
     */
    public List<String> getPhotos(){
        List<String> list = new ArrayList<>();
        if(!TextUtils.isEmpty(photo))
            list.add(photo);
        if(!TextUtils.isEmpty(photo1))
            list.add(photo1);
        if(!TextUtils.isEmpty(photo2))
            list.add(photo2);
        if(!TextUtils.isEmpty(photo3))
            list.add(photo3);
        if(!TextUtils.isEmpty(photo4))
            list.add(photo4);
        return list;
    }
}
