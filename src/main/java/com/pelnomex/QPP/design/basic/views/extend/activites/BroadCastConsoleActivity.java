/*
 * Connects each activity of this family to four app-wide notifiers: sync data, language, theme and
 * FIDO settings. onPreCreate adds this activity's four listener objects to the singletons' public
 * listener lists, skipping any already present, and onDestroy removes them again. Sync events
 * reach the activity only when the concrete subclass implements DataChangeListener. A language
 * change calls refreshContent, a theme change recreates the activity, and FIDO setting results go
 * to the overridable onDexRetry and onDexError hooks.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.pelnomex.QPP.beans.ExpirationResult;
import com.pelnomex.QPP.beans.chat.ChatRoomChangedResult;
import com.pelnomex.QPP.beans.nfts.NftChangedResult;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callbacks.DataChangeListener;
import app.state.FidoSettingNotifier;
import app.state.LanguageNotifier;
import app.state.SyncBroadcastManager;
import app.state.ThemeBroadcastManager;

public abstract class BroadCastConsoleActivity extends RequestCodeConsoleActivity {

    /**
     * Each callback forwards one sync event, unchanged, to one DataChangeListener method. The
     * names on the two sides do not always match, so the pairing is fixed only here; check it when
     * adding an event. An activity that does not implement DataChangeListener drops every sync
     * event without notice.
     */
    public final SyncBroadcastManager.SyncListener dataListener = new SyncBroadcastManager.SyncListener() {
        @Override
        public final void onBarterInfoChanged(HashMap<Long, BarterInfo> infoList) {
            // The instanceof test runs per event, so the cast below is only reached for subclasses
            // that really implement the interface. This field is created for every subclass
            // regardless.
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onBarterInfoLoaded(infoList);
            }
        }

        @Override
        public final void onChatRoomChanged(ChatRoomChangedResult result) {
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onChatRoomChanged(result);
            }
        }

        @Override
        public final void onExpiration(ExpirationResult result) {
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onExpirationChanged(result);
            }
        }

        @Override
        public final void onNewExpirationList(List<Product> products) {
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onProductListUpdated(products);
            }
        }

        @Override
        public final void onTradeUpdated(Trade trade) {
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onTradeChanged(trade);
            }
        }

        @Override
        public final void onInventoryLoaded(HashMap<Long, Product> products) {
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onProductMapLoaded(products);
            }
        }

        @Override
        public final void onNftChanged(NftChangedResult nftChangedResult) {
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onNftChanged(nftChangedResult);
            }
        }

        @Override
        public final void onProductChanged(Product product) {
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onProductRemoved(product);
            }
        }

        @Override
        public final void onRecentProducts(List<Product> products) {
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onProductsLoaded(products);
            }
        }

        @Override
        public final void onReadBadge(ReadBadge readBadge) {
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onBadgeRead(readBadge);
            }
        }

        @Override
        public final void onSyncFailed(DexException e) {
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onRequestError(e);
            }
        }

        @Override
        public final void onSystemProduct(Product product) {
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onProductUpdated(product);
            }
        }

        @Override
        public final void onTradeListEmpty(boolean hasPending) {
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onStatusChanged(hasPending);
            }
        }

        @Override
        public final void onTradeChanged(Trade trade) {
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onTradeUpdated(trade);
            }
        }

        @Override
        public final void onUserChanged(User user) {
            if (BroadCastConsoleActivity.this instanceof DataChangeListener) {
                ((DataChangeListener) BroadCastConsoleActivity.this).onUserChanged(user);
            }
        }
    };

    /**
     * A language change re-renders in place through refreshContent, while a theme change needs a
     * full recreate because a theme cannot be swapped on a live activity.
     */
    public final LanguageNotifier.LanguageListener refreshListener = new LanguageNotifier.LanguageListener() {
        @Override
        public final void onLanguageChanged() {
            BroadCastConsoleActivity.this.refreshContent();
        }
    };

    public final ThemeBroadcastManager.ThemeListener recreateListener = new ThemeBroadcastManager.ThemeListener() {
        @Override
        public final void onThemeChanged() {
            // recreate destroys this instance, so onDestroy unregisters these listeners, and the
            // new instance registers its own in onPreCreate.
            BroadCastConsoleActivity.this.recreate();
        }
    };
    /**
     * On success the setting change is reported through onDexRetry, and on failure the exception
     * goes to onDexError.
     */
    public final FidoSettingNotifier.FidoSettingListener fidoSettingListener = new FidoSettingNotifier.FidoSettingListener() {
        @Override
        public final void onSettingChanged(){
            BroadCastConsoleActivity.this.onDexRetry();
        }
        @Override
        public final void onSettingFailed(DexException e) {
            BroadCastConsoleActivity.this.onDexError(e);
        }
    };

    /**
     * Both hooks are no-ops by default, so FIDO notifications have no effect unless a subclass
     * overrides them.
     */
    public void onDexRetry(){}
    public void onDexError(DexException e){ }

    /**
     * Shows the content again in the current language.
     */
    public abstract void refreshContent();

    /**
     * Subclasses that override this must call super; otherwise none of the four listeners is
     * registered and the activity receives no broadcasts.
     */
    @CallSuper
    @Override
    public void onPreCreate(Bundle state) {
        ArrayList<ThemeBroadcastManager.ThemeListener> themeListeners = ThemeBroadcastManager.getInstance().listeners;
        ThemeBroadcastManager.ThemeListener themeListener = this.recreateListener;
        // The contains check keeps a listener from being added twice if onPreCreate runs again for
        // the same instance, which would otherwise deliver every event twice.
        if (themeListener != null && !themeListeners.contains(themeListener)) {
            themeListeners.add(themeListener);
        }
        ArrayList<LanguageNotifier.LanguageListener> languageListeners = LanguageNotifier.getInstance().listeners;
        LanguageNotifier.LanguageListener languageListener = this.refreshListener;
        if (languageListener != null && !languageListeners.contains(languageListener)) {
            languageListeners.add(languageListener);
        }
        // The sync list receives this instance's dataListener. Its callbacks forward only when the
        // subclass implements DataChangeListener, but registration happens either way.
        ArrayList<SyncBroadcastManager.SyncListener> syncListeners = SyncBroadcastManager.getInstance().listeners;
        SyncBroadcastManager.SyncListener syncListener = this.dataListener;
        if (syncListener != null && !syncListeners.contains(syncListener)) {
            syncListeners.add(syncListener);
        }
        // FIDO registration follows the same add-if-absent rule as the three lists above.
        ArrayList<FidoSettingNotifier.FidoSettingListener> fidoListeners = FidoSettingNotifier.getInstance().listeners;
        FidoSettingNotifier.FidoSettingListener fidoListener = this.fidoSettingListener;
        if (fidoListener != null && !fidoListeners.contains(fidoListener)) {
            fidoListeners.add(fidoListener);
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then each listener is removed from its notifier.
        // ArrayList.remove of an object not in the list does nothing, so a destroy without an
        // earlier registration is harmless.
        super.onDestroy();
        {
            SyncBroadcastManager manager = SyncBroadcastManager.getInstance();
            SyncBroadcastManager.SyncListener listener = this.dataListener;
            if(listener != null) manager.listeners.remove(listener);
        }
        {
            LanguageNotifier manager = LanguageNotifier.getInstance();
            LanguageNotifier.LanguageListener listener = this.refreshListener;
            if(listener != null) manager.listeners.remove(listener);
        }
        {
            ThemeBroadcastManager manager = ThemeBroadcastManager.getInstance();
            ThemeBroadcastManager.ThemeListener listener = this.recreateListener;
            if(listener != null) manager.listeners.remove(listener);
        }
        {
            FidoSettingNotifier manager = FidoSettingNotifier.getInstance();
            FidoSettingNotifier.FidoSettingListener listener = this.fidoSettingListener;
            if(listener != null) manager.listeners.remove(listener);
        }
    }
}
