/*
 * Check step for a transfer. It passes the TagsInfo through when its usable size allows the
 * request, and otherwise throws a DefineMsgException with code -55 and a message naming the
 * product and amount.
 */
package app.trade;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.exceptions.DefineMsgException;

public final class UsableBalanceChecker implements Function {

    public final boolean checkAmount;

    public final TransferRequest transferRequest;

    public final Product product;

    public UsableBalanceChecker(boolean checkAmount, TransferRequest transferRequest, Product product) {
        this.checkAmount = checkAmount;
        this.transferRequest = transferRequest;
        this.product = product;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        TagsInfo tagsInfo = (TagsInfo) object;
        long balance = tagsInfo.getUsableSize();
        // A zero balance always fails, even when checkAmount is false.
        if (balance != 0) {
            // With balance 5 and amount 8 this passes only if checkAmount is false; with amount 5
            // it passes either way.
            if (!checkAmount || balance >= transferRequest.getAmount()) {
                return tagsInfo;
            }
        }
        String message = StringResourcesKt.getFormattedString(R.string.api_error_55,
                new Object[]{product.getId(), product.getName(), transferRequest.getAmount()});
        throw new DefineMsgException(-55, message);
    }
}
