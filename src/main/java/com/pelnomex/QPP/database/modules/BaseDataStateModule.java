/*
 * Registers RealmLong as the only class of a Realm library module.
 */
package com.pelnomex.QPP.database.modules;

import com.pelnomex.QPP.database.bean.RealmLong;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {RealmLong.class}, library = true)
public class BaseDataStateModule {
}
