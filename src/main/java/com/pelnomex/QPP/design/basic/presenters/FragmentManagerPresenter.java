package com.pelnomex.QPP.design.basic.presenters;

import androidx.fragment.app.Fragment;

import app.callback.ActivityResultView;
import app.callback.MainView;

/**
 * A presenter shared by a screen and the fragments it shows (a tab manager hands its presenter to
 * each tab). A fragment that attaches becomes the host and the screen stays the view; results
 * meant for a fragment go to the host, those for the bar above it to the parent view.
 */
public abstract class FragmentManagerPresenter extends AbstractPresenter {

    private Object host;

    @Override
    public void attachView(Object view) {
        if (view instanceof Fragment) {
            this.host = view;
        } else {
            super.attachView(view);
        }
    }

    public Object getHost() {
        return host;
    }

    public Object getFragmentView() {
        return getHost();
    }

    /**
     * The fragment that holds the host, or the screen when the host sits directly in it.
     */
    public Object getParentView() {
        if (host instanceof Fragment && ((Fragment) host).getParentFragment() != null) {
            return ((Fragment) host).getParentFragment();
        }
        return getView();
    }

    /**
     * A page shows or hides the screen's bar through the screen's MainView.
     */
    public void setAppBarVisible(boolean visible) {
        if (getView() instanceof MainView) {
            ((MainView) getView()).setBottomBarVisible(visible);
        }
    }

    /**
     * A page asks the screen to move to another page: the index goes to the screen's
     * showResultData, as a finished page's result does.
     */
    public void dispatchAction(int index) {
        if (getView() instanceof ActivityResultView) {
            ((ActivityResultView) getView()).showResultData(index, null);
        }
    }
}
