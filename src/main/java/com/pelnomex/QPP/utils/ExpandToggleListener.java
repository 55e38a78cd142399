/*
 * Click handler shared by the offline banner and its collapse icon, switching the banner between
 * expanded and collapsed. Clicking the collapse icon records in the shared setting that the user
 * has collapsed the banner, tags the icon's parent COLLAPSE, and animates it before re-rendering.
 * Clicking anywhere else expands a banner that is not already tagged EXPAND.
 */
package com.pelnomex.QPP.utils;

import android.animation.ObjectAnimator;
import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.Setting;

public final class ExpandToggleListener implements View.OnClickListener {

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View view) {
        final OffLineUtils.State currentTag = (OffLineUtils.State) view.getTag();

        if (view.getId() == R.id.offline_collapse) {

            {
                Setting setting = OffLineUtils.setting;

                // Writes to the database only on the first collapse; later collapses find the flag
                // already set and skip the write.
                if (!setting.isOffLineChecked()) {
                    setting.setOffLineChecked(true);

                    DataBase.edit().writeOrUpdateSetting(setting);
                }
            }

            final View parentView = (View) view.getParent();

            parentView.setTag(OffLineUtils.State.COLLAPSE);

            //noinspection ConstantConditions
            ObjectAnimator hide = ObjectAnimator.ofFloat(
                    parentView, View.TRANSLATION_Y, 0);

            hide.setDuration(200);
            // The re-render waits for the animation to end, so the collapsed layout is applied
            // after the translation finishes.
            hide.addListener(new ExpandAnimationEndListener(parentView));
            hide.start();

        } else if (currentTag != OffLineUtils.State.EXPAND) {
            // Clicking an already expanded banner does nothing. Otherwise the tag must change
            // first, because updateExpandState renders from the tag.
            view.setTag(OffLineUtils.State.EXPAND);

            OffLineUtils.updateExpandState(view);
        }
    }
}
