/*
 * Abstract fragment base that adds callbacks for a loaded Owner, a loaded count and a
 * DexException, each a no-op until a subclass overrides it.
 */
package app.view;

import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.FragmentManagerPresenter;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseFragment;

public abstract class BaseListView<PresenterType extends FragmentManagerPresenter> extends BaseFragment<PresenterType> {

    /**
     * Empty by default; subclasses override what they need.
     */
    public void onOwnerLoaded(Owner value) {

    }

    public void onCountLoaded(int newsCount) {

    }

    public void onError(DexException excp) {

    }
}
