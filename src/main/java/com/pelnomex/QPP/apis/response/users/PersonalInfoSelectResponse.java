/*
 * Holds four personal details as public fields, each with a plain getter: birth year, sex,
 * education and occupation. The two int fields read 0 when they were never assigned.
 */
package com.pelnomex.QPP.apis.response.users;

import com.pelnomex.QPP.apis.response.ApiResponse;

public class PersonalInfoSelectResponse extends ApiResponse {

    public int bornYear;                   // 出生年份
    public int sex;                        // 性別
    public String education;               // 教育程度
    public String occupation;              // 職業

    public int getBornYear() {
        return bornYear;
    }

    public String getEducation() {
        return education;
    }

    public String getOccupation() {
        return occupation;
    }

    public int getSex() {
        return sex;
    }
}
