/*
 * Lazily created singleton holding one raw, unsynchronized ArrayList that callers share and change
 * directly; its elements can be of any type.
 */
package app.state;

import java.util.ArrayList;

public final class ItemsHolder
{
    public static volatile ItemsHolder instance;
    public final ArrayList items=new ArrayList();

    public static ItemsHolder getInstance()
    {
        if(instance==null)
            synchronized(ItemsHolder.class)
            {
                if(instance==null) instance=new ItemsHolder();
            }

        return instance;
    }
}
