package forum;

import android.webkit.ValueCallback;

import com.pelnomex.QPP.widget.ForumPage;

/**
 * Receives the forum page's logincheck() result: a logged-in page keeps itself and ignores new
 * forum data.
 */
public final class LoginCheckCallback implements ValueCallback<String> {

    public final ForumPage page;

    public LoginCheckCallback(ForumPage page) {
        this.page = page;
    }

    @Override
    public void onReceiveValue(String value) {
        page.blocked = "true".equals(value);
    }
}
