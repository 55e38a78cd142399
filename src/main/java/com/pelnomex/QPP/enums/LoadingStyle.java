/*
 * Two bare constants; DEFAULT is declared first, so its ordinal is 0.
 */
package com.pelnomex.QPP.enums;

public enum LoadingStyle {
    DEFAULT,
    ONLY_TRANSPARENT_MASK, // 只有透明的背景
    ;
}
