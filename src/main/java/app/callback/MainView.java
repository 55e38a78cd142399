/*
 * Combines activity-result, AuthView (through ExtraView) and progress callbacks with setters for
 * badge count, bottom bar, menu, page and tab index, title and loading style. The title and the
 * style must not be null.
 */
package app.callback;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.enums.LoadingStyle;

import app.callbacks.BaseCallback;

public interface MainView extends ActivityResultView,ExtraView,ProgressView,BaseCallback
{
    void setBadgeCount(int count);

    void setBottomBarVisible(boolean visible);

    void setMenuEnabled(boolean enable);

    void setPageIndex(int index);

    void setTitleText(@NonNull CharSequence text);

    void setTabIndex(int index);

    void showLoadingStyle(@NonNull LoadingStyle style);
}
