/*
 * Receives SMS Retriever broadcasts and passes codes found in them to the listener.
 * startListeningSms registers the receiver once and starts a retrieval on each call.
 * unRegisterSmsReceiver unregisters and drops the listener, after which broadcasts are ignored.
 */
package otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the code out of the verification SMS through Play services' SMS Retriever: the first run
 * of 4 to 8 digits in the message goes to the listener.
 */
public final class OtpReceiver extends BroadcastReceiver {

    /**
     * The lookarounds reject digits inside a longer run: "code 5821 expires" yields 5821, while a
     * nine-digit run yields nothing.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)");

    public final Context context;
    public OtpListener listener;
    public boolean registered;

    public OtpReceiver(Context context) {
        this.context = context;
    }

    public void setOtpListener(OtpListener listener) {
        this.listener = listener;
    }

    public void startListeningSms() {
        // The flag keeps repeated calls from registering twice; the retriever is still restarted
        // every time.
        if (!registered) {
            ContextCompat.registerReceiver(context, this, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
            registered = true;
        }
        SmsRetriever.getClient(context).startSmsRetriever();
    }

    public void unRegisterSmsReceiver() {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Broadcasts without extras, or with no listener set, are dropped.
        if (extras == null || listener == null) return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) return;
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        // A missing message body is matched as empty text, so nothing is reported.
        Matcher matcher = CODE.matcher(message == null ? "" : message);
        if (matcher.find()) listener.onOtpReceived(matcher.group());
    }
}
