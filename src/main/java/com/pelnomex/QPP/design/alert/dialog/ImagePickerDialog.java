package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.transaction.trade.TradeActivity;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class ImagePickerDialog extends ActionDialogBase<MemberPresenter> {

    public final androidx.camera.camera2.internal.p1_2 host;

    public ImagePickerDialog(@NonNull MemberPresenter presenter,
                             @NonNull androidx.camera.camera2.internal.p1_2 host) {
        super(presenter);
        this.host = host;
    }

    @Override
    public final void onCancelClick(View v) {
        dismissDialog();
        // host.b is cast to TradeActivity, so any other type throws ClassCastException.
        TradeActivity trade = (TradeActivity) this.host.b;
        trade.pickImageLauncher.a("image/*", null);
    }

    @Override
    public final void bindContent(View view) {
        setMessage(StringResourcesKt.getLocalizedString(2131822222));
        setTitle(StringResourcesKt.getLocalizedString(2131822225));
    }
}
