/*
 * Raw Function that unwraps a RealmLong into its long; ChatRoom.getPlayerIds streams through it.
 */
package com.pelnomex.QPP.database.bean.chat;

import com.pelnomex.QPP.database.bean.RealmLong;

import java.util.function.Function;

public final class RealmLongValueMapper implements Function {

    @Override
    public final Object apply(Object it) {
        return ((RealmLong) it).getValue();
    }
}
