/*
 * Collects a works post: four photo strings, a worksCategoryId, a longDesc and a list of LabelPost
 * labels. Every field is serialized into the request JSON and ignored when a response is parsed.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.LabelPost;

import java.io.Serializable;
import java.util.List;

public class WorksPostRequest extends B4ERequest implements Serializable {

    /**
     * photo through photo3 are four separate fields rather than an array, so each goes under its
     * own JSON key; one left null is omitted by Gson's defaults.
     */
    @Expose(deserialize = false)
    private String photo;

    @Expose(deserialize = false)
    private String photo1;

    @Expose(deserialize = false)
    private String photo2;

    @Expose(deserialize = false)
    private String photo3;

    @Expose(deserialize = false)
    private String worksCategoryId;

    @Expose(deserialize = false)
    private String longDesc;

    /**
     * setLabels keeps the caller's list itself, not a copy, so changes made to that list before
     * serialization show up in the JSON.
     */
    @Expose(deserialize = false)
    private List<LabelPost> labels;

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

    public String getWorksCategoryId() {
        return worksCategoryId;
    }

    public void setWorksCategoryId(String worksCategoryId) {
        this.worksCategoryId = worksCategoryId;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public List<LabelPost> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelPost> labels) {
        this.labels = labels;
    }
}
