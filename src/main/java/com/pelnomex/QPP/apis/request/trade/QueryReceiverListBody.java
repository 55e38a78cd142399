/*
 * Builds a receiver-list request for a user. Gson writes the fields under the names uid and
 * finished, so the field isFinished goes out as finished.
 */
package com.pelnomex.QPP.apis.request.trade;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class QueryReceiverListBody implements Serializable {
	@SerializedName("uid")
	private long uid;
	@SerializedName("finished")
	private boolean isFinished;

	public static QueryReceiverListBody create(long uid, boolean isFinished) {
		QueryReceiverListBody body = new QueryReceiverListBody();
		body.uid = uid;
		body.isFinished = isFinished;
		return body;
	}
}
