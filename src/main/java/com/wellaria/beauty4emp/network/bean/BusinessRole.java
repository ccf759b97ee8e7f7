/*
 * Business role definition: id, owning object and business type, role id and name, sort order,
 * role range and four yes/no settings kept as strings, which the *Boolean helpers turn into
 * booleans.
 */
package com.wellaria.beauty4emp.network.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessRole {

	/**
	 * Upper-case code strings; comparing businessType against them with equals is case-sensitive,
	 * unlike the Y checks below.
	 */
	public static final String TYPE_BUSINESS_ROLE_ITEM = "ITEM";
	public static final String TYPE_BUSINESS_ROLE_MDSE = "MDSE";
	public static final String TYPE_BUSINESS_ROLE_PKG = "PKG";

	@SerializedName(value = "id")
	@Expose
	private String thisId;

	@Expose
	private String objectId;

	@Expose
	private String businessType;

	@Expose
	private String businessRoleId;//角色id

	@Expose
	private String businessRoleName;//角色名称

	/**
	 * Primitive int, so an orderNo missing from the JSON reads as 0.
	 */
	@Expose
	private int orderNo;//排序

	@Expose
	private String mulitSelect;//是否可多选

	@Expose
	private String required;

	@Expose
	private String roleRange;

	@Expose
	private String isOfficer;//是否是主负责人

	@Expose
	private String isOnly;//该角色在同一条记录中是否只能选择一次


	public String getThisId() {
		return thisId;
	}

	public void setThisId(String thisId) {
		this.thisId = thisId;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getBusinessRoleId() {
		return businessRoleId;
	}

	public void setBusinessRoleId(String businessRoleId) {
		this.businessRoleId = businessRoleId;
	}

	public String getBusinessRoleName() {
		return businessRoleName;
	}

	public void setBusinessRoleName(String businessRoleName) {
		this.businessRoleName = businessRoleName;
	}

	public int getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}

	public String getMulitSelect() {
		return mulitSelect;
	}

	public void setMulitSelect(String mulitSelect) {
		this.mulitSelect = mulitSelect;
	}

	public String getRequired() {
		return required;
	}

	public void setRequired(String required) {
		this.required = required;
	}

	public String getRoleRange() {
		return roleRange;
	}

	public void setRoleRange(String roleRange) {
		this.roleRange = roleRange;
	}

	public String getIsOfficer() {
		return isOfficer;
	}

	public void setIsOfficer(String isOfficer) {
		this.isOfficer = isOfficer;
	}

	public String getIsOnly() {
		return isOnly;
	}

	public void setIsOnly(String isOnly) {
		this.isOnly = isOnly;
	}

	/**
	 * Each of the four helpers returns true only for "Y" or "y" and false for null, empty or any
	 * other text; e.g. mulitSelect "N" → false and "y" → true.
	 */
	public boolean mulitSelectBoolean() {
		if (TextUtils.isEmpty(mulitSelect)) {
			return false;
		}
		if (mulitSelect.equalsIgnoreCase("Y")) {
			return true;
		}
		return false;
	}

	public boolean requiredBoolean() {
		if (TextUtils.isEmpty(required)) {
			return false;
		}
		if (required.equalsIgnoreCase("Y")) {
			return true;
		}
		return false;
	}

	public boolean isOfficerBoolean() {
		if (TextUtils.isEmpty(isOfficer)) {
			return false;
		}
		if (isOfficer.equalsIgnoreCase("Y")) {
			return true;
		}
		return false;
	}

	/**
	 * The TextUtils.isEmpty check runs before equalsIgnoreCase, so a null isOnly returns false
	 * instead of throwing, and "" also gives false.
	 */
	public boolean isOnlyBoolean() {
		if (TextUtils.isEmpty(isOnly)) {
			return false;
		}
		if (isOnly.equalsIgnoreCase("Y")) {
			return true;
		}
		return false;
	}
}
