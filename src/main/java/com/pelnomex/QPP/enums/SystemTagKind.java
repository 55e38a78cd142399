/*
 * Maps the string tag codes "0" to "5" to constants. findTypeByeValue compares with equals, so
 * null or any unlisted string, such as "6" or " 1", gives NONE.
 */
package com.pelnomex.QPP.enums;

public enum SystemTagKind {

    NONE("0"),

    VOTED("1"),  // 票選
    NFT_ISSUER("2"),  // 發行NFT
    BLOCK_CHAIN("3"),  // 區塊鏈
    RETRIEVAL("4"),  // 補償搜集
    MARKET("5"),    // 商品交易
    ;



    String value;

    SystemTagKind(String value) {
        this.value = value;
    }

    public static SystemTagKind findTypeByeValue(String value){
        for (SystemTagKind kind : values())
            if (kind.value.equals(value))
                return kind;

        return NONE;
    }

    public String getValue() {
        return value;
    }
}
