/*
 * Builds each pager page by asking the host screen for it, and hands the activity and presenter to
 * the PresenterFragmentAdapter base.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.views.extend.PresenterFragmentAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.LazyMagicIndicatorActivity;

/** The pages of a LazyMagicIndicatorActivity: page i is the screen's createFragment(i). */
public final class TabFragmentAdapter<P extends BasePresenter, Data> extends PresenterFragmentAdapter<P, Data> {

    public final LazyMagicIndicatorActivity<P, Data> host;

    public TabFragmentAdapter(FragmentActivity activity, LazyMagicIndicatorActivity<P, Data> host, P presenter) {
        super(activity, presenter);
        this.host = host;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Whatever the host returns for a position becomes that page as it is, because this
        // adapter keeps no fragments and checks no positions of its own.
        return host.createFragment(position);
    }
}
