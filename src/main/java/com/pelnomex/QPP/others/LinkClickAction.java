/*
 * Handles a click on an underlined span by passing its text to a MemberPresenter, chosen by the
 * link type in spanData. TYPE_NONE text is resolved, and TYPE_LINK_INFO text is opened with its
 * link info. TYPE_NFT_NOTE shows a loading view, runs NftKeyFetcher on the io scheduler and
 * delivers the result on the main thread to a RoomSubscriber.
 */
package com.pelnomex.QPP.others;

import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import com.raltarex.others.UnderlinedClickableSpan;

import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.trade2.NftKeyFetcher;
import app.trade2.RoomSubscriber;

public final class LinkClickAction extends UnderlinedClickableSpan {

    public String text;
    public ClickableSpanData spanData;
    public MemberPresenter presenter;

    @Override
    public void onSpanClick() {
        // Fields are read into locals first; a null presenter makes the click do nothing, but
        // spanData must be set whenever presenter is, or the switch throws.
        String text = this.text;
        ClickableSpanData spanData = this.spanData;
        MemberPresenter presenter = this.presenter;
        if (presenter != null) {
            switch (spanData.linkType) {
                case TYPE_NONE:
                    presenter.resolve(text);
                    break;
                case TYPE_LINK_INFO:
                    presenter.openLink(text, spanData.linkInfo);
                    break;
                case TYPE_NFT_NOTE:
                    presenter.repository.showViewLoading();
                    // just emits the text once; flatMap uses delayErrors false and default buffer
                    // sizes, the work runs on the io scheduler, and RoomSubscriber receives
                    // results on the main thread.
                    Flowable.just(text)
                                .flatMap(new NftKeyFetcher(presenter.repository, text),
                                        false, Flowable.bufferSize(), Flowable.bufferSize())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new RoomSubscriber(presenter.repository, 0));
                    break;
                default:
                    break;
            }
        }
    }

}
