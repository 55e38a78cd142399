package app.trade2;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.user.PersonalInfoSelectBody;
import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.enums.SyncStatus;

import app.listener.ServiceCallbacks;

/**
 * One action serves two roles. accept always treats target as a ProductPresenter. apply picks
 * its branch by kind, so target must match the kind chosen.
 */
public final class ProductSyncAction implements Function, Consumer {

    public final int kind;
    public final Object target;

    public ProductSyncAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object o) throws Exception {
        TransactionInfo transactionInfo = (TransactionInfo) o;
        ProductPresenter presenter = (ProductPresenter) target;
        // A preview reaches the view before the sync status is changed.
        if (transactionInfo.isPreview()) ((ServiceCallbacks) presenter.view).onTransactionInfo(transactionInfo);

        // Status is set to START before choosing between syncing and telling the view the sync is done.
        transactionInfo.setSyncStatus(SyncStatus.START);
        if (transactionInfo.isNeedSync()) presenter.checkTransactionAndSync(transactionInfo);
        else if (!transactionInfo.hasDisappear()) ((ServiceCallbacks) presenter.view).onNoResults();
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 0:
                Product product = (Product) o;
                // Kind 0 needs a ProductLoader target. Any other kind treats target as an Owner
                // and o as a Boolean.
                return ((ProductLoader) target).fetchProductDetails(product, true);
            default:
                // 需要時向伺服器查詢個人資料
                return ((Boolean) o).booleanValue()
                        ? DexRetrofit.asApi(UserApi.class).queryPersonalInfo(PersonalInfoSelectBody.create(((Owner) target).getUserID()))
                        : Flowable.just(new SuccessResponse());
        }
    }
}
