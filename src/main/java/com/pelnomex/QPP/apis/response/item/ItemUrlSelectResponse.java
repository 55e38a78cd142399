/*
 * Carries one ItemUrl, exposed through a public field and a getter that returns the same value.
 */
package com.pelnomex.QPP.apis.response.item;

import com.pelnomex.QPP.apis.beans.ItemUrl;
import com.pelnomex.QPP.apis.response.ApiResponse;

public class ItemUrlSelectResponse extends ApiResponse {

    public ItemUrl itemUrl;

    public ItemUrl getItemUrl() {
        return itemUrl;
    }

}
