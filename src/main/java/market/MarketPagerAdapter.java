/*
 * Creates the page fragment for each position from the MarketType stored at that index: an NFT
 * market fragment or a product market fragment. It gives each fragment the presenter this adapter
 * was built with, so all pages share one presenter instance.
 */
package market;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.callbacks.BaseFragment;

import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.PresenterFragmentAdapter;
import com.pelnomex.QPP.design.main.market.fragment.NFTMarketFragment;
import com.pelnomex.QPP.design.main.market.fragment.ProductMarketFragment;
import com.pelnomex.QPP.enums.MarketType;


public final class MarketPagerAdapter extends PresenterFragmentAdapter<MemberPresenter, MarketType> {
    public MarketPagerAdapter(BaseFragment base, BasePresenter presenter) {
        super(base, presenter);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        MarketType type = getItem(position);
        BaseFragment fragment = null;
        switch (type) {
            case NFT:
                fragment = new NFTMarketFragment();
                break;
            case PRODUCT:
                fragment = new ProductMarketFragment();
                break;
            default:
                break;
        }

        if (fragment != null) {
            // The presenter is set before the fragment is returned, so it is in place before the
            // pager attaches the fragment.
            fragment.presenter = presenter;
        }

        return fragment;
    }
}
