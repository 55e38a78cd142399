/*
 * Shows text cut to maxLines with a toggle button below it that switches between the cut and the
 * full text. The constructor builds both children in code, reads the et_ attributes and stacks the
 * content above the button in a vertical layout. A click flips expanded and requests a layout.
 * onMeasure then measures the text with no line limit. Only when the text wraps to more than
 * maxLines does applyExpandState cut it and label the button; otherwise the button is hidden. The
 * expanded and maxLines fields are the shared state read on every measure.
 */
package com.raltarex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarex.sdks.R;

import uiutils.ScreenUtils;

public class ExpandableTextView extends LinearLayout {
	public final TextView contentView;
	public final CheckedTextView expandButton;

	public CharSequence expandText = "展開", collapseText = "收起";
	public int maxLines = 2;
	public boolean expanded;

	/**
	 * Bottom margin on the content view, which makes it the gap between the text and the button.
	 * It is read only in the constructor, so later changes to the field are not applied.
	 */
	public int expandMargin;

	public ExpandableTextView(Context context) {
		this(context, null);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.contentView = new TextView(context);
		this.contentView.setId(R.id.expand_content);
		this.expandButton = new CheckedTextView(context);
		this.expandButton.setId(R.id.expand_btn);

		// These sizes are pixel values: attribute dimensions come back as pixels and are applied
		// with COMPLEX_UNIT_PX, so the fallback of 14 means 14 px, not 14 sp.
		int txtSize = 14;
		int stateTxtSize = 14;
		int stateTxtColor = 0xFF000000;
		int textColor = 0xFF000000;
		CharSequence contentText = null;
		int stateTextGravity = Gravity.END;
		int stateTextStyle = Typeface.NORMAL;
		if (null != attrs) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);

			// maxLines defaults to 2, and the attribute can override it. A view built from
			// code alone keeps the default of 2 until the field is set.
			maxLines = typedArray.getInteger(R.styleable.ExpandableTextView_et_maxLines, 2);

			// A button label is replaced only when its attribute is present, so an absent
			// attribute keeps the field's initializer instead of becoming null.
			int index = R.styleable.ExpandableTextView_et_expandText;
			if (typedArray.hasValue(index)) {
				expandText = typedArray.getText(index);
			}
			index = R.styleable.ExpandableTextView_et_collapseText;
			if (typedArray.hasValue(index)) {
				collapseText = typedArray.getText(index);
			}
			expanded = typedArray.getBoolean(R.styleable.ExpandableTextView_et_expand, false);

			txtSize = typedArray.getDimensionPixelSize(R.styleable.ExpandableTextView_et_textSize,txtSize);
			stateTxtSize = typedArray.getDimensionPixelSize(R.styleable.ExpandableTextView_et_stateTextSize,stateTxtSize);
			contentText = typedArray.getText(R.styleable.ExpandableTextView_et_text);
			stateTxtColor = typedArray.getColor(R.styleable.ExpandableTextView_et_stateTextColor,stateTxtColor);
			textColor = typedArray.getColor(R.styleable.ExpandableTextView_et_textColor,textColor);
			stateTextGravity = typedArray.getInteger(R.styleable.ExpandableTextView_et_state_gravity,stateTextGravity);
			stateTextStyle = typedArray.getInteger(R.styleable.ExpandableTextView_et_stateTextStyle,stateTextStyle);


			expandMargin = (int) typedArray.getDimension(R.styleable.ExpandableTextView_et_expandText_margin, ScreenUtils.dp2px(context, 0.0));
			typedArray.recycle();
		}

		setOrientation(VERTICAL);
		LayoutParams tvParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		tvParams.bottomMargin = expandMargin;
		this.contentView.setLayoutParams(tvParams);
		addView(this.contentView);
		// Because the button is added with explicit sizes, it gets default
		// LinearLayout.LayoutParams here, which setStateButtonGravity below casts and edits.
		// Called before this line, it would find no params and the gravity would be dropped.
		addView(this.expandButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		this.contentView.setVerticalScrollBarEnabled(false);
		this.contentView.setEllipsize(TextUtils.TruncateAt.END);
		this.contentView.setText(contentText);
		this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,txtSize);
		this.contentView.setTextColor(textColor);


		this.expandButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,stateTxtSize);
		this.expandButton.setTextColor(stateTxtColor);
		this.expandButton.setGravity(Gravity.CENTER);

		this.expandButton.setTypeface(Typeface.defaultFromStyle(stateTextStyle));

		setStateButtonGravity(stateTextGravity);

		this.expandButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ExpandableTextView.this.onClick(v);
			}
		});

		// Runs once with the attribute state. At this point only whether the text is empty
		// matters, since onMeasure applies the state again after counting lines.
		applyExpandState(expanded);
	}

	/**
	 * Lets outside code route a click into the private handler; only a view whose id is expand_btn
	 * has any effect.
	 */
	public static void forwardClick(ExpandableTextView view, View v) {
		view.onClick(v);
	}

	private void onClick(View v) {

		if (v.getId() == R.id.expand_btn) {
			// isShown is false when the button or any ancestor is not visible, so a button hidden
			// after short text was measured cannot toggle the state. The new state shows only once
			// the requested layout reaches onMeasure.
			if (this.expandButton.isShown()) {
				this.expanded = !expanded;

				requestLayout();
			}
		}
	}

	public final void applyExpandState(boolean _expanded) {

		// Expanded uses Integer.MAX_VALUE as an unbounded line limit and collapsed uses maxLines,
		// for example 2. The button offers the opposite action: collapseText while expanded,
		// expandText while collapsed. Empty or null text hides the button and leaves the line
		// limit unchanged.
		int contentViewMaxLines = _expanded ? Integer.MAX_VALUE : maxLines;
		if (!TextUtils.isEmpty(this.contentView.getText())) {
			this.contentView.setMaxLines(contentViewMaxLines);
			CharSequence ct = _expanded ? collapseText : expandText;
			this.expandButton.setText(ct);
			this.expandButton.setVisibility(View.VISIBLE);
		} else {
			this.expandButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Get expand content text-view instance
	 */
	public TextView getTextView() {
		return this.contentView;
	}

	public void setExpandText(CharSequence expandText) {
		this.expandText = expandText;

		invalidate();
	}

	public void setCollapseText(CharSequence collapseText) {
		this.collapseText = collapseText;

		invalidate();
	}

	public void setExpandText(int resId) {
		setExpandText(getContext().getResources().getText(resId));
	}

	public void setCollapseText(int resId) {
		setCollapseText(getContext().getResources().getText(resId));
	}

	/**
	 * Acts only when the button already has LinearLayout.LayoutParams. The gravity places the
	 * button horizontally in this vertical layout, and the change shows at the next layout pass.
	 */
	public void setStateButtonGravity(int gravity) {
		if (null != this.expandButton) {
			LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) this.expandButton.getLayoutParams();
			if (lps != null) {
				lps.gravity = gravity;
			}
		}
	}

	public void setText(CharSequence text) {
		if (this.contentView != null) {
			this.contentView.setText(text);
		}
		invalidate();
	}

	public void setText(int textRes) {
		setText(getContext().getText(textRes));
	}

	public void setAutoLinkMask(int autoLinkMask) {
		if (this.contentView != null) {
			this.contentView.setAutoLinkMask(autoLinkMask);
		}
	}

	public void setLinkTextColor(int color) {
		if (this.contentView != null) {
			this.contentView.setLinkTextColor(color);
		}
	}


	public void setExpand(boolean expand){
		expanded = expand;
		requestLayout();
	}

    public void setListener(ExpandListener mExpandListener) {

    }


    @Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// If this TextView is hidden,we don't care view change, just let's it as original state
		if (!isShown()) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		// Removing the limit first makes the next measure lay out the whole text, so getLineCount
		// below gives the full count for the current width rather than a count already cut to
		// maxLines.
		this.contentView.setMaxLines(Integer.MAX_VALUE);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// If line count of content is greater than maxLines,then make the content view fold
		if (this.contentView.getLineCount() > maxLines) {
			// The state is applied and the children are measured again, so the height reflects the
			// cut lines and the visible button. With maxLines 2 and text that wraps to 5 lines,
			// collapsed shows 2 lines and expandText, and expanded shows 5 lines and collapseText.
			applyExpandState(expanded);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// Text that fits, for example exactly 2 lines with maxLines 2, needs no toggle; the
			// second measure keeps the gone button from taking height.
			this.expandButton.setVisibility(View.GONE);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
	}

    public interface ExpandListener {

    }
}
