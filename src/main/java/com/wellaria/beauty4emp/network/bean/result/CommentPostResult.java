/*
 * Has no fields, so any JSON body maps to an empty object and its content is dropped.
 */
package com.wellaria.beauty4emp.network.bean.result;

import java.io.Serializable;

public class CommentPostResult implements Serializable {
}
