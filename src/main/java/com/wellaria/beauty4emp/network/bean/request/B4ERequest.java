/*
 * Empty serializable base type that most request classes here extend.
 */
package com.wellaria.beauty4emp.network.bean.request;

import java.io.Serializable;

public class B4ERequest implements Serializable {
}
