/*
 * Process-wide singleton that turns two broadcast actions into listener calls. On a settings
 * failure, every registered listener gets the DexException from the intent's serializable extra.
 * On a settings change, they are notified with no data. The filter lists both actions for
 * registering receiver.
 */
package app.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;

public final class FidoSettingNotifier
{
    public static volatile FidoSettingNotifier instance;
    public final ArrayList<FidoSettingListener> listeners;
    public final BroadcastReceiver receiver=new BroadcastReceiver()
    {
        @Override
        public final void onReceive(Context context,Intent intent)
        {
            var action=intent.getAction();
            if(action.equals("intent_fido_setting_failed"))
            {
                var exception=(DexException)intent.getSerializableExtra("fido_setting_failed");
                // The size is read once, so a listener added during dispatch is not called in this
                // pass.
                var size=listeners.size();

                for(var i=0;i<size;i++)
                    listeners.get(i).onSettingFailed(exception);

            }
            else if(action.equals("intent_fido_setting"))
            {
                var size=listeners.size();

                for(var i=0;i<size;i++)
                    listeners.get(i).onSettingChanged();

            }
        }
    };

    public final IntentFilter filter=new IntentFilter();

    public FidoSettingNotifier()
    {
        this.listeners=new ArrayList<>();
        this.filter.addAction("intent_fido_setting");
        this.filter.addAction("intent_fido_setting_failed");
    }

    public static FidoSettingNotifier getInstance()
    {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads. The second check stops two threads that both saw null from each creating one.
        if(instance==null)
            synchronized(FidoSettingNotifier.class)
            {
                if(instance==null) instance=new FidoSettingNotifier();
            }

        return instance;
    }

    public abstract static class FidoSettingListener
    {
        public abstract void onSettingFailed(DexException exception);

        public abstract void onSettingChanged();
    }
}
