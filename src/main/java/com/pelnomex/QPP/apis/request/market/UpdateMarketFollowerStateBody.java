/*
 * Builds a follow-state update that pairs the current user's id, read from ServerHelper at build
 * time, with the target seller id passed in.
 */
package com.pelnomex.QPP.apis.request.market;

import com.pelnomex.QPP.connection.sockets.ServerHelper;

import java.io.Serializable;

public class UpdateMarketFollowerStateBody implements Serializable{
	private long uid;
	private long sellerID;

	public static UpdateMarketFollowerStateBody create(long targetUid) {
		long myUid = ServerHelper.getInstance().getUid();
		UpdateMarketFollowerStateBody body = new UpdateMarketFollowerStateBody();
		body.uid = myUid;
		body.sellerID = targetUid;
		return body;
	}
}
