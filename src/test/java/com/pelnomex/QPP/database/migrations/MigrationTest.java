/*
 * Checks that a store written at schema version 1 is upgraded when it is reopened at the app's
 * current version with Migration. The test first writes, at version 1, an owner with user 7, a
 * null chat setting and store remind off, plus one TAB_INVENTORY read badge. It then reopens the
 * same named file and checks each migrated value. Both opens go through configuration, so the file
 * name and module list are identical and only the version and the migration differ.
 */
package com.pelnomex.QPP.database.migrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.database.modules.BaseDataStateModule;
import com.pelnomex.QPP.database.modules.ChatModule;
import com.pelnomex.QPP.database.modules.MarketModule;
import com.pelnomex.QPP.database.modules.MetaModule;
import com.pelnomex.QPP.database.modules.NFTModule;
import com.pelnomex.QPP.database.modules.ProductModule;
import com.pelnomex.QPP.database.modules.SafeTradeModule;
import com.pelnomex.QPP.database.modules.UserModule;
import com.pelnomex.QPP.enums.UserStatus;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A file of schema version 1 opened with the version and Migration that the app configures. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    @Test
    public void everyStepFromVersionOneRunsOnOpen() {
        // initialize runs first. The target version is then taken from Realm's default
        // configuration.
        DataBase.initialize(RuntimeEnvironment.getApplication());
        Realm old = Realm.getInstance(configuration(1).build());
        old.beginTransaction();
        Owner owner = new Owner();
        owner.setUser(User.create(7, UserStatus.FAVORITE));
        // The chat setting is nulled and store remind is set to false, so the checks below can
        // only pass if the migration filled them in.
        owner.getSetting().realmSet$chatSetting(null);
        owner.getSetting().getSecuritySetting().setStoreRemind(false);
        old.copyToRealmOrUpdate(owner);
        old.copyToRealmOrUpdate(ReadBadge.create(ReadBadge.Type.TAB_INVENTORY));
        old.commitTransaction();
        old.close();

        long version = Realm.getDefaultConfiguration().getSchemaVersion();
        // After the upgrade the test expects no read badges, an owner chat info uid of 7, a chat
        // setting present and store remind true.
        Realm realm = Realm.getInstance(configuration(version).migration(new Migration()).build());
        assertEquals(0, realm.where(ReadBadge.class).count());
        assertEquals(7, realm.where(Owner.class).findFirst().getChatInfo().realmGet$uid());
        assertNotNull(realm.where(Setting.class).findFirst().realmGet$chatSetting());
        assertTrue(realm.where(SecuritySetting.class).findFirst().isStoreRemind());
        realm.close();
    }

    private static RealmConfiguration.Builder configuration(long version) {
        return new RealmConfiguration.Builder().name("migration-test.realm").schemaVersion(version)
                .modules(new UserModule(), new ProductModule(), new NFTModule(), new MetaModule(),
                        new SafeTradeModule(), new MarketModule(), new ChatModule(), new BaseDataStateModule());
    }
}
