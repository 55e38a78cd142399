/*
 * Fills the item-info dialog for NFTs with a list of the NFT's sections, using the shared header
 * and photo from the base dialog. onViewReady() sets a parent adapter on recycler_nft and feeds it
 * the sundry NFT's sections when an NFT is present. Description sections get a holder with a
 * nested, non-scrolling list whose child adapter shows that section's notes minus the token id,
 * along with the NFT publisher. Publisher notes in that child list get a holder that shows the
 * note value as a single-line subtitle.
 */
package com.pelnomex.QPP.design.alert.dialog.transactionItemInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.DividerItemDecoration;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.nfts.Note;
import com.pelnomex.QPP.database.bean.nfts.Section;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.Sundry;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.contents.nft.adapter.NftChildItemAdapter;
import com.pelnomex.QPP.design.contents.nft.adapter.NftParentItemAdapter;
import com.pelnomex.QPP.design.contents.nft.adapter.NftItemHolder;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public final class TransactionNFTItemInfoDialogAdapter extends TransactionItemInfoBaseDialog {

    public TransactionNFTItemInfoDialogAdapter(MemberPresenter presenter, Receipt receipt,Sundry.Player player) {
        super(presenter, receipt,player);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_container_transaction_item_info_nft;
    }

    @Override
    public final void onViewReady(View dialogView) {
        // Runs first so recycler_nft, which is in the inflated content layout, can be found below.
        super.onViewReady(dialogView);
        //==========
        //父recyclerView
        //==========
        final RecyclerView parentRecyclerView = this.findDialogView(R.id.recycler_nft);
        // Adds an NFT divider between sections.
        parentRecyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(dialogView.getContext(), R.drawable.divider_nft)));

        //Adapter
        TransactionNftParentItemAdapter adapter = new TransactionNftParentItemAdapter(this.presenter);
        parentRecyclerView.setAdapter(adapter);

        //若有nft資訊
        if (this.getSundry().getNft() != null) {
            // The nft field is set before the items; without an NFT the adapter is left with no
            // items.
            adapter.nft = this.getSundry().getNft();
            adapter.setItems(adapter.nft.getSections());
        }
    }

    /**
     * Swaps in a custom holder for publisher notes; every other note type uses the parent class's
     * holders.
     */
    public static class TransactionNftChildItemAdapter extends NftChildItemAdapter {

        public TransactionNftChildItemAdapter(MemberPresenter memberPresenter) {
            super(memberPresenter);
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view type is the note type's ordinal, which is mapped back to NoteType here.
            if (Note.NoteType.findTypeByOrdinal(viewType) == Note.NoteType.PUBLISHER) {
                // 實際建立
                final PublisherNoteViewHolder noteViewHolder = new PublisherNoteViewHolder(parent);
                // The subtitle uses the inactive icon color and is limited to one line; the null
                // check covers layouts that have no subtitle view.
                noteViewHolder.setSubtitleColor(R.attr.colorIconInactivated);
                final TextView subtitle = noteViewHolder.subtitleView;
                if (subtitle != null) subtitle.setMaxLines(1);
                return noteViewHolder;
            }
            return super.onCreateViewHolder(parent, viewType);
        }

        public static final class PublisherNoteViewHolder extends NftItemHolder {

            public PublisherNoteViewHolder(ViewGroup parent) {
                super(parent);
            }

            /**
             * Replaces the subtitle with the note's raw value after the default binding.
             */
            @Override
            public final void bindNote(Note note) {
                super.bindNote(note);
                // 用戶
                this.setSubtitle(note.getValue());
            }
        }
    }

    /**
     * Inner class so its holders can reach the dialog's presenter and getSundry().
     */
    public class TransactionNftParentItemAdapter extends NftParentItemAdapter {

        public TransactionNftParentItemAdapter(MemberPresenter memberPresenter) {
            super(memberPresenter);
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only DESCRIPTION sections get the transaction holder with its own nested list; other
            // section types use the parent adapter's holders.
            if (Section.SectionType.findTypeByValue(viewType) == Section.SectionType.DESCRIPTION) {
                return new TransactionNftParentItemAdapter.SectionViewHolder(parent, new RecyclerView(parent.getContext()));
            }
            return super.onCreateViewHolder(parent, viewType);
        }


        public final class SectionViewHolder extends NftItemHolder {
            // 子recycler
            public final NftChildItemAdapter childAdapter;

            /**
             * Turns off nested scrolling so the inner list does not scroll separately from the
             * outer one.
             */
            public SectionViewHolder(ViewGroup parent, RecyclerView contentList) {
                super(parent, contentList);
                // 關閉巢狀滾動
                contentList.setNestedScrollingEnabled(false);
                // 設定RecyclerView
                contentList.setLayoutManager(new LinearLayoutManager(contentList.getContext()));
                // Each section holder owns its own child adapter, built from the dialog's
                // presenter.
                this.childAdapter = new TransactionNftChildItemAdapter(TransactionNFTItemInfoDialogAdapter.this.presenter);
                contentList.setAdapter(this.childAdapter);
            }

            /**
             * Binds the section normally, then, when the sundry has an NFT, sends its notes to the
             * child list; without an NFT the child list keeps whatever it held before.
             */
            @Override
            public final void bindSection(Section section) {
                super.bindSection(section);
                //get Publisher
                if (TransactionNFTItemInfoDialogAdapter.this.getSundry().getNft() != null) {
                    final User publisher = TransactionNFTItemInfoDialogAdapter.this.getSundry().getNft().getPublisher();
                    // 去除tokenID
                    final List<Note> temp = section.getNotes();
                    final List<Note> displayNotes = new ArrayList<>();
                    for (Note note : temp) {
                        // TOKEN_ID notes are left out; every other note keeps its original order.
                        if (note.getType() != Note.NoteType.TOKEN_ID) {
                            displayNotes.add(note);
                        }
                    }
                    // 綁定資料
                    this.childAdapter.publisher = publisher;
                    this.childAdapter.setItems(displayNotes);
                }
            }
        }
    }
}
