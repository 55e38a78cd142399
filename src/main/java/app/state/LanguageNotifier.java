/*
 * Process-wide singleton that forwards the language broadcast to every registered LanguageListener
 * through onLanguageChanged. The filter lists only that action.
 */
package app.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;

public final class LanguageNotifier
{
    public static volatile LanguageNotifier instance;
    public final ArrayList<LanguageListener> listeners=new ArrayList<>();
    public final BroadcastReceiver receiver=new BroadcastReceiver()
    {
        @Override
        public final void onReceive(Context context,Intent intent)
        {
            // Local alias of the shared list. The size is read once per broadcast, so listeners
            // added while dispatching wait for the next one.
            var languageListeners=listeners;
            var action=intent.getAction();
            if(action.equals("language_failed"))
            {
                var exception=(DexException)intent.getSerializableExtra("setting_failed");
                var size=languageListeners.size();

                // only checks each listener for null
                for(var i=0;i<size;i++) languageListeners.get(i).getClass();

            }
            else if(action.equals("language"))
            {
                var size=languageListeners.size();

                for(var i=0;i<size;i++) languageListeners.get(i).onLanguageChanged();
            }
        }
    };

    public final IntentFilter filter=new IntentFilter();

    public LanguageNotifier()
    {
        this.filter.addAction("language");
    }

    public static LanguageNotifier getInstance()
    {
        // Double-checked locking on the class: volatile makes the fully built instance visible to
        // threads that skip the lock.
        if(instance==null)
            synchronized(LanguageNotifier.class)
            {
                if(instance==null) instance=new LanguageNotifier();
            }

        return instance;
    }

    public abstract static class LanguageListener
    {
        public abstract void onLanguageChanged();
    }
}
