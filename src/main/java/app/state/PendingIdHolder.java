/*
 * Lazily created singleton holding one shared pending id, which starts at -1 until a caller sets
 * it.
 */
package app.state;

public final class PendingIdHolder
{
    public static volatile PendingIdHolder instance;
    public long pendingId=-1L;

    public static PendingIdHolder getInstance()
    {
        if(instance==null)
            synchronized(PendingIdHolder.class)
            {
                if(instance==null) instance=new PendingIdHolder();
            }

        return instance;
    }
}
