/*
 * Maps a stream value to a follow-up flowable in one of three ways, chosen by mode. Mode 0 reloads
 * a BarterInfo by the serial number of the barter mapper's owner. Mode 1 returns an NftFilter that
 * is already loaded, or fetches NFT templates otherwise. Other modes load a receipt by the
 * UnknownResultMapper's receipt id.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.database.DataBase;

import app.trade2.ProductLoader;

/**
 * Mode 0 expects source to be a BarterUnknownResultMapper. Mode 1 ignores source. Any other mode
 * expects an UnknownResultMapper.
 */
public final class ReceiptLoader implements Function {

    public final int mode;
    public final Object source;

    public ReceiptLoader(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object apply(Object arg) {
        switch (mode) {
            case 0: {
                // The SuccessResponse is only cast; its content does not change what is reloaded.
                SuccessResponse response = (SuccessResponse) arg;
                BarterUnknownResultMapper barterMapper = (BarterUnknownResultMapper) source;

                return Flowable.just(DataBase.edit().getBarterInfoBySerialNum(barterMapper.owner.serialNum));
            }
            case 1: {
                NftFilter filter = (NftFilter) arg;

                return filter.isLoaded() ? Flowable.just(filter) : ProductLoader.fetchNftTemplates();
            }
            default: {
                SuccessResponse response = (SuccessResponse) arg;
                UnknownResultMapper unknownResultMapper = (UnknownResultMapper) source;

                return DataBase.edit().getReceipt(unknownResultMapper.receiptId);
            }
        }
    }

}
