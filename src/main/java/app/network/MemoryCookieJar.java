/*
 * An in-memory OkHttp cookie store shared by every request through one list. Both methods are
 * synchronized on the jar, so pruning, matching and replacing never interleave.
 */
package app.network;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class MemoryCookieJar implements CookieJar {
    public final ArrayList<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        // 移除過期的 Cookie
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            // Entries whose c field is below the current time in milliseconds are dropped from the
            // store itself, not just from this result.
            if (it.next().c < System.currentTimeMillis()) it.remove();
        }
        // 擷取這個 URL 有效的 Cookie
        ArrayList<Cookie> valid = new ArrayList<>();
        // The result is a new list, so the caller cannot change the stored cookies through it.
        for (Cookie c : cookies) if (c.matches(url)) valid.add(c);
        Log.e("COOKIE", "LOAD for " + url.b() + " -> " + valid.size() + " cookies");
        return valid;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        Log.e("COOKIE", "SAVE from " + url.b() + " -> " + newCookies.size() + " cookies");
        // Replace stored cookies that share name, domain and path with the new ones
        for (Cookie nc : newCookies) {
            for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                Cookie oc = it.next();
                // An existing entry is removed only when its a, d and e fields all equal those of
                // an incoming cookie.
                if (oc.a.equals(nc.a) && oc.d.equals(nc.d) && oc.e.equals(nc.e)) {
                    it.remove();
                }
            }
        }
        // Adding after the removal pass lets incoming cookies take the place of the ones they
        // replace. Two matching cookies within the same response are both kept.
        cookies.addAll(newCookies);
    }
}
