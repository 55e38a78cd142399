package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoLogin;
import com.pelnomex.QPP.beans.link.extend.LinkInfoLoginAuth;
import com.pelnomex.QPP.beans.link.extend.LinkInfoMarketOrder;
import com.pelnomex.QPP.beans.link.extend.LinkInfoProduct;
import com.pelnomex.QPP.beans.link.extend.LinkInfoTransferRequest;
import com.pelnomex.QPP.beans.link.extend.LinkInfoUserInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoUserMarket;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.scan.OpenResultDialog;
import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.design.market.info.UserMarketInfoActivity;
import com.pelnomex.QPP.enums.LoadingStyle;
import com.pelnomex.QPP.exceptions.DexException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import app.callback.MainView;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.connection.sockets.SocketListener;
import com.pelnomex.QPP.connection.sockets.SocketManger;
import com.pelnomex.QPP.utils.OffLineUtils;
import app.callback.OpenView;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.ScanStateHolder;

/**
 * Base of the app's screens. It creates the presenter P through P's no-argument constructor, lays
 * out the title bar, the content of getContentLayoutId() and the optional top and bottom parts,
 * then calls onContentCreated. On every resume it loads the owner from the database and hands it
 * to onOwnerLoaded; load errors go through onLoadError to handleError.
 *
 * The presenter is told: attachView(this) on create, then onStart, onResume, onStop and onDestroy
 * with the activity's own lifecycle.
 */
public abstract class ConnectConsoleActivity<P extends BasePresenter> extends BroadCastConsoleActivity implements MainView, OpenView {

    public final P presenter = createPresenter();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public Owner owner;

    public LoadingStyle loadingStyle = LoadingStyle.DEFAULT;

    public ImageView topLeftButton;
    public TextView titleView;
    public TextView topRightButton;
    public ViewGroup bottomContainer;
    public View loadingMask;

    /**
     * P is read from the type arguments of the subclass chain, so a screen declared as
     * {@code ConnectConsoleActivity<MemberPresenter>} gets a new MemberPresenter, and so does a
     * subclass of a generic base such as {@code LazyViewPager2Activity<MemberPresenter, Integer>}.
     */
    @SuppressWarnings("unchecked")
    public final P createPresenter() {
        Map<TypeVariable<?>, Type> arguments = new HashMap<>();
        Class<?> type = getClass();
        while (type != ConnectConsoleActivity.class) {
            Type superType = type.getGenericSuperclass();
            type = type.getSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] actual = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] variables = type.getTypeParameters();
                for (int i = 0; i < actual.length; i++) {
                    Type argument = actual[i];
                    arguments.put(variables[i], argument instanceof TypeVariable ? arguments.get(argument) : argument);
                }
            }
        }
        Type argument = arguments.get(ConnectConsoleActivity.class.getTypeParameters()[0]);
        if (argument instanceof ParameterizedType) {
            argument = ((ParameterizedType) argument).getRawType();
        }
        if (argument == null) {
            // A screen declared on the raw type (CropPhotoActivity) gets the base lifecycle alone.
            return (P) new BasePresenter() { };
        }
        try {
            return ((Class<P>) argument).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no presenter for " + getClass().getName(), e);
        }
    }

    //region layout hooks
    /** The whole screen; a screen with its own full layout overrides this. */
    public int getLayoutId() {
        return R.layout.act_connect_console;
    }

    public int getContentLayoutId() {
        return View.NO_ID;
    }

    public int getTopLayoutId() {
        return View.NO_ID;
    }

    public int getBottomLayoutId() {
        return View.NO_ID;
    }

    public int getToolbarLayoutId() {
        return R.layout.view_console_title_bar;
    }

    public boolean shouldShowTitle() {
        return true;
    }

    @NonNull
    public String getTitleText() {
        return "";
    }

    public String getPageName() {
        return "";
    }

    public int getStatusBarColor() {
        return getWindow().getStatusBarColor();
    }

    public boolean isLaunchActivity() {
        return false;
    }

    public boolean isNotAppLinkProcess() {
        return true;
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
        getWindow().setStatusBarColor(getStatusBarColor());
        setContentView(getLayoutId());
        initViews(savedInstanceState);
        onContentCreated(savedInstanceState);
    }

    /**
     * Fills the parts of the layout that it has: the title bar, the top part, the content and the
     * bottom part. A screen with its own layout keeps whichever of these ids it uses.
     */
    public void initViews(Bundle savedInstanceState) {
        inflateInto(R.id.console_title, shouldShowTitle() ? getToolbarLayoutId() : View.NO_ID);
        inflateInto(R.id.console_top, getTopLayoutId());
        inflateInto(R.id.console_content, getContentLayoutId());
        inflateInto(R.id.console_bottom, getBottomLayoutId());
        bottomContainer = findViewById(R.id.console_bottom);
        loadingMask = findViewById(R.id.console_loading);
        initTopBar();
    }

    public final void inflateInto(int containerId, int layoutId) {
        ViewGroup container = findViewById(containerId);
        if (container != null && layoutId != View.NO_ID && layoutId != 0) {
            getLayoutInflater().inflate(layoutId, container, true);
        }
    }

    public void onContentCreated(Bundle savedInstanceState) {
    }

    //region title bar
    /**
     * Binds the title bar: the title text and the two buttons. The buttons start hidden; screens
     * show them with setTabIndex, setBadgeCount or an icon (setPageIndex).
     */
    public void initTopBar() {
        topLeftButton = findViewById(R.id.title_bar_left);
        titleView = findViewById(R.id.title_bar_title);
        topRightButton = findViewById(R.id.title_bar_right);
        if (topLeftButton != null) {
            topLeftButton.setOnClickListener(this::onTopLeftButtonPressed);
        }
        if (topRightButton != null) {
            topRightButton.setOnClickListener(this::onTopRightButtonPressed);
        }
        String title = getTitleText();
        setTitleText(TextUtils.isEmpty(title) ? getTitle() : title);
    }

    /** The top-left button closes the screen unless a screen handles it otherwise. */
    public void onTopLeftButtonPressed(View view) {
        finish();
    }

    public void onTopRightButtonPressed(View view) {
    }

    @Override
    public void setTitleText(@NonNull CharSequence text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public final void setTopTitle(CharSequence text) {
        setTitleText(text);
    }

    /** A screen's setTitle(id) titles its bar. */
    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        setTitleText(getTitle());
    }

    /** The top-left button's visibility: View.VISIBLE, INVISIBLE or GONE. */
    @Override
    public void setTabIndex(int visibility) {
        if (topLeftButton != null) {
            topLeftButton.setVisibility(visibility);
        }
    }

    /** The top-right button's visibility: View.VISIBLE, INVISIBLE or GONE. */
    @Override
    public void setBadgeCount(int visibility) {
        if (topRightButton != null) {
            topRightButton.setVisibility(visibility);
        }
    }

    /** The top-right button shows, with this icon, a drawable resource. */
    @Override
    public void setPageIndex(int drawableRes) {
        if (topRightButton != null) {
            topRightButton.setVisibility(View.VISIBLE);
            topRightButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0);
            topRightButton.setText("");
        }
    }

    @Override
    public void setMenuEnabled(boolean enable) {
        if (topRightButton != null) {
            topRightButton.setEnabled(enable);
        }
    }

    public final void showTopLeftButton() {
        setTabIndex(View.VISIBLE);
    }

    public final void showTopRightButton() {
        setBadgeCount(View.VISIBLE);
    }

    public final void setTopRightIcon(int drawableRes) {
        setPageIndex(drawableRes);
    }

    public final void setTopRightButtonEnabled(boolean enable) {
        setMenuEnabled(enable);
    }

    /** The top-right button shows, with its word again (screens that show it with no icon). */
    public final void resetRightTexts() {
        if (topRightButton != null) {
            topRightButton.setVisibility(View.VISIBLE);
            topRightButton.setText(R.string.confirm);
        }
    }

    /** The top-left button shows the back arrow again. */
    public final void resetLeftIcons() {
        if (topLeftButton != null) {
            topLeftButton.setImageResource(R.drawable.ic_console_back);
            topLeftButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setBottomBarVisible(boolean visible) {
        if (bottomContainer != null) {
            bottomContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    //endregion

    //region loading
    /** Sets the style that the next showProgress uses; screens call it while setting up. */
    @Override
    public void showLoadingStyle(@NonNull LoadingStyle style) {
        loadingStyle = style;
    }

    /** The mask blocks touches; only DEFAULT also shows the spinner. */
    @Override
    public void showProgress() {
        if (loadingMask != null) {
            View spinner = loadingMask.findViewById(R.id.console_loading_spinner);
            if (spinner != null) {
                spinner.setVisibility(loadingStyle == LoadingStyle.DEFAULT ? View.VISIBLE : View.GONE);
            }
            loadingMask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (loadingMask != null) {
            loadingMask.setVisibility(View.GONE);
        }
    }
    //endregion

    //region results
    @Override
    public void clearResult() {
    }

    @Override
    public void showResultCode(int requestCode) {
    }

    @Override
    public void showResultData(int requestCode, Bundle data) {
    }
    //endregion

    /** The offline banner learns each change of the socket's connection: hidden once connected, else the status shows. */
    public final SocketListener offLineListener = new SocketListener() {
        @Override
        public void onConnectStatusChanged(SocketManger.ConnectStatus status) {
            if (OffLineUtils.findRootView(ConnectConsoleActivity.this) == null) return;
            if (status == SocketManger.ConnectStatus.CONNECTED) OffLineUtils.applyConnectState(ConnectConsoleActivity.this);
            else OffLineUtils.applyFragmentState(ConnectConsoleActivity.this);
        }
    };

    //region lifecycle
    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
        SocketHelper.addListener(offLineListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        loadOwner();
        onUserVisibilityChanged(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        onUserVisibilityChanged(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
        SocketHelper.getInstance().manager.listeners.remove(offLineListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        presenter.onDestroy();
    }

    public void onUserVisibilityChanged(boolean visible) {
    }

    @Override
    public void refreshContent() {
        initTopBar();
    }
    //endregion

    //region owner
    public final void loadOwner() {
        try {
            owner = DataBase.edit().getOwner();
        } catch (DexException e) {
            onLoadError(e);
            return;
        }
        if (owner != null) {
            onOwnerLoaded(owner);
        }
    }

    public final Owner getOwner() {
        return owner != null ? owner : DataBase.edit().getOwner();
    }

    public final Owner getCurrentOwner() {
        return owner != null ? owner : DataBase.edit().getOwner();
    }

    public void onOwnerLoaded(Owner owner) {
    }

    /** The owner that the welcome's Start hands over (MemberPresenter), not the resume's load. */
    public void onOwnerHandedOver(Owner owner) {
    }

    /** The server's code, for screens that show it. */
    public void onCodeReceived(int code) {
    }

    public void onLoadError(DexException e) {
        handleError(e);
    }

    /** Shows the error's message in the error dialog. */
    public void handleError(DexException e) {
        DialogShowRequest request = DialogManager.forActivity(this);
        request.adapter = new ErrorDialog(e);
        request.show("CONSOLE_ERROR");
    }
    //endregion

    //region opened links
    /** A scanned or tapped link: the dialog asks before it is opened. */
    @Override
    public void showOpenResult(OpenResult result) {
        DialogShowRequest request = DialogManager.forActivity(this);
        request.adapter = new OpenResultDialog(result);
        request.show("OPEN_RESULT");
    }

    @Override
    public void showOpenError(DexException e) {
        handleError(e);
    }
    //endregion

    //region app links
    public void setFragmentFocus(boolean focus) {
    }

    /**
     * Opens what a processed app link points at. The link is taken from ScanStateHolder so it is
     * handled once; one that carries an error shows it instead.
     */
    public void handleAppLink(Owner owner, AppLinkInfo info) {
        if (info == null || owner == null) {
            return;
        }
        ScanStateHolder.getInstance().appLinkInfo = null;
        if (!TextUtils.isEmpty(info.getErrorMsg())) {
            DialogShowRequest request = DialogManager.forActivity(this);
            request.adapter = new ErrorDialog(info.getErrorMsg());
            request.show("APP_LINK_ERROR");
            return;
        }
        switch (info.getType()) {
            case USER_INFO:
                UserInfoActivity.startWithUserId(this, ((LinkInfoUserInfo) info).getUid());
                break;
            case PRODUCT_INFO:
            case MEMBER_INITIATIVE: {
                LinkInfoProduct product = (LinkInfoProduct) info;
                ProductInfoActivity.startProductRouted(this, product.getProduct(), product.isDisplay(), product.getSharerInviteCode());
                break;
            }
            case USER_MARKET_INFO:
                UserMarketInfoActivity.launch(this, ((LinkInfoUserMarket) info).getUid());
                break;
            case MARKET_ORDER_INFO:
                ExchangeMarketCommodityActivity.start(this, ((LinkInfoMarketOrder) info).getOrderSerialNum());
                break;
            case LOGIN:
            case EXTERNAL_LOGIN:
                if (presenter instanceof MemberPresenter) {
                    ((MemberPresenter) presenter).linkLogin((LinkInfoLogin) info, false);
                }
                break;
            case LOGIN_AUTH:
                if (presenter instanceof MemberPresenter) {
                    ((MemberPresenter) presenter).loginAuth((LinkInfoLoginAuth) info, false);
                }
                break;
            case TRANSFER_PRODUCT_REQUEST:
            case TRANSFER_PRODUCT_REQUEST_V2:
                if (presenter instanceof MemberPresenter) {
                    ((MemberPresenter) presenter).handleTransferRequest((LinkInfoTransferRequest) info, false);
                }
                break;
            default:
                break;
        }
    }
    //endregion

    //region tasks
    @Override
    public void postDelayedTask(Runnable task, long delay) {
        handler.postDelayed(task, delay);
    }

    public final void runDelayed(Runnable task, long delay) {
        handler.postDelayed(task, delay);
    }
    //endregion
}
