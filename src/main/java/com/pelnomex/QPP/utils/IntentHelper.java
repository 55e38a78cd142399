/*
 * Builds and starts Android intents for leaving the app: opening a web link in a browser, sharing
 * plain text through a chooser, sharing a QR code's value, launching another installed app with a
 * token, and opening this app's system settings page. shareQrcode picks a localized title and
 * label by QR code kind and then hands off to shareText. openApp tries the target app's launcher
 * intent first, then a download link, then a market page, and finally the Play Store web page.
 * Request codes 10001 and 10004 let the calling activity or fragment recognize the returning
 * result.
 */
package com.pelnomex.QPP.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.qrcode.QrcodeGraphic;

import java.net.URL;

public final class IntentHelper {
	public static void openUrlInBrowser(@NonNull final Context context, @NonNull final String url) {
		try {
			// Parsing into java.net.URL first rejects malformed text: MalformedURLException lands
			// in the catch below, so nothing is launched.
			final URL httpUrl = new URL(url);
			final Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse(httpUrl.toString()));
			Intent temp;
			temp = new Intent();
			temp.setAction(Intent.ACTION_VIEW);
			temp.addCategory(Intent.CATEGORY_BROWSABLE);
			// The selector makes the system resolve the intent as if it were a bare http link, so
			// a browser is chosen rather than an app that claims this URL's host; the real URL is
			// still delivered as the data.
			temp.setData(Uri.fromParts("http", "", null));
			intent.setSelector(temp);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void shareText(@NonNull final Activity activity,
															 @NonNull final String title,
															 @NonNull final String text) {
		final Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		sendIntent.putExtra(Intent.EXTRA_TEXT, text);
		sendIntent.setType("text/plain");
		// Request code 10001 lets the caller's onActivityResult tell the share chooser apart from
		// other results.
		activity.startActivityForResult(Intent.createChooser(sendIntent, title),
				10001);
	}

	public static void shareQrcode(@NonNull final FragmentActivity activity,
																 @Nullable final QrcodeGraphic qrcodeGraphic) {
		if (qrcodeGraphic != null) {
			final String title;
			final String text;
			// Every handled kind shares a localized title plus text of the form label + "\n" + QR
			// value; only NFT and PRODUCT also log an analytics event first. Any other kind, like
			// a null graphic, shares nothing.
			switch (qrcodeGraphic.getKind()) {
				case NFT:
					AnalyticsHelper.logNftEvent("ShareCommodityQRCode",
							qrcodeGraphic.getNft());
					title = StringResourcesKt.getLocalizedString(R.string.share_commodity);
					text = StringResourcesKt.getLocalizedString(R.string.brand) + "\n" + qrcodeGraphic.getQrcodeValue();
					shareText(activity, title, text);
					break;
				case PRODUCT:
					AnalyticsHelper.logProductEvent("ShareCommodityQRCode",
							qrcodeGraphic.getProduct());
					title = StringResourcesKt.getLocalizedString(R.string.share_product);
					text = StringResourcesKt.getLocalizedString(R.string.commodity) + "\n" + qrcodeGraphic.getQrcodeValue();
					shareText(activity, title, text);
					break;
				case USER_MARKET:
					title = StringResourcesKt.getLocalizedString(R.string.share_market);
					text = StringResourcesKt.getLocalizedString(R.string.market_code) + "\n" + qrcodeGraphic.getQrcodeValue();
					shareText(activity, title, text);
					break;
				case MARKET_ORDER:
					title = StringResourcesKt.getLocalizedString(R.string.share_order);
					text = StringResourcesKt.getLocalizedString(R.string.order_code) + "\n" + qrcodeGraphic.getQrcodeValue();
					shareText(activity, title, text);
					break;
				default:
					break;
			}
		}
	}

	public static void openApp(@Nullable final Context context, @NonNull final OpenResult openResult) {
		if (null != context) {
			Intent intent = null;
			final String token = openResult.getToken();
			final String packageName = openResult.getPackageName();
			final String urlString = openResult.getDownloadLinkUrl();
			boolean enabled = false;
			final PackageManager packageManager = context.getPackageManager();
			try {
				// The target counts as usable only if it is installed and enabled;
				// NameNotFoundException leaves enabled false, which sends control to the download
				// fallback.
				enabled = packageManager.getApplicationInfo(packageName, 0).enabled;
			} catch (PackageManager.NameNotFoundException e) {
				Log.e("SystemHelper", e.toString());
			}

			if (enabled) {
				intent = packageManager.getLaunchIntentForPackage(packageName);
			}
			// getLaunchIntentForPackage returns null when the package has no launcher entry, so
			// that case also falls to the download path.
			if (intent != null) {
				// APP_LINK_REQUEST_TOKEN passes the token under the "token" extra; every other
				// kind passes it under "qppToken".
				switch (openResult.getKind()) {
				case APP_LINK_REQUEST_TOKEN:
					intent.putExtra("token", token);
					break;
				default:
					intent.putExtra("qppToken", token);
					break;
				}
				intent.putExtra("sourceApp", "QPP");
			} else {
				// The download link from openResult is preferred; with no link, the market:
				// details page for the package is opened instead.
				if (!TextUtils.isEmpty(urlString)) {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
				} else {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
							+ packageName));
				}
			}

			try {
				// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
				if (!(context instanceof Activity)) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(intent);
			} catch (final Exception anfe) {
				final Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id="
								+ packageName));
				googlePlayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(googlePlayIntent);
			}
		}
	}

	public static void openAppSettings(@Nullable final AppCompatActivity context) {
		if (context != null) {
    	// A "package:" URI points the details-settings screen at this app; the same request code
    	// 10004 is used by the fragment variant below.
    	final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
					Uri.parse("package:" + context.getPackageName()));
    	context.startActivityForResult(intent, 10004);
		}
  }

	/**
	 * Starting from the fragment delivers the result to the fragment itself. Nothing happens when
	 * the fragment has no context, as when it is not attached.
	 */
	public static void openAppSettingsFromFragment(@NonNull final Fragment fragment) {
		final Context context = fragment.getContext();
		if (context != null) {
			final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
					Uri.parse("package:" + context.getPackageName()));
			fragment.startActivityForResult(intent,
					10004);
		}
	}

}
