/*
 * Works in one of two modes fixed at construction. Mode 0 turns a GetNFTTemplateResponse into an
 * NftFilter built from its categories and marked LOADED. Any other id treats the input as a
 * Throwable and returns an empty ArrayList.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.market.GetNFTTemplateResponse;
import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.enums.DataState;

import java.util.ArrayList;

public final class NftFilterMapper implements Function {

    @Override
    public final Object apply(Object object) {
        switch (switchingField) {
            default:
                // In this mode a non-Throwable input fails with ClassCastException.
                Throwable throwable = (Throwable) object;
                return new ArrayList<>();
            case 0:
                GetNFTTemplateResponse template =
                        (GetNFTTemplateResponse) object;
                NftFilter nftFilter = NftFilter.create(template.getCategories());
                nftFilter.setDataState(DataState.LOADED);
                return nftFilter;
        }
    }

    public NftFilterMapper(int id) {
        switchingField = id;
    }

    public final int switchingField;
}
