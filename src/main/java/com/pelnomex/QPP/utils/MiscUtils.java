/*
 * Assorted static helpers for the UI layer. They cover clipboard copying, reading a phone-code
 * list from a bundled JSON asset, and realigning Resources display metrics against the system
 * metrics by reflection. Others handle URL decoding, amount formatting, span building for links
 * and keyword highlights, and language and locale resolution from the stored Setting. The rest set
 * product tag and expiration texts. adjustDisplayMetrics shares state across calls through
 * DisplayMetricsCache's static fields, which cache the system metrics and the reflected fields
 * found on the first call. The language, locale and amount helpers read the Setting from the
 * database on every call.
 */
package com.pelnomex.QPP.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.others.ClickableSpanData;
import com.pelnomex.QPP.others.LinkClickAction;

import uiutils.ColorUtils;
import datetime.DateTimeUtils;
import metrics.DisplayMetricsCache;
import spans.SpanBuilder;
import spans.SpannableHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MiscUtils {
	/**
	 * 将文本复制到剪切板
	 */
	public static void copyToClipboard(@NonNull final Context context, @NonNull final String label,
																		 @NonNull final String text) {
		ClipboardManager clipboard = androidx.core.content.ContextCompat.getSystemService(context, ClipboardManager.class);
    ClipData clip = ClipData.newPlainText(label, text);
		// Nothing is copied and no toast shows when the clipboard service is unavailable; the
		// toast confirms only a completed copy.
		if (clipboard != null) {
			clipboard.setPrimaryClip(clip);	
			Toast.makeText(context, StringResourcesKt.getLocalizedString(R.string.successfully_copied), Toast.LENGTH_SHORT).show();
		}
	}

	public static ArrayList loadCodeJson(@NonNull final FragmentActivity activity) {
		String json = "";
		final StringBuilder stringBuilder = new StringBuilder();
		final AssetManager assetManager = activity.getAssets();
		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new InputStreamReader(assetManager.open("code.json"),
					"utf-8"));
			String line;
			// Lines are joined without separators, which does not change the meaning of JSON.
			while ((line = bf.readLine()) != null) {
				stringBuilder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bf != null) {
				try {
					bf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		json = stringBuilder.toString();

		// The TypeToken subclass supplies the generic list type, so Gson builds typed elements
		// instead of generic maps.
		final com.google.gson.reflect.TypeToken listType = new PhoneCodeListType();
		return (ArrayList) new Gson().fromJson(json, listType.getType());
	}

	/**
	 * 调整 resources
	 */
	public static void adjustDisplayMetrics(@NonNull final Resources resources){
		DisplayMetrics appDisplayMetrics = resources.getDisplayMetrics();
		// The system metrics are captured once and reused as the reference for every later
		// adjustment.
		if (DisplayMetricsCache.systemMetrics == null) {
			DisplayMetricsCache.systemMetrics = Resources.getSystem().getDisplayMetrics();
		}
		DisplayMetricsCache.adjust(resources, appDisplayMetrics, DisplayMetricsCache.systemMetrics);
		// The first call scans the Resources class hierarchy for DisplayMetrics fields, records
		// those holding a value, and adjusts them. Later calls reuse the recorded fields and skip
		// the scan.
		if (DisplayMetricsCache.reflectedFields == null) {
			DisplayMetricsCache.reflectedFields = new ArrayList<>();
			Class<?> resourcesClass = resources.getClass();
			Field[] declaredFields = resourcesClass.getDeclaredFields();
			// 逐级向上查找 DisplayMetrics 类型的字段，遇到没有字段的类时停止
			while (declaredFields.length > 0) {
				for (Field f : declaredFields) {
					// A field declared as a supertype such as Object also passes this test; if it
					// holds something else, the cast inside the try throws and the field is
					// skipped.
					if (f.getType().isAssignableFrom(DisplayMetrics.class)) {
						// Needed because the fields found are usually private or otherwise
						// inaccessible.
						f.setAccessible(true);
						DisplayMetrics dm = null;
						try {
							dm = (DisplayMetrics) f.get(resources);
						} catch (Exception e) {
							e.toString();
						}
						if (dm != null) {
							DisplayMetricsCache.reflectedFields.add(f);
							DisplayMetricsCache.adjust(resources, dm, DisplayMetricsCache.systemMetrics);
						}
					}
				}
				resourcesClass = resourcesClass.getSuperclass();
				if (resourcesClass == null) {
					break;
				}
				declaredFields = resourcesClass.getDeclaredFields();
			}
		} else {
			for (Field f : DisplayMetricsCache.reflectedFields) {
				try {
					DisplayMetrics dm = (DisplayMetrics) f.get(resources);
					if (dm != null) {
						DisplayMetricsCache.adjust(resources, dm, DisplayMetricsCache.systemMetrics);
					}
				} catch (Exception e) {
					e.toString();
				}
			}
		}
	}
	
	/**
	 * 网页解码
	 */
	@NonNull
	public static String decodeUrl(final String url) {
		final String text;
		// Both null and empty input give an empty string, so callers always receive a non-null
		// result.
		if (url != null) {
			if (!TextUtils.isEmpty(url)) {
				// URLDecoder.decode(String) uses the platform default charset and throws
				// IllegalArgumentException on a malformed % escape; such text is returned as given.
				String decoded;
				try {
					decoded = URLDecoder.decode(url);
				} catch (IllegalArgumentException e) {
					decoded = url;
				}
				text = decoded;
			} else {
				text = "";
			}
		} else {
			text = "";
		}

		return text;
	}

	@NonNull
	public static String formatAmount(final long amount) {
		// The locale comes from getLocale, so the user's stored language setting affects how the
		// amount is formatted.
		return DateTimeUtils.format(amount, 2, getLocale());
	}

	@NonNull
	public static SpannableString linkifyUrls(@NonNull final MemberPresenter presenter,
											  @NonNull final ClickableSpanData spanData) {
		final String text = spanData.text;
		final SpannableString spannable = new SpannableString(text);
		// Matches http, https, ftp or ftps links whose host starts and ends with a letter or
		// digit, followed by an optional port part and path characters; spaces end a match.
		final String regex = "(ht|f)tp(s?)\\:\\/\\/[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(\\/?)*(\\／?)([a-zA-Z0-9\\-\\.\\?\\,\\'\\/\\\\&%\\+\\$#_=]*)?";
		final Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		final Matcher m = p.matcher(text);

		while (m.find()) {
			final int start = m.start();
			final int end = m.end();
			final String url = text.substring(start, end);
			final LinkClickAction linkClickAction = new LinkClickAction();
			linkClickAction.text = url;
			linkClickAction.spanData = spanData;
			linkClickAction.presenter = presenter;
			spannable.setSpan(linkClickAction, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return spannable;
	}

	@NonNull
	public static SpannableString highlightText(final int color, @NonNull final String text,
												@NonNull final String keywords) {
		final SpannableString spannableString = new SpannableString(text);
		// Both strings are lowercased, so the search ignores case while the spans apply to the
		// original text.
		int index = text.toLowerCase().indexOf(keywords.toLowerCase());

		// Blank keywords leave the text unstyled; this also stops an empty keyword from matching
		// at the same index forever.
		if (!keywords.trim().isEmpty()) {
			while (index >= 0) {
				spannableString.setSpan(new ForegroundColorSpan(color), index, index + keywords.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				// The search resumes at the end of the previous match, so matches never overlap:
				// "aaaa" with keyword "aa" gets spans 0..2 and 2..4.
				index = spannableString.toString().toLowerCase()
						.indexOf(keywords.toLowerCase(), index + keywords.length());
			}
		}

		return spannableString;
	}

	public static Language getLanguage() {
		final Setting setting = DataBase.edit().getSetting();
		final Language systemLanguage = Language.getSystemLanguage();
		final Language language;
		// A stored language wins unless there is no Setting or it is SYSTEM, in which case the
		// device language is used.
		if (setting != null && setting.getLanguage() != Language.SYSTEM) {
			language = setting.getLanguage();
		} else {
			language = systemLanguage;
		}

		return language;
	}

	@NonNull
	public static Locale getLocale() {
		final Setting setting = DataBase.edit().getSetting();
		final Language systemLanguage = Language.getSystemLanguage();
		final Language language;
		if (setting != null && setting.getLanguage() != Language.SYSTEM) {
			language = setting.getLanguage();
		} else {
			language = systemLanguage;
		}

		// Same choice as getLanguage, then mapped to the Locale that matches that language.
		return Language.findLocaleByValue(language);
	}

	public static String getCountryCode() {
		return getLanguage().getCountryCode();
	}

	public static String getLanguageCode() {
		return getLanguage().getSimpleLanguageValue();
	}

	/**
	 * 判断网址
	 */
	public static String toHttpsUrl(@Nullable final String url) {
		if (!TextUtils.isEmpty(url) && !ProductRules.isValidUrl(url)) {
			String tempUrl = MessageFormat.format("https://{0}", url);
			return tempUrl;
		}

		return url;
	}

	/**
	 * 设置产品标签
	 */
	public static void setProductTagTitle(@NonNull final Product product, @NonNull final TextView textView) {
		String tagText;
		// The two hidden-voucher tag types show their own titles; any other physical tag shows the
		// physical voucher title. Products without a physical tag show the localized non-physical
		// text.
		if (ProductRules.hasPhysicalTag(product)) {
			final TagType type = product.getTagType();
			switch (type) {
				case HIDDEN_VOUCHER_SERIAL:
				case HIDDEN_VOUCHER_QR_CODE:
					tagText = type.getTitle();
					break;
				default:
					tagText = TagType.PHYSICAL_VOUCHER.getTitle();
					break;
			}
		} else {
			tagText = StringResourcesKt.getLocalizedString(R.string.non_physical_evidence);
		}

    textView.setText(tagText);
	}
	
	/**
	 * 设置 到期
	 */
	public static void setExpirationText(@NonNull final ExpirationDate.State state,
										@NonNull final TextView textView,
										@NonNull final String expirationDate) {
		// The view is hidden when there is no expiration or it is more than 7 days away. Otherwise
		// it shows a status line and, below it, the circulation period with the date.
		switch (state) {
		case NONE:
		case OVER_7_DAYS:
			textView.setVisibility(View.GONE);
			break;
		default:
			textView.setVisibility(View.VISIBLE);
			final boolean isExpired = state == ExpirationDate.State.OVER_EXPIRATION;
			@StringRes
			int stringRes;
			if (isExpired) {
				stringRes = R.string.status_has_expired;
			} else {
				stringRes = R.string.status_will_expire;
			}
			String statusText = StringResourcesKt.getLocalizedString(stringRes) + "\n";
			final String expireDateText = StringResourcesKt.getLocalizedString(R.string.circulation_period) + expirationDate;
			statusText += expireDateText;
			final SpanBuilder spanBuilder = SpannableHelper
					.from(textView.getContext())
					.build(statusText, expireDateText);
			@AttrRes
			int colorRes;
			// The date line is colored with the theme's negative color once expired, and with the
			// positive color while only nearing expiry.
			if (isExpired) {
				colorRes = R.attr.colorNegative;
			} else {
				colorRes = R.attr.colorPositive;
			}
			spanBuilder.foregroundColor = ColorUtils.getColorFromAttr(textView.getContext(), colorRes);
			textView.setText(spanBuilder.create());
			break;
		}
	}
}
