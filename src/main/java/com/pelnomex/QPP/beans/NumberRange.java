/*
 * Collects distinct long values in insertion order, reports the first and last of them, and tells
 * whether a candidate extends the sequence by exactly one.
 */
package com.pelnomex.QPP.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NumberRange implements Serializable {
    private List<Long> values = new ArrayList<>();

    /**
     * contains scans the whole list, so a duplicate is ignored and the order of first insertion is
     * kept.
     */
    public void add(long value) {
        if (!values.contains(value)) {
            values.add(value);
        }
    }

    /**
     * Returns the last value added, which is the largest only if values were added in ascending
     * order. Returns -1 when empty.
     */
    public long getMax() {
        long result = -1;
        int size = values.size();

        if (size > 0) {
            result = values.get(size - 1);
        }

        return result;
    }

    public long getMin() {
        long result = -1;

        if (values.size() > 0) {
            result = values.get(0);
        }
        return result;
    }

    /**
     * Compares against the last value added. With [3, 4, 5], 6 gives true and 7 gives false. An
     * empty range accepts any value.
     */
    public boolean isContinuous(long nextValue) {
        boolean result = true;
        int size = values.size();

        if (size > 0) {
            long max = values.get(size - 1);

            if ((max + 1) != nextValue) {
                result = false;
            }
        }

        return result;
    }


    @Override
    public String toString() {
        return this.values != null ? this.values.toString() : "[]";
    }
}
