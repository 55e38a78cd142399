/*
 * Shows a block of self-description text that collapses to a line limit and can open the full text
 * in a dialog. setInfo replaces the inner TextView and registers LayoutListener, which waits for a
 * real layout, compares the measured line count with maxLines, then either clamps the text and
 * shows the expand button or renders it with clickable web links. A click on the button, or on
 * clamped text, goes to onClick, which hands text, title and presenter to a
 * ClickableMessageDialog. presenter is read when layout ends and on each click, not when it is
 * set.
 */
package com.pelnomex.QPP.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.alert.dialog.ClickableMessageDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.others.ClickableSpanData;
import com.pelnomex.QPP.utils.MiscUtils;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import uiutils.ColorUtils;
import uiutils.ScreenUtils;

public class SelfInformationView extends LinearLayoutCompat {

    public TextView expandButton;
    public FrameLayout container;
    public AppCompatTextView textView;
    public String title;
    /**
     * Starts empty, so a first setInfo("") returns early and no TextView is ever created.
     */
    public String text = "";
    /**
     * Line limit before collapsing, default 2; Integer.MAX_VALUE turns the collapse and the expand
     * button off entirely.
     */
    public int maxLines = 2;
    /**
     * Set by LayoutListener on its first usable pass and cleared by setInfo, so the measuring runs
     * once per new text.
     */
    public boolean laidOut = false;

    public final LayoutListener layoutListener = new LayoutListener();

    public MemberPresenter presenter;

    public SelfInformationView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public SelfInformationView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SelfInformationView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Attribute index 0 is the dialog title and index 1 the line limit; both are read before
     * recycle, which must come last.
     */
    public final void init(Context context, AttributeSet attrs) {
        TypedArray ar = context.obtainStyledAttributes(attrs, com.raltarex.sdks.R.styleable.SelfInformationView, 0, 0);
        inflate(getContext(), R.layout.view_self_information, this);
        title = ar.getString(0);
        maxLines = ar.getInteger(1, 2);

        container = findViewById(R.id.container);
        expandButton = findViewById(R.id.expand_button);
        expandButton.setOnClickListener(this::onClick);

        ar.recycle();
    }

    /**
     * Only takes effect at the next layout check, which runs after setInfo receives text different
     * from the current text.
     */
    public void setMaxLine(int lines){
        this.maxLines = lines;
    }
    public void onClick(View v) {
        Context context = getContext();
        // The cast throws ClassCastException if the context does not unwrap to an
        // AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) ScreenUtils.unwrapActivity(context);
        v.getId();
        DialogShowRequest request = DialogManager.forActivity(activity);
        ClickableMessageDialog dialog = new ClickableMessageDialog();
        dialog.presenter = presenter;
        dialog.message = text;
        dialog.title = title;
        request.adapter = dialog;
        request.show("PersonalInfoAdapter");
    }

    private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // getLayout is null until the TextView has been measured, so early global layout
            // passes are skipped without setting laidOut.
            Layout layout = textView.getLayout();

            if (layout == null) return;
            if (laidOut) return;
            laidOut = true;
            textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            // With no limit, links are built straight away and the line count is never checked.
            if (maxLines == Integer.MAX_VALUE) {
                expandButton.setVisibility(View.GONE);
                textView.setAutoLinkMask(Linkify.WEB_URLS);
                SpannableString spannableString = MiscUtils.linkifyUrls(presenter, ClickableSpanData.create(text));
                textView.setText(spannableString, TextView.BufferType.SPANNABLE);
                return;
            }

            // The new TextView has no max lines set yet, so this is the full wrapped count; with
            // maxLines 2 and text wrapping to 5 lines, clamped is true.
            int lines = textView.getLineCount();
            boolean clamped = lines > maxLines;
            expandButton.setVisibility(clamped ? VISIBLE : GONE);
            textView.setOnClickListener(clamped ? SelfInformationView.this::onClick : null);
            // Clamped text is set as plain text so the whole view responds to clicks and opens the
            // dialog instead of following links; the END ellipsize from setInfo marks the cut.
            if (clamped) {
                textView.setMaxLines(maxLines);
                textView.setText(text, TextView.BufferType.NORMAL);
            } else {
                textView.setAutoLinkMask(Linkify.WEB_URLS);
                SpannableString spannableString = MiscUtils.linkifyUrls(presenter, ClickableSpanData.create(text));
                textView.setText(spannableString);
            }
        }
    }

    /**
     * Identical text returns before any view work, which keeps a repeated call from rebuilding the
     * view and measuring again.
     */
    public void setInfo(String text) {
        if (this.text.equals(text)) {
            return;
        }
        this.text = text;

        laidOut = false;

        // The listener is detached from the old TextView's observer before that view is dropped,
        // so it cannot fire for a view that has gone.
        if (textView != null) {
            textView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        container.removeAllViews();

        // A fresh TextView each time means any max lines, link mask or click listener set for the
        // old text does not carry over.
        textView = new AppCompatTextView(getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(ColorUtils.getColor(getContext(), R.attr.exchange_commodity_confirm_dialog_adapter_or_attr));
        textView.setLinkTextColor(ColorUtils.getColor(getContext(), R.attr.confirm_dialog_message_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.personal_info_txt_14sp));
        textView.setEllipsize(TextUtils.TruncateAt.END);

        textView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        container.addView(textView);

        // Setting the text triggers the layout pass that LayoutListener waits for.
        textView.setText(text);
    }

    public void setPresenter(MemberPresenter presenter){
        this.presenter = presenter;
    }

}
