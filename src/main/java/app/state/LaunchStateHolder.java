/*
 * Lazily created singleton whose one mutable field holds a LaunchInfo shared by whoever reads or
 * assigns it; it starts null.
 */
package app.state;

import com.pelnomex.QPP.beans.launch.LaunchInfo;

public final class LaunchStateHolder
{
    public static volatile LaunchStateHolder instance;
    public LaunchInfo launchInfo;

    public static LaunchStateHolder getInstance()
    {
        if(instance==null)
            synchronized(LaunchStateHolder.class)
            {
                if(instance==null) instance=new LaunchStateHolder();
            }

        return instance;
    }
}
