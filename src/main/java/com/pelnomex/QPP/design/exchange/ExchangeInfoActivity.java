/*
 * Shows one exchange group in one of two modes, chosen by the is_quick_exchange intent extra: a
 * regular group or a quick exchange. The data comes from the shared TradeStateHolder, not the
 * intent. initExchangeData fills the header, shows or hides the type picker and options container,
 * and loads the option list into an adapter whose row layout follows the same mode. The action
 * button sends the quick exchange info through an RxJava chain on the computation scheduler, and a
 * LinkSubscriber receives the results on the main thread. The presenter reports back through the
 * ExchangeResultView callbacks, each of which shows a dialog; closing the success dialog finishes
 * the activity with RESULT_OK.
 */
package com.pelnomex.QPP.design.exchange;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.exchange.ExchangeInfo;
import com.pelnomex.QPP.beans.exchange.ExchangeResult;
import com.pelnomex.QPP.beans.exchange.Option;
import com.pelnomex.QPP.beans.exchange.QuickExchangeInfo;
import com.pelnomex.QPP.beans.exchange.QuickOption;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.ExchangeOptionDialog;
import com.pelnomex.QPP.design.alert.dialog.ExchangeResultDialog;
import com.pelnomex.QPP.design.alert.dialog.OptionDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.ItemPhotoLoader;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.SelfInformationView;


import app.trade2.ExchangeFlowMapper;
import app.trade2.ProductPresenter;
import app.trade2.LinkSubscriber;

import java.util.ArrayList;
import java.util.List;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import uiutils.ColorUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;

public class ExchangeInfoActivity extends ConnectConsoleActivity<MemberPresenter>
        implements ExchangeResultView {

    public Button actionButton;
    public SelfInformationView descriptionView;
    public LinearLayoutCompat backgroundLayout;
    public ExchangeInfo exchangeInfo;

    public FrameLayout optionsContainer;
    /**
     * Created in bindActions; initExchangeData later fills its options and selection, and the kind
     * view's click listener shows it as a dialog.
     */
    public ExchangeOptionDialog groupTypePicker;
    public QuickExchangeInfo quickExchangeInfo;
    public TextView titleView;
    public TextView creatorView;
    public TextView kindView;
    public RecyclerView optionListView;
    /**
     * Assigned once from the intent in onContentCreated; it then picks the data source, which
     * views are visible, the divider drawable and the row layout.
     */
    public boolean isQuickExchange = false;
    public OptionAdapter optionAdapter;

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        onBackPressed();
    }
    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_exchange_info;
    }

    @Override
    @NonNull
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(getIntent().getBooleanExtra("is_quick_exchange", false) ?
                R.string.activity_treasure_box_open_detail : R.string.exchange_group_details);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        setTabIndex(0);
        isQuickExchange = getIntent().getBooleanExtra("is_quick_exchange", false);

        findViews();
        bindActions();
        // Must run after bindActions, because it writes options and selectedIndex into the
        // groupTypePicker created there.
        initExchangeData();
    }

    // ================= 初始化 =================

    private void findViews() {
        titleView = findViewById(R.id.title);
        creatorView = findViewById(R.id.creator);
        descriptionView = findViewById(R.id.description);
        optionsContainer = findViewById(R.id.options);
        actionButton = findViewById(R.id.action);
        kindView = findViewById(R.id.kind);
        backgroundLayout = findViewById(R.id.background_parent);
        optionListView = findViewById(R.id.option_list);
    }

    private void bindActions() {
        // The listener reads groupTypePicker only when clicked, so it is safe that the picker is
        // created a few lines below.
        kindView.setOnClickListener(v -> {
            v.setSelected(true);
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = groupTypePicker;
            request.show("optionKindPickAdapter");
        });
        actionButton.setOnClickListener(this::onClick);

        groupTypePicker = new ExchangeOptionDialog();
        // Index into options; it picks which group's options are listed.
        groupTypePicker.selectedIndex = 0;
        groupTypePicker.activity = this;
    }

    private void initExchangeData() {
        // Only the field for the current mode is loaded from the shared holder; the other field
        // stays null, so every later access branches on isQuickExchange first.
        if (isQuickExchange) {
            quickExchangeInfo = TradeStateHolder.getInstance().quickExchangeInfo;
        } else {
            exchangeInfo = TradeStateHolder.getInstance().exchangeInfo;
        }

        titleView.setText(isQuickExchange ? quickExchangeInfo.getDisplayTitle() : exchangeInfo.getDisplayTitle());
        creatorView.setText(isQuickExchange ? quickExchangeInfo.getCreatorName() : exchangeInfo.getCreatorName());
        descriptionView.setInfo(isQuickExchange ? quickExchangeInfo.getDescription() : exchangeInfo.getDescription());

        // The options container and the group type picker appear only in quick mode.
        optionsContainer.setVisibility(isQuickExchange ? View.VISIBLE : View.GONE);
        kindView.setVisibility(isQuickExchange ? View.VISIBLE : View.GONE);
        // A color of 0 is fully transparent in Android's ARGB ints, so a regular group shows
        // whatever is behind this layout.
        backgroundLayout.setBackgroundColor(isQuickExchange ?
                ColorUtils.getThemeColor(this, R.attr.windowBackgroundColor) : 0);

        if (isQuickExchange) {
            actionButton.setText(quickExchangeInfo.getButtonDescription());
            // The picker's option list is the group types themselves; the list below shows only
            // the options of the type at selectedIndex.
            groupTypePicker.options = quickExchangeInfo.getGroupTypes();
            // With an empty type list, the selection and the wheel position keep the values set in
            // bindActions.
            if (quickExchangeInfo.getGroupTypes().size() > 0) {
                groupTypePicker.selectedIndex = 0;
                groupTypePicker.setCurrentIndexes(0);
            }
        }

        // 设置选项列表的 Adapter
        optionListView.setLayoutManager(new LinearLayoutManager(optionListView.getContext()));
        // Quick mode draws an invisible divider; regular mode draws a dark line between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(ExchangeInfoActivity.this,
                isQuickExchange ? R.drawable.shape_line_transparent : R.drawable.shape_line_dark));
        dividerItemDecoration.includeLast = true;
        optionListView.addItemDecoration(dividerItemDecoration);
        optionAdapter = new OptionAdapter();
        optionListView.setAdapter(optionAdapter);

        if (isQuickExchange) {
            // An empty type list gives an empty row list. Otherwise the rows are a new list of the
            // options for the first type, because selectedIndex is 0 at this point.
            optionAdapter.setItems(groupTypePicker.options.isEmpty() ? new ArrayList<Option>()
                    : new ArrayList<>(quickExchangeInfo.getOptionsByType(groupTypePicker.options.get(groupTypePicker.selectedIndex))));
        } else {
            optionAdapter.setItems(exchangeInfo.getOptions());
        }
    }

    // ================= 事件逻辑 =================

    private void onClick(View view) {
        // Only the action button is given this listener, so this branch runs for every click that
        // reaches here.
        if (view.getId() == R.id.action) {
            // 点击了快速打开按钮
            MemberPresenter memberPresenter = presenter;
            QuickExchangeInfo info = quickExchangeInfo;
            ProductPresenter exchangeModel = memberPresenter.repository;
            // The loading state is shown before the chain is subscribed; clearing it is left to
            // the subscriber and mapper that get the same presenter.
            exchangeModel.showViewLoading();
            // The single-item Flowable is mapped by ExchangeFlowMapper, with delayErrors false and
            // both concurrency and prefetch set to the default buffer size. The work runs on the
            // computation scheduler and is delivered to LinkSubscriber on the main thread.
            Flowable source = Flowable.just(info);
            ExchangeFlowMapper mapper = new ExchangeFlowMapper(exchangeModel, 0);
            int bufferSize = Flowable.bufferSize();
            source.flatMap(mapper, false, bufferSize, bufferSize)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LinkSubscriber(exchangeModel, 0));
        }
    }

    // ================= 对话框逻辑 =================

    @Override
    public final void showOpenError(DexException ex) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(ex);
        request.show("WarningErrorDialog");
    }

    @Override
    public final void showExchangeNetworkError(SocketException error) {
        // Any code other than -2 opens ExchangeInfoErrorDialog, whose cancel also finishes this
        // activity. Code -2 opens an ErrorDialog, which is built without a reference to the
        // activity.
        if (error.getErrorCode() != -2) {
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = new ExchangeInfoErrorDialog(this, presenter, error);
            request.show("VirtualTreasureSendOptionStateDialogAdapter");
        } else {
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = new ErrorDialog(error);
            request.show("INTENT_ERROR");
        }
    }

    @Override
    public final void showExchangeResult(ExchangeResult result) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ExchangeResultDialog(presenter, result) {
            @Override
            public final void onCancelClick(View v) {
                dismissDialog();
                ExchangeInfoActivity activity = ExchangeInfoActivity.this;
                // The result is set before finish so the calling screen receives RESULT_OK when
                // this activity closes.
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        };
        request.show("VirtualTreasureSendOptionStateDialogAdapter");
    }
    // 选项适配器
    public class OptionAdapter extends SimpleListAdapter<Option> {

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The holder type is chosen by mode rather than viewType, so all rows on one screen
            // share a single layout.
            if (isQuickExchange) {
                return new QuickOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_option_quick, parent, false));
            } else {
                return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_option, parent, false));
            }
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Runs the two-argument bind before filling the row; payloads are ignored, so a
            // partial update rebinds the whole row.
            onBindViewHolder(holder, position);
            Option option = getItem(position);
            if (holder instanceof OptionViewHolder) {
                OptionViewHolder viewHolder = (OptionViewHolder) holder;
                // The option is stored on the row view, so the click listener reads the option
                // currently bound to this recycled holder rather than one captured when the holder
                // was created.
                viewHolder.itemView.setTag(option);
                // The adapter position + 1 is zero-padded to three digits: 0 shows "001" and 11 shows "012". A
                // value of 999 gives "1000", which is wider than three digits.
                String number = String.format("%03d", viewHolder.getAdapterPosition() + 1);
                viewHolder.indexView.setText(number);
                viewHolder.nameView.setText(option.getName());
            } else if (holder instanceof QuickOptionViewHolder) {
                QuickOptionViewHolder viewHolder = (QuickOptionViewHolder) holder;
                // In quick mode every item must be a QuickOption; a plain Option here would throw
                // ClassCastException.
                QuickOption quickOption = (QuickOption) option;
                viewHolder.itemView.setTag(quickOption);
                ItemPhotoLoader.loadPhotoWithFade(quickOption.getPhoto(), viewHolder.photoView);
                viewHolder.nameView.setText(quickOption.getName());
            }
        }

        public final class OptionViewHolder extends RecyclerView.ViewHolder {
            public final TextView indexView;
            public final TextView nameView;

            public OptionViewHolder(View itemView) {
                super(itemView);
                indexView = itemView.findViewById(R.id.index);
                nameView = itemView.findViewById(R.id.title);
                // The tag is read at click time, so the dialog shows the option from the latest
                // bind.
                itemView.setOnClickListener(v -> onClick((Option) v.getTag()));
            }

            private void onClick(Option option) {
                // Uses the activity-scoped dialog manager, unlike the fragment-manager requests
                // elsewhere in this class.
                DialogShowRequest request = DialogManager.forActivity(getActivity());
                request.adapter = new OptionDialog(getActivity().presenter, option);
                request.show("VirtualTreasureCheckOptionAdapter");
            }
        }

        public final class QuickOptionViewHolder extends RecyclerView.ViewHolder {
            public final ShapeableImageView photoView;
            public final TextView nameView;

            public QuickOptionViewHolder(View itemView) {
                super(itemView);
                photoView = itemView.findViewById(R.id.photo);
                nameView = itemView.findViewById(R.id.title);
                itemView.setOnClickListener(v -> onClick((QuickOption) v.getTag()));
            }

            private void onClick(QuickOption option) {
                DialogShowRequest request = DialogManager.forActivity(getActivity());
                request.adapter = new OptionDialog(getActivity().presenter, option);
                request.show("VirtualTreasureCheckOptionAdapter");
            }
        }

        /**
         * Gives the nested holders access to the outer activity and its presenter.
         */
        final ExchangeInfoActivity getActivity() {
            return ExchangeInfoActivity.this;
        }
    }
}
