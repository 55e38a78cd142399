/*
 * Socket exception that carries exchange context copied from an ExchangeAuthorityResult by create,
 * plus a description and a URL set afterward; its message comes from SocketException unchanged.
 */
package com.pelnomex.QPP.exceptions;

import com.pelnomex.QPP.beans.exchange.ExchangeAuthorityResult;

public final class ExchangeException extends SocketException {

    /**
     * Both start empty, not null, and change only through the setters.
     */
    private String description = "", url = "";
    private long pid, creator;
    /**
     * Stays null unless create copied it; the two public constructors also leave pid, creator and
     * isQuickly at 0 and false.
     */
    private String nftKey;
    private boolean isQuickly;

    public ExchangeException(int error) {
        super(error);
    }

    public ExchangeException(int error, String defineMsg) {
        super(error, defineMsg);
    }

    public static ExchangeException create(ExchangeAuthorityResult authorityResult, int error) {
        ExchangeException exchangeException = new ExchangeException(error);
        exchangeException.pid = authorityResult.getPid();
        exchangeException.nftKey = authorityResult.getNftKey();
        // The exchange target uid is stored in creator and read back by getExchangeTargetUID.
        exchangeException.creator = authorityResult.getExchangeTargetUid();
        exchangeException.isQuickly = authorityResult.isQuickly();
        return exchangeException;
    }

    public long getProductID() {
        return pid;
    }

    public String getNftKey() {
        return nftKey;
    }

    public long getExchangeTargetUID() {
        return creator;
    }

    public boolean isQuickly() {
        return isQuickly;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }


}
