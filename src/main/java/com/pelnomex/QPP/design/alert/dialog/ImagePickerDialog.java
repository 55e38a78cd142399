/*
 * Asks for an identity card photo; the secondary button closes the dialog and opens the host
 * TradeActivity's image picker. It keeps the ActionDialogBase defaults, so the icon is hidden and
 * the primary button shown.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.transaction.trade.TradeActivity;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class ImagePickerDialog extends ActionDialogBase<MemberPresenter> {

    public final TradeActivity host;

    public ImagePickerDialog(@NonNull MemberPresenter presenter,
                             @NonNull TradeActivity host) {
        super(presenter);
        this.host = host;
    }

    @Override
    public final void onCancelClick(View v) {
        dismissDialog();
        TradeActivity trade = this.host;
        trade.pickImageLauncher.launch("image/*");
    }

    @Override
    public final void bindContent(View view) {
        // These texts replace the default confirm and cancel texts because bindContent runs after
        // those are set.
        setMessage(StringResourcesKt.getLocalizedString(R.string.id_card_photo));
        setTitle(StringResourcesKt.getLocalizedString(R.string.image_picker_dialog_title));
        // The primary button only closes; the secondary one opens the photo picker.
        setPrimaryText(StringResourcesKt.getLocalizedString(R.string.cancel));
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.pick_photo));
    }
}
