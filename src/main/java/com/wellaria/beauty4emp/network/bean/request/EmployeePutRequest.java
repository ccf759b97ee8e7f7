/*
 * Request body for updating an employee profile: photo, nickName, sex, price and introduction.
 * Each is written to JSON and never read back.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EmployeePutRequest extends B4ERequest implements Serializable {

    @Expose(deserialize = false)
    private String photo;

    @Expose(deserialize = false)
    private String nickName;

    /**
     * sex is sent as given, and no allowed values are enforced here.
     */
    @Expose(deserialize = false)
    private String sex;

    /**
     * price is a primitive float, so an unset price goes out as 0.0 rather than being omitted. The
     * String fields, by contrast, drop out when null under Gson's default null handling.
     */
    @Expose(deserialize = false)
    private float price;

    @Expose(deserialize = false)
    private String introduction;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
