/*
 * Wraps a QR code string together with the wall-clock time, in milliseconds, at which create was
 * called, so callers can measure its age.
 */
package com.pelnomex.QPP.beans.qrcode;

import java.io.Serializable;

public class MCQrcode implements Serializable {

    private String value;
    private long startTimeMills;

    public static MCQrcode create(String qrcode){
        final MCQrcode mcQrcode = new MCQrcode();
        mcQrcode.value = qrcode;
        mcQrcode.startTimeMills = System.currentTimeMillis();
        return mcQrcode;
    }

    public long getStartTimeMills() {
        return startTimeMills;
    }

    public String getValue() {
        return value;
    }
}
