/*
 * Three bare constants with NONE first, and no fields or methods.
 */
package com.pelnomex.QPP.enums;

public enum MsgSubType {
    NONE,
    DATE,
    UN_READ_SECTION,
   ;
}
