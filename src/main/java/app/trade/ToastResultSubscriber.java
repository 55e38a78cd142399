package app.trade;

import android.widget.Toast;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.utils.StringResourcesKt;

import storage.AppContextHolder;

/**
 * Subscriber that shows a short toast with the localized "action allowed" text for true or "action
 * not allowed" for false; methodName goes to SimpleSubscriber.
 */
public final class ToastResultSubscriber extends SimpleSubscriber<Boolean> {

    public ToastResultSubscriber(String methodName) {
        super(methodName);
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        int desc;
        // The Boolean is auto-unboxed, so a null value throws a NullPointerException here.
        if (aBoolean) {
            desc = R.string.anycloud_text_this_action_allow;
        } else {
            desc = R.string.anycloud_text_this_action_not_allow;
        }

        Toast.makeText(AppContextHolder.context,
                StringResourcesKt.getLocalizedString(desc), Toast.LENGTH_SHORT).show();
    }
}
