package config;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

/**
 * The app's web addresses, read from the string resources.
 */
public final class AppConfig {

    /** Name of the server environment the build talks to. */
    public static String environment = "release";

    /** The forum page; query pairs are appended straight after it. */
    public static final String FORUM_URL = "https://app-host.example/forum/?";

    private AppConfig() {
    }

    /** A share link format taking the app link value, its query pairs and the language code. */
    public static String getShareUrlFormat() {
        return StringResourcesKt.getLocalizedString(R.string.share_url_format);
    }
}
