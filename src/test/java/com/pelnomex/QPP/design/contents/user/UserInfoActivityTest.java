package com.pelnomex.QPP.design.contents.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivityTest;
import com.pelnomex.QPP.design.market.info.UserMarketInfoActivity;
import com.raltarex.retrofit.DexRetrofit;
import com.raltarex.widget.DrawableButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** A user's page shows the user that the server holds under the page's id. */
    @Test
    public void showsTheServersUser() throws Exception {
        open();
    }

    /** Its Transfer product button's word reads on the ground the button draws (the default dark theme's button colour). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void transferButtonReads() throws Exception {
        DrawableButton button = open().tradeButton;
        Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(drawn));
        assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(), drawn.getPixel(drawn.getWidth() / 20, drawn.getHeight() / 2)) >= 4.5);
    }

    /** A button's drawable given in XML without sizes keeps its own size. */
    @Test
    public void drawableWithoutSizesShows() {
        DrawableButton button = new DrawableButton(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.drawableLeft, "@drawable/all").build());
        assertFalse(button.getCompoundDrawables()[0].getBounds().isEmpty());
    }

    /** A seller tracked on the market page opened from the user's page: the tracker reaches that page, not the favourite listener behind it; the loaded user reaches showUser alone, not the listings' showData. */
    @Test
    public void trackingAboveThePageLeavesIt() throws Exception {
        java.util.List<Throwable> errors = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        UserMarketInfoActivity.launch(open(), 886987654321L);
        Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserMarketInfoActivity market = Robolectric.buildActivity(UserMarketInfoActivity.class, next).setup().get();
        ViewRecorder.until(() -> market.user != null);
        market.trackButton.performClick();
        ViewRecorder.until(() -> market.trackButton.isSelected());
        org.junit.Assert.assertFalse(errors.toString(), errors.toString().contains("ClassCastException")); // Rx wraps it as undeliverable
    }

    /** The user's two orders on the market are listed under the page, which enables its View-market button. */
    @Test
    public void listsTheUsersMarketOrders() throws Exception {
        ViewRecorder.online(886987654321L);
        long wanted = ViewRecorder.made(886987654321L, "Wanted", 5).getId();
        for (String name : new String[]{"Gamma", "Delta"}) {
            ExchangeMarketCommodityActivityTest.launch(ViewRecorder.made(886987654321L, name, 5), wanted);
        }
        ViewRecorder.fresh();
        UserInfoActivity screen = open();
        ViewRecorder.until(() -> screen.marketList.getAdapter().getItemCount() == 3);
        screen.marketList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        screen.marketList.layout(0, 0, 480, screen.marketList.getMeasuredHeight());
        assertTrue(((UserInfoActivity.MarketAdapter.MarketInfoHolder) screen.marketList.findViewHolderForAdapterPosition(0)).button.isEnabled());
    }

    private static UserInfoActivity open() throws Exception {
        ViewRecorder.signedIn(886987654321L); // the user, known to the server by its own write
        DexRetrofit.asApi(UserApi.class).insertUserInfo(UserInsertInfoBody.create("Bea", "", true)).blockingFirst();
        ViewRecorder.fresh();
        ViewRecorder.signedIn(886912345678L);
        ViewRecorder.connected();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("extras_user_id", 886987654321L);
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.name);
        ViewRecorder.until(() -> "Bea".contentEquals(name.getText()));
        return screen;
    }
}
