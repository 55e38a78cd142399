/*
 * Builds the action menu shown in an animated popup for one product and carries out the action the
 * user picks. The constructor decides which EditAction rows exist from the product's kind, whether
 * it is self-made, its display status and its discard settings. It hands that list to
 * ActionItemAdapter, which prepareChild attaches to the popup's RecyclerView. Each row's view type
 * is its action's numeric value, so binding and click handling recover the action from the view
 * holder alone. A click either starts an activity or shows a dialog through DialogManager for the
 * host activity, and then dismisses the popup.
 */
package com.pelnomex.QPP.design.alert.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.alert.dialog.ClickDispatcher;
import com.pelnomex.QPP.design.alert.dialog.NoCirculationDialog;
import com.pelnomex.QPP.design.alert.dialog.TagActionDialog;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.edit.product.EditProductActivity;
import com.pelnomex.QPP.design.publish.PushNotificationActivity;
import com.pelnomex.QPP.design.publish.list.PublicationListActivity;
import com.pelnomex.QPP.design.tags.TagListParentActivity;
import com.pelnomex.QPP.enums.DiscardType;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.TagState;

import popup.AnimatedPopup;

import uiutils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.view.LayoutInflater;
import com.pelnomex.QPP.utils.StringResourcesKt;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

/**
 * 对应商品类型的弹出功能
 */

public final class EditProductPopupAdapter extends AnimatedPopup.PopupHost {

    /**
     * Passed on to the dialogs opened from row clicks.
     */
    public final MemberPresenter presenter;
    public final Product product;
    public RecyclerView recyclerView;
    /**
     * Created once in the constructor; its row count comes from the outer actions field.
     */
    public final ActionItemAdapter actionAdapter;
    /**
     * Action rows in display order. Null means the product gets no menu at all, while an empty
     * list can still receive the removal row below. Only EditAction values are ever added.
     */
    public ArrayList actions;

    public EditProductPopupAdapter(Product product, MemberPresenter presenter) {
        this.product = product;
        this.presenter = presenter;
        final ProductKind kind = product.getKind();
        final PossessStatus status = product.getDisplayStatus();
        final DiscardType discardType = product.getDiscardType();
        final boolean fromSelf = product.isSelfMade();
        // Chooses the base rows. Any kind outside the three groups below, and any combination not
        // matched inside them, leaves actions null.
        switch (kind) {
            case VIRTUAL_COIN:
            case VIRTUAL_TREASURE:
            case VIRTUAL_TREASURE_WITH_TAG:
            case HIDDEN_VOUCHER:
            case PHYSICAL_VOUCHER:
            case DIGIT_VOUCHER:
            case DIGIT_PRODUCT:
                // Non-self-made products in any status other than COLLECTION stay null here, so
                // they can never get the removal row.
                actions = null;
                if (fromSelf) {
                    actions = new ArrayList<>(Arrays.asList(
                            EditAction.EDIT_PRODUCT
                    ));
                } else if (status == PossessStatus.COLLECTION) {
                    actions = new ArrayList<>();
                }
                break;
            case ID_CARD:
                // Special cards get an empty list before fromSelf is checked, so even a self-made
                // special card shows at most the removal row.
                if (product.isSpecialCard()) {
                    actions = new ArrayList<>();
                } else if (fromSelf) {
                    actions = new ArrayList<>(Arrays.asList(
                            EditAction.PUBLICATION_LIST,
                            EditAction.PUSH_NOTIFICATION,
                            EditAction.EDIT_PRODUCT
                    ));
                } else if (status == PossessStatus.COLLECTION) {
                    actions = new ArrayList<>();
                } else if (status == PossessStatus.AUTHORIZE) {
                    actions = new ArrayList<>(Arrays.asList(
                            EditAction.PUBLICATION_LIST
                    ));
                }
                break;
            case QUESTIONNAIRE:
                // Only a self-made questionnaire gets a list. Unlike the other groups, COLLECTION
                // status gives no empty list here.
                actions = fromSelf ? new ArrayList<>(Arrays.asList(
                        EditAction.EDIT_PRODUCT
                )) : null;
                break;
            default:

        }
        // Worked example: a self-made ID card whose discard type is not NONE and whose remaining
        // amount is 2 ends with PUBLICATION_LIST, PUSH_NOTIFICATION, EDIT_PRODUCT, REMOVE_PRODUCT.
        // With a remaining amount of 0 the last row is left out.
        if (actions != null) {
            // 可废弃、有库存且不是被授权状态时加入废弃功能
            if (discardType != DiscardType.NONE
                    && product.getRemainAmount() > 0
                    && status != PossessStatus.AUTHORIZE)
                actions.add(EditAction.REMOVE_PRODUCT);
        }

        actionAdapter = new ActionItemAdapter();
        // The same list reference goes to the adapter, whose getItemCount reads the outer field
        // rather than its own items.
        actionAdapter.setItems(actions);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.edit_product_popup_adapter;
    }

    @Override
    public final void prepareChild(View parent) {
        recyclerView = parent.findViewById(R.id.recycler_view);
        // Adds a 4 dp top padding, converted to pixels for the current screen density.
        recyclerView.setPadding(0, ScreenUtils.dpToPx(parent.getContext(), 4.0), 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        recyclerView.setAdapter(actionAdapter);
    }

    @Override
    public final int getBackgroundColor(Context context) {
        return Color.TRANSPARENT;
    }

    /**
     * Number of action rows; 0 when actions is null.
     */
    public final int getItemCount() {
        return actionAdapter == null ? 0 : actionAdapter.getItemCount();
    }

    /**
     * Row actions. Each constant's value doubles as the RecyclerView view type and is mapped back
     * with findKindByValue, so the values must stay distinct.
     */
    public enum EditAction {
        PUBLICATION_LIST(0),
        PUSH_NOTIFICATION(1),
        EDIT_PRODUCT(2),
        REMOVE_PRODUCT(3);

        int value;

        EditAction(int value) {
            this.value = value;
        }

        /**
         * Linear search over the constants. An unknown value falls back to EDIT_PRODUCT, e.g. 7
         * gives EDIT_PRODUCT, so such a row would bind and act as the edit row.
         */
        public static EditAction findKindByValue(int value) {
            for (final EditAction e : values()) {
                if (e.value == value)
                    return e;
            }
            return EDIT_PRODUCT;
        }

        /**
         * Icon selector for the row. It returns 0 only for a constant that has no case here.
         */
        @DrawableRes
        public int getDrawableRes() {
            switch (this) {
                case PUBLICATION_LIST:
                    return R.drawable.selector_commoditylist_common_list;
                case PUSH_NOTIFICATION:
                    return R.drawable.selector_commoditylist_loudly;
                case EDIT_PRODUCT:
                    return R.drawable.selector_commoditylist_edit;
                case REMOVE_PRODUCT:
                    return R.drawable.selector_commoditylist_trash_in;
            }
            return 0;
        }

        /**
         * Localized row label. It returns "" only for a constant that has no case here.
         */
        public String getString() {
            switch (this) {
                case PUBLICATION_LIST:
                    return getLocalizedString(R.string.edit_product_popup_adapter_publication_list);
                case PUSH_NOTIFICATION:
                    return getLocalizedString(R.string.edit_product_popup_adapter_push_notification);
                case EDIT_PRODUCT:
                    return getLocalizedString(R.string.edit_product_popup_adapter_edit_product);
                case REMOVE_PRODUCT:
                    return getLocalizedString(R.string.edit_product_popup_adapter_remove_product);
            }
            return "";
        }

        public int getValue() {
            return value;
        }
    }

    public class ActionItemAdapter extends SimpleListAdapter<EditAction> {

        @Override
        public final int getItemCount() {
            return actions == null ? 0 : actions.size();
        }

        @Override
        public final int getItemViewType(int position) {
            // View type is the action value, e.g. the REMOVE_PRODUCT row gives 3, so each action
            // gets its own view type.
            return getItem(position).getValue();
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // The base binding runs first, and the label styling below then overwrites whatever it
            // set.
            onBindViewHolder(holder, position);
            if (holder instanceof ActionViewHolder) {
                final ActionViewHolder vh = (ActionViewHolder) holder;
                // The action comes from the holder's view type, not from the position.
                final EditAction action = EditAction.findKindByValue(vh.getItemViewType());
                final DiscardType discardType = EditProductPopupAdapter.this.product.getDiscardType();
                // Stores the discard type on the label so the click handler can read it back from
                // the clicked view.
                vh.label.setTag(discardType);
                // The removal row uses the second colour state list; every other row uses the
                // first.
                vh.label.setTextColor(ContextCompat.getColorStateList(vh.label.getContext(), action == EditAction.REMOVE_PRODUCT ? R.color.edit_product_popup_adapter_color_state_list_2 : R.color.edit_product_popup_adapter_color_state_list));
                vh.label.setCompoundDrawablesRelativeWithIntrinsicBounds(action.getDrawableRes(), 0, 0, 0);
                vh.label.setText(action.getString());
                // Only the removal row is greyed out when the discard type is DISABLE.
                vh.label.setEnabled(action != EditAction.REMOVE_PRODUCT || discardType != DiscardType.DISABLE);
            }
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every view type inflates the same row layout; only the binding differs.
            return new ActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_product_popup_adapter_2, parent, false));
        }

        public final class ActionViewHolder extends RecyclerView.ViewHolder {
            public final TextView label;

            public ActionViewHolder(@NonNull View itemView) {
                super(itemView);
                LinearLayout container = itemView.findViewById(R.id.container);
                label = itemView.findViewById(R.id.label);
                // The container and the label each get a ClickDispatcher bound to this holder with
                // the same argument, 1.
                container.setOnClickListener(new ClickDispatcher(this, 1));
                label.setOnClickListener(new ClickDispatcher(this, 1));
            }

            public void onClick(View v) {
                final EditProductPopupAdapter popupAdapter = EditProductPopupAdapter.this;
                // Only a view with the label id runs an action. Any other view only reaches the
                // dismiss call at the end.
                switch (v.getId()) {
                    case R.id.label:
                        // This is the tag set during binding.
                        final DiscardType discardType = (DiscardType) v.getTag();
                        final EditAction action = EditAction.findKindByValue(getItemViewType());
                        // Resolved from the view's context. Each branch below does nothing when no
                        // activity is found, apart from the final dismiss.
                        final AppCompatActivity activity = (AppCompatActivity) ScreenUtils.getActivity(v.getContext());
                        switch (action) {
                            case PUBLICATION_LIST:
                                if (activity != null) {
                                    final long productId = popupAdapter.product.getId();
                                    final PublicationListActivity.ListType listType = PublicationListActivity.ListType.PUBLICATION_LIST;
                                    final Intent intent = new Intent(activity, PublicationListActivity.class);
                                    intent.putExtra("product_id", productId);
                                    intent.putExtra("extras_product_id_list_type", listType);
                                    // The result returns to the host activity's onActivityResult
                                    // with request code 10012.
                                    activity.startActivityForResult(intent, 10012);
                                }
                                break;
                            case PUSH_NOTIFICATION:
                                // Read before the activity check, so every push click needs
                                // getIdentifyCard to be non-null. A circulation of 0 takes the
                                // dialog branch instead of the push screen.
                                final long circulation = popupAdapter.product.getIdentifyCard().getCirculation();
                                if (activity != null && circulation != 0) {
                                    final Intent intent = new Intent(activity, PushNotificationActivity.class);
                                    intent.putExtra("product_id", popupAdapter.product.getId());
                                    activity.startActivity(intent);
                                } else if (circulation == 0) {
                                    if (activity != null) {
                                        final DialogShowRequest request = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
                                        request.adapter = new NoCirculationDialog(popupAdapter.presenter);
                                        request.show("EditProductPopupAdapter");
                                    }
                                }
                                break;
                            case EDIT_PRODUCT:
                                if (activity != null) {
                                    final Intent intent = new Intent(activity, EditProductActivity.class);
                                    intent.putExtra("product_id", popupAdapter.product.getId());
                                    // The result returns to the host activity with request code
                                    // 10024.
                                    activity.startActivityForResult(intent, 10024);
                                }
                                break;
                            case REMOVE_PRODUCT:
                                if (activity != null) {
                                    // DISCARD_BY_SELECT opens the tag list in its discard page,
                                    // while DISCARD_ALL and QUESTIONNAIRE_IN_PROCESS show dialogs.
                                    // Any other discard type, such as DISABLE, does nothing, and
                                    // the popup just closes.
                                    switch (discardType) {
                                        case DISCARD_BY_SELECT:
                                            TagListParentActivity.start(activity, popupAdapter.product, TagListParentActivity.PageType.DISCARD);
                                            break;
                                        case DISCARD_ALL: {
                                            final DialogShowRequest request = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
                                            // Built with a null first argument, TagState.NONE and
                                            // the creator's name. The product is assigned to the
                                            // dialog's field after construction.
                                            final TagActionDialog dialog = new TagActionDialog(null, popupAdapter.presenter, TagState.NONE, popupAdapter.product.getCreator().getName());
                                            dialog.product = popupAdapter.product;
                                            request.adapter = dialog;
                                            request.show("WarningDiscardAdapter");
                                            popupAdapter.dismissPopup();
                                            break;
                                        }
                                        case QUESTIONNAIRE_IN_PROCESS: {
                                            final DialogShowRequest request = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
                                            request.adapter = new QuestionnaireInProcessDialog(popupAdapter.presenter);
                                            request.show("QuestionnaireInProcessDialogAdapter");
                                            popupAdapter.dismissPopup();
                                            break;
                                        }
                                    }
                                }
                                break;
                        }
                        break;
                }
                // Runs after every click, including the branches above that have already dismissed
                // the popup.
                popupAdapter.dismissPopup();
            }
        }

    }

    /**
     * Cancelable dialog with a title, a message and only the secondary button.
     */
    public final class QuestionnaireInProcessDialog extends ActionDialogBase<MemberPresenter> {

        public QuestionnaireInProcessDialog(MemberPresenter presenter) {
            super(presenter);
        }

        @Override
        public final boolean hidePrimaryButton() {
            return true;
        }

        @Override
        public final void bindContent(View view) {
            setMessage(getLocalizedString(R.string.edit_product_popup_adapter_message));
            setTitle(getLocalizedString(R.string.edit_product_popup_adapter_title));

            setSecondaryText(getLocalizedString(R.string.alert_result_dialog_secondary_text));
            setSecondaryBackground(R.drawable.selector_secondary_button);
            setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
        }

        @Override
        public final boolean isCancelable() {
            return true;
        }
    }

}
