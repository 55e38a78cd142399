/*
 * Shows a member's profile page: a header with photo, wallpaper, name, phone, public ID and
 * badges, above a short list of function rows. MemberPresenter delivers a PersonalInfo through
 * showData, which stores it in info, fills the header views and calls notifyDataSetChanged so each
 * list row re-reads info through Refreshable.refresh. presenter.sync() reloads the data when the
 * page resumes, when a product changes, and when the profile editor or the store returns
 * RESULT_OK, and the reply comes back through showData. initViews must run before showData,
 * because showData writes to the views and adapter it creates.
 */
package com.pelnomex.QPP.design.main.personal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.callback.DataView;
import app.callbacks.DataChangeListener;

import com.raltarex.others.PaddingItemDecoration;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.PersonalInfo;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.edit.profile.EditProfileActivity;
import com.pelnomex.QPP.design.market.center.MarketCenterActivity;
import com.pelnomex.QPP.design.qrcode.MyQrcodeActivity;
import com.pelnomex.QPP.design.security.SecurityCodeCenterActivity;
import com.pelnomex.QPP.design.setting.views.SettingActivity;
import com.pelnomex.QPP.design.store.StoreActivity;
import com.pelnomex.QPP.design.transaction.book.TransactionBookActivity;
import com.pelnomex.QPP.enums.VerificationKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.AppExitHelper;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.SelfInformationView;
import com.pelnomex.QPP.widget.WallPaperView;

import app.callbacks.BaseFragment;

import java.util.Arrays;
import java.util.List;

import app.result.ActivityRequestResult;

import uiutils.ScreenUtils;

/**
 * The lint suppression covers the OnTouchListener set on photoView in initViews, which never calls
 * performClick.
 */
@SuppressLint("ClickableViewAccessibility")
public class PersonalInfoFragment
        extends BaseFragment<MemberPresenter>
        implements DataView<PersonalInfo>, DataChangeListener {
//region 变量

    public TextView vipView, nameView, phoneView, publicIdView;

    /**
     * Created in initViews and refreshed as a whole by showData.
     */
    public InfoAdapter adapter;

    //头像
    public ShapeableImageView photoView;

    //墙纸
    public WallPaperView wallpaperView;


    //设置、分享、编辑
    public Button settingButton, shareButton, editButton;

    public ImageView verifiedIcon;

    public RecyclerViewForLoaded recyclerView;

    /**
     * The adapter calls refresh after every bind, so a single notifyDataSetChanged in showData is
     * enough to redraw each row from the latest info.
     */
    public interface Refreshable {
        void refresh();
    }

    /**
     * Stays null until the first showData. The click handlers and both refresh methods check it
     * before reading it.
     */
    public PersonalInfo info;

//endregion

    /**
     * @return 页面布局ID
     */
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_personal_info2;
    }

    /**
     * 读取Bundle内容
     */
    public final void onExtrasRead(Bundle bundle) {
        // A null bundle is ignored, and a missing key gives false.
        if (bundle != null) {
            boolean moveToQppCoin = bundle.getBoolean("extras_info_move_to_qpp_coin", false);
        }
    }

//region init

    @Override
    public final void initViews() {

        wallpaperView = findView(R.id.wallpaper_view);

        photoView = findView(R.id.photo_view);

        nameView = findView(R.id.name_view);
        phoneView = findView(R.id.phone_view);
        publicIdView = findView(R.id.public_id_view);

        settingButton = findView(R.id.setting_button);
        shareButton = findView(R.id.share_button);
        editButton = findView(R.id.edit_button);

        //点击PID复制到剪贴板
        publicIdView.setOnClickListener(this::onClick);
        wallpaperView.setOnClickListener(this::onClick);
        photoView.setOnClickListener(this::onClick);
        settingButton.setOnClickListener(this::onClick);
        shareButton.setOnClickListener(this::onClick);
        editButton.setOnClickListener(this::onClick);


        //认证
        verifiedIcon = findView(R.id.verified_icon);

        vipView = findView(R.id.vip_view);


        recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new InfoAdapter();
        recyclerView.setAdapter(adapter);

        // 12dp is converted to pixels for the current screen and passed as the third argument of
        // PaddingItemDecoration, with 0 for the first two.
        int padding = ScreenUtils.dpToPx(getContext(), 12.0);
        RecyclerView.ItemDecoration itemDecoration = new PaddingItemDecoration(0, 0, padding);
        recyclerView.addItemDecoration(itemDecoration);

        // The touch listener returns true, consuming the event, while photoView is not clickable,
        // so onClick never sees the tap. When it is clickable it returns false and normal click
        // handling goes on.
        photoView.setOnTouchListener(touchBlocker);
    }

    /**
     * 头像不可点击时拦截触摸事件
     */
    public final View.OnTouchListener touchBlocker = (v, event) ->
            !photoView.isClickable();

    /**
     * Has one item per InfoItemType constant. Each constant's value doubles as its RecyclerView
     * view type.
     */
    public class InfoAdapter
            extends SimpleListAdapter<InfoItemType> {

        public InfoAdapter() {
            // values() keeps declaration order, giving [TYPE_FUNCTION, TYPE_FUEL_COST, TYPE_NONE].
            List<InfoItemType> itemTypes = Arrays.asList(InfoItemType.values());
            setItems(itemTypes);
        }

        @Override
        public int getItemCount() {
            // With three items this returns 3 - 1 = 2, so only positions 0 and 1 are shown and the
            // trailing TYPE_NONE is never bound.
            return super.getItemCount() - 1;
        }

        @Override
        public int getItemViewType(int position) {
            InfoItemType itemType = getItem(position);
            // Returns the enum's own value rather than its ordinal: 0 for the function row and 3
            // for the fuel cost row.
            return itemType.getValue();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;

            // Maps the view type back to its constant, so 0 inflates the function layout and 3 the
            // fuel cost layout. Each layout is inflated without attaching to parent, since
            // RecyclerView attaches it itself.
            InfoItemType itemType = InfoItemType.findByValue(viewType);
            switch (itemType) {

                case TYPE_FUNCTION:
                    View functionView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.div_personal_info_layout_function, parent, false);
                    holder = new FunctionViewHolder(functionView);
                    break;
                case TYPE_FUEL_COST:
                    View fuelCostView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.div_personal_info_layout_fuel_cost, parent, false);
                    holder = new FuelCostViewHolder(fuelCostView);
                    break;
                default:
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // The refresh runs after super's binding, so the row ends up showing the fragment's
            // current info.
            if (holder instanceof Refreshable) {
                ((Refreshable) holder).refresh();
            }
        }

        public final class FuelCostViewHolder extends RecyclerView.ViewHolder
                implements Refreshable {

            public final TextView fuelCostView;

            public FuelCostViewHolder(View itemView) {
                super(itemView);

                fuelCostView = (TextView) itemView.findViewById(R.id.fuel_cost);
            }

            private void onClick(View v) {

            }

            @Override
            public void refresh() {
                // Reads the fragment's info at bind time. While it is null the text is left
                // unchanged.
                PersonalInfo info = PersonalInfoFragment.this.info;
                if (info != null) {
                    String value = info.getFuelCost();
                    fuelCostView.setText(value);
                }
            }
        }

        /**
         * 功能区布局
         */
        public final class FunctionViewHolder extends RecyclerView.ViewHolder
                implements Refreshable {

            public final SelfInformationView infoView;
            public final AppCompatTextView marketButton;


            public FunctionViewHolder(View itemView) {
                super(itemView);

                infoView = (SelfInformationView) itemView.findViewById(R.id.info_view);

                AppCompatTextView qrcodeButton =
                        (AppCompatTextView) itemView.findViewById(R.id.qr_code_button);
                AppCompatTextView securityCodeButton =
                        (AppCompatTextView) itemView.findViewById(R.id.security_code);
                AppCompatTextView capitalFlowButton =
                        (AppCompatTextView) itemView.findViewById(R.id.capital_flow);
                marketButton = (AppCompatTextView) itemView.findViewById(R.id.app_sales_data_view);

                // All five buttons route to this holder's onClick, which picks an action by view
                // id.
                qrcodeButton.setOnClickListener(this::onClick);
                securityCodeButton.setOnClickListener(this::onClick);
                capitalFlowButton.setOnClickListener(this::onClick);
                itemView.findViewById(R.id.coin_store).setOnClickListener(this::onClick);
                marketButton.setOnClickListener(this::onClick);

                //关联
                infoView.setPresenter(presenter);
            }

            private void onClick(View v) {
                Fragment fragment = PersonalInfoFragment.this;
                // Resolved from the attached context and used for the capital flow, store and
                // market launches. The security code branch uses fragment.getActivity() instead.
                Activity activity = ScreenUtils.getActivity(getAttachedContext());
                int viewId = v.getId();
                if (viewId == R.id.qr_code_button) {
                    MyQrcodeActivity.startFromFragment(fragment);
                } else if (viewId == R.id.security_code) {
                    fragment.startActivity(new Intent(fragment.getActivity(), SecurityCodeCenterActivity.class));
                } else if (viewId == R.id.capital_flow) {
                    TransactionBookActivity.launch(activity);
                } else if (viewId == R.id.coin_store) {
                    // 10028 is matched in onActivityResult: the store closes with OK, and the member
                    // data (the coins) reloads.
                    AppExitHelper.startIntentForResult(fragment, new Intent(activity, StoreActivity.class), 10028);
                } else if (viewId == R.id.app_sales_data_view) {
                    activity.startActivity(new Intent(activity, MarketCenterActivity.class));
                }
            }

            @Override
            public void refresh() {
                // Hidden on every refresh, before the null check, whatever info holds.
                marketButton.setVisibility(View.GONE);

                PersonalInfo info = PersonalInfoFragment.this.info;
                if (info != null) {
                    String value = info.getInfo();
                    // An empty string hides the row, for example "" has length 0 and gives GONE.
                    // Any other text is shown in infoView.
                    if (value.length() > 0) {
                        infoView.setVisibility(View.VISIBLE);
                        infoView.setInfo(value);
                    } else {
                        infoView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 产品变化时重新加载会员数据
     */
    @Override
    public final void onProductUpdated(Product product) {

        // The product argument is not read: any product change triggers a full sync, whose result
        // arrives in showData.
        MemberPresenter presenter = PersonalInfoFragment.this.presenter;
        presenter.sync();
    }

//endregion

//region DataView

    /**
     * 界面上绑定数据：名字、电话、PID等信息
     */
    @Override
    public final void showData(PersonalInfo object) {
        //数据
        this.info = object;

        //实名认证
        VerificationKind verification = info.getVerificationKind();

        //头像
        Photo photo = info.getPhoto();
        PhotoLoader.loadPhoto(photo, photoView);

        //墙纸
        Photo wallpaper = info.getWallpaper();
        PhotoLoader.loadWallPaper(wallpaper, wallpaperView);

        //名字
        String name = info.getName();
        nameView.setText(name);
        // String.valueOf turns whatever getPhone returns into text for the view.
        phoneView.setText(String.valueOf(info.getPhone())); //手机号
        // The badge shows only for VerificationKind.OFFICIAL, and every other kind hides it.
        verifiedIcon.setVisibility(verification == VerificationKind.OFFICIAL ? View.VISIBLE : View.GONE);

        // The view shows the display form of the ID, while the click handler copies getPublicID.
        String displayPublicId = info.getDisplayPublicId();
        publicIdView.setText(displayPublicId); //用户ID

        //刷新列表
        adapter.notifyDataSetChanged();

        //vip？
        boolean isVIP = info.isVIP();
        // Uses GONE rather than INVISIBLE, so a non-VIP badge takes no layout space.
        vipView.setVisibility(isVIP ? View.VISIBLE : View.GONE);
    }

    /**
     * Nothing here touches the views, so after an error the last data shown stays on screen.
     */
    @Override
    public final void showDataError(DexException e) {
    }

    /** The page keeps its last data on screen while the member data reloads. */
    @Override
    public final void showProgress() {
    }

    /**
     * Empty for the same reason as showProgress.
     */
    @Override
    public final void hideProgress() {
    }

//endregion

    /**
     * 列表项类型
     */
    public enum InfoItemType {

        /**
         * The values 0, 3 and 4 are the RecyclerView view types. TYPE_NONE is both the fallback of
         * findByValue and the last list item, which getItemCount leaves out.
         */
        TYPE_FUNCTION(0), TYPE_FUEL_COST(3), TYPE_NONE(4);

        private int value;

        InfoItemType(int value) {
            this.value = value;
        }

        /**
         * Linear search over the constants: findByValue(3) returns TYPE_FUEL_COST, while an
         * unmatched value such as 1 returns TYPE_NONE.
         */
        public static InfoItemType findByValue(int value) {
            for (InfoItemType entry : values()) {
                if (entry.getValue() == value) {
                    return entry;
                }
            }
            return InfoItemType.TYPE_NONE;
        }

        public int getValue() {
            return value;
        }

    }

    @Override
    public final String getPageName() {
        return "Account";
    }

    /**
     * Settings opens without any check. Share, wallpaper and photo need info, edit needs activity,
     * and copying the public ID needs both.
     */
    public void onClick(View v) {
        Activity activity = getActivity();
        int id = v.getId();
        if (id == R.id.setting_button) {
            activity.startActivity(new Intent(activity, SettingActivity.class));

        } else if (id == R.id.share_button) {
            if (info != null) {
                User user = info.getUser();

                // The analytics label is "Self" or "Others", depending on whether the shared
                // account is the current user's own.
                String trackingName = user.isSelf() ? "Self" : "Others";
                AnalyticsHelper.logFromSource("ShareAccountInfo", trackingName);

                ProductRules.reconnectServer();

                String title = StringResourcesKt.getLocalizedString(R.string.mine_share_title);
                // The share URL, preceded by a line break, fills the localized template's format
                // placeholder, so the link sits on its own line after the template text.
                String content = String.format(StringResourcesKt.getLocalizedString(R.string.invite_friends_content), "\n" + user.getShareUrl());
                Intent shareIntent = new Intent()
                        .setAction(Intent.ACTION_SEND)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Intent.EXTRA_TEXT, content)
                        .setType("text/plain");
                // Wraps the send intent in a system chooser, using the localized title as its
                // heading.
                shareIntent = Intent.createChooser(shareIntent, title);
                // Request code 10001 is not matched in onActivityResult, so returning from the
                // share triggers no reload.
                AppExitHelper.startIntentForResult(this, shareIntent, 10001);
            }

        } else if (id == R.id.edit_button) {
            if (activity != null) {
                // Code 10006 is matched in onActivityResult: when the editor closes with
                // RESULT_OK, the member data reloads.
                AppExitHelper.startIntentForResult(this, new Intent(activity, EditProfileActivity.class), 10006);
            }

        } else if (id == R.id.public_id_view) {
            if (activity != null && info != null) {
                String toCopy = info.getPublicID();
                // Copies the raw getPublicID, not the display form shown in publicIdView, and
                // passes the package name as the second argument.
                MiscUtils.copyToClipboard(activity, activity.getPackageName(), toCopy);
            }
        } else if (id == R.id.wallpaper_view) {
            if (info != null) {
                Photo fileName = info.getWallpaper();
                // Opens the photo browser from the tapped view with the wallpaper Photo. The
                // photo_view branch does the same with the profile photo.
                PhotoBrowserActivity.open(v, fileName);
            }

        } else if (id == R.id.photo_view) {
            if (info != null) {
                Photo fileName = info.getPhoto();
                PhotoBrowserActivity.open(v, fileName);
            }
        }
    }

    @Override
    public final void onActivityResult(ActivityRequestResult result) {
        int requestCode = result.requestCode;
        // Only 10006 (profile editor) and 10028 (store) lead to a reload, and only on RESULT_OK. A
        // cancelled result keeps the current data.
        if (requestCode == 10006
                || requestCode == 10028) {
            if (result.resultCode == Activity.RESULT_OK) {
                MemberPresenter presenter = PersonalInfoFragment.this.presenter;
                presenter.sync();
            }
        }
    }

    /**
     * 从其他界面返回刷新
     */
    @Override
    public final void onResumeRefresh() {
        // The base refresh runs first, then a sync whose reply redraws the header and list through
        // showData.
        super.onResumeRefresh();

        MemberPresenter presenter = PersonalInfoFragment.this.presenter;
        presenter.sync();
    }

}
