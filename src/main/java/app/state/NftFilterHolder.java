/*
 * Lazily created singleton holding the one NftFilter shared by its readers and writers; it is null
 * until assigned.
 */
package app.state;

import com.pelnomex.QPP.beans.filter.NftFilter;

public final class NftFilterHolder
{
    public static volatile NftFilterHolder instance;
    public NftFilter nftFilter;

    public static NftFilterHolder getInstance()
    {
        if(instance==null)
            synchronized(NftFilterHolder.class)
            {
                if(instance==null) instance=new NftFilterHolder();
            }

        return instance;
    }
}
