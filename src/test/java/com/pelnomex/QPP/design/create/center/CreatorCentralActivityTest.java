package com.pelnomex.QPP.design.create.center;

import android.view.View;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreatorCentralActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The maker's own items, as the menu opens the list: both made through the server are listed; a keyword matching none shows the no-match hint. */
    @Test
    public void listsTheMakersItems() throws Exception {
        ViewRecorder.online(886912345678L);
        ViewRecorder.made(886912345678L, "Tea Voucher", 5);
        ViewRecorder.made(886912345678L, "Coffee Card", 3);
        ViewRecorder.until(() -> DataBase.edit().getSelfCreations("").size() == 2); // the server's holdings name them the maker's
        CreatorCentralActivity screen = Robolectric.buildActivity(CreatorCentralActivity.class).setup().get();
        ViewRecorder.until(() -> screen.adapter.getItemCount() == 2);
        screen.searchEditText.setText("zzz");
        ViewRecorder.until(() -> screen.emptyHint.getVisibility() == View.VISIBLE);
    }
}
