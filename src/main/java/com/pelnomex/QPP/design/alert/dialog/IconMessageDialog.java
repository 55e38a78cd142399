/*
 * Shows a single-button error notice that app permissions are incomplete: an error icon, an
 * error-colored message and no primary button. The secondary button is restyled with the confirm
 * background and white text. No click handler is overridden here, so the remaining button's action
 * comes from ActionDialogBase.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import uiutils.ColorUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public final class IconMessageDialog extends ActionDialogBase<BasePresenter> {
    public IconMessageDialog(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public final boolean showIcon() {
        //是否顯示圖片
        return true;
    }

    @Override
    public final boolean hidePrimaryButton() {
        //主按鈕隱藏
        return true;
    }

    @Override
    public final void bindContent(View dialogView) {
        Context context = dialogView.getContext();
        //設置圖標
        setIconResource(R.drawable.ic_error);
        //設置顏色
        setMessageColor(ColorUtils.getColor(context, R.attr.colorError));
        //設置信息
        setMessage(getLocalizedString(R.string.message_app_permission_incomplete));
        setTitle(getLocalizedString(R.string.hint_permission_settings));
        //取消按鈕
        setSecondaryText(getLocalizedString(R.string.content_cancelled));
        // With the primary hidden, the secondary button is the only action, so it gets the confirm
        // look rather than a cancel look.
        setSecondaryBackground(R.drawable.button_confirm_background);
        setSecondaryTextColor(R.color.colorWhite);
    }
}
