/*
 * Builds string arrays of a requested size by passing the size to TagsInfo.newStringArray.
 */
package com.pelnomex.QPP.database.bean.products;

import java.util.function.IntFunction;

public final class TagsInfoStringArrayFactory implements IntFunction {
  @Override
  public final Object apply(int size) {
    return TagsInfo.newStringArray(size);
  }
}
