package com.pelnomex.QPP.design.basic.presenters;

import androidx.fragment.app.Fragment;

/**
 * A presenter shared by a screen and the fragments it shows (a tab manager hands its presenter to
 * each tab). The fragment in front attaches itself as the host; results meant for a fragment go
 * to the host, those for the bar above it to the parent view.
 */
public abstract class FragmentManagerPresenter extends AbstractPresenter {

    private Object host;

    public void attachHost(Object host) {
        this.host = host;
    }

    /**
     * Only the host that is attached detaches: a fragment that went to the back leaves the one in
     * front in place.
     */
    public void detachHost(Object host) {
        if (this.host == host) {
            this.host = null;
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
}
