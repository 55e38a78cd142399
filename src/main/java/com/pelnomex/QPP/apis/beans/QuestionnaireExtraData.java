/*
 * Copies a questionnaire's type value, expiry time and topics into a serializable form. Its JSON
 * keys are the literal names in the SerializedName annotations. Each topic becomes a TopicData
 * holding its title and the names of its vote options, in source order.
 */
package com.pelnomex.QPP.apis.beans;

import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuestionnaireExtraData implements Serializable {
    public static QuestionnaireExtraData create(Questionnaire questionnaire) {
        QuestionnaireExtraData extraData = new QuestionnaireExtraData();
        extraData.type = questionnaire.getTypeValue();
        extraData.expireTimeMills = questionnaire.getExpireTimeMills();
        // Topics are converted once, into a new list built by createList.
        extraData.topics = TopicData.createList(questionnaire.getTopics());
        return extraData;
    }

    @SerializedName("公開類型")
    private int type;

    @SerializedName("到期日")
    private long expireTimeMills;

    @SerializedName("題目")
    private List<TopicData> topics;

    public int getType() {
        return type;
    }

    public long getExpireTimeMills() {
        return expireTimeMills;
    }

    public List<TopicData> getTopics() {
        return topics;
    }

    public static class TopicData {
        /**
         * Takes and returns raw lists. Each element of topics must be a Topic, or the cast throws
         * ClassCastException. An empty input gives an empty list. A null input, or a topic whose
         * vote list is null, throws NullPointerException.
         */
        public static ArrayList createList(List topics) {
            ArrayList list = new ArrayList();
            for (Topic topic : (List<Topic>) topics) {
                TopicData data = new TopicData();
                data.title = topic.getTitle();
                ArrayList<String> optionList = new ArrayList<>();
                for (VoteInfo option : topic.getVoteInfoList()) {
                    optionList.add(option.getName());
                }
                data.options = optionList;
                list.add(data);
            }
            return list;
        }

        @SerializedName("選項")
        private List<String> options;

        @SerializedName("標題")
        private String title;

        public final List<String> getOptions() {
            return this.options;
        }

        public final String getTitle() {
            return this.title;
        }
    }

}
