/*
 * Allocates a Long array of the requested length as an array generator.
 */
package com.pelnomex.QPP.apis.beans;

import java.util.function.IntFunction;

public final class LongArrayFactory implements IntFunction {
   @Override
   public final Object apply(int size) {
      return new Long[size];
   }
}
