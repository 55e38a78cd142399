/*
 * Shows an exchange group's header and numbered option list, where at most one option can be
 * checked at a time. Checking a row stores its adapter position in selectedIndex and shows the
 * bottom bar. The top-right button then opens an OptionDialog for that option, and tapping a row's
 * title bar shows the option name in a message dialog. Presenter callbacks show
 * ExchangeResultDialog for success and for network errors, and cancelling the success dialog
 * finishes with RESULT_OK.
 */
package com.pelnomex.QPP.design.exchange;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ExchangeResultView;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.TradeStateHolder;

import com.raltarex.others.DividerItemDecoration;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.exchange.ExchangeInfo;
import com.pelnomex.QPP.beans.exchange.ExchangeResult;
import com.pelnomex.QPP.beans.exchange.Option;
import com.pelnomex.QPP.design.alert.dialog.ExchangeResultDialog;
import com.pelnomex.QPP.design.alert.dialog.OptionDialog;
import com.pelnomex.QPP.design.alert.dialog.SimpleMessageDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.SelfInformationView;

import java.util.List;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;

public class ExchangeInfoNftActivity extends ConnectConsoleActivity<MemberPresenter>
        implements ExchangeResultView {

    public TextView nameView;
    public TextView creatorView;
    public SelfInformationView descriptionView;
    public RecyclerView optionListView;
    /**
     * -1 means nothing is checked. A checkbox tap sets it to an adapter position, the bind code
     * reads it to check one row, and the top-right button reads it to pick the option.
     */
    public int selectedIndex = -1;
    public ExchangeInfo exchangeInfo;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_exchange_info_nft;
    }

    @Override
    @NonNull
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.exchange_group_details);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        resetRightTexts();
        setBadgeCount(0);
        // The bottom bar stays hidden until a checkbox tap sets a non-negative selectedIndex.
        setBottomBarVisible(false);
        setTabIndex(0);

        findViews();
        initExchangeData();
    }

    private void findViews() {
        // The shared exchange info is loaded here, in findViews, so it is set before
        // initExchangeData reads it.
        exchangeInfo = TradeStateHolder.getInstance().exchangeInfo;

        nameView = findViewById(R.id.title);
        creatorView = findViewById(R.id.creator);
        descriptionView = findViewById(R.id.description);

        optionListView = findViewById(R.id.option_list);
    }

    private void initExchangeData() {
        nameView.setText(exchangeInfo.getDisplayTitle());
        creatorView.setText(exchangeInfo.getCreatorName());
        descriptionView.setInfo(exchangeInfo.getDescription());

        optionListView.setLayoutManager(new LinearLayoutManager(optionListView.getContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.shape_line_dark));
        optionListView.addItemDecoration(decoration);
        OptionAdapter adapter = new OptionAdapter();
        optionListView.setAdapter(adapter);
        adapter.setItems(exchangeInfo.getOptions());
    }

    @Override
    public void onTopRightButtonPressed(View view) {
        super.onTopRightButtonPressed(view);
        // With nothing checked, the top-right button does nothing beyond the base class handling.
        if (selectedIndex < 0) {
            return;
        }
        // selectedIndex is an adapter position, and the adapter was filled from this same
        // getOptions list, so both indexes match.
        Option option = exchangeInfo.getOptions().get(selectedIndex);

        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new OptionDialog(presenter, option);
        request.show("VirtualTreasureCheckOptionAdapter");
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        onBackPressed();
    }

    @Override
    public final void showExchangeResult(ExchangeResult result) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ExchangeResultDialog(presenter, result) {
            @Override
            public final void onCancelClick(View v) {
                dismissDialog();
                ExchangeInfoNftActivity activity = ExchangeInfoNftActivity.this;
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        };
        request.show("VirtualTreasureSendOptionStateDialogAdapter");
    }

    @Override
    public final void showExchangeNetworkError(SocketException error) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        // Network errors reuse ExchangeResultDialog with its default cancel behavior; this class
        // overrides nothing here and has no error-code branch.
        request.adapter = new ExchangeResultDialog(presenter, error);
        request.show("VirtualTreasureSendOptionStateDialogAdapter");
    }

    public class OptionAdapter extends SimpleListAdapter<Option> {

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NftOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_option_nft, parent, false));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            onBindViewHolder(holder, position);
            Option option = getItem(position);
            if (holder instanceof NftOptionViewHolder) {
                NftOptionViewHolder viewHolder = (NftOptionViewHolder) holder;
                viewHolder.itemView.setTag(option);
                // The adapter position + 1 is zero-padded to three digits, so 4 shows "005".
                String number = String.format("%03d", viewHolder.getAdapterPosition() + 1);
                viewHolder.indexView.setText(number);
                viewHolder.nameView.setText(option.getName());
                // The checked state is derived from selectedIndex on every bind rather than kept
                // in the holder, so recycled rows never keep a stale check.
                viewHolder.checkBox.setChecked(position == getHostActivity().selectedIndex);
            }
        }

        public final class NftOptionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static entry point that forwards to the holder's private onClick for callers outside this
     * class.
     */
    public static void onClickBridge(NftOptionViewHolder target, View view) {
        target.onClick(view);
    }

            public final TextView indexView;
            public final TextView nameView;
            public final CheckBox checkBox;

            public NftOptionViewHolder(View itemView) {
                super(itemView);
                LinearLayoutCompat titleBar = itemView.findViewById(R.id.title_bar);
                indexView = itemView.findViewById(R.id.index);
                nameView = itemView.findViewById(R.id.title);
                checkBox = itemView.findViewById(R.id.check_box);
                // Both views route to one handler, which tells them apart by view id.
                titleBar.setOnClickListener(v -> onClick(v)); // 点击选项可查看详情
                checkBox.setOnClickListener(v -> onClick(v));
            }

            private void onClick(View view) {
                OptionAdapter adapter = OptionAdapter.this;
                ExchangeInfoNftActivity activity = adapter.getHostActivity();
                // The option comes from the tag set in onBindViewHolder, so it matches the row
                // currently bound.
                Option option = (Option) itemView.getTag();
                int id = view.getId();
                if (id == R.id.title_bar) {
                    DialogShowRequest request = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
                    String name = option.getName();
                    SimpleMessageDialog messageDialog = new SimpleMessageDialog();
                    messageDialog.message = name;
                    request.adapter = messageDialog;
                    request.show("NftExchangeInfoAdapter");
                } else if (id == R.id.check_box) {
                    // Stores the adapter position as the checked index, then redraws all rows so the previously
                    // checked box clears.
                    activity.selectedIndex = getAdapterPosition();
                    // If the holder has no position yet, getAdapterPosition returns -1
                    // (NO_POSITION). selectedIndex then becomes -1, the bar hides, and the next
                    // top-right press does nothing.
                    activity.setBottomBarVisible(activity.selectedIndex >= 0);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Lets the holders reach the outer activity's selectedIndex, bottom bar and fragment
         * manager.
         */
        final ExchangeInfoNftActivity getHostActivity() {
            return ExchangeInfoNftActivity.this;
        }
    }
}
