/*
 * Edits the questions of a sketch's questionnaire in a RecyclerView. Each question row shows a
 * "Q<n>" label, an editable title, a nested list of editable options, a delete button and an
 * add-option control. TextWatchers write each edit back into the Topic and VoteInfo objects, and
 * each edit calls startLoading on editSketchActivity when it is set. Rows read the shared sketch
 * and showErrors fields, so sketch must be set before the first bind. Deleting a question goes
 * through a confirmation dialog that removes the topic from the questionnaire and rebinds holder.
 */
package com.pelnomex.QPP.design.create;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.basic.views.extend.CreateItemAdapter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.sketchs.edit.EditSketchActivity;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;



import uiutils.ScreenUtils;
import uiutils.KeyboardUtils;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

public class CreateQuestionAdapter extends SimpleListAdapter<Topic> {

    /**
     * Read on every bind and by the delete dialog, so it must be non-null before rows are bound or
     * deleted.
     */
    public Sketch sketch;
    /**
     * When true, binding shows validation state for titles, option counts and duplicates; adding
     * an option switches it back to false.
     */
    public boolean showErrors = false;

    public final MemberPresenter context;
    /**
     * Used only by DeleteQuestionDialog, which calls bind() on it after removing a topic; null
     * skips that refresh.
     */
    public CreateItemAdapter.QuestionHolder holder;
    /**
     * Optional listener; when null, edits and deletions skip the startLoading call.
     */
    public EditSketchActivity editSketchActivity;

    public CreateQuestionAdapter(MemberPresenter context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent,
                false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This adapter only creates QuestionHolder rows, so the cast below matches what
        // onCreateViewHolder returns.
        if (!(holder instanceof ClickableHolder)) return;

        QuestionHolder h = (QuestionHolder) holder;

        // 题目标签
        h.titleEdit.setTag(position); // 标记题目位置，用于showErrors绑定问题的联动显示
        Questionnaire questionnaire = sketch.getQuestionnaire();
        // Labels are one-based: position 0 shows "Q1" and position 4 shows "Q5".
        String label = MessageFormat.format("Q{0}", position + 1);
        h.numberLabel.setText(label);

        // Visibility of delete button 删除按钮的可见性
        int visible = questionnaire.getTopics().size() > 1 ? View.VISIBLE : View.GONE;
        // With a single topic the button is hidden, so the list cannot be emptied from this
        // screen.
        h.deleteButton.setVisibility(visible);

        // title
        Topic topic = getItem(position);
        // setText fires this holder's afterTextChanged, which notifies editSketchActivity and writes
        // the title back only if the trimmed text differs.
        h.titleEdit.setText(topic.getTitle());

        // options
        h.optionAdapter.topic = topic;
        // The topic is assigned before setItems, because option binding reads topic for its
        // delete-icon rule.
        h.optionAdapter.setItems(topic.getVoteInfoList());

        // Update visibility of add option button
        h.updateAddButton(topic.getVoteInfoList());

        // Show validation errors
        Topic t = getItem(position);
        // The check reads the stored title, which afterTextChanged trims, so a title typed as only
        // spaces is stored as empty.
        if (showErrors) {
            h.showTitleError(TextUtils.isEmpty(t.getTitle()));
        }
    }

    /**
     * Both errors share one optionError view per question, so whichever was set last is the one
     * shown.
     */
    public enum OptionError {
        ERROR_LEAST_TWO_OPTIONS,
        ERROR_DUPLICATE_NOT_ALLOWED;

        public String getTitle() {
            switch (this) {
                case ERROR_LEAST_TWO_OPTIONS:
                    return StringResourcesKt.getLocalizedString(R.string.least_two_option);
                case ERROR_DUPLICATE_NOT_ALLOWED:
                    return StringResourcesKt.getLocalizedString(R.string.duplicate_not_allow);
                default:
                    return "";
            }
        }
    }


    /**
     * One question row; it owns its option adapter and listens to its own title field, writing
     * changes into the topic at its adapter position.
     */
    public final class QuestionHolder extends ClickableHolder implements TextWatcher {
        /**
         * Display subjects and numbers 显示题目和编号
         */
        public final TextView numberLabel;
        public final PasteAwareEditText titleEdit;
        public final TextView titleError;

        /**
         * Deletes the current subject 删除 当前题目
         */
        public final Button deleteButton;

        /**
         * Adds a new option 增加 选项
         */
        public final LinearLayoutCompat addOptionButton;
        /**
         * Single message view shared by the too-few-options and duplicate errors.
         */
        public final TextView optionError;

        /**
         * Indexes of the options whose content occurs more than once
         */
        public List<Integer> duplicateIndexes = new ArrayList<>();
        /**
         * Built once per holder and reused; its topic and items are swapped on each outer bind.
         */
        public final CreateOptionAdapter optionAdapter;

        /**
         * Hides the add option button once the question has 10 options
         */
        public final void updateAddButton(List<VoteInfo> options) {
            // For example, 9 options leave the button visible and 10 hide it; only the button is
            // hidden, not the add path itself.
            int visibility = options.size() >= 10 ? View.GONE : View.VISIBLE;
            addOptionButton.setVisibility(visibility);
        }

        public final void showTitleError(boolean isShow) {
            // The tag is the position stored during binding, so this must only run after
            // onBindViewHolder has tagged the field.
            int index = (int) titleEdit.getTag();
            titleEdit.setSelected(isShow);
            titleError.setVisibility(isShow ? View.VISIBLE : View.GONE);
            Topic topic = getItem(index);
            // Passing false also hides the option message, whichever error it held; with true,
            // options "A" and "" count one name and show the error.
            showOptionError(OptionError.ERROR_LEAST_TWO_OPTIONS,
                    (isShow && hasFewerThanTwoOptions(topic.getVoteInfoList())) ? View.VISIBLE :
                            View.GONE);
        }

        public final void showOptionError(OptionError error, int visibility) {
            // The text is set even when hiding, so the shared view always holds the message of the
            // latest call.
            optionError.setText(error.getTitle());
            optionError.setVisibility(visibility);
        }

        /**
         * Counts only non-empty names: ["A", "", "B"] gives 2 and returns false, ["A", ""] gives 1
         * and returns true, and an empty list returns true.
         */
        public boolean hasFewerThanTwoOptions(List<VoteInfo> options) {
            int nonEmptyCount = 0;
            for (VoteInfo info : options) {
                if (!TextUtils.isEmpty(info.getName())) {
                    nonEmptyCount++;
                }
            }
            return nonEmptyCount < 2;
        }

        public QuestionHolder(View view) {
            super(view);
            numberLabel = view.findViewById(R.id.tv_h);
            titleEdit = view.findViewById(R.id.edit_text);
            titleError = view.findViewById(R.id.error);

            RecyclerView options = view.findViewById(R.id.recycler_view);
            deleteButton = view.findViewById(R.id.btn_delete);
            addOptionButton = view.findViewById(R.id.layout_add);
            optionError = view.findViewById(R.id.tv_error_option);

            Context context = view.getContext();
            // The option list lies vertically inside this row and is driven by optionAdapter.
            options.setLayoutManager(new LinearLayoutManager(context));
            optionAdapter = new CreateOptionAdapter();
            options.setAdapter(optionAdapter);

            // Both controls go through this holder's onClick, whose super call hides the keyboard
            // first.
            deleteButton.setOnClickListener(v -> onClick(v));
            addOptionButton.setOnClickListener(v -> onClick(v));

            titleEdit.addTextChangedListener(this);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            int viewId = v.getId();
            if (viewId == R.id.btn_delete) {
                // Deletes the current subject 删除 当前题目
                final Topic topic = getItem(getAbsoluteAdapterPosition());
                // The view's context is resolved to its activity and cast to AppCompatActivity for
                // the dialog manager.
                DialogShowRequest request = DialogManager.forActivity((AppCompatActivity) ScreenUtils.findActivity(v.getContext()));
                request.adapter = new DeleteQuestionDialog(context, topic);
                request.show("CheckDeleteQuestionDialogAdapter");
            } else if (viewId == R.id.layout_add) {
                // Adding Options 增加 选项
                showErrors = false;
                Topic topic = getItem(getAbsoluteAdapterPosition());
                VoteInfo info = ProductUtils.createVoteInfo(topic);
                topic.addVoteInfo(info);
                updateAddButton(topic.getVoteInfoList());
                // Only the nested option list is refreshed; the outer question list is not
                // notified.
                optionAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * editSketchActivity is cast to EditSketchActivity, so any other listener implementation
         * throws ClassCastException here. The title is stored trimmed.
         */
        @Override
        public final void afterTextChanged(Editable s) {
            // Notify the editor that the sketch changed
            if (editSketchActivity != null) {
                editSketchActivity.startLoading();
            }
            // A selected title field marks an active title error; typing clears it, and
            // showTitleError(false) hides the option message too.
            if (titleEdit.isSelected()) {
                showTitleError(false);
            }
            // setText during binding also lands here, so the holder's adapter position must
            // already match the bound topic.
            Topic topic = getItem(getAbsoluteAdapterPosition());
            String title = s.toString().trim();
            // getTitle must not return null here; an unchanged trimmed title is not written back.
            if (!topic.getTitle().equals(title)) {
                topic.setTitle(title);
            }
        }

        /**
         * Lists the options of a question
         */
        public class CreateOptionAdapter extends SimpleListAdapter<VoteInfo> {

            /**
             * Set by the outer bind before setItems; the delete-icon rule and deletion both use
             * this topic's list.
             */
            public Topic topic;

            private QuestionHolder getHolder() {
                return QuestionHolder.this;
            }

            private CreateQuestionAdapter getAdapter() {
                return CreateQuestionAdapter.this;
            }

            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new OptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_option, parent,
                        false));
            }

            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (!(holder instanceof OptionHolder)) return;

                OptionHolder h = (OptionHolder) holder;
                VoteInfo option = getItem(position);
                // Guarded because setText would reset the cursor and fire afterTextChanged again
                // while the user is typing in this row.
                if (!h.optionEdit.getText().toString().equals(option.getName())) {
                    h.optionEdit.setText(option.getName());
                }

                // Visibility of delete button
                int visible = topic.getVoteInfoList().size() > 2 ? View.VISIBLE : View.GONE;
                h.deleteIcon.setVisibility(visible);

                List<VoteInfo> options = topic.getVoteInfoList();
                getHolder().updateAddButton(options);

                // Every bind rebuilds the question's whole duplicate map, so a full refresh of n
                // options scans the list n times.
                h.checkDuplicates(position);

                // Show validation errors
                VoteInfo option2 = getItem(position);
                if (showErrors) {
                    boolean isEmpty = TextUtils.isEmpty(option2.getName());
                    // Duplicates take priority over the too-few-options message, since both share
                    // one text view.
                    if (getHolder().duplicateIndexes.size() > 0) {
                        // Validating to show duplicate errors
                        h.checkDuplicates(h.getAbsoluteAdapterPosition());
                    } else {
                        h.optionEdit.setSelected(isEmpty);
                        showOptionError(OptionError.ERROR_LEAST_TWO_OPTIONS,
                                hasFewerThanTwoOptions(topic.getVoteInfoList()) ? View.VISIBLE
                                        : View.GONE);
                    }
                }
            }

            /**
             * One option row; its edits and deletes act on the enclosing question's topic and
             * shared error view.
             */
            public final class OptionHolder extends ClickableHolder implements TextWatcher {

                public final ImageView deleteIcon;
                public final PasteAwareEditText optionEdit;

                public OptionHolder(View view) {
                    super(view);

                    optionEdit = view.findViewById(R.id.edit_option);
                    deleteIcon = view.findViewById(R.id.iv_delete);

                    deleteIcon.setOnClickListener(v -> onClick(v));

                    optionEdit.addTextChangedListener(this);
                }

                @Override
                public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public final void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public final void afterTextChanged(Editable s) {
                    // When an option changes, notify the editor that the sketch changed
                    if (getAdapter().editSketchActivity != null) {
                        getAdapter().editSketchActivity.startLoading();
                    }
                    if (optionEdit.isSelected() && !getAdapter().showErrors) {
                        // Turning off the error validation pattern
                        getAdapter().showErrors = false;

                        // Reset this option's error
                        optionEdit.setSelected(false);
                        // Only the too-few-options message is hidden here; duplicate state is
                        // recomputed below once the name changes.
                        getOuterHolder().showOptionError(OptionError.ERROR_LEAST_TWO_OPTIONS, View.GONE);
                    }
                    // The adapter position identifies which VoteInfo this field edits; names are
                    // stored trimmed.
                    int index = getAbsoluteAdapterPosition();
                    VoteInfo info = getItem(index);
                    String title = s.toString().trim();
                    if (!info.getName().equals(title)) {
                        info.setName(title);

                        // Duplicate option verification
                        checkDuplicates(index);

                        // Refresh the other options
                        for (int i = 0; i < items.size(); i++) {
                            if (i == index) continue;
                            notifyItemChanged(i);
                        }
                    }
                }

                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    int viewId = v.getId();
                    if (viewId == R.id.iv_delete) {
                        // Deleting Existing Options 删除 已有选项
                        int index = getAbsoluteAdapterPosition();
                        VoteInfo info = getItem(index);
                        // The option is removed from the topic by identity; the full notify below
                        // then rebinds every remaining row.
                        topic.removeVoteInfo(info);
                        int visibility = topic.getVoteInfoList().size() > 2 ? View.VISIBLE : View.GONE;
                        deleteIcon.setVisibility(visibility);
                        List<VoteInfo> options = topic.getVoteInfoList();
                        getHolder().updateAddButton(options);
                        getHolder().optionAdapter.notifyDataSetChanged();
                    }
                }

                /**
                 * Groups option indexes by name and records every index in a group of two or more.
                 * Empty names never join an earlier group, since each one replaces the empty-name
                 * entry, so blanks are never duplicates. Example: names ["A", "B", "A", "", ""]
                 * give A→[0,2], B→[1], ""→[4], so duplicateIndexes holds 0 and 2; position 2 is
                 * highlighted, and position 1 is not highlighted but still shows the message.
                 */
                public final void checkDuplicates(int position) {
                    List<VoteInfo> options = getOuterHolder().optionAdapter.items;
                    List<Integer> result = getOuterHolder().duplicateIndexes;
                    // The shared list is cleared in place rather than replaced when it exists, so
                    // earlier readers see the new contents.
                    if (result == null) {
                        getOuterHolder().duplicateIndexes = new ArrayList<>();
                    } else {
                        getOuterHolder().duplicateIndexes.clear();
                    }
                    // Use HashMap to group option indexes by content 使用 HashMap 按内容记录选项的索引
                    Map<String, List<Integer>> contentIndexMap = new HashMap<>();
                    for (int i = 0; i < options.size(); i++) {
                        VoteInfo info = options.get(i);
                        if (!TextUtils.isEmpty(info.getName()) && contentIndexMap.containsKey(info.getName())) {
                            // If the content already exists, the index of the current option is added
                            contentIndexMap.get(info.getName()).add(i);
                        } else {
                            // If the content does not exist, a new list is created and the index of the current option
                            // is added
                            List<Integer> indexList = new ArrayList<>();
                            indexList.add(i);
                            contentIndexMap.put(info.getName(), indexList);
                        }
                    }

                    // Iterate through content mappings to find duplicates
                    for (List<Integer> indexList : contentIndexMap.values()) {
                        if (indexList.size() > 1) {
                            // If there are multiple indexes with the same option, it is recorded as duplicate content
                            // 如果存在多个相同选项的索引，则记录为重复内容
                            getOuterHolder().duplicateIndexes.addAll(indexList);
                        }
                    }
                    List<Integer> duplicateIndexes = getOuterHolder().duplicateIndexes;
                    boolean showError = duplicateIndexes.size() > 0;
                    boolean isDuplicate = false;
                    for (Integer resultIndex : duplicateIndexes) {
                        // The Integer is unboxed, so the comparison is numeric.
                        if (resultIndex == position) {
                            isDuplicate = true;
                            break;
                        }
                    }
                    if (isDuplicate) {
                        optionEdit.setSelected(true);
                        getOuterHolder().showOptionError(OptionError.ERROR_DUPLICATE_NOT_ALLOWED,
                                View.VISIBLE);
                    } else {
                        optionEdit.setSelected(false);
                        getOuterHolder().showOptionError(OptionError.ERROR_DUPLICATE_NOT_ALLOWED,
                                showError ? View.VISIBLE : View.GONE);
                    }
                }

                private QuestionHolder getOuterHolder() {
                    return QuestionHolder.this;
                }
            }
        }
    }

    /**
     * Holder whose root view and buttons forward clicks to {@link #onClick(View)}
     */
    public abstract class ClickableHolder extends RecyclerView.ViewHolder {

        public ClickableHolder(View view) {
            super(view);
            // Tapping anywhere on the row's root view also runs onClick, which hides the keyboard.
            view.setOnClickListener(v -> onClick(v));
        }

        public void onClick(View v) {
            KeyboardUtils.hideKeyboard(v);
        }
    }


    /**
     * Confirmation dialog for deleting one question; it writes to the outer adapter's sketch,
     * editSketchActivity and holder.
     */
    public final class DeleteQuestionDialog extends ActionDialogBase<MemberPresenter> {

        public final Topic topic;

        public DeleteQuestionDialog(MemberPresenter context, Topic topic) {
            super(context);
            this.topic = topic;
        }

        @Override
        public final void bindContent(View v) {
            setMessage(StringResourcesKt.getLocalizedString(R.string.delete_question));
            setTitleText(StringResourcesKt.getLocalizedString(R.string.content));
            setSecondaryText(StringResourcesKt.getLocalizedString(R.string.cancel));
            setPrimaryText(StringResourcesKt.getLocalizedString(R.string.delete));
            setIconResource(R.drawable.ic_delete);
            // The confirm button gets its own text color and background to mark it as the
            // destructive action.
            primaryButton.setTextColor(v.getContext().getColor(R.color.color_E74C3C));
            primaryButton.setBackgroundResource(R.drawable.bkg_cancel_button);
        }

        @Override
        public final void onCancelClick(View v) {
            // Cancel only closes the dialog; the topic stays in the questionnaire.
            dismissDialog();
        }

        @Override
        public final void onConfirmClick(View v) {
            // The dialog closes before the topic is removed. The question list is refreshed only
            // through holder; when it is null, nothing here updates the outer adapter.
            dismissDialog();
            // Notify the editor that the sketch changed
            if (editSketchActivity != null) {
                editSketchActivity.startLoading();
            }

            // Remove selected 删除 选中题目
            sketch.getQuestionnaire().removeTopic(this.topic);

            // refresh create item question
            if (holder != null) {
                holder.bind();
            }
        }

        @Override
        public final boolean showIcon() {
            return true;
        }

        @Override
        public final boolean isCancelable() {
            // Returns false, so the dialog reports itself as not cancelable to its base class.
            return false;
        }
    }

}
