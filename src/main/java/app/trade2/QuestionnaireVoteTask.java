/*
 * Submits the user's chosen answers for a questionnaire over the socket, stores the returned vote
 * totals and then emits a Product. subscribe writes the questionnaire id, the user id, the answer
 * count and each answer into a packet. VoteSubmitCallback parses the reply into the
 * questionnaire's topics, saves the questionnaire and its vote record, adds the product id to
 * ServerHelper's pendingSync list and starts a retried fetch of the product. VoteProductSubscriber
 * completes the outer emitter with the fetched product. If the fetch fails, it uses the locally
 * loaded product instead, patched with status COLLECTION.
 */
package app.trade2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;
import com.pelnomex.QPP.database.bean.products.VoteRecord;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;

import com.raltarex.retrofit.RetryWithDelay;

import app.trade.ProductFetchEmitter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableRetryWhen;

import java.util.ArrayList;
import java.util.List;

public final class QuestionnaireVoteTask implements FlowableOnSubscribe<Product> {

    public final ProductPresenter memberModel;
    public final Questionnaire questionnaire;

    public QuestionnaireVoteTask(ProductPresenter productPresenter, Questionnaire questionnaire) {
        this.memberModel = productPresenter;
        this.questionnaire = questionnaire;
    }

    @Override
    public final void subscribe(final FlowableEmitter<Product> productEmitter) throws Exception {
        final Questionnaire questionnaire = this.questionnaire;
        List<Integer> chooseVotes = questionnaire.getChooseVotes(); // choose vote list
        // An empty choice list sends nothing and fails at once with SocketException(12), so no
        // loading view is shown.
        if (chooseVotes.size() > 0) {
            // The loading view is shown before the packet goes out, and nothing in this class
            // hides it again.
            memberModel.showViewLoading();
            PacketBuffer buffer = PacketBuffer.createResponse(42);
            buffer.executor = Schedulers.io();
            buffer.writeLong(questionnaire.getId());
            buffer.writeLong(ServerHelper.getInstance().getUserId());
            // The count goes out as 24 bits ahead of the 32-bit choices so the receiver knows how
            // many follow. For example, choices [2, 5] write 2 and then the ints 2 and 5.
            buffer.writeInt24(chooseVotes.size());
            for (Integer integer : chooseVotes) {
                buffer.writeInt32(integer);
            }
            // The same chooseVotes list goes to the callback, so the stored vote record holds
            // exactly the choices that were sent.
            SocketHelper.sendPacket(buffer, new VoteSubmitCallback(this, chooseVotes, productEmitter));
        } else {
            productEmitter.onError(new SocketException(12));
        }
    }

    private final class VoteSubmitCallback extends OnPacketReceiveListener {
        private final QuestionnaireVoteTask task;
        private final List chooseVotes;
        private final FlowableEmitter emitter;

        public VoteSubmitCallback(QuestionnaireVoteTask task, List chooseVotes, FlowableEmitter emitter) {
            this.task = task;
            this.chooseVotes = chooseVotes;
            this.emitter = emitter;
        }

        @Override
        public final void onError(SocketException exception) {
            emitter.onError(exception);
        }

        @Override
        public final void onComplete(PacketBuffer buffer) {
            final QuestionnaireVoteTask task = this.task;
            Questionnaire questionnaire = task.questionnaire;
            // super.onComplete must run before the status byte is read.
            super.onComplete(buffer);
            switch (buffer.readByte()) {
                case 0:
                    onError(new SocketException(buffer.readChar()));
                    break;
                case 1:
                    // updateVoteResult reads the rest of the reply in order, so it must consume
                    // the buffer before anything else reads it.
                    long productId = updateVoteResult(questionnaire, buffer);
                    // This product is loaded after the vote is stored. It also serves as the
                    // fallback that VoteProductSubscriber emits if the remote fetch fails.
                    Product product = DataBase.edit().getProductWithDetails(productId);
                    VoteProductSubscriber subscriber = new VoteProductSubscriber("waitSyncPossessStatus_" + productId, product);
                    ArrayList<Long> waitSyncIds = ServerHelper.getInstance().pendingSync;
                    // Adding the id only when it is absent keeps it in pendingSync at most once,
                    // even after repeated votes.
                    if (!waitSyncIds.contains(productId)) {
                        waitSyncIds.add(productId);
                    }
                    // ProductFetchEmitter fetches the product by id, and the BUFFER strategy holds
                    // its values until the subscriber requests them.
                    Flowable create = Flowable.create(new ProductFetchEmitter(productId), BackpressureStrategy.BUFFER);
                    RetryWithDelay delay = new RetryWithDelay(10, 100);
                    // FlowableRetryWhen resubscribes to the fetch on errors according to
                    // RetryWithDelay. Fetching runs on the computation scheduler and results
                    // arrive on the Android main thread.
                    new FlowableRetryWhen<>(create, delay).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
                    break;
            }
        }

        // reads the vote counts, stores the vote and returns the voted product's id
        private long updateVoteResult(Questionnaire questionnaire, PacketBuffer buffer) {
            long productId = buffer.readLong();

            // After the product id, the reply carries a type byte. Then comes an int topic count,
            // and for each topic an int serial number, a 24-bit total count and that many int
            // totals.
            Questionnaire.QuestionnaireType type = Questionnaire.QuestionnaireType.findTypeByValue(buffer.readByte());

            int topicSize = buffer.readInt();
            for (int topicIndex = 0; topicIndex < topicSize; topicIndex++) {
                int serialNum = buffer.readInt();
                Topic topic = questionnaire.getTopicBySerialNum(serialNum);

                int size = buffer.readInt24();
                for (int voteIndex = 0; voteIndex < size; voteIndex++) {
                    int voteNum = buffer.readInt();
                    // Totals are read even when the topic is unknown locally, so the buffer
                    // position stays aligned for the next topic.
                    if (topic != null) {
                        // The loop index serves as the vote serial number. Totals [3, 7] set the
                        // entry with serial 0 to 3 and the entry with serial 1 to 7.
                        VoteInfo voteInfo = topic.getVoteInfoBySerialNum(voteIndex);
                        if (voteInfo != null) {
                            voteInfo.setVoteNum(voteNum);
                        }
                    }
                }
            }
            // edit questionnaire data
            questionnaire.setVoted(true);
            // The type from the reply replaces the questionnaire's own before it is saved.
            questionnaire.setType(type);
            DataBase.edit().writeOrUpdateQuestionnaire(questionnaire);

            // getOrCreateVoteRecord means a first vote creates the record and a repeat vote
            // overwrites its choices.
            VoteRecord voteRecord = DataBase.edit().getOrCreateVoteRecord(questionnaire.getId());
            voteRecord.setChooses(chooseVotes);
            DataBase.edit().writeOrUpdateVoteRecord(voteRecord);

            return productId;
        }

        /**
         * Completes the outer product emitter. Both paths emit one product and then complete, so a
         * failed fetch never reaches the outer stream as an error.
         */
        public final class VoteProductSubscriber extends SimpleSubscriber {

            private final Product product;

            public VoteProductSubscriber(String subscribeTag, Product product) {
                super(subscribeTag);
                this.product = product;
            }

            @Override
            public final void onSuccess(Object o) {
                Product product = (Product) o;
                emitter.onNext(product);
                emitter.onComplete();
            }

            @Override
            public final void onFailure(DexException exception) {
                // On fetch failure the local product is patched with status COLLECTION, a
                // remaining amount of 1 and the questionnaire just updated, so the view still
                // shows the vote.
                product.setStatus(PossessStatus.COLLECTION);
                product.setRemainAmount(1L);
                product.getExtraInfo().setQuestionnaire(task.questionnaire);
                emitter.onNext(product);
                emitter.onComplete();
            }
        }
    }
}
