/*
 * Lets each commodity filter report which market type it selects for.
 */
package com.pelnomex.QPP.beans.filter;

import com.pelnomex.QPP.enums.MarketType;

/**
 * 记录选单用的货品种类条件
 */
public interface ICommodityFilter<T> {
    MarketType getType();
}
