/*
 * Dialog that hosts a fragment supplied by the subclass. onViewReady paints the background, then
 * adds the result of createFragment to the dialog fragment's child fragment manager and hands it
 * this dialog's presenter.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appsflyer.R;
import com.pelnomex.QPP.design.basic.presenters.FragmentManagerPresenter;

import app.dialog.ConfigurableDialogFragment;
import app.callbacks.BaseFragment;
import uiutils.ColorUtils;

public abstract class FragmentHostDialog<Presenter extends FragmentManagerPresenter>
        extends ConfigurableDialogFragment.DialogConfig {
    public final Presenter presenter;

    public FragmentHostDialog(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final int getLayoutRes() {
        return com.pelnomex.QPP.R.layout.fragment_host_dialog;
    }

    @Override
    public final void onViewReady(View v) {
        v.setBackgroundColor(getBackgroundColor());

        ConfigurableDialogFragment dialogFragment = dialogRef.get();
        // dialogRef may hold no fragment, in which case nothing is added.
        FragmentManager fm = dialogFragment != null
                ? dialogFragment.getChildFragmentManager() : null;
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            BaseFragment<Presenter> f = createFragment();
            f.presenter = presenter;
            // replace swaps out whatever the container already holds, and the tag is the concrete
            // dialog's class name.
            ft.replace(R.id.container, f, getClass().getName());
            ft.commit();
        }
    }

    public int getBackgroundColor() {
        FragmentActivity activity = getHostActivity();
        // Without a host activity the colour is 0, which is fully transparent.
        return activity != null ? ColorUtils.getThemeColor(activity, com.pelnomex.QPP.R.attr.fragment_host_dialog_attr) : 0;
    }

    public abstract BaseFragment<Presenter> createFragment();
}
