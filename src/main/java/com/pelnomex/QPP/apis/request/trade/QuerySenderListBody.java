/*
 * Builds a sender-list request for a user. As with the receiver-list bodies, Gson sends isFinished
 * under the name finished.
 */
package com.pelnomex.QPP.apis.request.trade;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class QuerySenderListBody implements Serializable {
	@SerializedName("uid")
	private long uid;
	@SerializedName("finished")
	private boolean isFinished;

	public static QuerySenderListBody create(long uid, boolean isFinished) {
		QuerySenderListBody body = new QuerySenderListBody();
		body.uid = uid;
		body.isFinished = isFinished;
		return body;
	}
}
