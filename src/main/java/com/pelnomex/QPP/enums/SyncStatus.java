/*
 * Five bare constants with START first; declaration order fixes their ordinals.
 */
package com.pelnomex.QPP.enums;

public enum SyncStatus {
    START,
    SYNCING_ENOUGH_DATA,
    SYNCING,
    FINISH,
    PRE_VIEW,

    ;
}
