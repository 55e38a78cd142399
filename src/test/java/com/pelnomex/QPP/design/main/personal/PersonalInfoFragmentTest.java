/*
 * Robolectric tests that drive the Me tab of MainActivity, each against the server that the class
 * rule sets up. Each test signs in or goes online through ViewRecorder, builds MainActivity and
 * selects the personal tab through the bottom navigation before reading any of the tab's views.
 * One test checks that the coin store row starts StoreActivity for a result. One stores a fuel
 * holding in the database and waits for its formatted text. One uploads a blue photo, back-dates
 * its refresh stamp in Realm, then reads the bitmap the photo view ends up drawing.
 */
package com.pelnomex.QPP.design.main.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.CommodityPosses;
import com.pelnomex.QPP.beans.ProfileInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.store.StoreActivity;
import com.pelnomex.QPP.enums.PhotoKind;
import com.pelnomex.QPP.enums.PossessStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;
import java.util.List;

import app.trade2.ProfileUpdateFunction;
import io.realm.Realm;

/** The Me tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoFragmentTest {
    /**
     * Built by ViewRecorder.serverPerTest() as a JUnit rule, so it wraps every test method in this
     * class.
     */
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** Its coin store row opens the coin store, for the result on which the member data reloads. */
    @Test
    public void coinStoreRowOpensTheStore() {
        ViewRecorder.signedIn(886912345678L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_my_personal);
        // Selecting the tab queues work on the main looper; idling runs it so the coin store row
        // is in the view tree before findViewById looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.coin_store).performClick();
        assertEquals(StoreActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Its fuel cost row shows the held fuel (six decimals) as a plain number: 10 fuel reads 10. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void fuelCostIsAPlainNumber() throws Exception {
        ViewRecorder.signedIn(886912345678L);
        // Amounts are kept in millionths, so 10_000_000 is 10.000000 fuel, which the row must show
        // as 10 with no trailing zeros.
        DataBase.edit().writeOrUpdatePossesInfo(List.of(CommodityPosses.create(99, PossessStatus.COLLECTION.getValue(), 10_000_000L, 1)), 100, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_my_personal);
        shadowOf(Looper.getMainLooper()).idle();
        TextView fuel = main.findViewById(R.id.fuel_cost);
        // Polling instead of idling once, because the text arrives only after that load finishes.
        ViewRecorder.until(() -> fuel.length() > 0); // the member data loads off the main thread
        assertEquals("10", fuel.getText().toString());
    }

    /** A profile photo uploaded a minute ago is fetched afresh when the tab shows it, and still shows round. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void refreshedPhotoStaysRound() throws Exception {
        ViewRecorder.online(886912345678L);
        User user = DataBase.edit().getOwner().getUser();
        // A 300x200 solid blue picture, wider than tall: a round crop keeps blue at the centre and
        // leaves the corners transparent, and the last two checks read exactly those two points.
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        ProfileInfo profile = ProfileInfo.create(user);
        profile.putPhoto(PhotoKind.PHOTO, png.toByteArray());
        // blockingSubscribe finishes the upload before the next line reads the photo's timestamp
        // key from the user.
        new ProfileUpdateFunction(profile, new LinkedList(), user.getName()).apply(user).blockingSubscribe();
        ImageTimestamp uploaded = ImageTimestamp.create(user.getPhotoTimeStamp().getKey());
        uploaded.setRefreshTimestamp(System.currentTimeMillis() - 60_000); // the upload's time, a minute on
        // The back-dated stamp is committed in its own transaction and the Realm closed before
        // MainActivity is built, so the stored record is already in place when the tab loads the
        // photo.
        Realm realm = DataBase.edit().getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(uploaded);
        realm.commitTransaction();
        realm.close();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_my_personal);
        ImageView photo = main.findViewById(R.id.photo_view);
        Bitmap[] shown = new Bitmap[1];
        ViewRecorder.until(() -> { // the cross-fade's last layer, once the photo (not the placeholder) is in it
            // With a cross-fade, layer 0 holds the placeholder and layer 1 the incoming image;
            // with no transition the drawable itself is checked.
            Drawable drawable = photo.getDrawable() instanceof TransitionDrawable ? ((TransitionDrawable) photo.getDrawable()).getDrawable(1) : photo.getDrawable();
            shown[0] = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
            // Blue at the centre tells the fetched photo apart from the placeholder; until then
            // the lambda returns false and the wait retries.
            return shown[0] != null && shown[0].getPixel(shown[0].getWidth() / 2, shown[0].getHeight() / 2) == Color.BLUE;
        });
        // Alpha 0 at the top-left corner shows the picture was drawn round, since that corner lies
        // outside the circle.
        assertEquals(0, Color.alpha(shown[0].getPixel(0, 0)));
    }
}
