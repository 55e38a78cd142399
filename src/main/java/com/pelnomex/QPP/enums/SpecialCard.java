/*
 * Maps specific long card IDs to named constants. findCardByID returns NONE, which holds -1, for
 * any ID not listed.
 */
package com.pelnomex.QPP.enums;

public enum SpecialCard {

    NONE(-1),
    XIN_STAT(106203),
    YOE(109210),
    ;

    long id;

    SpecialCard(long id) {
        this.id = id;
    }

    public static SpecialCard findCardByID(long cardId){
        for(SpecialCard item: SpecialCard.values())
            if(item.id == cardId)
                return item;

        return SpecialCard.NONE;
    }

    public long getId() {
        return id;
    }
}
