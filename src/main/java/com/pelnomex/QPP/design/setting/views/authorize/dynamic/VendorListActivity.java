/*
 * Lists the vendors authorized on the console and opens a vendor's detail screen when a row is
 * tapped. On creation it installs a VendorAdapter and asks the setting presenter to load settings.
 * Vendors arrive through showVendors, and failures through onLoadError, which shows an error
 * dialog. A tap starts VendorAuthorizedInfoActivity for a result with the vendor id and request
 * code 10037. When that screen returns RESULT_OK, the settings are loaded again. The adapter shows
 * no rows before any list is set, and a single placeholder row when the loaded list is empty.
 */
package com.pelnomex.QPP.design.setting.views.authorize.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.Vendor;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.PhotoLoader;

import java.util.List;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

public class VendorListActivity extends ConnectConsoleActivity<SettingPresenter> implements VendorListView {

    public static final int DEFAULT_STATE = 0;
    public VendorAdapter vendorAdapter;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_authorize_vendors;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return getString(R.string.aa_authorize_to);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        setTabIndex(0);

        RecyclerView vendorsView = findViewById(R.id.vendors_view);
        vendorAdapter = new VendorAdapter();
        vendorsView.setAdapter(vendorAdapter);
        // Until showVendors sets items, the adapter holds a null list, so the screen shows no rows
        // at all, not even the placeholder.
        presenter.loadSettings();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10037: a vendor's detail screen that reported a change
        if (requestCode == 10037
                && resultCode == RESULT_OK) {
            // The whole list is reloaded rather than edited locally, so a vendor whose last device
            // was revoked drops out according to the fresh data.
            presenter.loadSettings();
        }
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        onBackPressed();
    }

    @Override
    public final void onLoadError(DexException e) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(e);
        request.show("WarningErrorDialog");
    }

    @Override
    public final void showVendors(List<Vendor> vendors) {
        // Setting the items is what switches the adapter from showing nothing to showing either
        // vendor rows or the placeholder.
        vendorAdapter.setItems(vendors);
    }

    public class VendorAdapter extends SimpleListAdapter<Vendor> {

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 1 is a vendor row and any other type is the placeholder, matching the
            // values returned by getItemViewType.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_authorized_vendor_list, parent, false);
                VendorViewHolder holder = new VendorViewHolder(view);
                // The child views are looked up here rather than in the holder's constructor. The
                // holder also serves as the row's click listener, so the tap is handled in
                // VendorViewHolder.onClick.
                holder.avatarView = view.findViewById(R.id.user_avatar_view);
                holder.nameView = view.findViewById(R.id.user_name_view);
                holder.timeView = view.findViewById(R.id.authorize_time_view);
                view.setOnClickListener(holder);
                return holder;
            } else {
                return new EmptyViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_empty_recycler_view, parent, false));
            }
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            if (holder instanceof VendorViewHolder) {
                VendorViewHolder vendorHolder = (VendorViewHolder) holder;
                Vendor vendor = getItem(position);
                // The tag carries the bound vendor to onClick, which reads it when the row is
                // tapped.
                vendorHolder.itemView.setTag(vendor);

                User user = vendor.getUser();
                PhotoLoader.setUserPhoto(user, vendorHolder.avatarView);
                vendorHolder.nameView.setText(user.getName());
                vendorHolder.timeView.setText(vendor.getDisplayAuthorizeTime());
            }
        }

        @Override
        public final int getItemCount() {
            // A null list means nothing has been loaded yet. It gives zero rows, which keeps the
            // placeholder from flashing before data arrives.
            if (items == null) return 0;
            // A loaded but empty list shows one placeholder row
            return itemCount() == 0 ? 1 : super.getItemCount();
        }

        @Override
        public final int getItemViewType(int position) {
            // The type depends only on whether the list has items, never on the position. For
            // example, an empty loaded list gives a count of 1 and type 0, so a single placeholder
            // is shown; three vendors give type 1 at every position.
            boolean hasItem = !isEmpty();
            return hasItem ? 1 : 0;
        }

        public final class EmptyViewHolder extends RecyclerView.ViewHolder {
            public EmptyViewHolder(View view) {
                super(view);
            }
        }

        public final class VendorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ShapeableImageView avatarView;
            public TextView nameView;
            public TextView timeView;

            public VendorViewHolder(View v) {
                super(v);
            }

            @Override
            public void onClick(View view) {
                // The cast assumes the row's context is the hosting Activity, since
                // startActivityForResult needs one.
                Activity context = (Activity) view.getContext();
                Vendor vendor = (Vendor) itemView.getTag();
                Intent intent = new Intent(context, VendorAuthorizedInfoActivity.class);
                intent.putExtra("vendor_id", vendor.getId());
                // Request code 10037 must match the check in onActivityResult, or a revocation on
                // the detail screen would not trigger a reload.
                context.startActivityForResult(intent, 10037);
            }
        }
    }
}
