package com.pelnomex.QPP.design.main.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.CommodityPosses;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.store.StoreActivity;
import com.pelnomex.QPP.enums.PossessStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The Me tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoFragmentTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** Its coin store row opens the coin store, for the result on which the member data reloads. */
    @Test
    public void coinStoreRowOpensTheStore() {
        ViewRecorder.signedIn(886912345678L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_my_personal);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.coin_store).performClick();
        assertEquals(StoreActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Its fuel cost row shows the held fuel (six decimals) as a plain number: 10 fuel reads 10. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void fuelCostIsAPlainNumber() throws Exception {
        ViewRecorder.signedIn(886912345678L);
        DataBase.edit().writeOrUpdatePossesInfo(List.of(CommodityPosses.create(99, PossessStatus.COLLECTION.getValue(), 10_000_000L, 1)), 100, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_my_personal);
        shadowOf(Looper.getMainLooper()).idle();
        TextView fuel = main.findViewById(R.id.fuel_cost);
        ViewRecorder.until(() -> fuel.length() > 0); // the member data loads off the main thread
        assertEquals("10", fuel.getText().toString());
    }
}
