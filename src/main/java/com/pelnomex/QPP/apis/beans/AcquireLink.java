/*
 * Function subtype whose getId returns the constant AcquireLink_1 instead of the stored id.
 */
package com.pelnomex.QPP.apis.beans;

public class AcquireLink extends Function {

    @Override
    public String getId() {
        return "AcquireLink_1";
    }
}
