/*
 * Carries one DescriptionValue and exposes it read-only; it stays null if the payload does not
 * include it.
 */
package com.pelnomex.QPP.apis.response.item;

import com.pelnomex.QPP.apis.beans.DescriptionValue;
import com.pelnomex.QPP.apis.response.ApiResponse;

public class ItemDescriptionSelectResponse extends ApiResponse {

    private DescriptionValue description;

    public DescriptionValue getDescription() {
        return description;
    }

}
