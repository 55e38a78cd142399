/*
 * Discards the SuccessResponse and rereads the full chat room list from the local database;
 * ChatRoomLoader applies it after the unknown-result request.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.database.DataBase;

public final class ChatRoomListMapper implements Function {
	
	@Override
	public final Object apply(Object p0) throws Exception {
		SuccessResponse response = (SuccessResponse) p0;
		return DataBase.edit().getChatRoomList();
	}
}
