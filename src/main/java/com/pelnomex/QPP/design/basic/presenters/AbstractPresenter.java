package com.pelnomex.QPP.design.basic.presenters;

/**
 * A presenter that its screens and their fragments share: results go to whichever screen is
 * attached when they arrive.
 */
public abstract class AbstractPresenter extends BasePresenter {
}
