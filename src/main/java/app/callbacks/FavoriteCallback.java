package app.callbacks;

import androidx.appcompat.widget.SearchView;

import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.DexException;

/**
 * The favorites host as its presenter and pages see it: the shared search view and loading
 * indicator, the visible page, and the owner and load results that it hands on to every page.
 */
public interface FavoriteCallback extends BaseCallback {

    SearchView getSearchView();

    void showLoading();

    void hideLoading();

    String getQueryText();

    BaseCallback getActiveCallback();

    void onOwnerLoaded(Owner owner);

    void onLoadError(DexException e);
}
