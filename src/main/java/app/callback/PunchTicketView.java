/*
 * Callbacks for each stage of a punch ticket. Pending and success carry the PunchTicketNotice.
 * Error, failure and retry each carry only a DexException, so the retry call gets no notice.
 */
package app.callback;

import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

public interface PunchTicketView extends BaseCallback
{
    void showPunchTicketError(DexException digException);

    void showPunchTicketFailure(DexException digException);

    void showPunchTicketPending(PunchTicketNotice punchTicketNotice);

    void showPunchTicketRetry(DexException digException);

    void showPunchTicketSuccess(PunchTicketNotice punchTicketNotice);
}
