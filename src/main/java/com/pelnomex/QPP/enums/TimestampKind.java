/*
 * Seven bare constants with NONE declared last, so its ordinal is 6.
 */
package com.pelnomex.QPP.enums;

public enum TimestampKind {
    INFO,
    EXTRA_INFO,
    DESCRIPTION,
    LINK_INTRO,
    EXTERNAL_LINK,
    CUSTOM_CARD_META_DATA,
    NONE
    ;
}
