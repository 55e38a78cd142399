/*
 * Application base that registers its single LifecycleObserver at creation, so every later
 * activity's lifecycle events reach it.
 */
package com.pelnomex.QPP;

import androidx.multidex.MultiDexApplication;

public class ActivityLifeObserverApplication extends MultiDexApplication {
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(lifecycleObserver);
    }
}
