/*
 * Generic envelope for a server reply: an ack code, a description and a payload of type T, which
 * ProgressSubscriber hands to its listener as ackDesc and result.
 */
package com.wellaria.beauty4emp.network;

import com.google.gson.annotations.Expose;

public class ApiResult<T> {

	@Expose(serialize = false)
	private int ackCode;
	@Expose(serialize = false)
	private String ackDesc;
	@Expose(serialize = false)
	private T result;

	public int getAckCode() {
		return ackCode;
	}

	public void setAckCode(int ackCode) {
		this.ackCode = ackCode;
	}

	public String getAckDesc() {
		return ackDesc;
	}

	public void setAckDesc(String ackDesc) {
		this.ackDesc = ackDesc;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}
}
