package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.utils.StringResourcesKt;

public enum RequestCommodityState {
    NONE,
    CAN_NOT_TRANSFER_SELF_PRODUCT,
    CAN_NOT_TRANSFER_TO_SELLER,
   ;

   /**
    * NONE has no case, so it returns an empty string.
    */
   public String getDisplayString() {
       String result = "";
       switch (this) {
           case CAN_NOT_TRANSFER_SELF_PRODUCT:
               result =  StringResourcesKt.getLocalizedString(2131822069);
               break;
           case CAN_NOT_TRANSFER_TO_SELLER:
               result =  StringResourcesKt.getLocalizedString(2131822070);
               break;
       }

       return result;
   }
}
