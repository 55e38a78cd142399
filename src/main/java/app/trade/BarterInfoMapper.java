/*
 * Ignores the zipped results array and returns the BarterInfo read from the local database for the
 * parent zipper's barterId, so the zipped responses act only as a trigger.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;

public final class BarterInfoMapper implements Function {
	
	public final BarterRequestZipper parent;

	public BarterInfoMapper(BarterRequestZipper parent) {
		this.parent = parent;
	}

	public final Object apply(Object p0) throws Exception {
		Object[] results = (Object[]) p0;
		long serialNum = parent.barterId;
		return DataBase.edit().getBarterInfoBySerialNum(serialNum);
	}
}
