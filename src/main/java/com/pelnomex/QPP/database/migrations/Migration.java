/*
 * Upgrades a Realm schema one version at a time. migrate runs the DataBaseMigrationUtils step
 * named after the current old version, then calls itself with the old version raised by one, and
 * stops once the next step would reach newVersion. Every instance is equal to every other and
 * shares one hash, so separately created Migration objects compare as the same.
 */
package com.pelnomex.QPP.database.migrations;

import android.util.Log;

import com.pelnomex.QPP.database.DataBaseMigrationUtils;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {
    private final String TAG = Migration.class.getSimpleName();

    @Override
    public boolean equals(Object object) {
        return object != null && object instanceof Migration;
    }

    @Override
    public int hashCode() {

        return Migration.class.hashCode();
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        Log.e(TAG, "資料庫遷移");
        // Nothing runs when the stored version is equal to or above the target.
        if (oldVersion < newVersion) {
            RealmSchema schema = realm.getSchema();
            //由1>2>3，經由switch判斷
            switch ((int) oldVersion) {
                case 1:
                    DataBaseMigrationUtils.updateVersion_1(schema, realm);
                    break;
                case 2:
                    DataBaseMigrationUtils.updateVersion_2(schema, realm);
                    break;
                case 3:
                    DataBaseMigrationUtils.updateVersion_3(schema, realm);
                    break;
                case 4:
                    DataBaseMigrationUtils.updateVersion_4(schema, realm);
                    break;
                case 5:
                    DataBaseMigrationUtils.updateVersion_5(schema, realm);
                    break;
                case 6:
                    DataBaseMigrationUtils.updateVersion_6(schema, realm);
                    break;
                case 7:
                    DataBaseMigrationUtils.updateVersion_7(schema, realm);
                    break;
                case 8:
                    DataBaseMigrationUtils.updateVersion_8(schema, realm);
                    break;
                case 9:
                    DataBaseMigrationUtils.updateVersion_9(schema, realm);
                    break;
            }
            // Example: old 3, new 6 runs step 3, then (4,6) runs step 4, then (5,6) runs step 5
            // and stops because 6-(5+1)=0.
            if (newVersion - (oldVersion + 1) > 0) {
                migrate(realm, oldVersion + 1, newVersion);
            }
        }
    }
}
