/*
 * Names four screen orientations, maps each to the integer constant Android uses for a requested
 * activity orientation, and tells portrait from landscape.
 */
package com.raltarex.utils;

public class OrientationHelper {

    public enum Orientation {
        LANDSCAPE, REVERSE_LANDSCAPE, PORTRAIT, REVERSE_PORTRAIT;

        // values of ActivityInfo.SCREEN_ORIENTATION_*
        public int getSystemOrientation() {
            switch (this) {
                case LANDSCAPE:
                    return 0;
                case REVERSE_LANDSCAPE:
                    return 8;
                case PORTRAIT:
                    return 1;
                case REVERSE_PORTRAIT:
                    return 9;
                default:
                    return -1;
            }
        }

        /**
         * Anything that is not a landscape constant counts as portrait, so PORTRAIT and
         * REVERSE_PORTRAIT both return true.
         */
        public boolean isPortrait() {
            switch (this) {
                case LANDSCAPE:
                case REVERSE_LANDSCAPE:
                    return false;
                default:
                    return true;
            }
        }
    }
}
