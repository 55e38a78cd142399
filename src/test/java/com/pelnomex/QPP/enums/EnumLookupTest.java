/*
 * Checks the static lookups of three enums. AppLink turns a full link on the app's host, or a bare
 * value, into a type and falls back to NONE. DeviceType parses server text and falls back to
 * UNKNOWN. ThemeType picks its style from the device's night mode.
 */
package com.pelnomex.QPP.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.UiModeManager;
import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.pelnomex.QPP.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class EnumLookupTest {

    @Test
    public void appLinkTypeFromSiteLinkOrBareValue() {
        // The full app link and the bare value both resolve; another host or an empty string gives
        // NONE instead of failing.
        assertEquals(AppLink.OTP, AppLink.findTypeByLink("https://app-host.example/app/otp_display"));
        assertEquals(AppLink.NFT_INFO, AppLink.findTypeByLink("nft_info"));
        assertEquals(AppLink.NONE, AppLink.findTypeByLink("https://other.example/app/otp_display"));
        assertEquals(AppLink.NONE, AppLink.findTypeByLink(""));
        // The www host also counts, but the path must be under app rather than web.
        assertTrue(AppLink.isAppLink(Uri.parse("https://www.app-host.example/app/login")));
        assertFalse(AppLink.isAppLink(Uri.parse("https://app-host.example/web/login")));
    }

    @Test
    public void deviceTypeFromServerText() {
        // Text "2" parses to ANDROID, while "-1" and the value 9 both fall back to UNKNOWN.
        assertEquals(DeviceType.ANDROID, DeviceType.parse("2"));
        assertEquals(DeviceType.UNKNOWN, DeviceType.parse("-1"));
        assertEquals(DeviceType.UNKNOWN, DeviceType.findTypeByValue(9));
    }

    @Test
    public void systemThemeFollowsNightMode() {
        Context context = RuntimeEnvironment.getApplication();
        // The context is set before the lookups, and the night mode is set through that same
        // context's UiModeManager.
        AppContextHolder.context = context;
        UiModeManager uiModeManager = context.getSystemService(UiModeManager.class);
        uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);
        assertEquals(R.style.Theme_App_WithDark, ThemeType.findTypeByValue(7).getStyle());
        uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
        assertEquals(R.style.Theme_App_WithoutDark, ThemeType.SYSTEM.getStyle());
        // Value 0 stays on the dark theme even with night mode off, unlike SYSTEM one line above.
        assertEquals(R.style.Theme_App_WithDark, ThemeType.findTypeByValue(0).getStyle());
    }
}
