/*
 * Paging body defaulting to offset 0 and a page of 50 entries.
 */
package com.pelnomex.QPP.apis.request;

import java.io.Serializable;

public class LoadMoreBody implements Serializable {
    protected int start = 0;
    protected int count = 50;
}
