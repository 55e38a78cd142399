/*
 * Plain data holder with public mutable list and long fields and no methods.
 */
package com.pelnomex.QPP.apis.beans;

import java.util.List;

public class Actor {
    public List<String> keys;
    public long pid;
    public List<String> tags;
    public long uid;
    public long qty;
}
