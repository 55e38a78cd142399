/*
 * Lazily created singleton holding scan-related objects as plain public fields: a QrCode, its
 * AppLinkInfo, and ask-trade and punch-ticket notices. All of them start null and are set and read
 * by other code. getInstance uses double-checked locking on the volatile instance, so it returns
 * one shared object.
 */
package app.state;

import com.pelnomex.QPP.beans.comprehensive.AskTradeNotice;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.qrcode.QrCode;

public final class ScanStateHolder
{
    public AppLinkInfo appLinkInfo;
    public AskTradeNotice askTradeNotice;
    public static volatile ScanStateHolder instance;
    public PunchTicketNotice punchTicketNotice;
    public QrCode qrCode;

    public static ScanStateHolder getInstance()
    {
        if(instance==null)
            synchronized(ScanStateHolder.class)
            {
                if(instance==null) instance=new ScanStateHolder();
            }

        return instance;
    }
}
