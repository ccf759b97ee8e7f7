/*
 * Holds one label name, read from JSON and, when Gson honours @Expose, never written back.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EmployeeLabel implements Serializable {
    @Expose(serialize = false)
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
