/*
 * Holds tag spans in an editable text view and watches their changes. The three-argument
 * constructor, which the other constructors reach, gives the editable factory a span watcher, so
 * each Editable the view builds reports tag span and selection-end changes to it. setText keeps
 * text editable, puts the cursor at its end and posts a TagParseTask to the view's queue.
 */
package com.raltarex.widget.tags;

import android.content.Context;
import android.text.InputFilter;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import tagging.Tag2;
import tagging.TagInputConnection;
import tagging.SpanEditableFactory;
import tagging.TagParseTask;
import tagging.TagSpan;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * EditText that displays tags as spans within its text.
 */
public class TagEditText extends AppCompatEditText {

	public static final int DEFAULT_POSITION = 0;

	public final HashMap<String, Tag2> tags = new HashMap<>();

	public TagEditText(@NonNull Context context) {
		this(context, null);
	}

	public Tag2 getSelected() {

		for (Tag2 tag : tags.values()) {

		}
		return null;
	}

	@Override
	public final InputConnection onCreateInputConnection(@NonNull EditorInfo outAttrs) {
		// The default connection is built first, so the base class still fills outAttrs.
		return new TagInputConnection(super.onCreateInputConnection(outAttrs), true);
	}

	public TagEditText(@NonNull Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TagEditText(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Watches tag spans and selection changes on the editable text
		NoCopySpan[] watcher = new NoCopySpan[] {new SpanWatcher() {

			@Override
			public final void onSpanAdded(Spannable text, Object what, int start, int end) {

				if (what instanceof TagSpan) {
					// Every TagSpan in the text; the array is checked for empty before its last
					// entry is read.
					TagSpan[] what_ends = text.getSpans(0, text.length(), TagSpan.class);
					if (what_ends.length > 0) {
						TagSpan tagSpan = what_ends[what_ends.length - 1];
					}
				}
			}

			@Override
			public final void onSpanRemoved(Spannable text, Object what, int start, int end) {

				if (what instanceof TagSpan) {
					TagSpan[] what_ends = text.getSpans(0, text.length(), TagSpan.class);
				}
			}

			@Override
			public final void onSpanChanged(
				Spannable text, Object what, int oldStart, int oldEnd, int newStart, int newEnd) {

				if (what == Selection.SELECTION_END) {
				}
			}
		}};
		// The factory attaches these watchers to each Editable it makes, and NoCopySpan keeps them
		// out of copies of the text.
		SpanEditableFactory spannableFactory = new SpanEditableFactory();
		spannableFactory.spans = watcher;
		this.setEditableFactory(spannableFactory);
		// Replaces all filters with one LengthFilter at Integer.MAX_VALUE, in effect no length
		// limit.
		this.setMaxLength(Integer.MAX_VALUE);
		this.setFocusableInTouchMode(true);
	}

	public void setMaxLength(int length) {
		setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
	}

	@Override
	public final void setText(CharSequence text, BufferType type) {
		// Null becomes empty text, so the cursor below lands at 0.
		if (text == null) {
			text = "";
		}
		ArrayList tagList = new ArrayList<>();
		super.setText(text, BufferType.EDITABLE);
		setSelection(text.length());
		// Posted rather than run now, so parsing waits until after this call returns.
		post(new TagParseTask(this, text, tagList, text.length()));
	}
}
