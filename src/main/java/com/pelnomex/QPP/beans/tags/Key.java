/*
 * Shared base holding a key that subclasses set and callers read.
 */
package com.pelnomex.QPP.beans.tags;

import java.io.Serializable;

public abstract class Key implements Serializable {
    protected String key;

    public final String getKey() {
        return key;
    }
}
