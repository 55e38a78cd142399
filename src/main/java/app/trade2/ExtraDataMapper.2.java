package app.trade2;

import com.pelnomex.QPP.apis.beans.ItemTimestamp;
import com.pelnomex.QPP.apis.response.ExtraDataSuccessResponse;
import com.pelnomex.QPP.apis.response.item.ItemExtraDataSelectResponse;

/**
 * Pairs each extra-data response with the timestamp given at construction.
 */
public final class ExtraDataMapper implements gb.o_2 {
	
	public final ItemTimestamp timestamp;
	
	public ExtraDataMapper(final ItemTimestamp itemTimestamp) {
		timestamp = itemTimestamp;
	}
	
	@Override
	public final Object apply_2(final Object obj) throws Exception {
		return ExtraDataSuccessResponse.create((ItemExtraDataSelectResponse) obj, timestamp);
	}
	
}
