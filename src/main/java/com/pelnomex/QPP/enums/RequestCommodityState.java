/*
 * Three states; the two non-NONE states each map to a localized message.
 */
package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

public enum RequestCommodityState {
    NONE,
    CAN_NOT_TRANSFER_SELF_PRODUCT,
    CAN_NOT_TRANSFER_TO_SELLER,
   ;

   /**
    * NONE matches no case, so it returns the initial empty string instead of a localized message.
    */
   public String getDisplayString() {
       String result = "";
       switch (this) {
           case CAN_NOT_TRANSFER_SELF_PRODUCT:
               result =  StringResourcesKt.getLocalizedString(R.string.can_not_transfer_self_product);
               break;
           case CAN_NOT_TRANSFER_TO_SELLER:
               result =  StringResourcesKt.getLocalizedString(R.string.can_not_transfer_to_seller);
               break;
       }

       return result;
   }
}
