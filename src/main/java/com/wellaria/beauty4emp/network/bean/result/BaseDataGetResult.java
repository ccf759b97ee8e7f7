/*
 * Holds a batch of base-data values from one JSON response, one String per key such as codeInfo,
 * payWay or labelInfo. All fourteen fields carry @Expose(serialize = false): a Gson honouring
 * @Expose reads them in but writes none, so serializing this object yields an empty JSON object.
 * Keys absent from the response leave their field null.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BaseDataGetResult implements Serializable {
    /**
     * Gson fills each of these String fields from a JSON string, number or boolean, the last two
     * turned into text; an object or array under any key makes the whole parse fail.
     */
    @Expose(serialize = false)
    private String codeInfo;
    /**
     * Only a String here, unlike the typed list in BusinessCategoryAllListResult; this class never
     * turns it into BusinessCategory objects.
     */
    @Expose(serialize = false)
    private String businessCategory;
    @Expose(serialize = false)
    private String item;
    /**
     * mdse likewise stays one String, while MdseAllListResult holds a List of Mdse.
     */
    @Expose(serialize = false)
    private String mdse;
    @Expose(serialize = false)
    private String material;
    @Expose(serialize = false)
    private String businessRole;
    @Expose(serialize = false)
    private String employeeRole;
    @Expose(serialize = false)
    private String employeeInfo;
    @Expose(serialize = false)
    private String employeeItem;
    @Expose(serialize = false)
    private String cardInfo;
    @Expose(serialize = false)
    private String cardApply;
    @Expose(serialize = false)
    private String payWay;
    /**
     * As with businessCategory, labelKind stays raw text here even though LabelKindAllListResult
     * carries LabelKind objects.
     */
    @Expose(serialize = false)
    private String labelKind;
    @Expose(serialize = false)
    private String labelInfo;

    public String getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(String codeInfo) {
        this.codeInfo = codeInfo;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getMdse() {
        return mdse;
    }

    public void setMdse(String mdse) {
        this.mdse = mdse;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getBusinessRole() {
        return businessRole;
    }

    public void setBusinessRole(String businessRole) {
        this.businessRole = businessRole;
    }

    public String getEmployeeRole() {
        return employeeRole;
    }

    public void setEmployeeRole(String employeeRole) {
        this.employeeRole = employeeRole;
    }

    public String getEmployeeInfo() {
        return employeeInfo;
    }

    public void setEmployeeInfo(String employeeInfo) {
        this.employeeInfo = employeeInfo;
    }

    public String getEmployeeItem() {
        return employeeItem;
    }

    public void setEmployeeItem(String employeeItem) {
        this.employeeItem = employeeItem;
    }

    public String getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(String cardInfo) {
        this.cardInfo = cardInfo;
    }

    public String getCardApply() {
        return cardApply;
    }

    public void setCardApply(String cardApply) {
        this.cardApply = cardApply;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getLabelKind() {
        return labelKind;
    }

    public void setLabelKind(String labelKind) {
        this.labelKind = labelKind;
    }

    public String getLabelInfo() {
        return labelInfo;
    }

    public void setLabelInfo(String labelInfo) {
        this.labelInfo = labelInfo;
    }
}
