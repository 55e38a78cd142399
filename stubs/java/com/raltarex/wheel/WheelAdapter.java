// Stand-in for the wheel picker library's adapter type (the library is not served by a registry).
package com.raltarex.wheel;

/** Items shown by a WheelView. */
public interface WheelAdapter {
    Object getItem(int index);

    int getItemCount();
}
