/*
 * Bundles ten account-side model classes into one Realm library module that a configuration can
 * add to its schema as one group. They are owner, user, phone, the three setting types, contact,
 * transaction, delete and vendor records.
 */
package com.pelnomex.QPP.database.modules;

import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.DeleteInfo;
import com.pelnomex.QPP.database.bean.Vendor;
import com.pelnomex.QPP.database.bean.setting.NotifySetting;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.Phone;
import com.pelnomex.QPP.database.bean.user.User;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {Owner.class, User.class, Phone.class, Setting.class, SecuritySetting.class
        , NotifySetting.class, ContactInfo.class, TransactionInfo.class, DeleteInfo.class, Vendor.class}, library = true)
public class UserModule {
}
