/*
 * Binds the list-view base to a presenter type that must be a FragmentManagerPresenter, adding no
 * members.
 */
package com.pelnomex.QPP.design.basic.views.extend;

import com.pelnomex.QPP.design.basic.presenters.FragmentManagerPresenter;

import app.view.BaseListView;

public abstract class BasePresenterFragment<PresenterType extends FragmentManagerPresenter>
        extends BaseListView<PresenterType> {
}
