/*
 * Builds a receiver-list count request with the same two fields and the same JSON names, uid and
 * finished, as QueryReceiverListBody.
 */
package com.pelnomex.QPP.apis.request.trade;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class QueryReceiverListCountBody implements Serializable {
	@SerializedName("uid")
	private long uid;
	@SerializedName("finished")
	private boolean isFinished;

	public static QueryReceiverListCountBody create(long uid, boolean isFinished) {
		QueryReceiverListCountBody body = new QueryReceiverListCountBody();
		body.uid = uid;
		body.isFinished = isFinished;
		return body;
	}
}
