package com.pelnomex.QPP.apis.beans;

import java.io.Serializable;

/**
 * One entry of the contact list that ContactListSelect returns, under the keys that the contact
 * insert and update bodies send.
 */
public class Contact implements Serializable {

    private long contactUid;
    private String name;

    public long getUid() {
        return contactUid;
    }

    public String getName() {
        return name;
    }
}
