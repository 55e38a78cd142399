/*
 * Carries an intro link as a DescriptionValue, readable through the public field or the getter.
 */
package com.pelnomex.QPP.apis.response.item;

import com.pelnomex.QPP.apis.beans.DescriptionValue;
import com.pelnomex.QPP.apis.response.ApiResponse;

public class ItemIntroLinkSelectResponse extends ApiResponse {
    public DescriptionValue introLink;

    public DescriptionValue getIntroLink() {
        return introLink;
    }
}
