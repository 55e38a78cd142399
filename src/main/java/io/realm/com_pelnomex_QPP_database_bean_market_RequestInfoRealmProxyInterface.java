/*
 * Declares getter and setter pairs for four fields: the string id, and the longs sellerUid, pid
 * and amount.
 */
package io.realm;

public interface com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxyInterface {
   String realmGet$id();
   void realmSet$id(String value);

   long realmGet$sellerUid();
   void realmSet$sellerUid(long value);

   long realmGet$pid();
   void realmSet$pid(long value);

   long realmGet$amount();
   void realmSet$amount(long value);
}
