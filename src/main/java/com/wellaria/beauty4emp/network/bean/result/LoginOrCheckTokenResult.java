/*
 * Reads a login or token-check response: the token string plus nested EmployeeInfo and BrandInfo
 * objects, which Gson builds by their own field rules. All three fields are response-only, so none
 * is written when this object is serialized.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.BrandInfo;
import com.wellaria.beauty4emp.network.bean.EmployeeInfo;

import java.io.Serializable;

public class LoginOrCheckTokenResult implements Serializable {
    /**
     * token holds the string the server returned; a missing key leaves it null.
     */
    @Expose(serialize = false)
    private String token;

    @Expose(serialize = false)
    private EmployeeInfo employeeInfo;

    @Expose(serialize = false)
    private BrandInfo brandInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public EmployeeInfo getEmployeeInfo() {
        return employeeInfo;
    }

    public void setEmployeeInfo(EmployeeInfo employeeInfo) {
        this.employeeInfo = employeeInfo;
    }

    public BrandInfo getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(BrandInfo brandInfo) {
        this.brandInfo = brandInfo;
    }
}
