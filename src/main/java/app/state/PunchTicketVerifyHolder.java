/*
 * Lazily created singleton that pairs a PunchTicketVerify object with a verify id. The object
 * starts null and the id starts at -1, and callers set both plain public fields.
 */
package app.state;

import com.pelnomex.QPP.beans.qrcode.PunchTicketVerify;

public final class PunchTicketVerifyHolder
{
    public static volatile PunchTicketVerifyHolder instance;
    public PunchTicketVerify punchTicketVerify;
    public long verifyId=-1L;

    public static PunchTicketVerifyHolder getInstance()
    {
        if(instance==null)
            synchronized(PunchTicketVerifyHolder.class)
            {
                if(instance==null) instance=new PunchTicketVerifyHolder();
            }

        return instance;
    }
}
