/*
 * Process-wide singleton that turns three broadcast actions into LoginListener calls. A login
 * failure passes the DexException from the intent. A login passes the Owner read from the
 * database. A service change passes an int from the extras. sendServiceChanged is the sending side
 * of that last action, through LocalBroadcastManager.
 */
package app.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;


import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LoginNotifier
{
    public static volatile LoginNotifier instance;
    public final ArrayList<LoginListener> listeners;
    public final BroadcastReceiver receiver;
    public final IntentFilter filter;

    public LoginNotifier()
    {
        this.listeners=new ArrayList<>();
        this.receiver=new BroadcastReceiver()
        {
            @Override
            public final void onReceive(Context context,Intent intent)
            {
                var action=intent.getAction();
                var extras=intent.getExtras();
                if(action.equals("login_failed"))
                {
                    var exception=(DexException)intent.getSerializableExtra("login_failed");
                    // The size is fixed before the loop, so listeners added during dispatch are
                    // skipped this time.
                    var size=listeners.size();

                    for(var i=0;i<size;i++)
                        listeners.get(i).onLoginFailed(exception);

                }
                else if(action.equals("LOGIN"))
                {
                    // The owner is loaded once per broadcast, on the receiver's thread, and the
                    // same object goes to every listener.
                    var owner=DataBase.edit().getOwner();
                    var size=listeners.size();

                    for(var i=0;i<size;i++) listeners.get(i).onLogin(owner);
                }
                else if(action.equals("SERVICE_CHANGED"))
                {
                    // Reads the key that sendServiceChanged writes; Bundle.getInt yields 0 if the
                    // key is absent.
                    var serviceNum=extras.getInt("service_num");
                    var size=listeners.size();

                    for(var i=0;i<size;i++)
                        listeners.get(i).onServiceChanged(serviceNum);

                }
            }
        };

        this.filter=new IntentFilter();
        this.filter.addAction("LOGIN");
        this.filter.addAction("SERVICE_CHANGED");
        this.filter.addAction("login_failed");
    }

    public static LoginNotifier getInstance()
    {
        if(instance==null)
            synchronized(LoginNotifier.class)
            {
                if(instance==null) instance=new LoginNotifier();
            }

        return instance;
    }

    /**
     * Puts serviceNum in a Bundle under service_num and broadcasts it locally, so only receivers
     * registered with LocalBroadcastManager in this process get it. For example,
     * sendServiceChanged(ctx, 3) leads to onServiceChanged(3) on each listener once receiver is
     * registered with that manager.
     */
    public static void sendServiceChanged(Context context,int serviceNum)
    {
        var bundle=new Bundle();
        bundle.putInt("service_num",serviceNum);
        var intent=new Intent("SERVICE_CHANGED").putExtras(bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public abstract static class LoginListener
    {
        public abstract void onLoginFailed(DexException exception);

        public abstract void onLogin(Owner owner);

        public abstract void onServiceChanged(int serviceNum);
    }
}
