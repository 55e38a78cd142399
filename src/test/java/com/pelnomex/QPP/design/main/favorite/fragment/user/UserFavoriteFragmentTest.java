/*
 * Exercises the favourites tab of the main screen. Every test opens MainActivity, selects the
 * favourite tab, and waits until FavoritesFragment shows UserFavoriteFragment, since both come up
 * asynchronously. The tests cover a user search submitted in the search view against the server,
 * and the name dialog prefilled from a contact's name. They also cover the second tab listing a
 * favourite product kept on the server, and the contacts-permission dialog, where only OK opens
 * the app's settings screen.
 */
package com.pelnomex.QPP.design.main.favorite.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.FavoriteApi;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.favorites.FavoriteItemListInsertBody;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.main.favorite.fragment.product.ProductFavoriteFragment;
import com.pelnomex.QPP.enums.UserStatus;
import com.raltarex.retrofit.DexRetrofit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.DialogFragment;

import app.favorite.FavoritesFragment;

/** The favourites tab's user search, submitted in its search view: the users the server finds by name; its clear button brings the favourites back. */
@RunWith(RobolectricTestRunner.class)
public class UserFavoriteFragmentTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    @Test
    public void searchListsTheUsersFoundByName() throws Exception {
        // Two other accounts whose names both contain "Bob", so the later search must find exactly
        // these two.
        long[] ids = {886987654321L, 886911112222L};
        String[] names = {"Bob Lee", "Bobby Ray"};
        for (int i = 0; i < 2; i++) { // each account names itself on the server
            // Signing in as each account lets that account's own insertUserInfo call set its name.
            ViewRecorder.signedIn(ids[i]);
            // blockingFirst waits for the server's reply, so the name exists before the search
            // runs.
            DexRetrofit.asApi(UserApi.class).insertUserInfo(UserInsertInfoBody.create(names[i], "", true)).blockingFirst();
            // Cleared before the next account signs in and before the searching owner goes online.
            ViewRecorder.fresh();
        }
        // The searching owner is a third account, not one of the two just named.
        ViewRecorder.online(886912345678L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_favorite);
        ViewRecorder.until(() -> main.getCurrentFragment() instanceof FavoritesFragment
                && ((FavoritesFragment) main.getCurrentFragment()).getCurrentFragment() instanceof UserFavoriteFragment);
        FavoritesFragment favorites = (FavoritesFragment) main.getCurrentFragment();
        UserFavoriteFragment users = (UserFavoriteFragment) favorites.getCurrentFragment();
        ViewRecorder.until(() -> users.userGroups != null); // the user searches once the tab shows its list, which would replace the results
        ViewRecorder.until(() -> users.permissionLayout.isShown()); // no contacts permission: the hint, readable on its ground
        // 4.5:1 is the usual minimum contrast ratio for normal-size text. Here the hint's text is
        // compared with the layout's solid background colour.
        assertTrue(ColorUtils.calculateContrast(users.permissionHint.getCurrentTextColor(), ((ColorDrawable) users.permissionLayout.getBackground()).getColor()) >= 4.5);

        // The second argument submits the query, which starts the search.
        favorites.searchView.setQuery("Bob", true);
        ViewRecorder.until(() -> users.searchResultAdapter.items != null && users.searchResultAdapter.items.size() == 2);
        // The results replace the favourites by swapping the list's adapter.
        assertSame(users.searchResultAdapter, users.contentList.getAdapter());
        View bar = (View) users.resultText.getParent(); // the result bar above the list, not over its first row
        // A positive height and a bottom at or above the list's top mean the bar is laid out and
        // does not overlap the first row.
        assertTrue(bar.getHeight() > 0 && bar.getBottom() <= users.contentList.getTop());
        android.util.TypedValue page = new android.util.TypedValue();
        // The page colour is the theme's window background, because the bar sits on the page
        // rather than on a background of its own.
        main.getTheme().resolveAttribute(android.R.attr.windowBackground, page, true);
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(users.clearAllButton.getCurrentTextColor(), page.data) >= 4.5); // the bar's Clear all (over the search records) reads on the page
        assertNotNull(((ImageView) users.contentList.getChildAt(0).findViewById(R.id.cell_user_favorite_button)).getDrawable()); // the row's favourite button shows

        favorites.searchView.setQuery("zzz-nothing", true); // no one's name: the list empties
        ViewRecorder.until(() -> users.searchResultAdapter.items.isEmpty());
        favorites.clearButton.performClick(); // the X: the favourites come back, once (it looped through the page's back)
        // After the X, the list is back on the favourites adapter.
        assertSame(users.favoriteAdapter, users.contentList.getAdapter());
    }

    /** A favourite contact without a nickname: its row's edit opens the name dialog on the contact name, counted, with its clear button. */
    @Test
    public void theNameDialogCountsThePrefilledContactName() throws Exception {
        ViewRecorder.online(886912345678L);
        // A contact favourite with an empty nickname, so the dialog has only the contact name to
        // prefill.
        User bob = User.create(886987654321L, UserStatus.CONTACT_FAVORITE);
        bob.setContactName("Bob Lee");
        bob.setNickName("");
        DataBase.edit().writeOrUpdateUser(bob);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_favorite);
        ViewRecorder.until(() -> main.getCurrentFragment() instanceof FavoritesFragment
                && ((FavoritesFragment) main.getCurrentFragment()).getCurrentFragment() instanceof UserFavoriteFragment);
        UserFavoriteFragment users = (UserFavoriteFragment) ((FavoritesFragment) main.getCurrentFragment()).getCurrentFragment();
        // The edit button exists only once the row is bound and shown, so the test waits for it.
        ViewRecorder.until(() -> users.contentList.findViewById(R.id.cell_user_edit_button) != null
                && users.contentList.findViewById(R.id.cell_user_edit_button).isShown());
        users.contentList.findViewById(R.id.cell_user_edit_button).performClick();
        // The dialog fragment is added first and its Dialog is created later, so the test waits
        // for both.
        ViewRecorder.until(() -> main.getSupportFragmentManager().findFragmentByTag("EditNameDialogAdapter") instanceof DialogFragment
                && ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("EditNameDialogAdapter")).getDialog() != null);
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("EditNameDialogAdapter")).requireDialog().getWindow().getDecorView();
        // The name field is filled in after the dialog shows.
        ViewRecorder.until(() -> ((TextView) dialog.findViewById(R.id.name_input)).length() > 0);
        // "Bob Lee" has 7 characters, counting the space, so the count reads 7.
        assertEquals("7", ((TextView) dialog.findViewById(R.id.count_text)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.clear_button).getVisibility());
    }

    /** The favourites tab's second tab, Products: the product kept as a favourite on the server. */
    @Test
    public void theProductsTabListsTheFavouriteProduct() throws Exception {
        ViewRecorder.online(886912345678L);
        // A product made by this owner is kept as a favourite on the server before the screen
        // opens. blockingFirst waits for that to finish.
        DexRetrofit.asApi(FavoriteApi.class).favoriteItemListInsert(FavoriteItemListInsertBody.create(ViewRecorder.made(886912345678L, "Gem", 5))).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_favorite);
        ViewRecorder.until(() -> main.getCurrentFragment() instanceof FavoritesFragment
                && ((FavoritesFragment) main.getCurrentFragment()).getCurrentFragment() instanceof UserFavoriteFragment);
        FavoritesFragment favorites = (FavoritesFragment) main.getCurrentFragment();
        // Two titles: users first, products second.
        assertEquals(2, favorites.magicIndicator.getNavigator().getTitleContainer().getChildCount());
        // Tapping the second title switches to the products tab.
        favorites.magicIndicator.getNavigator().getTitleContainer().getChildAt(1).performClick();
        // The test also waits for productList, because the fragment becomes current before its
        // list loads.
        ViewRecorder.until(() -> favorites.getCurrentFragment() instanceof ProductFavoriteFragment
                && ((ProductFavoriteFragment) favorites.getCurrentFragment()).productList != null);
        assertEquals("Gem", ((ProductFavoriteFragment) favorites.getCurrentFragment()).productList.getDataList().get(0).getName());
    }

    /** No contacts permission: the hint's dialog, whose Not now only closes it and whose OK opens the app's settings. */
    @Test
    public void theContactsDialogOpensTheSettingsOnOkOnly() throws Exception {
        ViewRecorder.online(886912345678L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_favorite);
        ViewRecorder.until(() -> main.getCurrentFragment() instanceof FavoritesFragment
                && ((FavoritesFragment) main.getCurrentFragment()).getCurrentFragment() instanceof UserFavoriteFragment);
        UserFavoriteFragment users = (UserFavoriteFragment) ((FavoritesFragment) main.getCurrentFragment()).getCurrentFragment();
        ViewRecorder.until(() -> users.permissionLayout.isShown());
        // Starts recorded earlier are cleared, so the null check below tests only what Not now
        // did.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Not now runs first, because its check needs the record still empty; OK runs second.
        for (int button : new int[]{R.id.secondary_button, R.id.primary_button}) {
            users.permissionHint.performClick();
            ViewRecorder.until(() -> users.getChildFragmentManager().findFragmentByTag("UserFragment") instanceof DialogFragment
                    && ((DialogFragment) users.getChildFragmentManager().findFragmentByTag("UserFragment")).getDialog() != null);
            ((DialogFragment) users.getChildFragmentManager().findFragmentByTag("UserFragment")).requireDialog().findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (button == R.id.secondary_button) {
                assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // Not now
            }
        }
        // After OK, the next recorded start is the app-details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
