/*
 * A solid-color drawable that always reports the same intrinsic width to layouts.
 */
package com.pelnomex.QPP.utils;

import android.graphics.drawable.ColorDrawable;

// 固有宽度固定为 20 的纯色 Drawable
public final class FixedWidthColorDrawable extends ColorDrawable {

	@Override
	public int getIntrinsicWidth() {
		return 20;
	}
}
