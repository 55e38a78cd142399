/*
 * Merges vote results from a server packet into a questionnaire, saves it, and returns the product
 * reloaded from the database. The packet is read strictly in order: product id, vote-state byte,
 * type byte, topic count, and then for each topic its serial number, a 24-bit vote count and that
 * many int vote totals.
 */
package app.trade2;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;

import io.reactivex.functions.BiFunction;

public final class QuestionnaireMerger implements BiFunction {

    @Override
    public final Object apply(Object target, Object response) throws Exception {
        Questionnaire questionnaire = (Questionnaire) target;
        PacketBuffer packet = (PacketBuffer) response;
        long productId = packet.readLong();
        Questionnaire.VoteState voteState = Questionnaire.VoteState.findTypeByValue(packet.readByte());
        Questionnaire.QuestionnaireType type = Questionnaire.QuestionnaireType.findTypeByValue(packet.readByte());
        int topicCount = packet.readInt();
        for (int i = 0; i < topicCount; i++) {
            int serialNum = packet.readInt();
            int voteCount = packet.readInt24();
            Topic topData = questionnaire.getTopicBySerialNum(serialNum);
            // Every vote total is read even when the topic or the vote info is missing, so the
            // packet position stays aligned for the topics that follow. The j-th total goes to the
            // vote info with serial number j.
            for (int j = 0; j < voteCount; j++) {
                int voteNum = packet.readInt();
                if (topData != null) {
                    VoteInfo voteInfo = topData.getVoteInfoBySerialNum(j);
                    if (voteInfo != null) {
                        voteInfo.setVoteNum(voteNum);
                    }
                }
            }
        }
        questionnaire.setVoteState(voteState);
        questionnaire.setType(type);
        // Vote state and type are set before this write, so a single save persists all changes.
        DataBase.edit().writeOrUpdateQuestionnaire(questionnaire);
        return DataBase.edit().getProductWithDetails(productId);
    }
}
