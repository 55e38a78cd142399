/*
 * An empty final class that declares no fields or methods.
 */
package com.pelnomex.QPP.utils;

public final class PlaceholderUtils {
}
