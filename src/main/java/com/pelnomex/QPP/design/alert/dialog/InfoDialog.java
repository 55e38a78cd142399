/*
 * Shows the terms message under a title with a single OK button that uses the OK background and
 * white text; the primary button is hidden, so only the secondary button remains.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

//收取條款資訊對話框
public final class InfoDialog extends ActionDialogBase<BasePresenter>
{
    public InfoDialog(BasePresenter pr){
        super(pr);
    }

    @Override
    public final boolean hidePrimaryButton() {
        return true;
    }

    @Override
    public final void bindContent(View contentView)
    {
        // All texts are looked up through the localized string helper each time the content is
        // bound.
        setMessage(StringResourcesKt.getLocalizedString(R.string.express_term));
        setTitle(StringResourcesKt.getLocalizedString(R.string.our_term));
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.OK));
        setSecondaryBackground(R.drawable.bkg_ok_button);
        setSecondaryTextColor(R.color.colorWhite);
    }
}
