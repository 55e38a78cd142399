package com.pelnomex.QPP.design.main.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.store.StoreActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
