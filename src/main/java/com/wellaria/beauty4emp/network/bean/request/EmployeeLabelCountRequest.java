/*
 * Field-less request type for the employee label count; serializes to {}.
 */
package com.wellaria.beauty4emp.network.bean.request;

import java.io.Serializable;

public class EmployeeLabelCountRequest extends B4ERequest implements Serializable{
}
