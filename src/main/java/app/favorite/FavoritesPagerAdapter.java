/*
 * Builds the two favorites pages for the pager: position 0 makes a user page, position 1 a product
 * page, and any other position yields null. Each created page gets this adapter's presenter, so
 * both tabs share one presenter.
 */
package app.favorite;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.callbacks.BaseFragment;

import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.PresenterFragmentAdapter;
import com.pelnomex.QPP.design.main.favorite.fragment.product.ProductFavoriteFragment;
import com.pelnomex.QPP.design.main.favorite.fragment.user.UserFavoriteFragment;

public final class FavoritesPagerAdapter extends PresenterFragmentAdapter<MemberPresenter, String>
{
    public FavoritesPagerAdapter(BaseFragment fragment, BasePresenter presenter)
    {
        super(fragment, presenter);
    }
    
    @NonNull
    @Override
    public final Fragment createFragment(int position)
    {
        BaseFragment target = null;
        if (position == 0) {
            target = new UserFavoriteFragment();
        } else {
            // Only positions 0 and 1 are pages, matching the two titles FavoritesFragment puts in
            // items.
            if (position != 1) return null;
            target = new ProductFavoriteFragment();
        }
        if (target != null) {
            target.presenter = presenter;
        }
        return target;
    }
}
