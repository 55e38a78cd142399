/*
 * Listener for trade notices, joining refresh, time, punch-ticket, ask-trade and string views. It
 * adds callbacks for revoked and cancelled revocations, punch tickets, and asked or accepted
 * trades. Socket and dex errors each have a general handler and a trade-specific one.
 */
package app.notice;

import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.beans.comprehensive.SDKAskTradeNotice;
import com.pelnomex.QPP.beans.comprehensive.SDKRevokeTradeNotice;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;

import app.callback.AskTradeView;
import app.callback.PunchTicketView;
import app.callback.RefreshView;
import app.callback.StringView;
import app.callback.TimeView;

public interface TradeNoticeListener extends RefreshView, TimeView, PunchTicketView, AskTradeView, StringView {
    void onTradeRevoked(SDKRevokeTradeNotice notice);

    void onTradeRevokeCancel(SDKRevokeTradeNotice notice);

    void onPunchTicket(PunchTicketNotice notice);

    void onDexError63(DexException e);

    void onSocketError(SocketException e);

    void onDexTradeError(DexException e);

    void onSocketTradeError(SocketException e);

    void onAskTradeAccepted(SDKAskTradeNotice notice);

    void onAskTrade(SDKAskTradeNotice notice);
}
