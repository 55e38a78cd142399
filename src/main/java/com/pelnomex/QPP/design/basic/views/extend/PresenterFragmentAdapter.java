/*
 * Base ViewPager2 adapter that pairs a presenter with a list of page data and builds its page
 * fragments through either a fragment's child manager or an activity's support manager. The page
 * count follows the items list, and live page fragments are looked up by the tag the state adapter
 * gives them.
 */
package com.pelnomex.QPP.design.basic.views.extend;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelnomex.QPP.design.basic.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.BaseFragment;

public abstract class PresenterFragmentAdapter<Presenter extends BasePresenter, Data>
        extends FragmentStateAdapter {

    public final FragmentManager fragmentManager;

    public final Data getItem(int position) {

        // Returns null when the list is null or the position is at or past its end, for example
        // position 3 of a 3-item list.
        if (items != null && items.size() > position)
            return items.get(position);
        return null;
    }

    public final Fragment findFragment(int position) {
        // FragmentStateAdapter tags each page fragment "f" plus its item id, and the default id
        // equals the position, so page 2 is found under "f2".
        String tag = "f" + position;
        return fragmentManager.findFragmentByTag(tag);
    }

    public Presenter presenter;
    public List<Data> items = new ArrayList<>();

    @Override
    final public int getItemCount() {

        return items != null ? items.size() : 0;
    }

    @SuppressWarnings("unchecked")
    public PresenterFragmentAdapter(@NonNull BaseFragment fragment, BasePresenter presenter) {
        // The child fragment manager and the fragment's lifecycle tie the pages to that fragment,
        // and the same manager is kept for findFragment so lookups search where the pages were
        // added.
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());

        // The cast is unchecked, so a presenter of another BasePresenter subtype is accepted here
        // and fails only where it is used as Presenter.
        this.presenter = (Presenter) presenter;
        fragmentManager = fragment.getChildFragmentManager();
    }

    public PresenterFragmentAdapter(@NonNull FragmentActivity activity, Presenter presenter) {
        super(activity.getSupportFragmentManager(),activity.getLifecycle());
        this.presenter = presenter;
        fragmentManager = activity.getSupportFragmentManager();
    }


}
