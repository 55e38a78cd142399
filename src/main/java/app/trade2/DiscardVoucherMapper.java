/*
 * For each Product emitted by the ProductDetailTask stream in TagDiscardMapper, removes the
 * discard voucher of the owner's tag state from the owner's TagsInfo and returns the result of
 * that removal.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.bean.products.Product;

public final class DiscardVoucherMapper implements Function {

    public final TagDiscardMapper owner;

    public DiscardVoucherMapper(TagDiscardMapper owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object response) throws Exception {
        Product data = (Product) response;
        return owner.tags.removeDiscardVoucher(owner.state);
    }
}
