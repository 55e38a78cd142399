/*
 * Picks out the products whose ids appear in a given id list and records whether any product
 * expires within seven days. create does both in a single filtering pass. With a null id list
 * nothing is filtered: the new-expiration list stays empty and the seven-day flag stays false.
 */
package com.pelnomex.QPP.beans;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.pelnomex.QPP.database.bean.products.Product;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpirationResult implements Serializable {

    private List<Product> source;
    private List<Product> newExpirationList = new ArrayList<>();
    private boolean hasWithin7Days;

    public static boolean isWithin7Days(ExpirationResult data) {
        return data.hasWithin7Days;
    }

    public static void markWithin7Days(ExpirationResult result) {
        result.hasWithin7Days = true;
    }

    public static ExpirationResult create(final List<Product> source, final ArrayList<Long> ids) {
        final long nowTimeMills = System.currentTimeMillis();
        final ExpirationResult result = new ExpirationResult();
        result.source = source;
        if (ids != null) {
            // Collections2.filter returns a lazy view. Copying it into an ArrayList runs the
            // predicate once per product, and that pass is what sets the seven-day flag.
            result.newExpirationList = new ArrayList<>(Collections2.filter(source, new Predicate<Product>() {
                @Override
                public boolean apply(Product product) {
                    if (product == null) {
                        return false;
                    }

                    // Once the flag is set, later products skip the countdown check.
                    if (!isWithin7Days(result)) {
                        long countdown = product.getExpirationTimeMills() - nowTimeMills;
                        // 7 天內到期
                        if (countdown < 604800000L) {
                            markWithin7Days(result);
                        }
                    }

                    return ids.contains(product.getId());
                }
            }));
        }

        return result;
    }

    public List<Product> getNewExpirationList() {
        return newExpirationList;
    }

    public List<Product> getSource() {
        return source;
    }

    public boolean hasNewExpiration() {
        return newExpirationList != null && newExpirationList.size() > 0;
    }

    public boolean hasWithin7DaysList() {
        return hasWithin7Days;
    }

    public boolean isEmpty() {
        return source == null || source.size() == 0;
    }
}
