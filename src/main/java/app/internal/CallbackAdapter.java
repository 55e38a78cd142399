package app.internal;

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.HiddenVoucherSelectFragment;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.design.setting.views.authorize.sdk.AskForAuthorizeActivity;

/**
 * Forwards several callback interfaces to the wrapped target; {@code type} selects the
 * behavior where one callback serves more than one target.
 */
public final class CallbackAdapter implements CustomResultDialogAdapter.ConfirmListener, RecyclerViewForLoaded.LoadingListener {
    public final int type;
    public final Object target;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onConfirm() {
        // Type 4 reloads the exchange's barter; every other type finishes the authorize activity.
        switch (type) {
            case 4:
                ExchangeMarketCommodityActivity activity = (ExchangeMarketCommodityActivity) target;
                activity.loadBarterInfo(activity.barterSn);
                return;
            default:
                AskForAuthorizeActivity activity1 = (AskForAuthorizeActivity) target;
                activity1.finish();
        }
    }

    @Override
    public void onLoadMore() {
        // Loads through the fragment's own guarded setupViews.
        HiddenVoucherSelectFragment fragment = (HiddenVoucherSelectFragment) target;
        fragment.setupViews();
    }

}
