/*
 * Holds the logged-in employee's profile as read from JSON and turns its editable part into an
 * EmployeePutRequest and back. getEmployeePut copies photo, name, sex, price and introduction into
 * a new request. After employee/put, setEmployeePut copies the same five fields back. account,
 * phone, titleName, shopName and the two counts are left alone by both methods and change only
 * through their own setters.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellaria.beauty4emp.network.bean.request.EmployeePutRequest;

import java.io.Serializable;

/**
 * The logged-in employee, as employee/login and system/checkToken return it. DataModel keeps it in
 * memory only.
 */
public class EmployeeInfo implements Serializable {
    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;

    @Expose(serialize = false)
    private String account;

    @Expose(serialize = false)
    private String name;

    @Expose(serialize = false)
    private String photo;

    @Expose(serialize = false)
    private String phone;

    /**
     * A SEX code value.
     */
    @Expose(serialize = false)
    private String sex;

    @Expose(serialize = false)
    private String titleName;

    @Expose(serialize = false)
    private String shopName;

    /**
     * A primitive float, so it is 0 when the JSON lacks price, and getEmployeePut then sends that
     * 0.
     */
    @Expose(serialize = false)
    private float price;

    @Expose(serialize = false)
    private int collectionCount;

    @Expose(serialize = false)
    private int orderCount;

    @Expose(serialize = false)
    private String introduction;

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * The editable part of the profile, as employee/put sends it. The name travels as nickName.
     */
    public EmployeePutRequest getEmployeePut() {
        // A new request on each call, so editing it changes nothing here until it is passed to
        // setEmployeePut.
        EmployeePutRequest request = new EmployeePutRequest();
        request.setPhoto(photo);
        request.setNickName(name);
        request.setSex(sex);
        // The float is copied as it is; no rounding or range check happens here.
        request.setPrice(price);
        request.setIntroduction(introduction);
        return request;
    }

    /**
     * Takes back what employee/put changed, so the screens that read this object show it at once.
     */
    public void setEmployeePut(EmployeePutRequest request) {
        // The request must not be null, or this first read throws a NullPointerException. Each of
        // the five fields is overwritten without a null check, so a null from the request replaces
        // the value held here.
        photo = request.getPhoto();
        name = request.getNickName();
        sex = request.getSex();
        price = request.getPrice();
        introduction = request.getIntroduction();
    }
}
