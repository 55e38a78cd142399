/*
 * A row with a title, a content text, an optional tips line and optional left and right icons,
 * inflated from item_horizon_title_content and configured from XML attributes. The constructor
 * reads the attributes into local defaults and pushes them through the same setters callers use
 * later, so code and XML share one path. The whole row hides itself when it has no content and
 * becomes visible again whenever content is set through setContentText, setCombinedText or the
 * helpers built on them.
 */
package com.pelnomex.QPP.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import spans.SpanBuilder;
import spans.SpannableHelper;
import uiutils.ColorUtils;

public class HorizonTitleContentItemView extends ConstraintLayout {

    public final TextView titleView;
    public final TextView contentView;
    public final TextView tipsView;
    public final ImageView rightIconView;
    public final ImageView leftIconView;
    public final View rightIconContainer;

    public HorizonTitleContentItemView(@NonNull Context context) {
        this(context,null);
    }

    public HorizonTitleContentItemView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizonTitleContentItemView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // Inflating with this as root attaches the layout's children to this view, which the
        // findViewById calls below rely on.
        inflate(context,R.layout.item_horizon_title_content,this);
        titleView = findViewById(R.id.item_hzt_title_tv);
        contentView = findViewById(R.id.item_hzt_content_tv);
        tipsView = findViewById(R.id.item_hzt_tips_tv);
        rightIconView = findViewById(R.id.item_hzt_icon_iv);
        leftIconView = findViewById(R.id.item_hzt_left_icon_iv);
        rightIconContainer = findViewById(R.id.item_hzt_icon_group);
        CharSequence title = null;
        CharSequence contentText = null;
        boolean isNFTNumber = false;
        // Defaults used when there are no attributes; once attributes exist, a missing title
        // colour falls back to primaryColor instead of gray70.
        int titleColor = ColorUtils.getColor(getContext(), R.attr.gray70);
        int contentColor = ColorUtils.getColor(getContext(), R.attr.gray70);
        int contentGravity = Gravity.START;
        int contentTextSize = getResources().getDimensionPixelSize(R.dimen.fifteen_dps);
        int leftIcon = 0;
        int rightIcon = 0;
        // 0 leaves the TextView's own truncation untouched for rows built in code; rows built from
        // XML default to 3, end truncation.
        int ellipsize = 0;
        boolean singLine = true;
        float contentBias = 1.0f;

        // A row created in code with a null AttributeSet skips the styled-attribute lookup, and
        // the defaults above stand.
        if (null != attrs){
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizonTitleContentItemView);
            title = a.getText(R.styleable.HorizonTitleContentItemView_hztTitle);
            titleColor = a.getColor(R.styleable.HorizonTitleContentItemView_hztTitleColor, ColorUtils.getColor(getContext(),R.attr.primaryColor));
            contentText = a.getText(R.styleable.HorizonTitleContentItemView_hztContent);
            contentColor = a.getColor(R.styleable.HorizonTitleContentItemView_hztContentColor, ColorUtils.getColor(getContext(),R.attr.gray70));
            contentGravity = a.getColor(R.styleable.HorizonTitleContentItemView_hztContentGravity, Gravity.START);
            contentTextSize = a.getDimensionPixelSize(R.styleable.HorizonTitleContentItemView_hztContentTextSize, contentTextSize);
            contentBias = a.getFloat(R.styleable.HorizonTitleContentItemView_hztContentBias, 1.0f);
            ellipsize = a.getInt(R.styleable.HorizonTitleContentItemView_hztContentEllipsize, 3);
            isNFTNumber = a.getBoolean(R.styleable.HorizonTitleContentItemView_hztIsNFTNumber, false);
            singLine = a.getBoolean(R.styleable.HorizonTitleContentItemView_hztContentSingLine,true);
            leftIcon = a.getResourceId(R.styleable.HorizonTitleContentItemView_hztLeftIcon, 0);
            rightIcon = a.getResourceId(R.styleable.HorizonTitleContentItemView_hztRightIcon, 0);
            // recycle hands the TypedArray back to the system, so it must not be read after this
            // point.
            a.recycle();
        }
        setTitleText(title);
        setRightIcon(rightIcon);
        setLeftIcon(leftIcon);
        titleView.setTextColor(titleColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,contentTextSize);
        contentView.setTextColor(contentColor);
        contentView.setGravity(contentGravity);
        contentView.setSingleLine(singLine);
        setEllipsize(ellipsize);
        // The bias edit clones this layout's constraints, so it has to run after inflation above.
        setContentHorizonBias(contentBias);

        // Missing or empty content hides the whole row, title included; a row with hztTitle but no
        // hztContent stays GONE until content is set.
        if (TextUtils.isEmpty(contentText)){
            setVisibility(GONE);
        }else {
            // hztIsNFTNumber shows the content monospaced and recoloured instead of as given.
            if (isNFTNumber){
                setNFTHashContentText(contentText.toString());
            }else {

                setContentText(contentText);
            }

        }
        // Twenty-dp padding goes on top and bottom, and horizontal padding is set to zero,
        // replacing any padding given in XML.
        int verticalPadding = getContext().getResources().getDimensionPixelSize(R.dimen.twenty_dps);
        setPadding(0,verticalPadding, 0, verticalPadding);
        invalidate();
    }

    /**
     * Maps the attribute to a truncation mode: 1 start, 2 middle, 3 end, 4 marquee; any other
     * value, such as 0, leaves the current mode as it is.
     */
    private void setEllipsize(int ellipsize) {
        switch (ellipsize){
            case 1:
                contentView.setEllipsize(TextUtils.TruncateAt.START);
                break;
            case 2:
                contentView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                break;
            case 3:
                contentView.setEllipsize(TextUtils.TruncateAt.END);
                break;
            case 4:
                contentView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                break;
            default:
                break;
        }
    }

    /**
     * The tips line is made visible whatever text it gets, including empty or null.
     */
    public void setTips(CharSequence tips){
        tipsView.setText(tips);
        tipsView.setVisibility(View.VISIBLE);
    }

    public TextView getTitleTextView(){
        return titleView;
    }
    
    /**
     * Joins the two strings with one space and passes the joined text and subText to SpanBuilder
     * with funGreen as foreground colour; "Fee" and "0.1" give "Fee 0.1", and a null subText is
     * joined as the word null.
     */
    public final void setCombinedText(String text,String subText) {
        // Visibility is set directly rather than through setContentText, so this also reveals a
        // row hidden for empty content.
        setVisibility(VISIBLE);
        String combinedText = text + " " + subText;
        SpanBuilder spanBuilder = SpannableHelper.from(getContext())
                .build(combinedText, subText);
        spanBuilder.foregroundColor = ColorUtils.getColor(getContext(),R.attr.funGreen);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanBuilder.create());
        contentView.setText(spannableStringBuilder);
    }

    /**
     * Each URL match in content becomes a MarketLinkAction span, so taps go to the presenter's
     * resolve rather than to TextView's own link handling.
     */
    public final void setLinkifiedContent(@NonNull MemberPresenter viewController,String content) {
        // Define the regular expression pattern for URLs
        String urlRegex = Patterns.WEB_URL.pattern();
        Pattern pattern = Pattern.compile(urlRegex);
        Matcher matcher = pattern.matcher(content);

        // Create a SpannableString to hold the linked content
        SpannableString spannableString = new SpannableString(content);

        // Find URLs in the content and set a link span for each found URL
        while (matcher.find()) {
            // Match offsets index the same string the SpannableString wraps, so they serve
            // directly as span ranges, start inclusive and end exclusive.
            int start = matcher.start();
            int end = matcher.end();
            String url = content.substring(start, end);
            // Create a span that opens the URL
            MarketLinkAction clickableSpan = new MarketLinkAction(viewController, url);
            // Attach the span to the URL
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Set the SpannableString to the TextView

        setContentText(spannableString);
    }

    public void setAutoLink(boolean open) {
        if (contentView != null) {
            // With the mask on, the TextView runs its own web-URL detection whenever text is set;
            // 0 turns that detection off.
            contentView.setAutoLinkMask(open ? Linkify.WEB_URLS : 0);
        }
    }

    public void setContentAutoLinkMask(int linkMask) {
        contentView.setAutoLinkMask(linkMask);
    }

    /**
     * A bias of 0 pushes the content to the left of its constraint range and 1 to the right; the
     * cloned set changes only the content view's bias and is reapplied, leaving other constraints
     * as they were.
     */
    public void setContentHorizonBias(float bias){
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.getConstraint(contentView.getId()).layout.horizontalBias = bias;
        constraintSet.applyTo(this);
    }

    /**
     * Each text update also makes the row visible, undoing the GONE set for empty content;
     * exceptions from setText are logged under SetContentException instead of thrown.
     */
    public void setContentText(CharSequence charSequence){
        try {
            setVisibility(VISIBLE);
            contentView.setText(charSequence);
        }catch (Exception e){
            Log.e("SetContentException",e.toString());
        }
    }

    public void setContentTextColor(@ColorInt int colorInt) {
        contentView.setTextColor(colorInt);
    }

    /**
     * Auto-linking is cleared before the text is set and stays cleared for later texts too.
     */
    public void setContentTextWithoutLink(CharSequence charSequence){
        contentView.setAutoLinkMask(0);
        setContentText(charSequence);
    }

    /**
     * Resource id 0 means no icon and hides the view; any other id shows it, and failures are
     * logged rather than thrown.
     */
    public void setLeftIcon(int icon) {
        try {
            leftIconView.setImageResource(icon);
            int visibility = icon == 0 ? GONE : VISIBLE;
            leftIconView.setVisibility(visibility);
        }catch (Exception e){
            Log.e("SetLeftIconException",e.toString());
        }
    }

    /**
     * The full string is passed both as text and as the part to style, then a monospace span
     * across its whole length gives each character equal width.
     */
    public void setNFTHashContentText(String charSequence){
        SpanBuilder spanBuilder = SpannableHelper.from(getContext())
                .build(charSequence, charSequence);
        spanBuilder.foregroundColor = ColorUtils.getColor(getContext(),R.attr.gray900);
        SpannableString monospaced = spanBuilder.create();
        monospaced.setSpan(new android.text.style.TypefaceSpan("monospace"), 0, monospaced.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setContentText(monospaced);
    }

    /**
     * Unlike setRightIcon, this shows the icon unscaled and centred and leaves
     * rightIconContainer's visibility as it is.
     */
    public void setOriginRightIcon(int iconDrawableId) {
        rightIconView.setVisibility(VISIBLE);
        rightIconView.setScaleType(ImageView.ScaleType.CENTER);
        rightIconView.setImageResource(iconDrawableId);
    }

    /**
     * Id 0 hides both the icon and rightIconContainer; any other id shows both.
     */
    public void setRightIcon(int icon) {
        try {
            rightIconView.setImageResource(icon);
            rightIconContainer.setVisibility(icon == 0 ? GONE : VISIBLE);
            rightIconView.setVisibility(icon == 0 ? GONE : VISIBLE);
        }catch (Exception e){
            Log.e("SetRightIconException",e.toString());
        }
    }

    /**
     * A null title, the default without attributes, leaves the title empty.
     */
    public void setTitleText(CharSequence title){
        try {
            titleView.setText(title);
        }catch (Exception e){
            Log.e("SetTitleException",e.toString());
        }
    }
}
