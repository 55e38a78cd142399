package com.pelnomex.QPP.apis.beans;

import java.io.Serializable;

/**
 * Read-only holder of a user's uid, name, info text and verification type, with the uid exposed
 * through getId; the class itself never assigns these fields.
 */
public class UserData implements Serializable {

    private long uid;
    private String name;
    private String info;
    private int verificationType;

    public long getId() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public int getVerificationType() {
        return verificationType;
    }
}
