/*
 * Field-less token check request; unlike its siblings it does not declare Serializable itself.
 */
package com.wellaria.beauty4emp.network.bean.request;

public class CheckTokenRequest extends B4ERequest {
}
