/*
 * Shows a paged list of vouchers for one product and tag state. initViews reads its settings from
 * the fragment arguments and the host intent. The first resume asks the presenter's repository for
 * tag info. Results come back through the TagsCallback methods: onTagsAdded replaces the list,
 * onTagsUpdated appends a page, and onVoucherStateChanged removes rows after an action and tops up
 * the list. The shared tagsInfo field holds the latest result and is read by the header, the
 * top-right action dialog, the inner adapter and both voucher click listeners.
 */
package com.pelnomex.QPP.design.tags;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ResultView;
import app.callbacks.TagsCallback;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.callback.MainView;
import app.listener.ServiceCallbacks;

import com.raltarex.others.DividerItemDecoration;
import com.raltarex.others.PaddingItemDecoration;
import com.raltarex.widget.EmptyView;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.button.MaterialButton;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.alert.dialog.ClickDispatcher;
import com.pelnomex.QPP.design.alert.dialog.TagActionDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.BasePresenterFragment;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.contents.product.custom.gash.FunOneTicketActivity;
import com.pelnomex.QPP.design.tags.TagListParentActivity.PageType;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.List;

public class TagListFragment extends BasePresenterFragment<MemberPresenter> implements TagsCallback, ResultView {

    /**
     * Overwritten from the arguments in initViews and becomes null if the bundle lacks the state
     * key, which is why the adapter checks it for null.
     */
    public TagState tagState = TagState.USABLE;
    public TagType tagType = TagType.NONE;
    /**
     * Stays 0 when the host intent carries no "product_id" extra.
     */
    public long productId;
    /**
     * Comes from an intent extra, while isFunOneTicketActivity below depends only on the host
     * activity's type, so the two can differ.
     */
    public boolean isFunOneTicket = false;

    /**
     * Null until the first onTagsAdded, and onResumeRefresh uses that null to decide whether to
     * fetch.
     */
    public TagsInfo tagsInfo;
    public TagListAdapter adapter;
    public RecyclerViewForLoaded recyclerView;

    public String creatorName;
    public boolean isFunOneTicketActivity = false;

    public PageType openPageType = PageType.ACCOUNT;

    @Override
    public final int getLayoutId() {
        // Reads the open type straight from the host intent rather than openPageType, so the
        // layout choice does not depend on initViews having run.
        PageType pageType = (PageType) getHostIntent().getSerializableExtra("extras_product_tag_open_type");
        if (pageType == PageType.DISCARD) {
            return R.layout.fragment_tag_list_discard;
        } else {
            return R.layout.fragment_tag_list;
        }
    }

    /**
     * Kept so the same decoration can be removed once the list has no vouchers.
     */
    public RecyclerView.ItemDecoration itemDecoration;

    @Override
    public final void initViews() {
        Bundle extras = getArguments();
        // The fun-one flag and creator name are read only when arguments exist; without them the
        // field defaults remain.
        if (extras != null) {
            tagState = (TagState) extras.getSerializable("extras_product_tag_state");
            isFunOneTicket = getHostIntent().getBooleanExtra("extras_is_fun_one_ticket", false);
            creatorName = getHostIntent().getStringExtra("extras_creator_name");
        }

        isFunOneTicketActivity = getActivity() instanceof FunOneTicketActivity;
        productId = getHostIntent().getLongExtra("product_id", 0L);
        openPageType = (PageType) getHostIntent().getSerializableExtra("extras_product_tag_open_type");
        tagType = (TagType) getHostIntent().getSerializableExtra("extras_product_tag_type");

        // The discard page resets the badge, sets the trash page index and disables the action
        // until updateHeader re-enables it from isEnableDiscard; other pages get a back button
        // instead.
        if (openPageType == PageType.DISCARD) {
            if (presenter.getView() instanceof MainView) {
                ((MainView) presenter.getView()).setBadgeCount(0);
            }
            if (presenter.getView() instanceof MainView) {
                ((MainView) presenter.getView()).setPageIndex(R.drawable.selector_actionbat_trash);
            }
            ((ServiceCallbacks) presenter.repository.view).onEnabledChanged(false);
        } else {
            ImageView backView = (ImageView) findView(R.id.iv_back);
            backView.setOnClickListener(new ClickDispatcher(this, 4));
        }

        recyclerView = (RecyclerViewForLoaded) findView(R.id.rv_espaces);
        // A divider is used for fun-one tickets shown outside FunOneTicketActivity; every other
        // case gets horizontal padding, with the margin dimension chosen by isFunOneTicket.
        if (isFunOneTicket && !isFunOneTicketActivity) {
            DividerItemDecoration decoration = new DividerItemDecoration(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.shape_divider));
            itemDecoration = decoration;
            decoration.includeLast = true;
            recyclerView.addItemDecoration(decoration);
        } else {
            Resources resources = recyclerView.getResources();
            @DimenRes int dimenResId = (isFunOneTicket ? R.dimen.fun_one_ticket_item_lr_margin : R.dimen.layout_horizontal_margin);
            int spacingPx = resources.getDimensionPixelSize(dimenResId);
            recyclerView.addItemDecoration(itemDecoration = new PaddingItemDecoration(0, 0, spacingPx));
        }
        recyclerView.setAdapter(adapter = new TagListAdapter());
        recyclerView.setLoadedView(new View(getContext()));
        // Reaching the load footer asks the presenter for the next page, based on the tagsInfo
        // currently held.
        recyclerView.setLoadingListener(() -> presenter.loadMoreVouchers(tagsInfo));
    }

    @Override
    public final void onResumeRefresh() {
        // The first resume fetches; later resumes only refresh the header from the cached info,
        // and the discard page passes true as the last argument.
        if (tagsInfo == null) {
            presenter.repository.updateTagsInfo(productId, tagState, openPageType == PageType.DISCARD);
        } else {
            updateHeader(tagsInfo);
        }
    }

    @Override
    public final void showContentEmpty() {
        // Empty and ready content map onto the list footer, showing the loading footer or setting
        // it idle.
        recyclerView.showLoadingFooter();
    }

    @Override
    public final void showContentReady() {
        recyclerView.setFooterIdle();
    }

    @Override public final void showProgress() {}
    @Override public final void hideProgress() {}

    @Override
    public final void setActionEnabled(boolean enabled) {
        // Inverted: enabled true switches load-more off, and false switches it on.
        recyclerView.setEnableLoaded(!enabled);
    }

    @Override
    public final void onTagsAdded(TagsInfo tagsInfo) {
        // Replaces all rows with the current state's vouchers. With none, the decoration is
        // dropped so the single empty-state row is drawn without it.
        this.tagsInfo = tagsInfo;
        updateHeader(tagsInfo);
        List<Voucher> allVouchers = tagsInfo.getCurrentStateVouchers();
        adapter.setItems(allVouchers);
        recyclerView.setVisibility(View.VISIBLE);
        if (allVouchers.size() == 0) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
    }

    @Override
    public final void onTagsUpdated(TagsInfo tagsInfo) {
        this.tagsInfo = tagsInfo;
        // Appends the next page without touching the header.
        adapter.appendItems(tagsInfo.getCurrentStateVouchers());
    }

    @Override
    public final void onVoucherStateChanged(TagState state, List<Voucher> vouchers) {
        // USED or REVOKED clears every row; any other state removes only the given vouchers. A
        // full notifyDataSetChanged follows because rows can go from many places.
        if (state == TagState.USED || state == TagState.REVOKED) {
            adapter.items.clear();
        } else {
            for (Voucher voucher : vouchers) {
                adapter.removeItem(voucher);
            }
        }
        adapter.notifyDataSetChanged();
        updateHeader(tagsInfo);
        // RESULT_OK tells the caller that vouchers changed.
        getActivity().setResult(Activity.RESULT_OK);
        Toast.makeText(getContext(), getString(R.string.action_success), Toast.LENGTH_SHORT).show();

        // Example: removing 3 of 52 rows leaves 49, below 50, so another page is requested.
        long itemCount = adapter.itemCount();
        // Fewer than 50 items left: load more
        if (50L > itemCount) presenter.loadMoreVouchers(tagsInfo);
        // At zero rows the empty-state row shows, so the decoration is removed as in onTagsAdded.
        if (itemCount == 0) recyclerView.removeItemDecoration(itemDecoration);
    }

    @Override
    public final void onTagError(DexException e) {
        // Only makes the list visible again; the error itself is not shown.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTopRightButtonPressed(View view) {
        super.onTopRightButtonPressed(view);
        // Does nothing while detached; otherwise opens TagActionDialog with the current tagsInfo,
        // presenter, state and creator under the tag "WarningDiscardAdapter".
        if (getActivity() != null) {
            DialogShowRequest request = DialogManager.forFragmentManager(getActivity().getSupportFragmentManager());
            TagActionDialog dialog = new TagActionDialog(tagsInfo, presenter, tagState, creatorName);
            request.adapter = dialog;
            request.show("WarningDiscardAdapter");
        }
    }


    /**
     * Called after each change to tagsInfo or its selection, so the title and the action's enabled
     * state track the latest info for tagType.
     */
    public final void updateHeader(TagsInfo tagsInfo) {
        String displayTagListTitle = tagsInfo.getDisplayTagListTitle(tagType);
        if (presenter.getView() instanceof MainView) {
            ((MainView) presenter.getView()).setTitleText(displayTagListTitle);
        }
        ((ServiceCallbacks) presenter.repository.view).onEnabledChanged(tagsInfo.isEnableDiscard());
    }

    @Override
    public final void onGenericError(DexException e) {

    }

    /**
     * View type 0 is the single empty-state row and 1 is a voucher row.
     */
    public class TagListAdapter extends SimpleListAdapter<Voucher> {

        @Override
        public final int getItemCount() {
            // Example: 0 vouchers reports 1 row, the empty view; 5 vouchers report the 5 rows from
            // the base count.
            return itemCount() == 0 ? 1 : super.getItemCount();
        }

        @Override
        public final int getItemViewType(int position) {
            return isEmpty() ? 0 : 1;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Voucher rows use the fun-one layout only inside FunOneTicketActivity. The empty
            // row's text follows tagState, and a null or unlisted state keeps the layout's default
            // text.
            if (viewType == 1) {
                @LayoutRes int layoutRes = isFunOneTicketActivity ? R.layout.item_fun_one_voucher : R.layout.item_voucher;
                return new VoucherViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
            } else {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_view, parent, false);
                EmptyViewHolder emptyViewHolder = new EmptyViewHolder(itemView);
                EmptyView emptyView = (EmptyView) itemView.findViewById(R.id.ev_content);
                if (tagState == null) return emptyViewHolder;
                switch (tagState) {
                    case USABLE:
                        emptyView.setText(StringResourcesKt.getLocalizedString(R.string.tip_no_voucher));
                        break;
                    case USED:
                        emptyView.setText(StringResourcesKt.getLocalizedString(R.string.tip_used_voucher));
                        break;
                    case REVOKED:
                        emptyView.setText(StringResourcesKt.getLocalizedString(R.string.tip_revoked_discard));
                        break;
                    case OPENED:
                        emptyView.setText(StringResourcesKt.getLocalizedString(R.string.tip_no_opened));
                        break;
                    default:
                        break;
                }
                return emptyViewHolder;
            }
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof VoucherViewHolder) {
                VoucherViewHolder voucherHolder = (VoucherViewHolder) holder;
                MaterialButton statusText = voucherHolder.actionButton;
                View dividerView = voucherHolder.divider;
                TextView titleView = voucherHolder.titleText;
                Voucher voucher = getItem(position);
                // The voucher is stored in the row's tag so both click listeners can recover it.
                voucherHolder.itemView.setTag(voucher);
                TagListFragment fragment = getOuterFragment();
                // Inside FunOneTicketActivity only the first row shows a count title for the
                // state's total, hidden when the total is 0. Elsewhere the button shows the
                // 1-based position, so position 0 shows "1", and only the first row shows the
                // divider.
                if (fragment.isFunOneTicketActivity) {
                    long total = fragment.tagsInfo.getVoucherTotalSize(fragment.tagState);
                    titleView.setVisibility(position == 0 && total > 0 ? View.VISIBLE : View.GONE);
                    titleView.setText(String.format(StringResourcesKt.getLocalizedString(R.string.format_item_tag_list_cnt), total));
                    dividerView.setVisibility(View.GONE);
                } else {
                    titleView.setVisibility(View.GONE);
                    statusText.setText(String.valueOf(position + 1));
                    dividerView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                }
                // Fun-one tickets hide the button, so the position number above shows only for
                // other pages.
                statusText.setVisibility(fragment.isFunOneTicket ? View.GONE : View.VISIBLE);
                TextView contentView = ((VoucherViewHolder) holder).valueText;
                contentView.setText(fragment.isFunOneTicket ? voucher.getDisplayFunOneValue(contentView.getContext()) : voucher.getDisplayValue());
                ((VoucherViewHolder) holder).selectIcon.setSelected(voucher.isSelected());
            }
        }

        /**
         * Lets holders and listeners reach the enclosing fragment's fields.
         */
        TagListFragment getOuterFragment() {
            return TagListFragment.this;
        }

        public final class EmptyViewHolder extends RecyclerView.ViewHolder {
            public EmptyViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Looks that depend on state are fixed here at creation, not in binding, using the
         * fragment's tagState and openPageType at that moment.
         */
        public final class VoucherViewHolder extends RecyclerView.ViewHolder {
            public final ImageView selectIcon;
            public final TextView valueText;
            public final MaterialButton actionButton;
            public final TextView titleText;
            public final View divider;

            public VoucherViewHolder(View rootView) {
                super(rootView);
                titleText = rootView.findViewById(R.id.tv_context_title);
                actionButton = rootView.findViewById(R.id.mv_context_action);
                valueText = rootView.findViewById(R.id.tv_voucher_content);
                selectIcon = rootView.findViewById(R.id.iv_selected_icon);
                divider = rootView.findViewById(R.id.view_divider);
                // A mask of 0 turns off auto-linking of voucher text.
                valueText.setAutoLinkMask(0);
                TagListFragment fragment = getOuterFragment();
                // The select icon shows only on the discard page and only for USABLE or OPENED
                // vouchers.
                int visibility = (fragment.openPageType != PageType.DISCARD) ? View.GONE :
                        (fragment.tagState == TagState.USABLE || fragment.tagState == TagState.OPENED ? View.VISIBLE : View.GONE);
                selectIcon.setVisibility(visibility);
                // OPENED marks the text selected; USED and REVOKED disable it.
                if (fragment.tagState != null) switch (fragment.tagState) {
                    case OPENED:
                        valueText.setSelected(true);
                        break;
                    case USED:
                    case REVOKED:
                        valueText.setEnabled(false);
                        break;
                    default:
                        break;
                }

                // Every row gets the select listener, but the detail listener is added only inside
                // FunOneTicketActivity.
                selectIcon.setOnClickListener(new VoucherSelectClickListener(this));
                if (fragment.isFunOneTicketActivity) {
                    rootView.setOnClickListener(new VoucherDetailClickListener(this));
                }
            }

            TagListAdapter getAdapter() {
                return TagListAdapter.this;
            }
        }
    }
}
