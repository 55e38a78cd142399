/*
 * Asks the user to confirm clearing a set of saved records and carries out the choice through the
 * presenter. The record kind is fixed at construction, either mapped from a SearchType or given
 * directly. On confirm, the stored favorite products or users are read from DataBase, and each one
 * is passed to the matching toggle method.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.enums.SearchType;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import uiutils.ColorUtils;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

public final class CleanAllRecordDialogAdapter extends ActionDialogBase<MemberPresenter> {

    public enum CleanRecordType {
        FAVOR_USER,
        FAVOR_PRODUCT,
        CHAT_ROOM
    }

    public final CleanRecordType recordType;

    /**
     * Only SearchType.USER maps to FAVOR_USER. Any other value, null included, gives
     * FAVOR_PRODUCT, so CHAT_ROOM can come only from the second constructor.
     */
    public CleanAllRecordDialogAdapter(MemberPresenter listener, SearchType type) {
        super(listener);
        if(type == SearchType.USER) {
            recordType = CleanRecordType.FAVOR_USER;
        }
        else {
            recordType = CleanRecordType.FAVOR_PRODUCT;
        }

    }

    public CleanAllRecordDialogAdapter(MemberPresenter listener, CleanRecordType recordType) {
        super(listener);
        this.recordType = recordType;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void bindContent(View root) {
        // The positive string goes on the primary button, styled with the warning color and the
        // shared button selector. The negative string goes on the secondary button.
        setTitle(root.getContext().getString(R.string.clean_record_dialog_title));
        titleView.setTextColor(ColorUtils.resolve(root.getContext(), R.attr.colorTextMajor));
        setSecondaryText(root.getContext().getString(R.string.clean_record_dialog_negative));
        setPrimaryText(root.getContext().getString(R.string.clean_record_dialog_positive));
        primaryButton.setTextColor(root.getContext().getColorStateList(R.color.colorWarn));
        primaryButton.setBackgroundResource(R.drawable.general_btn_selector);
    }

    @Override
    public final void onConfirmClick(View view) {
        dismissDialog();
        // CHAT_ROOM has no case here, so confirming it sends no request and only closes the
        // dialog. Each favorite is removed through the presenter's own toggle.
        switch (recordType) {
            case FAVOR_PRODUCT:
                // The favorites list is fetched once when the loop starts, and each entry is then
                // toggled one at a time through the presenter.
                for (Product product : DataBase.edit().getFavoriteProducts()) presenter.toggleFavoriteProduct(product);
                break;
            case FAVOR_USER:
                for (User user : DataBase.edit().getFavoriteUsers("", false, new java.util.ArrayList<>())) presenter.toggleFavoriteUser(user);
                break;
        }
        dismissDialog();
    }

    @Override
    public final void onCancelClick(View view) {
        dismissDialog();
        dismissDialog();
    }
}
