/*
 * Runnable that stores one captured mid height through DataBase. The notification receiver posts
 * it to a background scheduler.
 */
package com.pelnomex.QPP.singletons;

import com.pelnomex.QPP.database.DataBase;

public final class MidHeightWriter implements java.lang.Runnable {
  public final long midHeight;

  public MidHeightWriter(long midHeight) {
    this.midHeight = midHeight;
  }

  @Override
  public final void run() {
    DataBase.edit().writeOrUpdateLastNotifyMidHeight(midHeight);
  }
}
