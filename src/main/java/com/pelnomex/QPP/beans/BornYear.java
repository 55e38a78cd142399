/*
 * Represents one birth year as a picker item and supplies the list of years to pick from. Equality
 * and hashing use only the year, so the selection flag does not affect matching a stored year
 * against the list.
 */
package com.pelnomex.QPP.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import picker.PickerViewItem;

public class BornYear implements PickerViewItem, Serializable {

    private int year;

    private boolean isSelected;

    public BornYear() {
    }

    public BornYear(int year) {
        this.year = year;
    }

    public static List<BornYear> getDisplayBornYears() {
        List<BornYear> bornYearList = new ArrayList<>();
        int yearCount = 100;
        // If the current year is Y, the list runs Y, Y-1, down to Y-99: one hundred entries,
        // newest first.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < yearCount; i++) {
            BornYear bornYear = new BornYear(currentYear - i);
            bornYearList.add(bornYear);
        }
        return bornYearList;
    }

    public static BornYear parse(int year) {
        return new BornYear(year);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BornYear)) return false;
        BornYear bornYear = (BornYear) o;
        return year == bornYear.year;
    }

    public String getDisplayYear() {
        return String.valueOf(year);
    }

    @Override
    public String getPickerViewText() {
        return getDisplayYear();
    }

    public int getYear() {
        return year;
    }

    @Override
    public int hashCode() {
        return Objects.hash(year);
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Zero is the int default left by the no-argument constructor, and it marks a year that was
     * never set.
     */
    public boolean isUnSet() {
        return year == 0;
    }

}
