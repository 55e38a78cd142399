// Stand-in for the wheel picker library's listener type (the library is not served by a registry).
package com.raltarex.wheel;

/** Told the index a WheelView settles on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
