/*
 * Five bare constants with NONE first; the enum holds no fields or methods.
 */
package com.pelnomex.QPP.enums;

public enum DiscardType {
    NONE,
    DISABLE,
    QUESTIONNAIRE_IN_PROCESS,
    DISCARD_ALL,
    DISCARD_BY_SELECT,
   ;
}
