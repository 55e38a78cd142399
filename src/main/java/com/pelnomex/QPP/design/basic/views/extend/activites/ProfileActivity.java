/*
 * Abstract connected activity that adds two direct database reads: the stored owner through an
 * instance method, and the security setting through a static method that needs no activity.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;

public abstract class ProfileActivity<Presenter extends BasePresenter>
        extends ConnectConsoleActivity<Presenter> {

    public final Owner getStoredOwner(){
        return DataBase.edit().getOwner();
    }

    public static SecuritySetting getSecuritySetting2(){
        return DataBase.edit().getSecuritySetting();
    }

}
