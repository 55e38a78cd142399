package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.enums.SearchType;

import repository.ClearFavorProductCallback;
import repository.ClearFavorProductRequest;
import repository.ClearFavorUserCallback;
import repository.ClearFavorUserRequest;
import app.trade.BasePresenter2;
import uiutils.ColorUtils;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

/**
 * Confirmation dialog that clears all favorite users or all favorite products through the model's
 * repository.
 */
public final class CleanAllRecordDialogAdapter extends ActionDialogBase<MemberPresenter> {

    public enum CleanRecordType {
        FAVOR_USER,
        FAVOR_PRODUCT,
        CHAT_ROOM
    }

    public final CleanRecordType recordType;

    public CleanAllRecordDialogAdapter(MemberPresenter listener, SearchType type) {
        super(listener);
        // Every search type other than USER maps to FAVOR_PRODUCT.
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
        setTitle(root.getContext().getString(R.string.clean_record_dialog_title));
        setTitleColor(ColorUtils.resolve(root.getContext(), R.attr.colorTextMajor));
        setNegativeText(root.getContext().getString(R.string.clean_record_dialog_negative));
        setPositiveText(root.getContext().getString(R.string.clean_record_dialog_positive));
        setPositiveTextColor(R.color.colorWarn);
        setPositiveBackground(R.drawable.general_btn_selector);
    }

    @Override
    public final void onConfirmClick(View view) {
        dismissDialog();
        // CHAT_ROOM has no case here, so confirming it sends no request and only closes the
        // dialog.
        switch (recordType) {
            case FAVOR_PRODUCT:
                BasePresenter2.subscribeInBackground(new ClearFavorProductRequest(), new ClearFavorProductCallback(model.repository));
                break;
            case FAVOR_USER:
                BasePresenter2.subscribeInBackground(new ClearFavorUserRequest(), new ClearFavorUserCallback(model.repository));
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
