/*
 * Fills the description section's three views one note at a time, as DescriptionHolder.bindData
 * passes each note through notes.forEach. A PUBLISHER note sets plain content text, and LINK and
 * DESCRIPTION notes are linkified with the adapter's presenter. A note of any other type is
 * ignored.
 */
package com.pelnomex.QPP.design.market.exchange.info.adapter;

import com.pelnomex.QPP.database.bean.nfts.Note;

import java.util.function.Consumer;

public final class NoteDispatcher implements Consumer {

    public final ExchangeMarketNftInfoAdapter.DescriptionHolder holder;

    public NoteDispatcher(ExchangeMarketNftInfoAdapter.DescriptionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object data) {
        Note note = (Note) data;
        ExchangeMarketNftInfoAdapter adapter = holder.outer;
        switch (note.getType()) {
            case PUBLISHER: holder.publisherView.setContentText(note.getDisplayValue()); break;
            case LINK: holder.linkView.setLinkifiedContent(
                    adapter.presenter, note.getDisplayValue()); break;
            case DESCRIPTION: holder.descriptionView.setLinkifiedContent(
                    adapter.presenter, note.getDisplayValue()); break;
        }
    }
}
