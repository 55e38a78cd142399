/*
 * Adds start and count to the signed body; both are private and left at 0.
 */
package com.pelnomex.QPP.apis.request;

public class LoadMoreWithCertifyBody extends CertifyBody {
    private int start;
    private int count;
}
