/*
 * Holds a shared ThreadLocal so each thread lazily gets its own SimpleDateFormat for the
 * "yyyy/MM/dd" pattern, and threads never share one formatter instance.
 */
package com.pelnomex.QPP.utils;

import android.icu.text.SimpleDateFormat;

public final class DateFormats {
	public static final ThreadLocal<SimpleDateFormat> dateFormatter = new ThreadLocal<SimpleDateFormat>() {
		@Override
		public SimpleDateFormat initialValue() {
			synchronized (this) {
				return new SimpleDateFormat("yyyy/MM/dd");
			}
		}
	};

	static {
		new ThreadLocal<SimpleDateFormat>() {
			@Override
			public SimpleDateFormat initialValue() {
				synchronized (this) {
					return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				}
			}
		};
	}
}
