package com.pelnomex.QPP.utils;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.transaction.selector.products.SpecifyProductsActivity;
import com.pelnomex.QPP.enums.ScannerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OffLineUtilsTest {
    /** The server going down while a screen is open brings up that screen's offline banner. */
    @Test
    public void bannerShowsWhenTheServerGoesDown() throws Exception {
        ViewRecorder.fresh();
        var server = ViewRecorder.server();
        try {
            ViewRecorder.signedIn(886912345678L);
            ViewRecorder.connected();
            SpecifyProductsActivity screen = Robolectric.buildActivity(SpecifyProductsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SpecifyProductsActivity.class)
                            .putExtra("extras_scanner_type", ScannerState.DISPLAY_COMMODITY)).setup().get();
            ViewRecorder.until(() -> ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.ONLINE);
            View banner = OffLineUtils.findRootView(screen);
            assertEquals(View.GONE, banner.getVisibility());
            server.down();
            ViewRecorder.until(() -> banner.getVisibility() == View.VISIBLE);
        } finally {
            ViewRecorder.fresh();
            server.stop();
        }
    }
}
