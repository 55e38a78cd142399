/*
 * Builds a result dialog whose header icon and title colour depend on a CustomResultType, with a
 * title, a message and one or two buttons. The constructors only store their arguments, and
 * onViewReady reads them when binding the views. A null negativeText gives one button; anything
 * else gives two. The dialog is laid out as a sheet, reports itself as not cancelable and is sized
 * differently on tablets. In two-button mode the cancel listener runs from the lambda on
 * positiveButton, and the confirming text's button goes through a ClickDispatcher.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.dialog.ConfigurableDialogFragment;
import uiutils.ScreenUtils;
import uiutils.ColorUtils;
import com.pelnomex.QPP.R;

/********************************************************************************
**
** 类名： 自定义的dialog窗口
**
********************************************************************************/
public final class CustomResultDialogAdapter extends ConfigurableDialogFragment.DialogConfig {
    /**
     * failure has no case in either switch, so it gets its icon and colour from the default
     * branches.
     */
    public enum CustomResultType {
        failure(0),
        success(1),
        exclamation(2),
        ;

        final int value;
        CustomResultType(int value) {
            this.value = value;
        }

        /**
         * Maps the type to the header drawable: success gives pic_check_ture, exclamation gives
         * pic_check_alert, and anything else gives pic_check_fault.
         */
        @DrawableRes
        public int getHeaderImg() {
            @DrawableRes int redId;
            switch (this) {
                case success:
                    redId = R.drawable.pic_check_ture;
                    break;
                case exclamation:
                    redId = R.drawable.pic_check_alert;
                    break;
                default:
                    redId = R.drawable.pic_check_fault;
            }
            return redId;
        }

        /**
         * This returns a theme attribute, not a colour. onViewReady resolves it through
         * ColorUtils.getColor against the view's theme.
         */
        @AttrRes
        public int getTitleTxtColor() {
            @AttrRes int color;
            switch (this) {
                case success:
                    color = R.attr.confirm_dialog_message_color;
                    break;
                case exclamation:
                    color = R.attr.custom_result_dialog_adapter_color;
                    break;
                default:
                    color = R.attr.confirm_dialog_message_color_2;
            }
            return color;
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Called only from positiveButton in the two-button layout, after the dialog has been
     * dismissed.
     */
    public interface CancelListener {
        void onCancel();
    }

    public final CharSequence message;
    public final CustomResultType resultType;
    public final String title;
    public final String positiveText;
    public final String negativeText;
    public final ConfirmListener confirmListener;
    public final CancelListener cancelListener;

    /**
     * Assigned in onViewReady and null until then.
     */
    public Button positiveButton;
    public Button negativeButton;

    /**
     * @param positiveText 只有一个按钮时显示在该按钮上，否则显示在第二个按钮上
     * @param negativeText 为null就只显示一个按钮，否则显示在第一个按钮上
     */
    public CustomResultDialogAdapter(
            @NonNull CustomResultType resultType,
            String title,
            CharSequence message,
            String positiveText,
            String negativeText,
            ConfirmListener confirm,
            CancelListener cancel
    ) {
        this.resultType = resultType;
        this.confirmListener = confirm;
        this.cancelListener = cancel;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    /**
     * Passes a null negativeText and a null cancel listener, so this form always gives the
     * single-button layout.
     */
    public CustomResultDialogAdapter(
            @NonNull CustomResultType resultType,
            String title,
            CharSequence message,
            String positiveText,
            ConfirmListener confirm
    ) {
        this(resultType, title, message, positiveText, null, confirm, null);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.custom_result_dialog_adapter;
    }

    @Override
    public final boolean isSheetStyle() {
        return true;
    }

    @Override
    public final void setSize(int width, int height) {
        Context activity = ScreenUtils.getActivity(getHostActivity());
        // The arguments are ignored. Tablets get a fixed width from a dimension resource and
        // wrap-content height. Other screens get both width and height from two further dimension
        // resources.
        if(ScreenUtils.isTablet(activity)) {
            width = getHostActivity().getResources().getDimensionPixelSize(R.dimen.action_dialog_base_apply_layout_params_3);
            applyLayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            width = activity.getResources().getDimensionPixelSize(R.dimen.action_dialog_base_apply_layout_params_2);
            height = activity.getResources().getDimensionPixelSize(R.dimen.action_dialog_base_apply_layout_params);
            applyLayoutParams(width, height);
        }
    }

    @Override
    public final boolean isCancelable() {
        // Reports the dialog as not cancelable, unlike the two trade dialogs in this package,
        // which return true.
        return false;
    }

    @Override
    public final void onViewReady(
            @NonNull View rootView
    ) {
        ImageView headerImg = rootView.findViewById(R.id.icon_view_2);
        // The title is written into the view with id message_view_3 and the message into
        // title_view. Keep these pairings if the layout ids change.
        TextView titleView = rootView.findViewById(R.id.message_view_3);
        TextView messageView = rootView.findViewById(R.id.title_view);
        positiveButton = rootView.findViewById(R.id.primary_button);
        negativeButton = rootView.findViewById(R.id.secondary_button);

        CustomResultType resultType = this.resultType;
        headerImg.setImageResource(resultType.getHeaderImg());

        // The attribute from getTitleTxtColor is resolved against the root view's theme, so the
        // colour follows the current theme. Title and message sizes are fixed at 20sp and 14sp.
        titleView.setTextColor(ColorUtils.getColor(rootView.getContext(), resultType.getTitleTxtColor()));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setText(title);
        messageView.setTextColor(ColorUtils.getColor(rootView.getContext(), R.attr.custom_result_dialog_adapter_text_color));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.f);
        messageView.setText(message);

        String positionText = this.positiveText;
        String negativeText = this.negativeText;
        // Only null selects single-button mode. An empty negativeText still shows two buttons,
        // with positiveButton left blank.
        if (negativeText == null) {
            negativeButton.setVisibility(View.GONE);
            positiveButton.setBackgroundResource(R.drawable.selector_secondary_button);
            positiveButton.setTextColor(ContextCompat.getColorStateList(positiveButton.getContext(), R.color.action_dialog_base_color_state_list));
            positiveButton.setText(positionText);
            positiveButton.setOnClickListener(new ClickDispatcher(this, 0));
        } else {
            positiveButton.setBackgroundResource(R.drawable.selector_secondary_button);
            positiveButton.setTextColor(ContextCompat.getColorStateList(positiveButton.getContext(), R.color.action_dialog_base_color_state_list));

            // In two-button mode, negativeButton takes the primary style while positiveButton
            // keeps the secondary one.
            negativeButton.setBackgroundResource(R.drawable.selector_primary_button);
            negativeButton.setTextColor(ContextCompat.getColorStateList(negativeButton.getContext(), R.color.alert_result_dialog_secondary_text_color));

            // In two-button mode the texts swap views, as the constructor documentation describes.
            // positiveButton shows negativeText, closes the dialog and calls the cancel listener.
            // negativeButton shows positiveText with the same ClickDispatcher that single-button
            // mode puts on positiveButton.
            positiveButton.setText(negativeText);
            // The dialog is dismissed before onCancel runs. The null check allows a two-button
            // dialog built with no cancel listener.
            positiveButton.setOnClickListener(v -> { dismissDialog(); if (cancelListener != null) cancelListener.onCancel(); });

            negativeButton.setText(positionText);
            negativeButton.setOnClickListener(new ClickDispatcher(this, 0));
        }
    }
}
