/*
 * Relays toggle events, sent as local broadcasts, to registered listeners and shows a short toast
 * when a toggle fails. notifyToggle and sendError post through LocalBroadcastManager, and receiver
 * handles the actions in filter. Each listener either gets every toggle or only those of the class
 * it registered with.
 */
package app.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fans favourite, history and market-tracker toggles, sent as local broadcasts under their key,
 * out to the registered listeners; a failed toggle shows its message.
 */
public final class ToggleManager
{
    public static volatile ToggleManager instance;
    public final ArrayList<ToggleListener> listeners=new ArrayList<>();
    /** The one toggle class that a listener registered with it takes; the others take every toggle. */
    public final HashMap<ToggleListener,Class<? extends Toggle>> types=new HashMap<>();
    /**
     * The six actions here are the ones receiver reacts to, so a notifyToggle key outside this
     * list never reaches the listeners through a receiver registered with this filter.
     */
    public final IntentFilter filter=new IntentFilter();
    public final BroadcastReceiver receiver=new BroadcastReceiver()
    {
        @Override
        public final void onReceive(Context context,Intent intent)
        {
            if("toggle_failed".equals(intent.getAction()))
            {
                // The DexException travels under the same name as the action; a missing extra
                // shows nothing, and the toggle listeners are skipped in both cases.
                var exception=(DexException)intent.getSerializableExtra("toggle_failed");
                if(exception!=null) Toast.makeText(context,exception.getMessage(),Toast.LENGTH_SHORT).show();
                return;
            }
            var toggle=(Toggle)intent.getSerializableExtra("toggle");
            // The loop runs over a copy, so a listener may register or unregister inside onToggle.
            // Listeners with no entry in types default to Toggle.class, and a null toggle fails
            // isInstance and reaches no one.
            for(var listener:new ArrayList<>(listeners))
                if(types.getOrDefault(listener,Toggle.class).isInstance(toggle)) listener.onToggle(toggle);
        }
    };

    public ToggleManager()
    {
        filter.addAction("toggle_favorite_user");
        filter.addAction("toggle_favorite_product");
        filter.addAction("toggle_history_user");
        filter.addAction("toggle_history_product");
        filter.addAction("toggle_market_tracker");
        filter.addAction("toggle_failed");
    }

    public static ToggleManager getInstance()
    {
        if(instance==null)
            synchronized(ToggleManager.class)
            {
                if(instance==null) instance=new ToggleManager();
            }

        return instance;
    }

    public final void register(ToggleListener listener)
    {
        // Duplicates are ignored, so one unregister call fully removes a listener.
        if(!listeners.contains(listener)) listeners.add(listener);
    }

    /** For a listener that casts every toggle to the given class. */
    public final void register(ToggleListener listener,Class<? extends Toggle> type)
    {
        // Registering the same listener again with another class replaces its stored type without
        // adding a second list entry.
        types.put(listener,type);
        register(listener);
    }

    public final void unregister(ToggleListener listener)
    {
        listeners.remove(listener);
        types.remove(listener);
    }

    public final void notifyToggle(Context context,String key,Toggle toggle)
    {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(key).putExtra("toggle",toggle));
    }

    public static void sendError(Context context,DexException e)
    {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("toggle_failed").putExtra("toggle_failed",e));
    }

    public interface ToggleListener<T extends Toggle>
    {
        void onToggle(T toggle);
    }

    public interface Listener extends ToggleListener<Toggle>
    {
    }
}
