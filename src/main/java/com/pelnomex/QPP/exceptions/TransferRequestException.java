/*
 * DefineMsgException that can also carry a TransferRequest, which stays null until setRequest is
 * called; its message follows DefineMsgException, with the define message checked first.
 */
package com.pelnomex.QPP.exceptions;

import com.pelnomex.QPP.beans.TransferRequest;

public class TransferRequestException extends DefineMsgException {

    private TransferRequest request;

    public TransferRequestException(int code) {
        super(code);
    }

    public TransferRequestException(int code, String defineMessage) {
        super(code, defineMessage);
    }

    public TransferRequest getRequest() {
        return request;
    }

    public void setRequest(TransferRequest request) {
        this.request = request;
    }
}
