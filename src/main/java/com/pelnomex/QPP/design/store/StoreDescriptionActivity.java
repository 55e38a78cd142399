/*
 * Shows a fixed help page: a picture row followed by four question-and-answer rows, with one row
 * for each ItemType constant. The adapter makes each row's position, view type and enum ordinal
 * the same number, and the divider decoration relies on that. Questions and answers come from
 * localized string resources chosen by the constant.
 */
package com.pelnomex.QPP.design.store;

import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.DividerItemDecoration;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;


import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;
import android.view.LayoutInflater;

public class StoreDescriptionActivity extends ConnectConsoleActivity<MemberPresenter> {

    public RecyclerView recyclerView;

    @Override
    public final int getContentLayoutId() {
        return R.layout.store_description_activity;
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.store_description_activity_string);
    }

    @Override
    public final void onContentCreated(final Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        initTopBar();

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The divider skips TYPE_PIC's ordinal, which is 0. That also works as a position only
        // because getItemViewType maps position i to the constant with ordinal i, so the picture
        // row gets no divider.
        Drawable divider = AppCompatResources.getDrawable(this, R.drawable.bg_switch_thumb);
        DividerItemDecoration decoration = new DividerItemDecoration(divider);
        decoration.addIgnoredPosition(ItemType.TYPE_PIC.ordinal());
        // Set right after construction and before the decoration is attached to the list.
        decoration.includeLast = true;
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(new ItemAdapter());
    }

    @Override
    public void onTopLeftButtonPressed(final View view) {
        super.onTopLeftButtonPressed(view);
        onBackPressed();
    }

    public enum ItemType {
        TYPE_PIC, TYPE_ITEM_Q1, TYPE_ITEM_Q2, TYPE_ITEM_Q3, TYPE_ITEM_Q4;

        /**
         * Scans the constants for a matching ordinal. Any value outside 0 to 4 falls back to
         * TYPE_PIC; for example, 7 returns TYPE_PIC.
         */
        public static ItemType findTypeByOrdinal(int ordinal) {
            for (ItemType type : ItemType.values()) {
                if (type.ordinal() == ordinal) {
                    return type;
                }
            }
            return TYPE_PIC;
        }

        /**
         * Question text comes from the "_2" resources, while getAnswer below uses the plain ones.
         * TYPE_PIC yields an empty string.
         */
        public String getQuestion() {
            switch (this) {
                case TYPE_ITEM_Q1:
                    return StringResourcesKt.getLocalizedString(R.string.store_description_activity_type_item_q1_2);
                case TYPE_ITEM_Q2:
                    return StringResourcesKt.getLocalizedString(R.string.store_description_activity_type_item_q2_2);
                case TYPE_ITEM_Q3:
                    return StringResourcesKt.getLocalizedString(R.string.store_description_activity_type_item_q3_2);
                case TYPE_ITEM_Q4:
                    return StringResourcesKt.getLocalizedString(R.string.store_description_activity_type_item_q4_2);
                default:
                    return "";
            }
        }

        public String getAnswer() {
            switch (this) {
                case TYPE_ITEM_Q1:
                    return StringResourcesKt.getLocalizedString(R.string.store_description_activity_type_item_q1);
                case TYPE_ITEM_Q2:
                    return StringResourcesKt.getLocalizedString(R.string.store_description_activity_type_item_q2);
                case TYPE_ITEM_Q3:
                    return StringResourcesKt.getLocalizedString(R.string.store_description_activity_type_item_q3);
                case TYPE_ITEM_Q4:
                    return StringResourcesKt.getLocalizedString(R.string.store_description_activity_type_item_q4);
                default:
                    return "";
            }
        }
    }

    public final class ItemAdapter extends RecyclerView.Adapter {


        @Override
        public final int getItemViewType(final int position) {
            // values()[position] has ordinal equal to position, so position 3 returns 3
            // (TYPE_ITEM_Q3). getItemCount keeps position within 0 to 4.
            return ItemType.values()[position].ordinal();
        }

        @Override
        public final int getItemCount() {
            // One row per constant, which is five rows in total.
            return ItemType.values().length;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            ItemType type = ItemType.findTypeByOrdinal(viewType);
            // TYPE_PIC gets the picture layout, and each question constant shares the question
            // layout.
            switch (type) {
                case TYPE_PIC:
                    return new PicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_description_activity_2, parent, false));
                case TYPE_ITEM_Q1:
                case TYPE_ITEM_Q2:
                case TYPE_ITEM_Q3:
                case TYPE_ITEM_Q4:
                    return new QuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_description_activity_3, parent, false));
            }
            // Java needs a return after a switch with no default; with the current constants,
            // every case returns before this line.
            return new PicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_description_activity_2, parent, false));
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            // Picture rows have nothing to bind, so only question holders are filled.
            if (viewHolder instanceof QuestionViewHolder) {
                QuestionViewHolder questionViewHolder = (QuestionViewHolder) viewHolder;
                // The holder's view type, not the position, picks the question and answer text.
                ItemType type = ItemType.findTypeByOrdinal(questionViewHolder.getItemViewType());
                questionViewHolder.questionView.setText(type.getQuestion());
                questionViewHolder.answerView.setText(type.getAnswer());
            }
        }

        public final class QuestionViewHolder extends RecyclerView.ViewHolder {
            public final TextView questionView;
            public final TextView answerView;

            public QuestionViewHolder(View view) {
                super(view);
                questionView = view.findViewById(R.id.question_text_view);
                answerView =  view.findViewById(R.id.answer_text_view);
            }
        }

        public final class PicViewHolder extends RecyclerView.ViewHolder {

            protected PicViewHolder(View view) {
                super(view);
            }
        }
    }
}
