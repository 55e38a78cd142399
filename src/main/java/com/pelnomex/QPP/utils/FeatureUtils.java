package com.pelnomex.QPP.utils;

/**
 * Switches of the app's optional features.
 */
public final class FeatureUtils {

    private FeatureUtils() {
    }

    /** Whether the creator centre and the SDK authorization are offered. */
    public static boolean isExtendedEnabled() {
        return true;
    }
}
