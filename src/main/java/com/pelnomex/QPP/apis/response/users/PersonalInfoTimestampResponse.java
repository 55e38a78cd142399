/*
 * Wraps a single long timestamp for the last update of basic personal data.
 */
package com.pelnomex.QPP.apis.response.users;

import com.pelnomex.QPP.apis.response.ApiResponse;

public class PersonalInfoTimestampResponse extends ApiResponse {

    public long updateTime;    // 基本資料更新時戳

    public long getUpdateTime() {
        return updateTime;
    }
}
