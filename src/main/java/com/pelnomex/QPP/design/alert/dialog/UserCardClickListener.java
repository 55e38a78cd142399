/*
 * Dispatches a click by `kind` to one of three actions, casting the target for each. Kind 0 starts
 * a trade with the user on a user info card, adding that user to favorites first when asked. Kind
 * 1 forwards to a description text holder. Any other kind submits the account and password typed
 * on the SDK authorize screen.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.edit.product.EditProductActivity;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.design.setting.views.authorize.sdk.SdkAuthorizeActivity;
import com.pelnomex.QPP.design.transaction.trade.TradeActivity;

import app.account.AccountPresenter;
import app.account.ActionSubscriber;
import app.account.AuthorIpSetter;
import uiutils.KeyboardUtils;
import app.state.TradeInfoHolder;
import app.trade.BasePresenter2;

public final class UserCardClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * @param kind 0: UserInfoCardDialog
     *             1: EditProductActivity.EditInfoAdapter
     *             2: SdkAuthorizeActivity
     */
    public UserCardClickListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0: {
                UserInfoCardDialog dialog = (UserInfoCardDialog) target;
                User user = dialog.user;
                // The favorite is toggled only when the dialog asks for it and the user is not yet
                // a favorite, so this path never removes an existing favorite.
                if (dialog.autoFavorite && !user.isFavorite()) {
                    dialog.presenter.toggleFavoriteUser(user);
                }
                // The user is written into the shared trade info target before the dialog is
                // dismissed, and the trade screen is then launched with the same user.
                TradeInfoHolder.getInstance().tradeInfo.getTarget().setUser(user);
                dialog.dismissDialog();
                TradeActivity.launch(dialog.getHostActivity(), user);
                break;
            }
            case 1:
                EditProductActivity.EditInfoAdapter.DescriptionTextHolder.handleClick(
                        (EditProductActivity.EditInfoAdapter.DescriptionTextHolder) target, v);
                break;
            default: {
                SdkAuthorizeActivity activity = (SdkAuthorizeActivity) target;
                // Hides the keyboard and clears focus on both inputs before reading their text. It
                // then shows loading on the account presenter and runs the set request in the
                // background, with a subscriber bound to that same presenter.
                KeyboardUtils.hideKeyboard(activity.ipInput);
                activity.ipInput.clearFocus();
                activity.cryptCodeInput.clearFocus();
                SettingPresenter presenter = activity.presenter;
                String account = activity.ipInput.getText().toString();
                String password = activity.cryptCodeInput.getText().toString();
                AccountPresenter accountPresenter = presenter.settingRequest;
                accountPresenter.showViewLoading();
                BasePresenter2.subscribeInBackground(new AuthorIpSetter(account, password), new ActionSubscriber(accountPresenter));
            }
        }
    }
}
