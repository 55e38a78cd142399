/*
 * Asks the user to confirm an action on a tag or product. For USED or REVOKED tags it shows alert
 * text and keeps submit disabled until the check mark is ticked; for other states it shows the tag
 * name highlighted with submit enabled. Submit runs either a product flow or a tag-discard flow
 * off the main thread, then the dialog closes; cancel just closes it. Toggling the check mark
 * returns early, so the dialog stays open.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.internal.functions.Functions;

import app.trade2.OwnerUserSource;
import app.trade2.ProductActionSubscriber;
import app.trade2.ProductPresenter;
import app.trade2.ReceiverTradeMapper;
import app.trade2.TagDiscardMapper;
import app.trade2.TagStateSubscriber;
import app.dialog.ConfigurableDialogFragment.DialogConfig;
import spans.SpanBuilder;
import spans.SpannableHelper;
import app.trade.ProductFlowMapper;
import uiutils.ColorUtils;
import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class TagActionDialog extends DialogConfig implements View.OnClickListener {
    public final TagsInfo tagsInfo;
    public final MemberPresenter presenter;
    public final TagState tagState;

    public TextView titleText;
    public TextView tagInfoText;
    public TextView actionText;
    public ImageView checkIcon;
    public Button submitButton;
    public Button closeButton;
    public final String tagName;
    /**
     * Public and set from outside the constructor; when non-null, submit runs the product flow in
     * place of the tag flow.
     */
    public Product product;

    public TagActionDialog(TagsInfo tagsInfo, MemberPresenter presenter, TagState tagState, final String tagName) {
        this.tagsInfo = tagsInfo;
        this.presenter = presenter;
        this.tagState = tagState;
        this.tagName = tagName;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.tag_action_dialog;
    }

    @Override
    public final void onViewReady(View view) {
        titleText = (TextView) view.findViewById(R.id.title);
        tagInfoText = (TextView) view.findViewById(R.id.label);
        LinearLayout actionLayout = (LinearLayout) view.findViewById(R.id.action_layout);
        actionText = (TextView) view.findViewById(R.id.action_text);
        checkIcon = (ImageView) view.findViewById(R.id.check_mark);
        submitButton = (Button) view.findViewById(R.id.submit_button);
        closeButton = (Button) view.findViewById(R.id.cancel_button);

        // One flag drives the title, the body text, the visibility of the check mark and action
        // text, and the initial submit state.
        final boolean showingAlert = tagState == TagState.USED || tagState == TagState.REVOKED;

        titleText.setText(StringResourcesKt.getLocalizedString(showingAlert ? R.string.tag_action_dialog_text_2 : R.string.tag_action_dialog_text));
        if (showingAlert) {
            // USED and REVOKED each get their own alert text.
            tagInfoText.setText(StringResourcesKt.getLocalizedString(tagState == TagState.USED ? R.string.tag_action_dialog_text_4 : R.string.tag_action_dialog_text_3));
        } else {
            // The localized pattern is filled with the tag name, and the tag name is passed again
            // so the builder can color it.
            SpanBuilder spanBuilder = SpannableHelper.from(titleText.getContext())
                    .build(String.format(StringResourcesKt.getLocalizedString(R.string.tag_action_dialog_span_formatting), tagName), tagName);
            spanBuilder.foregroundColor = ColorUtils.getColor(tagInfoText.getContext(), R.attr.confirm_dialog_message_color_2);
            tagInfoText.setText(spanBuilder.build());
        }

        if (showingAlert) {
            actionText.setText(StringResourcesKt.getLocalizedString(R.string.tag_action_dialog_text_5));
        }
        actionText.setVisibility(showingAlert ? View.VISIBLE : View.GONE);
        checkIcon.setVisibility(showingAlert ? View.VISIBLE : View.GONE);
        // In alert mode submit starts disabled, and only ticking the check mark enables it.
        submitButton.setEnabled(!showingAlert);

        if (showingAlert) {
            // The action text gets a click listener only in alert mode. The check mark always has
            // one but is hidden outside alert mode.
            actionText.setOnClickListener(this);
        }
        checkIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancel_button:
                break;
            case R.id.submit_button:
                // The product takes priority over tagsInfo. With neither set, submit only
                // dismisses.
                if (product != null) {

                    final ProductPresenter repository = presenter.repository;
                    // Loading is shown before the product is sent through the flow and
                    // receiver-trade mappers.
                    repository.showViewLoading();

                    // The product passes through two chained flatMaps; each call passes false for
                    // delayErrors and the default buffer size for concurrency and prefetch.
                    Flowable mapped = ((Flowable) Flowable.just(product))
                            .flatMap(new ProductFlowMapper(repository, 3), false, Flowable.bufferSize(), Flowable.bufferSize())
                            .flatMap(new ReceiverTradeMapper(repository, 1), false, Flowable.bufferSize(), Flowable.bufferSize());
                    // OwnerUserSource runs as the onNext hook for each mapped item before the
                    // subscriber receives it. The other hooks do nothing. Work runs on the
                    // computation scheduler, and results arrive on the main thread.
                    new FlowableDoOnEach<>(mapped, new OwnerUserSource(repository), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ProductActionSubscriber(repository, 0));

                } else if (tagsInfo != null) {

                    final ProductPresenter repository = presenter.repository;
                    repository.showViewLoading();

                    // The state is read once and used as the emitted item and by both the mapper
                    // and the subscriber, so all three see the same value.
                    final TagState currentState = tagsInfo.getCurrentState();
                    Flowable.just(currentState)
                            .flatMap(new TagDiscardMapper(repository, currentState, tagsInfo), false, Flowable.bufferSize(), Flowable.bufferSize())
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TagStateSubscriber(repository, currentState));
                }
                break;
            case R.id.check_mark:
            case R.id.action_text:
                // Toggling the check mark also sets submit's enabled state to match, and the
                // return keeps the dialog open.
                checkIcon.setSelected(!checkIcon.isSelected());
                submitButton.setEnabled(checkIcon.isSelected());
                return;
            default:
                return;
        }
        // Reached only after cancel or submit. Dismissal does not wait for the background flows.
        dismissDialog();
    }
}
