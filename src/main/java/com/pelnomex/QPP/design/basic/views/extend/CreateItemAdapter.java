/*
 * Runs the product-sketch editing form. It is a RecyclerView adapter in which each row edits one
 * part of a shared Sketch, and the row's CreateItem value also serves as its view type. Each
 * holder's bind copies sketch fields into its widgets. Its listeners write user changes straight
 * back into that same Sketch and then call startLoading on the editing activity when one is set.
 * While hasPendingInput is true, binding also asks the required rows to show a hint if
 * isItemIncomplete finds them unfilled. The two date rows share BaseHolder's date-then-time picker
 * chain, and the link and directions rows share editorTexts.
 */
package com.pelnomex.QPP.design.basic.views.extend;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.TextData;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.alert.dialog.ActionDialog;
import com.pelnomex.QPP.design.alert.dialog.DismissDialog;
import com.pelnomex.QPP.design.alert.dialog.EditorOptionsDialog;
import com.pelnomex.QPP.design.alert.dialog.PhotoPickDialog;
import com.pelnomex.QPP.design.alert.dialog.PrivacyDialog;
import com.pelnomex.QPP.design.alert.dialog.TermsDialog;
import com.pelnomex.QPP.design.alert.dialog.ImageSpanDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorOptions;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.design.create.CreateQuestionAdapter;
import com.pelnomex.QPP.design.sketchs.edit.EditSketchActivity;
import com.pelnomex.QPP.enums.Expiration;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.OpenType;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.others.CashierInputFilter;
import com.pelnomex.QPP.utils.EditorHelper;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import picker.OptionFactory;
import picker.OptionItem;
import picker.OptionPicker;
import uiutils.ScreenUtils;
import uiutils.KeyboardUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The sketch field must be assigned before any rows are shown. getItemCount reports zero while it
 * is null, and almost every bind, listener and isItemIncomplete branch dereferences it without a
 * check. The holders are inner classes, so they read sketch, editSketchActivity, editorTexts and
 * hasPendingInput from this adapter at the moment each callback runs, not at construction. The one
 * exception is QuestionHolder, which copies editSketchActivity when it is built.
 */
public class CreateItemAdapter
        extends SimpleListAdapter<CreateItemHelper.CreateItem> {

    // 为 true 时，未填写完整的项显示提示
    public boolean hasPendingInput = false;


    /**
     * Passed on to the nested question adapter and to the photo-pick, privacy, terms, image-span
     * and action dialogs. This adapter itself makes no calls on it.
     */
    public final MemberPresenter presenter;

    public CreateItemAdapter(MemberPresenter presenter) {
        this.presenter = presenter;
        this.editorTexts = new HashMap<>();
    }

    /**
     * The shared, mutable model behind every row. Holders read it at bind time, and the
     * directions, link and external-link holders also read it in their constructors to preselect
     * or lay out their content.
     */
    public Sketch sketch;
    /**
     * Optional. When it is non-null, nearly every change made in a row calls its startLoading. A
     * QuestionHolder copies this reference into its nested adapter when the holder is constructed,
     * so a later assignment does not reach holders that already exist.
     */
    public EditSketchActivity editSketchActivity;
    /**
     * Keyed by EditorHelper.EditorKind ordinal. The directions and link rows store the stored text
     * for the currently chosen language here, and they compare it with the text about to be edited
     * to decide whether the modified-text dialog is needed.
     */
    public final HashMap<Integer, String> editorTexts;
    /**
     * Replaced by each new LinkHolder constructor, so it always refers to the picker of the most
     * recently created link row. It stays null until such a row exists.
     */
    public OptionPicker linkPicker;
    /**
     * Replaced by each new DirectionsHolder constructor, so it refers to the picker of the latest
     * directions row. It stays null until one is created.
     */
    public OptionPicker directionsPicker;

    /**
     * Exposes the current language selection of the link or directions picker. It returns null for
     * any other item, and also when the matching holder has not been created yet.
     */
    public final OptionItem getItemPicker(CreateItemHelper.CreateItem item) {
        switch (item) {
            case ITEM_LINK:
                return linkPicker != null ? linkPicker.getSelectedItem() : null;
            case ITEM_DIRECTIONS:
                return directionsPicker != null ? directionsPicker.getSelectedItem() : null;
            default:
                return null;
        }
    }

    // ---------- 委托 HashMap ----------

    public final void putEditorText(int kind, String text) {
        // Stores the text under the integer editor-kind key, replacing any earlier entry for that
        // key. The directions and link rows later read these entries when the user opens the
        // editor.
        if (editorTexts != null) {
            editorTexts.put(kind, text);
        }
    }

    // ---------- Adapter 核心方法 ----------

    @Override
    public final int getItemCount() {
        // Returning zero while no sketch is set keeps RecyclerView from binding rows whose bind
        // methods would dereference a null sketch.
        return sketch == null ? 0 : super.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // The CreateItem's integer value doubles as the view type. onCreateViewHolder turns it
        // back into the item with findByValue, so each item value must be unique.
        return getItem(position).getValue();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                       int position) {
        // The superclass call runs first, then bind, then the hint logic. This order lets
        // setHintVisible adjust freshly bound widgets. For example, NameHolder's hint reads the
        // text that bind has just placed in the input.
        super.onBindViewHolder(holder, position);
        if (holder instanceof BaseHolder) {
            ((BaseHolder) holder).bind();
            // Hints are only evaluated while the pending-input flag is on. Otherwise each row
            // keeps whatever hint visibility its widgets already had.
            if (hasPendingInput) {
                CreateItemHelper.CreateItem item = getItem(position);
                boolean incomplete = isItemIncomplete(item);
                // Only these items carry a required-field hint. Other rows fall through to default
                // and keep BaseHolder's no-op setHintVisible.
                switch (item) {
                    case ITEM_HEAD:
                    case ITEM_KIND:
                    case ITEM_AMOUNT:
                    case ITEM_QUESTION:
                    case ITEM_DEADLINE:
                    case ITEM_QUESTIONNAIRE_DISPLAY_RESULT:
                        ((BaseHolder) holder).setHintVisible(incomplete);
                        break;
                    case ITEM_EXPIRATION_DATE:
                        // The expiration-date row is only checked while use-expiration is on. When
                        // it is off, setHintVisible is not called at all, so its hint is left as
                        // it was.
                        if (sketch.isUseExpiration()) {
                            ((BaseHolder) holder).setHintVisible(incomplete);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Decides whether one form item still needs input, based on the current sketch values. For
     * example, a sketch with kind UNKNOWN makes ITEM_KIND incomplete, and an amount of 0 makes
     * ITEM_AMOUNT incomplete. Items not listed are never incomplete. It expects sketch, and for
     * questionnaire items getQuestionnaire(), to be non-null.
     */
    public final boolean isItemIncomplete(CreateItemHelper.CreateItem item) {
        switch (item) {
            case ITEM_HEAD:
                return TextUtils.isEmpty(sketch.getName());
            case ITEM_KIND:
                return sketch.getKind() == ProductKind.UNKNOWN;
            case ITEM_AMOUNT:
                return sketch.getAmount() <= 0;
            case ITEM_EXPIRATION_DATE:
                // An expiration date of 0L means it is unset, and this only counts as incomplete
                // when the sketch uses an expiration at all.
                return sketch.isUseExpiration() && sketch.getExpirationDate() == 0L;
            case ITEM_DEADLINE:
                // A deadline of zero or less counts as unset. DeadlineHolder writes a real time
                // through onDateTimeSet.
                return sketch.getQuestionnaire().getExpireTimeMills() <= 0L;
            case ITEM_QUESTIONNAIRE_DISPLAY_RESULT:
                return sketch.getQuestionnaire().getType() == Questionnaire.QuestionnaireType.NONE;
            case ITEM_QUESTION:
                // Returns the flag itself. While hints are on, the question row therefore always
                // counts as incomplete and receives setHintVisible(true), which switches on the
                // nested adapter's error display.
                return hasPendingInput;
            default:
                return false;
        }
    }

    /** 返回第一个未填写字段的 adapter position，无则返回 0 */
    public final int getFirstIncompletePosition() {
        // Walks the items in list order and maps the first incomplete one to its adapter position
        // through indexOfItem. For example, with items HEAD, KIND, AMOUNT, a filled name and kind
        // UNKNOWN, it returns KIND's position. A result of 0 looks the same as an incomplete first
        // row.
        for (CreateItemHelper.CreateItem item : items) {
            if (isItemIncomplete(item)) {
                return indexOfItem(item);
            }
        }
        // Reached when nothing is incomplete, including when the list is empty.
        return 0;
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int type) {
        // Several holders reuse the same layout. item_create_setting backs kind, expiration,
        // open-button, questionnaire-type, related-link and deadline rows. item_create_link backs
        // link and directions rows. item_create_choice backs the third-party, searchable and
        // expiration-date rows.
        switch (CreateItemHelper.CreateItem.findByValue(type)) {
            case ITEM_HEAD:
                return new NameHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_name,
                                parent, false));

            case ITEM_KIND:
                return new KindHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_setting,
                                parent, false));

            case ITEM_AMOUNT:
                return new AmountHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_amount,
                                parent, false));

            case ITEM_EXPIRATION:
                return new ExpirationHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_setting,
                                parent, false));

            case ITEM_WEB_BTN:
                return new OpenButtonHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_setting,
                                parent, false));

            case ITEM_QUESTIONNAIRE_DISPLAY_RESULT:
                return new QuestionnaireTypeHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_setting,
                                parent, false));

            case ITEM_LINK:
                return new LinkHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_link,
                                parent, false));

            case ITEM_DIRECTIONS:
                return new DirectionsHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_link,
                                parent, false));

            case ITEM_RELATED_LINK:
                return new ExternalLinkHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_setting,
                                parent, false));


            case ITEM_DEADLINE:
                return new DeadlineHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_setting,
                                parent, false));

            case ITEM_QUESTION:
                return new QuestionHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_question,
                                parent, false));

            case ITEM_CHECK_THIRD:
                return new ThirdPartyHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_choice,
                                parent, false));

            case ITEM_CHECK_SEARCH:
                return new SearchableHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_choice,
                                parent, false));

            case ITEM_EXPIRATION_DATE:
                return new ExpirationDateHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_choice,
                                parent, false));

            default:
                // Any unrecognised view type gets an empty placeholder View. Its bind hides it, so
                // the row takes up no space.
                return new BaseHolder(new View(parent.getContext())) {
                    @Override
                    public final void bind() {
                        itemView.setVisibility(View.GONE);
                    }
                };
        }
    }

    // ================================================================
    // BaseHolder
    // ================================================================

    public abstract class BaseHolder
            extends RecyclerView.ViewHolder
            implements DatePickerDialog.OnDateSetListener,
            TimePickerDialog.OnTimeSetListener {

        /**
         * Reset to one hour from now each time showDatePicker runs, then filled in by onDateSet
         * and onTimeSet. It carries the chosen date from the date dialog over to the time dialog.
         */
        public Calendar calendar;
        /**
         * The number of days past now that the date picker allows. DeadlineHolder keeps 7, and
         * ExpirationDateHolder sets 365.
         */
        public int maxDaysAhead;

        public BaseHolder(@NonNull View view) {
            super(view);
            calendar = Calendar.getInstance();
            maxDaysAhead = 7;
            // A tap anywhere on the row goes through onClick, which hides the keyboard. Subclasses
            // also route their own child views through the same method.
            view.setOnClickListener(this::onClick);
        }

        /**
         * No-op by default. Rows that have a required field override it to toggle their hint
         * widgets and their selected state.
         */
        public void setHintVisible(boolean visible) {
        }

        public abstract void bind();

        /**
         * Clearing focus from the list makes a focused input, such as the amount field, lose focus
         * so that its focus-change handler runs. Every subclass override calls this first.
         */
        public void onClick(View view) {
            recyclerView.clearFocus();
            KeyboardUtils.hideKeyboard(view);
        }

        /**
         * Opens a date dialog whose earliest date comes from now plus 60 minutes and whose latest
         * date is maxDaysAhead days from now. For example, at 23:30 the minimum becomes tomorrow,
         * and with 7 days the maximum is a week out.
         */
        public final void showDatePicker(Context context) {
            calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, 60);
            DatePickerDialog dialog = new DatePickerDialog(
                    context, BaseHolder.this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            Calendar maxCal = Calendar.getInstance();
            maxCal.add(Calendar.DAY_OF_MONTH, maxDaysAhead);
            // The minimum comes from the calendar that was just shifted forward an hour, so a date
            // less than an hour ahead cannot be picked.
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            dialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
            dialog.show();
        }

        @Override
        public final void onDateSet(DatePicker view, int year, int month, int day) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            TimePickerDialog tpd = new TimePickerDialog(view.getContext(), BaseHolder.this,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), false);
            tpd.show();
        }

        @Override
        public final void onTimeSet(TimePicker view, int hour, int minute) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            Date raw = new Date(calendar.getTimeInMillis());
            Calendar offset = Calendar.getInstance();
            offset.add(Calendar.MINUTE, 60);
            Date limit = offset.getTime();
            onDateTimeSet(limit.after(raw) ? limit.getTime() : calendar.getTimeInMillis());
        }

        /**
         * Hook that receives the clamped time in milliseconds. It does nothing by default, and the
         * deadline and expiration-date rows override it.
         */
        public void onDateTimeSet(long timeInMillis) {
        }
    }


    // ================================================================
    // NameHolder —— 商品名称 + 头像
    // ================================================================

    public final class NameHolder
            extends BaseHolder implements TextWatcher {

        /**
         * avatarView and the button both open the photo picker. nameHint shows either the
         * required-name message or the reserved-name message.
         */
        public final ShapeableImageView avatarView;
        public final PasteAwareEditText nameInput;
        public final TextView nameHint;

        @Override
        @SuppressLint("NonConstantResourceId")
        public void onClick(View view) {
            // The image and the button share one action. The base class handles the keyboard
            // first.
            super.onClick(view);
            switch (view.getId()) {
                case R.id.button:
                case R.id.image:
                    Activity activity = ScreenUtils.getActivity(view.getContext());
                    // The dialog needs a support fragment manager. If the context does not resolve
                    // to an AppCompatActivity, the click does nothing.
                    if (activity instanceof AppCompatActivity) {
                        DialogShowRequest request = DialogManager.forFragmentManager(
                                ((AppCompatActivity) activity).getSupportFragmentManager());
                        request.adapter = new PhotoPickDialog(presenter);
                        request.show("SelectProductImgDialogAdapter");
                    }
                    break;

                default:
                    break;
            }
        }

        public NameHolder(@NonNull View view) {
            super(view);
            avatarView = view.findViewById(R.id.image);
            Button button = view.findViewById(R.id.button);
            nameInput = view.findViewById(R.id.input);
            nameHint = view.findViewById(R.id.hint);
            avatarView.setOnClickListener(this::onClick);
            button.setOnClickListener(this::onClick);
            // The watcher is registered once per holder, so the setText call in bind also passes
            // through afterTextChanged.
            nameInput.addTextChangedListener(this);
        }

        @Override
        public final void bind() {
            // ProductUtils.loadSketchPhoto fills the avatar from the sketch's photo.
            ProductUtils.loadSketchPhoto(sketch, avatarView);
            String name = sketch.getName();
            // This fires afterTextChanged. Because the trimmed text equals the stored name,
            // nothing is written back and startLoading is not called.
            nameInput.setText(name);
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start,
                                            int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start,
                                        int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // The input's selected state marks that the hint is showing. Typing while it is on
            // hides the hint.
            if (nameInput.isSelected()) {
                setHintVisible(false);
            }
            // The name is stored trimmed. For example, typing "  Tea " stores "Tea". getName()
            // must not be null, because equals is called on it.
            String newText = editable.toString().trim();
            if (!sketch.getName().equals(newText)) {
                sketch.setName(newText);
                if (editSketchActivity != null) {
                    // startLoading only runs when the stored name actually changed.
                    editSketchActivity.startLoading();
                }
            }
        }

        @Override
        public final void setHintVisible(boolean visible) {
            // The hint is forced on when the name contains the reserved word in any letter case,
            // even if the caller passed false. This covers the case where afterTextChanged hides
            // it.
            visible = visible || nameInput.getText().toString().toLowerCase()
                    .contains("qpp");
            // The selected state is what afterTextChanged checks before hiding the hint.
            nameInput.setSelected(visible);
            // The reserved-name message takes priority. The required-name message appears only
            // when the reserved word is absent.
            String hintText = nameInput.getText().toString().toLowerCase()
                    .contains("qpp")
                    ? String.format(getLocalizedString(R.string.create_item_name_reserved), "QPP")
                    : getLocalizedString(R.string.create_item_name_required);
            nameHint.setText(hintText);
            nameHint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    // ================================================================
    // QuestionHolder —— 问卷题目列表 + 添加按钮
    // ================================================================

    public final class QuestionHolder
            extends BaseHolder {

        /**
         * topicList shows the questionnaire topics through topicAdapter. The add button appends a
         * new topic.
         */
        public final RecyclerView topicList;
        public final Button addTopicButton;
        public final CreateQuestionAdapter topicAdapter;

        /**
         * Posted after a topic is added. It clears the error display, refreshes the last topic,
         * and asks the lists around it to scroll it fully into view.
         */
        public final Runnable scrollToEndTask = new Runnable() {
            @Override
            public void run() {
                List<Topic> topics = sketch.getQuestionnaire().getTopics();
                topicAdapter.showErrors = false;
                // The index is the last topic's position. The task is only posted after a topic
                // has been added, so the list has at least one entry.
                topicAdapter.notifyItemChanged(topics.size() - 1);
                // The lists around the new topic scroll as far as it takes to show it whole.
                View last = topicList.getLayoutManager().findViewByPosition(topics.size() - 1);
                // findViewByPosition returns null while the new row is not laid out. In that case
                // the task skips scrolling.
                if (last != null) {
                    last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()));
                }
            }
        };

        public QuestionHolder(@NonNull View view) {
            super(view);
            topicList = view.findViewById(R.id.list);
            addTopicButton = view.findViewById(R.id.add_button);
            topicList.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // The nested adapter starts with errors hidden. It also receives a back-reference to
            // this holder.
            CreateQuestionAdapter adapter = new CreateQuestionAdapter(presenter);
            adapter.showErrors = false;
            topicAdapter = adapter;
            // The activity reference is copied once, here. Assigning editSketchActivity on the
            // outer adapter later does not update this nested adapter.
            topicAdapter.editSketchActivity = editSketchActivity;
            topicAdapter.holder = this;
            topicList.setAdapter(topicAdapter);
            addTopicButton.setOnClickListener(this::onClick);
        }

        @Override
        public final void bind() {
            Sketch s = sketch;
            topicAdapter.sketch = s;
            // The nested adapter receives the sketch and its topic list on every bind, so it
            // follows a replaced sketch.
            topicAdapter.setItems(s.getQuestionnaire().getTopics());
            // Topics are capped at 20. At 20 or more, the add button is hidden, so no further
            // topics can be added from this row.
            int visibility = (sketch.getQuestionnaire().getTopics().size() >= 20)
                    ? View.GONE : View.VISIBLE;
            addTopicButton.setVisibility(visibility);
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            super.onClick(view);
            Questionnaire questionnaire = sketch.getQuestionnaire();
            switch (view.getId()) {
                case R.id.add_button:
                    // ProductUtils.createTopic builds the new topic from the questionnaire, and
                    // addTopic appends it to the list.
                    questionnaire.addTopic(ProductUtils.createTopic(questionnaire));
                    // The cap is rechecked after adding. For example, going from 19 to 20 topics
                    // hides the button immediately.
                    addTopicButton.setVisibility(
                            (sketch.getQuestionnaire().getTopics().size() >= 20)
                                    ? View.GONE : View.VISIBLE);
                    // The first topic gets its delete button once a second one exists.
                    topicAdapter.notifyItemChanged(0);
                    // Notifying the insertion at the new last index animates only that one row
                    // instead of rebinding the whole list.
                    topicAdapter.notifyItemInserted(questionnaire.getTopics().size() - 1);
                    // post defers the task until after this click handler returns and the list has
                    // laid out the new topic.
                    topicList.post(scrollToEndTask);
                    break;

                default:
                    break;
            }
        }

        @Override
        public final void setHintVisible(boolean visible) {
            // The error display is switched on or off for every topic at once, so the whole nested
            // list is refreshed.
            CreateQuestionAdapter adapter = topicAdapter;
            adapter.showErrors = visible;
            adapter.notifyDataSetChanged();
        }
    }

    // ================================================================
    // KindHolder —— 商品类型选择
    // ================================================================

    public final class KindHolder
            extends BaseHolder
            implements OptionPicker.OptionListener {

        public final TextView kindText;
        public final OptionPicker kindPicker;
        public final TextView kindHint;

        /**
         * Builds the kind picker once per holder. The order of the list fixes the option
         * positions, and UNKNOWN appears as the prompt option.
         */
        public KindHolder(@NonNull View view) {
            super(view);
            LinearLayoutCompat configLayout = view.findViewById(R.id.config);
            // Gives this row the background reserved for the first item of the form.
            configLayout.setBackgroundResource(R.drawable.bg_create_product_top_item);
            kindText = view.findViewById(R.id.value);
            TextView txtNoticeLabel = view.findViewById(R.id.label);
            kindHint = view.findViewById(R.id.hint);
            // The 16dp top padding is converted to pixels for the current display density.
            txtNoticeLabel.setPadding(0,
                    ScreenUtils.dpToPx(view.getContext(), 16d), 0, 0);
            txtNoticeLabel.setText(R.string.create_item_kind_label);
            txtNoticeLabel.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null);
            kindHint.setText(getLocalizedString(R.string.create_item_please_select));
            kindText.setText(getLocalizedString(R.string.create_item_please_select));
            kindText.setOnClickListener(this::onClick);
            kindPicker = new OptionPicker();
            kindPicker.listener = this;
            // Only these kinds can be chosen here. Their order sets the position of each option in
            // the picker.
            List<ProductKind> productKinds = Arrays.asList(
                    ProductKind.UNKNOWN,
                    ProductKind.QUESTIONNAIRE,
                    ProductKind.PHYSICAL_VOUCHER,
                    ProductKind.ID_CARD,
                    ProductKind.VIRTUAL_COIN,
                    ProductKind.VIRTUAL_TREASURE
            );
            List<OptionItem> kindOptions = new ArrayList<>();
            for (ProductKind kind : productKinds) {
                OptionItem option = new OptionItem();
                option.value = kind.getValue();
                // UNKNOWN is labelled as a prompt rather than with its own display name.
                option.label = kind == ProductKind.UNKNOWN ?
                        getLocalizedString(R.string.create_item_please_select) : kind.getDisplayName();
                kindOptions.add(option);
            }
            kindPicker.options = kindOptions;
        }

        @Override
        public final void onOptionSelected(OptionItem item) {
            // startLoading runs on every selection, including one that repeats the current kind.
            if (editSketchActivity != null)
                editSketchActivity.startLoading();
            ProductKind kind = ProductKind.findTypeByValue(item.value);
            // A real kind change clears the amount and the expiration choice and date, because
            // those depend on the kind. It then rebuilds the row list for the new kind.
            if (kind != sketch.getKind()) {
                kindText.setText(item.getLabel());
                sketch.setKind(kind);
                sketch.setAmount(0L);
                sketch.setUseExpiration(false);
                sketch.setExpirationDate(0L);
                // The flag is cleared before the rebuild so that the new rows bind without
                // required-field hints.
                hasPendingInput = false;
                // CreateItemHelper.getItemsForSketch produces the item list for this sketch's
                // kind, and setItems replaces the adapter's rows with it.
                setItems(CreateItemHelper.getItemsForSketch(false, sketch));
            }
        }

        @Override
        public final void bind() {
            ProductKind kind = sketch.getKind();
            int value = kind.getValue();
            // The picker's selection is re-synced with the sketch on each bind, so reopening the
            // picker highlights the stored kind.
            kindPicker.selectPosition(kindPicker.indexOfValue(value));
            String text = kind == ProductKind.UNKNOWN
                    ? getLocalizedString(R.string.create_item_please_select)
                    : kind.getDisplayName();
            kindText.setText(text);
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            super.onClick(view);
            switch (view.getId()) {
                case R.id.value:
                    // Opening the picker hides a showing hint, since the user is now addressing
                    // the missing kind.
                    if (kindText.isSelected()) {
                        setHintVisible(false);
                    }
                    // The context must resolve to an AppCompatActivity, otherwise this cast
                    // throws.
                    AppCompatActivity activity = (AppCompatActivity) ScreenUtils.getActivity(view.getContext());
                    DialogShowRequest request = DialogManager.forActivity(activity);
                    request.adapter = kindPicker;
                    request.show("SelectOptionPickerAdapter");
                    break;

                default:
                    break;
            }
        }

        @Override
        public final void setHintVisible(boolean visible) {
            // The selected state of kindText marks that the hint is showing, and onClick checks
            // it.
            kindText.setSelected(visible);
            kindHint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // ================================================================
    // DirectionsHolder —— 使用说明 / 问卷说明
    // ================================================================

    public final class DirectionsHolder
            extends BaseHolder
            implements OptionPicker.OptionListener {

        /**
         * directionsValueText is bound to the language view and shows the chosen language label.
         * directionsLanguageText is bound to the content view and shows the text.
         * directionsLanguageSwitch makes the chosen language the default.
         */
        public final TextView directionsTitleText;
        public final TextView directionsValueText;
        public final TextView directionsLanguageText;
        public final TextView directionsLanguageSwitch;

        public DirectionsHolder(@NonNull View view) {
            super(view);
            directionsTitleText = view.findViewById(R.id.title);
            directionsValueText = view.findViewById(R.id.language);
            directionsLanguageText = view.findViewById(R.id.content);
            directionsLanguageSwitch = view.findViewById(R.id.language_button);
            directionsValueText.setText("");
            directionsValueText.setOnClickListener(this::onClick);
            directionsLanguageText.setOnClickListener(this::onClick);
            directionsLanguageSwitch.setOnClickListener(this::onClick);
            directionsTitleText.setOnClickListener(this::onClick);
            // Replaces the adapter-wide directionsPicker, so getItemPicker and onClick always use
            // the picker of this newest directions row.
            directionsPicker = new OptionPicker();
            directionsPicker.listener = this;
            // Preselects the position whose text language equals the default language. If several
            // texts match, the last one wins. The options themselves are only assigned later, in
            // bind.
            Sketch sketch = CreateItemAdapter.this.sketch;
            if (sketch != null) {
                DescriptionInfo descriptionInfo = sketch.getDescriptionInfo();
                if (descriptionInfo != null) {
                    Language defaultLanguage = descriptionInfo.getDefaultLanguage();
                    if (defaultLanguage != null) {
                        List<TextData> list = descriptionInfo.getTexts();
                        for (int itemIndex = 0; itemIndex < list.size(); itemIndex++) {
                            TextData textData = list.get(itemIndex);
                            if (defaultLanguage == textData.getLanguage()) {
                                directionsPicker.selectPosition(itemIndex);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public final void onOptionSelected(OptionItem item) {
            // Clicking an option makes the text for that language the one tracked in editorTexts.
            // It also decides whether the set-as-default button is offered.
            HashMap<Integer, String> keyValues = editorTexts;
            if (editSketchActivity != null)
                editSketchActivity.startLoading();
            if (keyValues != null) {
                DescriptionInfo descriptionInfo = sketch.getDescriptionInfo();
                Language defaultLanguage = descriptionInfo.getDefaultLanguage();
                Language findTypeByValue = Language.findLanguageByValue(item.value);
                // The default-language button is only offered when the chosen language differs
                // from the current default.
                if (defaultLanguage != findTypeByValue) {
                    directionsLanguageSwitch.setVisibility(View.VISIBLE);
                } else {
                    directionsLanguageSwitch.setVisibility(View.GONE);
                }
                String text = descriptionInfo.getTextByLanguage(
                        Language.findLanguageByValue(item.value)).getText();
                // The stored text for this language becomes the reference that a later content
                // click compares against.
                keyValues.put(EditorHelper.EditorKind.EDIT_PRODUCT_DIRECTIONS.ordinal(), text);
                // Marks the option as having content when that language has non-empty text.
                item.checked = !TextUtils.isEmpty(text);
                directionsValueText.setText(item.getLabel());
                int index = indexOfItem(CreateItemHelper.CreateItem.ITEM_DIRECTIONS);
                // Rebinding this row refreshes the text shown for the newly selected language.
                CreateItemAdapter.this.notifyItemChanged(index);
            }
            // Clears the selected state that the language click set when the picker was opened.
            directionsValueText.setSelected(false);
        }

        @Override
        public final void bind() {
            DescriptionInfo descriptionInfo = sketch.getDescriptionInfo();
            ProductKind kind = sketch.getKind();
            String titleText = getLocalizedString(
                    kind == ProductKind.QUESTIONNAIRE
                            ? R.string.create_item_directions_title_questionnaire
                            : R.string.create_item_directions_title);
            directionsTitleText.setText(titleText);
            // The questionnaire-specific empty text placed here is overwritten a few lines later
            // by the selected text or by the generic empty string.
            String languageText = getLocalizedString(kind == ProductKind.QUESTIONNAIRE
                    ? R.string.create_item_directions_empty_questionnaire
                    : R.string.create_item_directions_empty);
            directionsLanguageText.setText(languageText);

            List<OptionItem> options = OptionFactory.directionOptions(descriptionInfo);
            directionsPicker.options = options;
            OptionItem selectedItem = directionsPicker.getSelectedItem();
            String text = descriptionInfo.getTextByLanguage(
                    Language.findLanguageByValue(selectedItem.value)).getText();
            // Blank text for the selected language shows the generic empty message.
            directionsLanguageText.setText(TextUtils.isEmpty(text)
                    ? getLocalizedString(R.string.create_item_directions_empty) : text);
            directionsValueText.setText(selectedItem.getLabel());
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            // The context must resolve to an AppCompatActivity, because the cast on the next line
            // applies to every click on this row.
            super.onClick(view);
            AppCompatActivity activity = (AppCompatActivity) ScreenUtils.getActivity(view.getContext());
            CreateItemAdapter adapter = CreateItemAdapter.this;
            DescriptionInfo descriptionInfo = adapter.sketch.getDescriptionInfo();
            switch (view.getId()) {
                case (R.id.language):
                    directionsValueText.setSelected(true);
                    DialogShowRequest request = DialogManager.forActivity(activity);
                    request.adapter = directionsPicker;
                    request.show("SelectOptionPickerAdapter");
                    break;
                case (R.id.content):
                    // Opens the editor for the selected language. If the editorTexts entry is
                    // empty or matches the stored text, the editor starts directly with the stored
                    // text. Otherwise EditorOptionsDialog receives both versions. For example,
                    // stored "A" with entry "A" opens directly, while stored "A" with entry "B"
                    // shows the dialog.
                    Language valueLanguage = Language.findLanguageByValue(
                            directionsPicker.getSelectedItem().value);
                    String description = descriptionInfo.getTextByLanguage(
                            valueLanguage).getText();
                    HashMap<Integer, String> keyValues = editorTexts;
                    EditorHelper.EditorKind kind = EditorHelper.EditorKind.EDIT_PRODUCT_DIRECTIONS;
                    String editedText = keyValues.get(kind.ordinal());
                    EditorOptions options = EditorHelper.createOptions(kind);
                    options.title = valueLanguage.getDisplayTitle();
                    options.kind = kind.ordinal();
                    if (TextUtils.isEmpty(editedText) || editedText.equals(description)) {
                        options.text = description;
                        EditorActivity.launch(activity, options, Boolean.FALSE);
                    } else {
                        DialogShowRequest dialogRequest = DialogManager.forActivity(activity);
                        dialogRequest.adapter = new EditorOptionsDialog(
                                options, description, editedText);
                        dialogRequest.show("EditorModifiedDialogAdapter");
                    }
                    break;
                case (R.id.language_button):
                    // Makes the picker's current language the description default. The row is then
                    // rebound, and this button hides itself because the two languages now match.
                    descriptionInfo.setDefaultLanguage(Language.findLanguageByValue(
                            directionsPicker.getSelectedItem().value));
                    int index = adapter.indexOfItem(CreateItemHelper.CreateItem.ITEM_DIRECTIONS);
                    adapter.notifyItemChanged(index);
                    view.setVisibility(View.GONE);
                    break;
                case (R.id.title):
                    // The title opens an explanatory dialog and does not change the sketch.
                    DialogShowRequest privacyRequest = DialogManager.forActivity(activity);
                    privacyRequest.adapter = new PrivacyDialog(presenter);
                    privacyRequest.show("QuestionLanguageDialogAdapter");
                    break;

                default:
                    break;
            }
        }
    }


    // ================================================================
    // AmountHolder —— 金额输入
    // ================================================================

    public final class AmountHolder
            extends BaseHolder implements View.OnFocusChangeListener {

        /**
         * The two filter sets differ in the limit string and the digit count they pass (2 or 0).
         * These match the scale used when the amount is parsed on focus loss.
         */
        public final InputFilter[] decimalFilters;
        public final InputFilter[] integerFilters;
        public final PasteAwareEditText amountInput;
        public final TextView amountHint;

        public AmountHolder(@NonNull View view) {
            super(view);
            TextView txtNoticeLabel = view.findViewById(R.id.label);
            amountInput = view.findViewById(R.id.input_amount);
            amountHint = view.findViewById(R.id.hint);
            amountInput.setInputType(InputType.TYPE_CLASS_TEXT);
            // setRawInputType changes the keyboard type to numeric without altering other state
            // that setInputType already set.
            amountInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            txtNoticeLabel.setText(getLocalizedString(R.string.sdk_ask_trade_dialog_adapter_string));
            // The amount is only committed when the input loses focus, not on every keystroke.
            amountInput.setOnFocusChangeListener(this);
            decimalFilters = new InputFilter[]{
                    new CashierInputFilter("99999999999999.99", 2, amountInput)
            };
            integerFilters = new InputFilter[]{
                    new CashierInputFilter("99999999999999", 0, amountInput)
            };
        }

        @Override
        public final void bind() {
            CreateItemAdapter adapter = CreateItemAdapter.this;
            ProductKind kind = adapter.sketch.getKind();
            switch (kind) {
                case VIRTUAL_COIN:
                    amountInput.setFilters(decimalFilters);
                    break;
                default:
                    amountInput.setFilters(integerFilters);
                    break;
            }
            String amount = adapter.sketch.getDisplayAmount();
            amountInput.setText(amount);
        }

        @Override
        public final void onFocusChange(View v, boolean acquired) {
            if (amountInput.isSelected()) {
                setHintVisible(false);
            }
            if (!acquired) {
                CreateItemAdapter adapter = CreateItemAdapter.this;
                ProductKind kind = adapter.sketch.getKind();
                String inputValue = amountInput.getText().toString();
                int decimalPlaces = kind == ProductKind.VIRTUAL_COIN ? 2 : 0;
                BigDecimal decimal;
                try {
                    // An empty or partial entry such as "" or "." throws here, and the stored
                    // amount is kept.
                    decimal = new BigDecimal(inputValue);
                } catch (NumberFormatException ex) {
                    // 空或不完整的输入不更新金额
                    return;
                }
                // VIRTUAL_COIN amounts are scaled by 100, while other kinds are stored as typed.
                // For example, "12.34" becomes 1234 for a coin and "12" stays 12 otherwise.
                // longValue drops any remaining fraction, so "12.9" stored with scale 0 becomes
                // 12.
                long cents = (decimalPlaces != 0
                        ? decimal.movePointRight(decimalPlaces) : decimal).longValue();
                // Zero or negative results are not stored, so "0" leaves the previous amount in
                // place.
                if (cents > 0L) {
                    adapter.sketch.setAmount(cents);
                    if (editSketchActivity != null) {
                        editSketchActivity.startLoading();
                    }
                }
            }
        }

        @Override
        public final void setHintVisible(boolean visible) {
            // The selected state of the input marks that the hint is showing, and onFocusChange
            // checks it.
            amountInput.setSelected(visible);
            amountHint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // ================================================================
    // OpenButtonHolder —— 打开按钮类型
    // ================================================================

    public final class OpenButtonHolder
            extends BaseHolder
            implements OptionPicker.OptionListener {

        public final TextView openTypeText;
        public final OptionPicker openTypePicker;

        /**
         * The label opens an explanatory dialog, and the value opens the open-type picker, whose
         * options OptionFactory supplies.
         */
        public OpenButtonHolder(@NonNull View view) {
            super(view);
            openTypeText = view.findViewById(R.id.value);
            TextView openNoticeText = view.findViewById(R.id.label);
            openNoticeText.setText(R.string.image_span_dialog_message);
            openTypeText.setText(OpenType.OPEN_APP.getDisplayName());
            openTypeText.setOnClickListener(this::onClick);
            openNoticeText.setOnClickListener(this::onClick);
            openTypePicker = new OptionPicker();
            openTypePicker.listener = this;
            openTypePicker.options = OptionFactory.openButtonOptions();
        }

        @Override
        public final void onOptionSelected(OptionItem item) {
            CreateItemAdapter adapter = CreateItemAdapter.this;
            if (editSketchActivity != null)
                editSketchActivity.startLoading();
            OpenButtonInfo openButtonInfo = adapter.sketch.getOpenButtonInfo();
            if (openButtonInfo.getType().getCode() != item.value) {
                openTypeText.setText(item.getLabel());
                openButtonInfo.setType(OpenType.findTypeByValue(item.value));
            }
        }

        @Override
        public final void bind() {
            OpenType openType = sketch.getOpenButtonInfo().getType();
            int value = openType.getCode();
            openTypePicker.selectPosition(openTypePicker.indexOfValue(value));
            openTypeText.setText(openType.getDisplayName());
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            super.onClick(view);
            AppCompatActivity activity = (AppCompatActivity) ScreenUtils.getActivity(view.getContext());
            switch (view.getId()) {
                case R.id.label:
                    DialogShowRequest request = DialogManager.forActivity(activity);
                    request.adapter = new ImageSpanDialog(presenter);
                    request.show("QuestionWebButtonDialogAdapter");
                    break;

                case R.id.value:
                    DialogShowRequest dialogRequest = DialogManager.forActivity(activity);
                    dialogRequest.adapter = openTypePicker;
                    dialogRequest.show("SelectOptionPickerAdapter");
                    break;

                default:
                    break;
            }
        }
    }

    // ================================================================
    // ThirdPartyHolder —— 是否允许第三方转让
    // ================================================================

    public final class ThirdPartyHolder
            extends BaseHolder
            implements RadioGroup.OnCheckedChangeListener {

        public final RadioGroup choiceGroup;
        public final TextView hintText;

        /**
         * The row has no required-field hint. The value view is only hidden, in bind.
         */
        public ThirdPartyHolder(@NonNull View view) {
            super(view);
            TextView noticeText = view.findViewById(R.id.label);
            choiceGroup = view.findViewById(R.id.choice);
            hintText = view.findViewById(R.id.value);
            noticeText.setText(getLocalizedString(R.string.create_item_third_party_label));
            choiceGroup.setOnCheckedChangeListener(this);
            noticeText.setOnClickListener(this::onClick);
        }

        @Override
        public final void bind() {
            hintText.setVisibility(View.GONE);
            // A not-prohibited sketch selects yes. The yes button therefore means third-party
            // transfer is allowed.
            int selectedId = !sketch.isProhibit()
                    ? R.id.checkbox_yes : R.id.checkbox_no;
            choiceGroup.check(selectedId);
        }

        @Override
        public final void onCheckedChanged(RadioGroup group, int checkedId) {
            CreateItemAdapter adapter = CreateItemAdapter.this;
            // Any button other than yes counts as prohibited. For example, choosing no stores
            // prohibit = true.
            adapter.sketch.setProhibit(checkedId != R.id.checkbox_yes);
            if (editSketchActivity != null) {
                editSketchActivity.startLoading();
            }
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            super.onClick(view);
            switch (view.getId()) {
                case R.id.label:
                    AppCompatActivity activity = (AppCompatActivity) ScreenUtils.getActivity(view.getContext());
                    DialogShowRequest request = DialogManager.forActivity(activity);
                    request.adapter = new DismissDialog();
                    request.show("QuestionTransferThirdPartyDialogAdapter");
                    break;

                default:
                    break;
            }
        }
    }

    // ================================================================
    // SearchableHolder —— 是否可被搜索
    // ================================================================

    public final class SearchableHolder
            extends BaseHolder
            implements RadioGroup.OnCheckedChangeListener {

        public final RadioGroup searchGroup;
        public final TextView searchHint;

        /**
         * Mirrors the third-party row, but this row's yes button maps directly to the searchable
         * flag.
         */
        public SearchableHolder(@NonNull View view) {
            super(view);
            TextView searchLabel = view.findViewById(R.id.label);
            searchGroup = view.findViewById(R.id.choice);
            searchHint = view.findViewById(R.id.value);
            searchLabel.setText(getLocalizedString(R.string.terms_dialog_message));
            searchGroup.setOnCheckedChangeListener(this);
            searchLabel.setOnClickListener(this::onClick);
        }

        @Override
        public final void bind() {
            // check notifies the listener whenever the checked button changes, which writes the
            // same searchable value back.
            searchHint.setVisibility(View.GONE);
            int selectedId = sketch.isSearchable()
                    ? R.id.checkbox_yes : R.id.checkbox_no;
            searchGroup.check(selectedId);
        }

        @Override
        public final void onCheckedChanged(RadioGroup group, int checkedId) {
            CreateItemAdapter adapter = CreateItemAdapter.this;
            // Only the yes button makes the sketch searchable, and any other id clears the flag.
            adapter.sketch.setSearchable(checkedId == R.id.checkbox_yes);
            if (editSketchActivity != null) {
                editSketchActivity.startLoading();
            }
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            super.onClick(view);
            switch (view.getId()) {
                case R.id.label:
                    AppCompatActivity activity = (AppCompatActivity) ScreenUtils.getActivity(view.getContext());
                    DialogShowRequest request = DialogManager.forActivity(activity);
                    // The label opens the terms dialog with the presenter. It does not change the
                    // searchable flag.
                    request.adapter = new TermsDialog(presenter);
                    request.show("QuestionCanSearchDialogAdapter");
                    break;

                default:
                    break;
            }
        }
    }

    // ================================================================
    // DeadlineHolder —— 问卷截止时间（当前时间 ~ +7天）
    // ================================================================

    public final class DeadlineHolder
            extends BaseHolder {

        public final TextView deadlineText;
        public final TextView deadlineHint;

        public DeadlineHolder(@NonNull View view) {
            super(view);
            deadlineText = view.findViewById(R.id.value);
            TextView deadlineNoticeText = view.findViewById(R.id.label);
            deadlineHint = view.findViewById(R.id.hint);
            // Limits the deadline picker to a week from now. This matches the base default, but it
            // is set explicitly here.
            maxDaysAhead = 7;
            deadlineNoticeText.setPadding(0,
                    ScreenUtils.dpToPx(view.getContext(), 16d), 0, 0);
            deadlineNoticeText.setText(R.string.create_item_deadline_label);
            deadlineNoticeText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null);
            // The placeholder text serves both as the hint text and as the initial value shown
            // before bind.
            deadlineHint.setText(getLocalizedString(R.string.create_item_deadline_placeholder));
            deadlineText.setText(getLocalizedString(R.string.create_item_deadline_placeholder));
            deadlineText.setOnClickListener(this::onClick);
        }

        @Override
        public final void bind() {
            Questionnaire questionnaire = sketch.getQuestionnaire();
            // A deadline of zero shows the placeholder. Any other value uses the questionnaire's
            // formatted expire time.
            String dateText = questionnaire.getExpireTimeMills() == 0
                    ? getLocalizedString(R.string.create_item_deadline_placeholder)
                    : questionnaire.getDisplayCreateExpireTime();
            deadlineText.setText(dateText);
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            super.onClick(view);
            switch (view.getId()) {
                case R.id.value:
                    // Opening the picker hides a showing hint before the date dialog appears.
                    if (deadlineText.isSelected()) {
                        setHintVisible(false);
                    }
                    showDatePicker(view.getContext());
                    break;

                default:
                    break;
            }
        }

        @Override
        public final void onDateTimeSet(long timeInMillis) {
            CreateItemAdapter adapter = CreateItemAdapter.this;
            adapter.sketch.getQuestionnaire().setExpireTimeMills(timeInMillis);
            int index = adapter.indexOfItem(CreateItemHelper.CreateItem.ITEM_DEADLINE);
            adapter.notifyItemChanged(index);
            if (editSketchActivity != null) {
                editSketchActivity.startLoading();
            }
        }

        @Override
        public final void setHintVisible(boolean visible) {
            // The selected state of deadlineText marks that the hint is showing, and onClick
            // checks it.
            deadlineText.setSelected(visible);
            deadlineHint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // ================================================================
    // QuestionnaireTypeHolder —— 问卷结果显示方式
    // ================================================================

    public final class QuestionnaireTypeHolder
            extends BaseHolder
            implements OptionPicker.OptionListener {

        public final TextView typeText;
        public final TextView typeHint;
        public final OptionPicker typePicker;

        /**
         * The picker options come from OptionFactory. The placeholder is shown until bind applies
         * the stored type.
         */
        public QuestionnaireTypeHolder(@NonNull View view) {
            super(view);
            LinearLayoutCompat configLayout = view.findViewById(R.id.config);
            typeText = view.findViewById(R.id.value);
            TextView txtNoticeLabel = view.findViewById(R.id.label);
            typeHint = view.findViewById(R.id.hint);
            txtNoticeLabel.setPadding(0,
                    ScreenUtils.dpToPx(view.getContext(), 16d), 0, 0);
            txtNoticeLabel.setText(R.string.create_item_questionnaire_type_label);
            txtNoticeLabel.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null);
            typeHint.setText(getLocalizedString(R.string.create_item_questionnaire_type_placeholder));
            typeText.setText(getLocalizedString(R.string.create_item_questionnaire_type_placeholder));
            typeText.setOnClickListener(this::onClick);
            typePicker = new OptionPicker();
            typePicker.listener = this;
            typePicker.options = OptionFactory.questionnaireTypeOptions();
        }

        @Override
        public final void onOptionSelected(OptionItem item) {
            CreateItemAdapter adapter = CreateItemAdapter.this;
            if (editSketchActivity != null)
                editSketchActivity.startLoading();
            Questionnaire questionnaire = adapter.sketch.getQuestionnaire();
            Questionnaire.QuestionnaireType type = Questionnaire.QuestionnaireType.findTypeByValue(item.value);
            if (type != questionnaire.getType()) {
                typeText.setText(type.getTitle());
                questionnaire.setType(type);
                int index = adapter.indexOfItem(CreateItemHelper.CreateItem.ITEM_QUESTIONNAIRE_DISPLAY_RESULT);
                adapter.notifyItemChanged(index);
            }
        }

        @Override
        public final void bind() {
            Questionnaire.QuestionnaireType qType = sketch.getQuestionnaire().getType();
            int typeValue = qType.getValue();
            typePicker.selectPosition(typePicker.indexOfValue(typeValue));
            typeText.setText(qType.getTitle());
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            super.onClick(view);
            AppCompatActivity activity = (AppCompatActivity) ScreenUtils.getActivity(view.getContext());
            switch (view.getId()) {
                case R.id.value:
                    // Opening the picker hides a showing hint.
                    if (typeText.isSelected()) {
                        setHintVisible(false);
                    }
                    DialogShowRequest request = DialogManager.forActivity(activity);
                    request.adapter = typePicker;
                    request.show("SelectOptionPickerAdapter");
                    break;

                default:
                    break;
            }
        }

        @Override
        public final void setHintVisible(boolean visible) {
            // The selected state of typeText marks that the hint is showing, and onClick checks
            // it.
            typeText.setSelected(visible);
            typeHint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // ================================================================
    // LinkHolder —— 链接 + 语言设置
    // ================================================================

    public final class LinkHolder
            extends BaseHolder
            implements OptionPicker.OptionListener {

        /**
         * linkTitleText is bound to the language view and shows the chosen language. linkValueText
         * shows the link text. linkLanguageText is bound to the set-as-default button.
         */
        public final TextView linkTitleText;
        public final TextView linkValueText;
        public final TextView linkLanguageText;

        public LinkHolder(@NonNull View view) {
            super(view);
            TextView linkNoticeText = view.findViewById(R.id.title);
            linkTitleText = view.findViewById(R.id.language);
            linkValueText = view.findViewById(R.id.content);
            linkLanguageText = view.findViewById(R.id.language_button);
            linkNoticeText.setText(getLocalizedString(R.string.create_item_link_title));
            linkTitleText.setText("");
            linkValueText.setText(getLocalizedString(R.string.create_item_link_empty));
            linkTitleText.setOnClickListener(this::onClick);
            linkValueText.setOnClickListener(this::onClick);
            linkLanguageText.setOnClickListener(this::onClick);
            linkNoticeText.setOnClickListener(this::onClick);
            // Replaces the adapter-wide linkPicker, then preselects the position whose text
            // language equals the link default. If several match, the last one wins.
            linkPicker = new OptionPicker();
            linkPicker.listener = this;
            Sketch currentSketch = CreateItemAdapter.this.sketch;
            if (currentSketch != null) {
                LinkInfo linkInfo = currentSketch.getLinkInfo();
                if (linkInfo != null) {
                    Language defaultLanguage = linkInfo.getDefaultLanguage();
                    if (defaultLanguage != null) {
                        List<TextData> list = linkInfo.getTexts();
                        for (int itemIndex = 0; itemIndex < list.size(); itemIndex++) {
                            TextData textData = list.get(itemIndex);
                            if (defaultLanguage == textData.getLanguage()) {
                                linkPicker.selectPosition(itemIndex);
                            }
                        }
                    }
                }
            }

        }

        @Override
        public final void onOptionSelected(OptionItem item) {
            HashMap<Integer, String> keyValues = editorTexts;
            if (editSketchActivity != null)
                editSketchActivity.startLoading();
            if (keyValues != null) {
                LinkInfo linkInfo = sketch.getLinkInfo();
                Language defaultLanguage = linkInfo.getDefaultLanguage();
                Language findTypeByValue = Language.findLanguageByValue(item.value);
                if (defaultLanguage != findTypeByValue) {
                    linkLanguageText.setVisibility(View.VISIBLE);
                } else {
                    linkLanguageText.setVisibility(View.GONE);
                }
                String text = linkInfo.getTextByLanguage(
                        Language.findLanguageByValue(item.value)).getText();
                keyValues.put(EditorHelper.EditorKind.EDIT_PRODUCT_LINK.ordinal(), text);
                item.checked = !TextUtils.isEmpty(text);
                linkTitleText.setText(item.getLabel());
                int index = indexOfItem(CreateItemHelper.CreateItem.ITEM_LINK);
                CreateItemAdapter.this.notifyItemChanged(index);
            }
            linkTitleText.setSelected(false);
        }

        @Override
        public final void bind() {
            LinkInfo linkInfo = sketch.getLinkInfo();
            List<OptionItem> options = OptionFactory.linkOptions(linkInfo);
            linkPicker.options = options;
            OptionItem selectedItem = linkPicker.getSelectedItem();
            String text = linkInfo.getTextByLanguage(Language.findLanguageByValue(selectedItem.value)).getText();
            String title = TextUtils.isEmpty(text) ? getLocalizedString(R.string.create_item_link_empty)
                    : text;
            linkValueText.setText(title);
            linkTitleText.setText(selectedItem.getLabel());
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            super.onClick(view);
            // The context must resolve to an AppCompatActivity, because the cast runs for every
            // click on this row.
            AppCompatActivity activity = (AppCompatActivity) ScreenUtils.getActivity(view.getContext());
            CreateItemAdapter adapter = CreateItemAdapter.this;
            LinkInfo linkInfo = adapter.sketch.getLinkInfo();
            switch (view.getId()) {
                case (R.id.language_button):
                    // Makes the selected language the link default and rebinds the row. The button
                    // then hides itself, because the selection now matches the default.
                    linkInfo.setDefaultLanguage(Language.findLanguageByValue(
                            linkPicker.getSelectedItem().value));
                    int index = adapter.indexOfItem(CreateItemHelper.CreateItem.ITEM_LINK);
                    adapter.notifyItemChanged(index);
                    linkLanguageText.setVisibility(View.GONE);
                    break;

                case (R.id.language):
                    linkTitleText.setSelected(true);
                    DialogShowRequest request = DialogManager.forActivity(activity);
                    request.adapter = linkPicker;
                    request.show("SelectOptionPickerAdapter");
                    break;

                case (R.id.content):
                    // Opens the editor directly when the editorTexts entry is empty or equal to
                    // the stored link text. Otherwise EditorOptionsDialog receives the stored and
                    // edited versions.
                    Language valueLanguage = Language.findLanguageByValue(
                            linkPicker.getSelectedItem().value);
                    String linkText = linkInfo.getTextByLanguage(
                            valueLanguage).getText();
                    HashMap<Integer, String> keyValues = editorTexts;
                    EditorHelper.EditorKind kind = EditorHelper.EditorKind.EDIT_PRODUCT_LINK;
                    String inputText = keyValues.get(kind.ordinal());
                    EditorOptions options = EditorHelper.createOptions(kind);
                    options.title = valueLanguage.getDisplayTitle();
                    options.kind = kind.ordinal();
                    if (TextUtils.isEmpty(inputText) || inputText.equals(linkText)) {
                        options.text = linkText;
                        EditorActivity.launch(ScreenUtils.getActivity(view.getContext()),
                                options, Boolean.FALSE);
                    } else {
                        DialogShowRequest dialogRequest = DialogManager.forActivity(activity);
                        dialogRequest.adapter = new EditorOptionsDialog(
                                options, linkText, inputText);
                        dialogRequest.show("EditorModifiedDialogAdapter");
                    }

                    break;

                case (R.id.title):
                    // The title opens the same explanatory dialog as the directions row title.
                    DialogShowRequest langRequest = DialogManager.forActivity(activity);
                    langRequest.adapter = new PrivacyDialog(presenter);
                    langRequest.show("QuestionLanguageDialogAdapter");
                    break;

                default:
                    break;
            }
        }
    }

    // ================================================================
    // ExpirationHolder —— 有效期年限选择
    // ================================================================

    public final class ExpirationHolder
            extends BaseHolder
            implements OptionPicker.OptionListener {

        public final TextView expirationText;
        public final OptionPicker expirationPicker;

        /**
         * Lists every Expiration value in declaration order. The cast to int narrows each
         * getValue() result to fit the integer option value.
         */
        public ExpirationHolder(@NonNull View view) {
            super(view);
            expirationText = view.findViewById(R.id.value);
            TextView expNoticeText = view.findViewById(R.id.label);
            expNoticeText.setText(R.string.create_item_expiration_label);
            expNoticeText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null);
            expirationText.setText(getLocalizedString(R.string.create_item_please_select));
            expirationText.setOnClickListener(this::onClick);
            expirationPicker = new OptionPicker();
            expirationPicker.listener = this;
            List<Expiration> expirationTypes = Arrays.asList(Expiration.values());
            List<OptionItem> expOptions = new ArrayList<>();
            for (Expiration exp : expirationTypes) {
                OptionItem option = new OptionItem();
                option.value = (int) exp.getValue();
                option.label = exp.getDisplayName();
                expOptions.add(option);
            }
            expirationPicker.options = expOptions;
        }

        @Override
        public final void onOptionSelected(OptionItem item) {
            CreateItemAdapter adapter = CreateItemAdapter.this;
            if (editSketchActivity != null)
                editSketchActivity.startLoading();
            Expiration expiration = Expiration.findTypeByValue(item.value);
            if (expiration != sketch.getExpirationYear()) {
                expirationText.setText(item.getLabel());
                sketch.setExpirationYear(expiration);
                int index = adapter.indexOfItem(CreateItemHelper.CreateItem.ITEM_EXPIRATION);
                adapter.notifyItemChanged(index);
            }
        }

        @Override
        public final void bind() {
            Expiration expiration = sketch.getExpirationYear();
            int value = (int) expiration.getValue();
            expirationPicker.selectPosition(expirationPicker.indexOfValue(value));
            expirationText.setText(expiration.getDisplayName());
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            super.onClick(view);
            AppCompatActivity activity = (AppCompatActivity) ScreenUtils.getActivity(view.getContext());
            switch (view.getId()) {
                case R.id.value:
                    DialogShowRequest request = DialogManager.forActivity(activity);
                    request.adapter = expirationPicker;
                    request.show("SelectOptionPickerAdapter");
                    break;

                default:
                    break;
            }
        }
    }

    // ================================================================
    // ExpirationDateHolder —— 是否需要有效期 + 日期
    // ================================================================

    public final class ExpirationDateHolder
            extends BaseHolder
            implements RadioGroup.OnCheckedChangeListener {

        public final RadioGroup expirationGroup;
        public final TextView expirationDateText;
        public final TextView expirationHint;

        /**
         * Controls whether the sketch uses an expiration and which date it has. The date text is
         * only visible while the yes button is checked.
         */
        public ExpirationDateHolder(@NonNull View view) {
            super(view);
            TextView expLabel = view.findViewById(R.id.label);
            expirationGroup = view.findViewById(R.id.choice);
            expirationDateText = view.findViewById(R.id.value);
            expirationHint = view.findViewById(R.id.hint);
            // Allows an expiration date up to a year from now, compared with the deadline row's
            // week.
            maxDaysAhead = 365;
            expirationHint.setText(getLocalizedString(R.string.create_item_expiration_date_hint));
            expLabel.setText(getLocalizedString(R.string.create_item_expiration_date_label));
            expirationGroup.setOnCheckedChangeListener(this);
            expLabel.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null);
            expirationDateText.setOnClickListener(this::onClick);
        }

        @Override
        public final void bind() {
            CreateItemAdapter adapter = CreateItemAdapter.this;
            int selectedId = adapter.sketch.isUseExpiration()
                    ? R.id.checkbox_yes : R.id.checkbox_no;
            expirationGroup.check(selectedId);
            int visibility = adapter.sketch.isUseExpiration()
                    ? View.VISIBLE : View.GONE;
            expirationDateText.setVisibility(visibility);
            expirationDateText.setText(adapter.sketch.getDisplayExpiration());
        }

        @Override
        public final void onCheckedChanged(RadioGroup group, int checkedId) {
            boolean checked = checkedId == R.id.checkbox_yes;
            CreateItemAdapter adapter = CreateItemAdapter.this;
            adapter.sketch.setUseExpiration(checked);
            int visibility = checked ? View.VISIBLE : View.GONE;
            expirationDateText.setVisibility(visibility);
            // The hint is shown only while the date field is visible and already marked selected
            // by setHintVisible. Switching to no therefore also hides the hint.
            boolean hintVisible = expirationDateText.getVisibility() == View.VISIBLE
                    && expirationDateText.isSelected();
            expirationHint.setVisibility(hintVisible ? View.VISIBLE : View.GONE);
            if (editSketchActivity != null) {
                editSketchActivity.startLoading();
            }
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            super.onClick(view);
            switch (view.getId()) {
                case R.id.value:
                    showDatePicker(view.getContext());
                    break;

                default:
                    break;
            }
        }

        @Override
        public final void onDateTimeSet(long timeInMillis) {
            CreateItemAdapter adapter = CreateItemAdapter.this;
            adapter.sketch.setExpirationDate(timeInMillis);
            int index = adapter.indexOfItem(CreateItemHelper.CreateItem.ITEM_EXPIRATION_DATE);
            adapter.notifyItemChanged(index);
            if (editSketchActivity != null) {
                editSketchActivity.startLoading();
            }
        }

        @Override
        public final void setHintVisible(boolean visible) {
            // The selected state of the date text marks that the hint is showing, and
            // onCheckedChanged relies on it.
            expirationDateText.setSelected(visible);
            expirationHint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // ================================================================
    // ExternalLinkHolder —— 外部链接类型（网站/应用）
    // ================================================================

    public final class ExternalLinkHolder
            extends BaseHolder
            implements OptionPicker.OptionListener {

        public final TextView linkTypeText;
        public final LinearLayoutCompat websiteContainer;
        public final LinearLayoutCompat appContainer;
        public final PasteAwareEditText webUrlInput;
        public final PasteAwareEditText packageNameInput;
        public final PasteAwareEditText downloadUrlInput;
        public final PasteAwareEditText iosAppIdInput;
        public final PasteAwareEditText urlSchemeInput;
        public final OptionPicker linkTypePicker;

        /**
         * Every input gets its own watcher bound to that field, and the watcher writes into the
         * matching ExternalLink property. Container visibility follows the stored link type: only
         * WEBSITE shows the web container and only APP shows the app container.
         */
        public ExternalLinkHolder(@NonNull View view) {
            super(view);
            linkTypeText = view.findViewById(R.id.value);
            websiteContainer = view.findViewById(R.id.container_web);
            appContainer = view.findViewById(R.id.container_link);
            TextView noticeText = view.findViewById(R.id.label);
            webUrlInput = view.findViewById(R.id.input_web);
            packageNameInput = view.findViewById(R.id.input_package);
            downloadUrlInput = view.findViewById(R.id.input_download_url);
            iosAppIdInput = view.findViewById(R.id.input_ios_app_id);
            urlSchemeInput = view.findViewById(R.id.input_url_scheme);
            TextView helpText = view.findViewById(R.id.help_info);
            noticeText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null);
            webUrlInput.addTextChangedListener(new LinkFieldWatcher(webUrlInput));
            packageNameInput.addTextChangedListener(new LinkFieldWatcher(packageNameInput));
            downloadUrlInput.addTextChangedListener(new LinkFieldWatcher(downloadUrlInput));
            iosAppIdInput.addTextChangedListener(new LinkFieldWatcher(iosAppIdInput));
            urlSchemeInput.addTextChangedListener(new LinkFieldWatcher(urlSchemeInput));
            noticeText.setText(getLocalizedString(R.string.create_item_external_link_label));
            linkTypeText.setText(ExternalLink.LinkType.NONE.getDisplayValue());
            linkTypeText.setOnClickListener(this::onClick);
            helpText.setOnClickListener(this::onClick);
            linkTypePicker = new OptionPicker();
            linkTypePicker.listener = this;
            Sketch currentSketch = CreateItemAdapter.this.sketch;
            // The sketch may still be null when the holder is built. In that case the containers
            // keep their layout visibility until an option is chosen.
            if (currentSketch != null) {
                LinkInfo linkInfo = currentSketch.getLinkInfo();
                ExternalLink externalLink = linkInfo.getExternalLink();
                ExternalLink.LinkType linkType = externalLink.getType();
                linkTypeText.setText(linkType.getDisplayValue());
                int websiteVisibility = linkType == ExternalLink.LinkType.WEBSITE ? View.VISIBLE : View.GONE;
                websiteContainer.setVisibility(websiteVisibility);
                int appVisibility = linkType == ExternalLink.LinkType.APP ? View.VISIBLE : View.GONE;
                appContainer.setVisibility(appVisibility);
            }
        }

        @Override
        public final void onOptionSelected(OptionItem item) {
            CreateItemAdapter adapter = CreateItemAdapter.this;
            if (editSketchActivity != null)
                editSketchActivity.startLoading();
            ExternalLink.LinkType type = ExternalLink.LinkType.findTypeByValue(item.value);
            ExternalLink externalLink = adapter.sketch.getLinkInfo().getExternalLink();
            if (type != externalLink.getType()) {
                linkTypeText.setText(item.getLabel());
                int websiteVisibility = type == ExternalLink.LinkType.WEBSITE ? View.VISIBLE : View.GONE;
                websiteContainer.setVisibility(websiteVisibility);
                int appVisibility = type == ExternalLink.LinkType.APP ? View.VISIBLE : View.GONE;
                appContainer.setVisibility(appVisibility);
                externalLink.setType(type.getValue());
                int index = adapter.indexOfItem(CreateItemHelper.CreateItem.ITEM_RELATED_LINK);
                adapter.notifyItemChanged(index);
            }
        }

        @Override
        public final void bind() {
            linkTypePicker.options = OptionFactory.externalLinkOptions();
            LinkInfo linkInfo = sketch.getLinkInfo();
            ExternalLink externalLink = linkInfo.getExternalLink();
            ExternalLink.LinkType type = externalLink.getType();
            switch (type) {
                case WEBSITE:
                    webUrlInput.setText(externalLink.getWebUrl());
                    break;

                case APP:
                    packageNameInput.setText(externalLink.getPackageName());
                    downloadUrlInput.setText(externalLink.getDownloadLinkUrl());
                    iosAppIdInput.setText(externalLink.getIosAppID());
                    urlSchemeInput.setText(externalLink.getUrlScheme());
                    break;

                default:
                    break;
            }
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            super.onClick(view);
            AppCompatActivity activity = (AppCompatActivity) ScreenUtils.getActivity(view.getContext());
            switch (view.getId()) {
                // The help text opens an explanatory dialog, and the value opens the link-type
                // picker.
                case R.id.help_info:
                    DialogShowRequest request = DialogManager.forActivity(activity);
                    request.adapter = new ActionDialog(presenter);
                    request.show("QuestionAndroidDialogAdapter");
                    break;

                case R.id.value:
                    DialogShowRequest dialogRequest = DialogManager.forActivity(activity);
                    dialogRequest.adapter = linkTypePicker;
                    dialogRequest.show("SelectOptionPickerAdapter");
                    break;

                default:
                    break;
            }
        }

        /**
         * One instance per input field. It uses the field's view id to choose which ExternalLink
         * property to update.
         */
        public final class LinkFieldWatcher implements TextWatcher {

            public final PasteAwareEditText field;

            public LinkFieldWatcher(PasteAwareEditText editText) {
                this.field = editText;
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start,
                                                int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start,
                                            int before, int count) {
            }

            @SuppressLint("NonConstantResourceId")
            @Override
            public final void afterTextChanged(Editable editable) {
                // startLoading runs on every text change, including changes made by setText during
                // bind.
                if (editSketchActivity != null) {
                    editSketchActivity.startLoading();
                }
                String value = editable.toString();
                ExternalLink externalLink = sketch.getLinkInfo().getExternalLink();
                // Any field id not listed here changes nothing.
                switch (field.getId()) {
                    case R.id.input_web:
                        if (value != externalLink.getWebUrl()) {
                            externalLink.setWebUrl(value);
                        }
                        break;

                    case R.id.input_package:
                        if (value != externalLink.getPackageName()) {
                            externalLink.setPackageName(value);
                        }
                        break;

                    case R.id.input_download_url:
                        if (value != externalLink.getDownloadLinkUrl()) {
                            externalLink.setDownloadLink(value);
                        }
                        break;

                    case R.id.input_ios_app_id:
                        if (value != externalLink.getIosAppID()) {
                            externalLink.setIosAppID(value);
                        }
                        break;

                    case R.id.input_url_scheme:
                        if (value != externalLink.getUrlScheme()) {
                            externalLink.setUrlScheme(value);
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }


}
