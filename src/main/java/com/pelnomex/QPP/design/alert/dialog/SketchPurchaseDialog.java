/*
 * Confirmation dialog for buying a sketch: confirm starts the purchase in the background and
 * closes the dialog, while cancel just closes it. The price line is filled in only for sketches
 * that are not free. Width comes from a dimension resource, and height wraps the content.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import app.dialog.ConfigurableDialogFragment;
import app.trade.BasePresenter2;
import app.trade2.ProductPresenter;
import app.trade2.ProductRequestSubscriber;
import trade2.SketchPurchaseSource;

import uiutils.ScreenUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class SketchPurchaseDialog extends ConfigurableDialogFragment.DialogConfig implements View.OnClickListener {

    public final MemberPresenter presenter;
    public TextView priceText;
    public Button cancelButton,confirmButton;
    public final Sketch sketch;

    @Override
    public final int getLayoutRes() {
        return R.layout.boot_sketch_purchase;
    }

    @Override
    public final void onClick(View v) {
        // Confirm shows loading on the presenter's repository and subscribes a
        // SketchPurchaseSource for this sketch, paired with a ProductRequestSubscriber on the same
        // repository. Every click, confirm or cancel, then dismisses the dialog.
        if (v.getId()==R.id.confirmButton){
            ProductPresenter repository = presenter.repository;
            repository.showViewLoading();
            BasePresenter2.subscribeInBackground(
                    new SketchPurchaseSource(repository,sketch),
                    new ProductRequestSubscriber(repository, 1));
        }
        dismissDialog();
    }

    @Override
    public final void setSize(int width, int height) {
        // If no activity can be found, no layout params are applied.
        Activity activity = ScreenUtils.getActivity(getHostActivity());
        if (activity != null) {
            Resources resources = activity.getResources();
            int w = resources.getDimensionPixelSize(R.dimen.ownDialogWidth);
            applyLayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onViewReady(View rootView) {
        priceText = (TextView) rootView.findViewById(R.id.priceText);
        cancelButton = (Button) rootView.findViewById(R.id.cancelButton);
        confirmButton = (Button) rootView.findViewById(R.id.confirmButton);


        // The price text is built from a fixed amount of 800 and a fixed name string. It is only
        // shown and set when the sketch is not free; for free sketches the view keeps whatever
        // state the layout gives it.
        String message = String.format(getLocalizedString(R.string.dexSketchPurchaseValue),Long.valueOf(800L),"Nova Credit");
        if (!sketch.isUseFree()){
            priceText.setVisibility(View.VISIBLE);
            priceText.setText(message);
        }
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * presenter and sketch are final and set only here, so the purchase uses the sketch given at
     * construction.
     */
    public SketchPurchaseDialog(MemberPresenter presenter, Sketch sketch) {
        this.presenter = presenter;
        this.sketch = sketch;
    }

}
