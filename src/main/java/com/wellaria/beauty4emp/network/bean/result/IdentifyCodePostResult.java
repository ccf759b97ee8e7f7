/*
 * Declares no fields, so parsing a response into it keeps nothing from the body.
 */
package com.wellaria.beauty4emp.network.bean.result;

import java.io.Serializable;

public class IdentifyCodePostResult implements Serializable {
}
