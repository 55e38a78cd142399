/*
 * Routes a click to one of several targets by an integer code fixed at construction. onClick casts
 * the stored target to the type that code expects and then calls its onClick or a static
 * dispatcher, or for code 0 calls dismissDialog on a CoinPurchaseDialog. A code and target that
 * don't match fail with a ClassCastException, but only when the view is clicked.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.design.basic.views.extend.CreateItemAdapter;
import com.pelnomex.QPP.design.edit.profile.PersonalInfoSettingActivity;
import com.pelnomex.QPP.design.main.inventory.ProductItemAdapter;
import com.pelnomex.QPP.design.market.launch.adapter.EditPutListAdapter;

import app.login.PhoneNumberFragment;

public final class SwitchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SwitchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((CoinPurchaseDialog) target).dismissDialog();
                break;
            case 1:
                WheelPickerDialog.dispatchClick((WheelPickerDialog) target, v);
                break;
            case 2:
                ((CreateItemAdapter.LinkHolder) target).onClick(v);
                break;
            case 3:
                ProductItemAdapter.ProductViewHolder.onProductItemClick((ProductItemAdapter.ProductViewHolder) target, v);
                break;
            case 4:
                ((EditPutListAdapter.PutProductHolder) target).onClick(v);
                break;
            case 5:
                PersonalInfoSettingActivity.dispatchSettingClick((PersonalInfoSettingActivity) target, v);
                break;
            // Any code other than 0 to 5 lands here, so the target must then be a
            // PhoneNumberFragment.
            default:
                ((PhoneNumberFragment) target).onClick(v);
                break;

        }
    }
}
