/*
 * Drives a camera barcode scanner: initViews builds a DefaultCameraScan with a multi-format,
 * luminance-inverting analyzer, onLazyLoad asks for the camera permission, and each decoded text
 * goes to the presenter along with the current scanner state and selected product. The presenter
 * answers through showProduct, showOpenError and onScanError, which show a dialog or toast and
 * later turn image analysis back on, either from the dialog's callback or after a 2000 ms post on
 * the root view. The scanner state, read from the host intent, decides which top-bar buttons and
 * which specify panel are shown. A specified product is picked in another activity and arrives
 * through onActivityResult and onProductSelected. All dialogs go through DialogManager on the
 * child fragment manager, keyed by string tags.
 */
package com.pelnomex.QPP.design.main.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.raltarex.retrofit.DisposableSubscriber;
import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.ViewfinderView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.AmountNotEnoughDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.ProgressDialog;
import com.pelnomex.QPP.design.alert.dialog.PermissionDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.scan.ScannerActionDialog;
import com.pelnomex.QPP.design.alert.dialog.scan.CameraHintDialog;
import com.pelnomex.QPP.design.qrcode.MyQrcodeActivity;
import com.pelnomex.QPP.design.transaction.selector.products.SpecifyProductsActivity;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.exceptions.DexException;

import permission.PermissionContract;
import permission.PermissionRequestBuilder;
import permission.PermissionStates;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tasks.ProductCall;
import tasks.RepositoryCall;
import app.trade.BasePresenter2;

import java.util.Objects;

import app.trade2.ProductPresenter;

import app.callback.OpenView;
import app.callbacks.TopBarListener;
import app.dialog.ConfigurableDialogFragment;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.result.ActivityRequestResult;
import app.scan.ScanResultView;

import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.king.zxing.config.AspectRatioCameraConfig;
import app.scan.ProductLoader;

import callback.ScanPageCallback;
import lazy.LazyFragment;

import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import permission.PermissionCallback;

import permission.PermissionRequests;

import uiutils.ScreenUtils;

/**
 * Base scanner screen. Visibility, pause/resume and the result callbacks all flip the analyze-image flag,
 * which is set false whenever a result arrives.
 */
public abstract class BaseScanFragment
        extends LazyFragment<MemberPresenter>
        implements TopBarListener, ScanResultView, OpenView, CameraScan.OnScanResultCallback, PermissionCallback, View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    public DefaultCameraScan cameraScan;
    public TextView titleView;
    public TextView albumButton;
    public Button specifyButton;
    public ImageButton flashButton;
    public ImageButton backButton;
    public ViewGroup specifyPanel;
    public ImageView flashIcon;
    public TextView tipsTitleView;
    public ImageView helpIcon;
    public TextView selectedTipsView;
    public TextView tipsView;
    /**
     * Null when the host intent has no "extras_scanner_type" extra; applyScannerState ignores
     * null, so no title or button layout is applied then.
     */
    public ScannerState scannerState;
    /**
     * Passed to the presenter with every scan and compared by id in showProduct; applySpecifyState
     * clears it for NONE and ON_SPECIFY.
     */
    public Product selectedProduct;
    public Product scannedProduct;
    public ViewGroup selectedPanel;
    public ImageView productPhotoView;
    public TextView productNameView;
    public ImageView productKindIcon;
    public TextView productIdView;

    /**
     * Only read here in onResume; while it is non-null, resuming starts the camera but leaves
     * analysis off.
     */
    public QrCode scannedCode;

    /**
     * Last visibility seen by onVisibilityChanged, so a delayed callback can check whether the
     * page is still visible when it runs.
     */
    public int visibilityState = View.VISIBLE;

    /**
     * @return 是否消耗事件，true表示消耗事件
     */
    @Override
    public final boolean onScanResultCallback(Result result) {
        // 停止分析
        cameraScan.setAnalyzeImage(false);
        // 交给presenter处理扫码结果
        presenter.scanQrCode(result.getText(), scannerState, selectedProduct);
        // Returning true consumes the result. The analyze-image flag was just set false and only becomes
        // true again through a dialog callback, a 2000 ms delay, onResume without scannedCode, or
        // the view becoming visible.
        return true;
    }

    /**
     * The height is cast to float before dividing, so the ratio keeps its fraction: 2340 by 1080
     * gives about 2.17 and picks the line layout, while 1920 by 1080 gives about 1.78 and picks
     * the regular one.
     */
    @Override
    public final int getLayoutId() {
        // 根据屏幕的高宽比选择布局
        return (float) ScreenUtils.getScreenHeight() /
                ScreenUtils.getScreenWidth() < 2.0f ?
                R.layout.fragment_scanner_layout :
                R.layout.fragment_scanner_line_layout;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findView(R.id.title_text_view);
        PreviewView previewView = (PreviewView) findView(R.id.preview_view);
        albumButton = (TextView) findView(R.id.album_button_view);
        specifyButton = (Button) findView(R.id.specify_button_view);
        flashButton = (ImageButton) findView(R.id.flash_button_view);
        backButton = (ImageButton) findView(R.id.back_button_view);
        specifyPanel = (ViewGroup) findView(R.id.specify_panel_view);
        flashIcon = (ImageView) findView(R.id.flash_btn_icon_view);
        tipsTitleView = (TextView) findView(R.id.tips_title_view);
        helpIcon = (ImageView) findView(R.id.help_icon_view);
        selectedTipsView = (TextView) findView(R.id.selected_tips_view);
        tipsView = (TextView) findView(R.id.tips_text_view);
        ViewfinderView viewfinderView = (ViewfinderView) findView(R.id.view_finder_view);
        ImageView selectedClose = (ImageView) findView(R.id.selected_close_view);
        selectedPanel = (ViewGroup) findView(R.id.selected_panel_view);
        productPhotoView = (ImageView) findView(R.id.selected_product_photo_view);
        productNameView = (TextView) findView(R.id.selected_product_name_view);
        productKindIcon = (ImageView) findView(R.id.selected_product_kind_view);
        productIdView = (TextView) findView(R.id.selected_product_id_view);

        // cameraScan must exist before onResume, onPause or onDestroy run, since each of them
        // calls it without a null check.
        cameraScan = new DefaultCameraScan(this, previewView);
        cameraScan.setOnScanResultCallback(this);
        // 配置扫码分析器
        DecodeConfig decodeConfig = new DecodeConfig();
        decodeConfig.setSupportLuminanceInvert(true);
        decodeConfig.setHints(DecodeFormatManager.ALL_HINTS);
        decodeConfig.setSupportLuminanceInvertMultiDecode(true);
        cameraScan.setAnalyzer(new MultiFormatAnalyzer(decodeConfig));
        // The aspect-ratio camera config needs a context, so requireContext throws if the fragment
        // is not attached yet.
        cameraScan.setCameraConfig(new AspectRatioCameraConfig(requireContext()));

        albumButton.setOnClickListener(this);
        specifyButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        specifyPanel.setOnClickListener(this);
        selectedClose.setOnClickListener(this);
        selectedPanel.setOnClickListener(this);

        // 根据传来的类型确定扫码的模式
        Intent intent = getHostIntent();
        // This throws NullPointerException without a host intent. Without the extra (the main
        // screen's scan tab) the page takes its own scanner state from refreshScanner.
        Objects.requireNonNull(intent);
        // A missing extra yields null; the cast throws ClassCastException if the extra holds some
        // other Serializable type.
        scannerState = (ScannerState) intent.getSerializableExtra("extras_scanner_type");
        // In this class refreshScanner only clears selectedProduct, and only while the selected
        // panel is hidden.
        if (scannerState == null) refreshScanner();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // 启动扫码请求权限
        PermissionRequestBuilder request = PermissionRequests.of(Manifest.permission.CAMERA);
        // The permission result returns to onPermissionResult on this fragment, which starts the
        // camera or shows the permission dialog.
        request.listener = this;
        request.request();
        // 切换标题
        applyScannerState(scannerState);
    }

    /**
     * 扫码模式的切换，刷新结果时不做处理
     */
    public void changeScannerState(ScannerState scannerState, boolean isRefreshResult) {
        // applyScannerState only updates views; the scannerState field is not assigned here, so
        // later comparisons use the value set elsewhere.
        if (!isRefreshResult && scannerState != this.scannerState) {
            // 和上一次的不是一个类型，才进行布局的切换
            applyScannerState(scannerState);
        }
    }

    public void refreshScanner() {
        clearSelectedProduct();
    }

    /**
     * 根据提供的扫码类型来设置扫描界面
     *
     * @param scannerState 扫码类型
     */
    public final void applyScannerState(ScannerState scannerState) {
        if (scannerState != null) {
            // The main-page state shows back, album and specify buttons and hides the flash
            // button; any other state shows only the flash button of these four.
            flashButton.setVisibility(scannerState.isMainPage() ? View.GONE : View.VISIBLE);
            backButton.setVisibility(scannerState.isMainPage() ? View.VISIBLE : View.GONE);
            albumButton.setVisibility(scannerState.isMainPage() ? View.VISIBLE : View.GONE);
            specifyButton.setVisibility(scannerState.isMainPage() ? View.VISIBLE : View.GONE);
            // 更改标题
            titleView.setText(scannerState.getTitle());
            // 更改提示
            tipsView.setText(scannerState.getTips());
            // 控制是否展示指定面板
            applySpecifyState(scannerState.isShowSelectSpecify() ?
                    SpecifyState.ON_SPECIFY : SpecifyState.NONE);
        }
    }

    //region 对象列表展示
    public enum SpecifyState {
        NONE, // 啥都没有，都先隐藏
        ON_SPECIFY, // 指定的按钮
        ON_SELECTED // 已经选中了指定的商品
    }

    /**
     * 用户选定了指定商品后的回调
     */
    public void onProductSelected(Product p) {
    }

    /**
     * A visible selected panel means a product is on display, so the selection is kept then.
     */
    public final void clearSelectedProduct() {
        if (selectedPanel.getVisibility() == View.GONE)
            selectedProduct = null;
    }

    public final void applySpecifyState(SpecifyState state) {
        switch (state) {
            // The default label shares NONE's branch, so an unexpected state hides both panels and
            // clears the selection.
            default:
            case NONE:
                selectedProduct = null;
                selectedPanel.setVisibility(View.GONE);
                specifyPanel.setVisibility(View.GONE);
                break;
            // This branch keeps selectedProduct as it is, so callers should set it before
            // switching to ON_SELECTED.
            case ON_SELECTED:
                selectedPanel.setVisibility(View.VISIBLE);
                specifyPanel.setVisibility(View.GONE);
                break;
            case ON_SPECIFY:
                selectedProduct = null;
                selectedPanel.setVisibility(View.GONE);
                specifyPanel.setVisibility(View.VISIBLE);
                break;
        }
    }
    //endregion

    //region Dialog管理
    public final void showLoading() {
        // Shown on the child fragment manager under a fixed tag, so hideLoading can dismiss it by
        // that tag alone.
        DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
        request.adapter = new ProgressDialog();
        request.show("LOADING_DIALOG");
    }

    public final void hideLoading() {
        DialogManager.dismissByTag("LOADING_DIALOG");
    }

    // The presenter's loading reaches this screen only as a TopBarListener.
    @Override
    public final void onLoadingStart() {
        showLoading();
    }

    @Override
    public final void onLoadFinished() {
        hideLoading();
    }

    /**
     * Intentionally does nothing: the scanner has no load switch to toggle.
     */
    @Override
    public final void setLoadEnabled(boolean enabled) {
    }

    public final void showDialog(ConfigurableDialogFragment.DialogConfig task, String tag) {
        DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
        request.adapter = task;
        request.show(tag);
        // 显示其他弹窗时关闭指定商品的弹窗
        if (!tag.equals("TAG_SPECIFY")) {
            DialogManager.dismissByTag("TAG_SPECIFY");
        }
    }
    //endregion

    //region 对扫码结果的逻辑处理
    @Override
    public void onQrCodeDetected(QrCode qrCode) {
    }

    @Override
    public void showOpenResult(OpenResult result) {
    }

    @Override
    public final void showProduct(Product product) {
        // Whenever a non-null product arrives, selectedProduct must be non-null too. A product
        // with a different id shows nothing and leaves the analyze-image flag unchanged.
        if (product != null && product.getId() == selectedProduct.getId()) {
            showDialog(new AmountNotEnoughDialogAdapter(presenter,
                    () -> cameraScan.setAnalyzeImage(true)), "onProductAmountNotEnough");
        }
    }

    @Override
    public final void showOpenError(DexException e) {
        // 2秒后继续扫码
        View view = getView();
        if (view != null) {
            // If the view is already gone, the analyze-image flag is not restored.
            view.postDelayed(() -> cameraScan.setAnalyzeImage(true), 2000);
        }
    }

    @Override
    public void onScanError(DexException e) {
        int code = e.getErrorCode();
        // These four error codes produce a short toast and resume scanning automatically after
        // 2000 ms; every other code shows a failure dialog and resumes only when the dialog's
        // callback runs.
        if (code != -59 && code != -23 && code != -46 && code != -45) {
            showDialog(new CustomResultDialogAdapter
                    (CustomResultDialogAdapter.CustomResultType.failure,
                            StringResourcesKt.getLocalizedString(R.string.app_name), e.getMessage(),
                            StringResourcesKt.getLocalizedString(R.string.i_know),
                            () -> cameraScan.setAnalyzeImage(true)), "SCAN_QR_CODE_FAILED");
        } else {
            clearSelectedProduct();
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            // 2秒后继续扫码
            View view = getView();
            if (view != null) {
                view.postDelayed(() -> cameraScan.setAnalyzeImage(true), 2000);
            }
        }
    }
    //endregion

    //region 回调事件监听
    @Override
    public final void onDestroy() {
        // 在结束时释放扫码
        cameraScan.release();
        // The scanner is released before the superclass teardown runs.
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // 取消指定商品弹窗
        DialogManager.dismissByTag("TAG_SPECIFY");
        super.onPause();
        cameraScan.setAnalyzeImage(false);
        // 停止相机
        cameraScan.stopCamera();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The camera starts on every resume; analysis is handled separately below.
        cameraScan.startCamera();
        // Once a code has been scanned, resuming does not restore the analyze-image flag.
        if (scannedCode == null) {
            // 启动捕捉扫码的引擎
            cameraScan.setAnalyzeImage(true);
        }
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        visibilityState = visibility;
        // Becoming visible restores the analyze-image flag after 2000 ms if still visible, while any other
        // visibility clears it at once. Two quick VISIBLE calls post two delayed callbacks.
        if (visibility == View.VISIBLE) {
            // 延迟2000毫秒后继续扫码
            View view = getView();
            if (view != null) {
                view.postDelayed(() -> {
                    // visibilityState is read when the callback runs, not when it is posted, so
                    // hiding the page within the 2000 ms cancels the restart.
                    if (visibilityState == View.VISIBLE) cameraScan.setAnalyzeImage(true);
                }, 2000);
            }
        } else {
            cameraScan.setAnalyzeImage(false);
        }
    }

    @Override
    public void onActivityResult(ActivityRequestResult result) {
        // If the selected panel is visible, selectedProduct survives this call and is then passed
        // to a background product repository call.
        clearSelectedProduct();
        if (selectedProduct != null) {
            ProductPresenter repository = presenter.repository;
            BasePresenter2.subscribeInBackground(new ProductCall(selectedProduct), new RepositoryCall(repository));
        }
        Intent data = result.data;
        if (result.requestCode == 10026 &&
                result.resultCode == Activity.RESULT_OK &&
                data != null) {
            // A missing extra gives -1, which is still handed to ProductLoader as the id to load.
            long productId = data.getLongExtra("product_id", -1L);
            // Loading runs on the io scheduler and the result is delivered on the main thread, so
            // onProductSelected may touch views.
            Flowable.create(new ProductLoader(this, productId), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSubscriber("specifyProduct") {
                        @Override
                        public final void onNext(Object product) {
                            // 回调对象
                            onProductSelected((Product) product);
                        }
                    });
        }
    }

    //endregion

    @Override
    public final void onPermissionResult(PermissionStates permissions) {
        PermissionContract.PermissionState cameraPermission = permissions.getState(Manifest.permission.CAMERA);
        // A missing entry for the camera permission is treated like a refusal.
        if (cameraPermission != null && cameraPermission.granted) {
            cameraScan.startCamera();
        } else {
            // Using a tag other than TAG_SPECIFY means showing this dialog also closes any open
            // specify dialog.
            showDialog(new PermissionDialogAdapter(presenter, 0), "TAG_PERMISSION");
        }
    }

    /**
     * Resource ids are not compile-time constants in library modules, which is why the switch on
     * them needs this suppression.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.album_button_view:
                // Opening MyQrcodeActivity is deferred to the hint dialog's callback, so it
                // happens only after the dialog is acted on.
                showDialog(new CameraHintDialog(() -> MyQrcodeActivity.startFromFragment(BaseScanFragment.this)), "TAG_SPECIFY_TIPS");
                break;
            case R.id.specify_button_view:
                // The action picked sets the scan's state (ScanFragment.changeScanState), which shows
                // the product choice for it; only the main scan tab shows this button.
                showDialog(new ScannerActionDialog(((ScanPageCallback) this)::changeScanState, false), "TAG_SPECIFY");
                break;
            case R.id.flash_button_view:
                // On pages that are not the main scan page, this button is the one shown, and
                // clicking it finishes the host activity.
                Activity context = getActivity();
                if (context != null) {
                    context.finish();
                }
                break;
            case R.id.back_button_view:
                // This button is visible only on the main scan page and opens MyQrcodeActivity
                // directly, with no hint dialog.
                MyQrcodeActivity.startFromFragment(BaseScanFragment.this);
                break;
            case R.id.specify_panel_view:
            case R.id.selected_panel_view:
                // Both the specify panel and the selected-product panel open the product picker
                // for the current scanner state.
                SpecifyProductsActivity.launch(BaseScanFragment.this, scannerState, true);
                break;
            case R.id.selected_close_view:
                // Closing the selected product returns to the specify button, which also clears
                // selectedProduct.
                applySpecifyState(SpecifyState.ON_SPECIFY);
                break;
        }
    }
}
