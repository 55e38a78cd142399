/*
 * Carries an integer open-app button name code, readable through the public field or the getter.
 */
package com.pelnomex.QPP.apis.response.item;

import com.pelnomex.QPP.apis.response.ApiResponse;

public class GetOpenAppButtonNameCodeResponse extends ApiResponse {
    public int openAppButtonNameCode;

    public int getOpenAppButtonNameCode() {
        return openAppButtonNameCode;
    }

}
