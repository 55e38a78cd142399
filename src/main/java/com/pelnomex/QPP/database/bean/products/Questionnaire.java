/*
 * Stores a product's questionnaire in Realm under the product id. Type, vote state and data state
 * are kept as ints and read back through enums that map unknown values to NONE. The create
 * factories build it, and the extra-data variant records whether loading succeeded. Mutators raise
 * an in-memory modified flag that isModified() combines with the flags of each topic and vote
 * info. Expiry checks compare against a server time that is not persisted and must be set through
 * setServerTimeMills before use.
 */
package com.pelnomex.QPP.database.bean.products;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.QuestionnaireExtraData;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import datetime.DateTimeUtils;

public class Questionnaire extends RealmObject {
    /**
     * Realm keeps at most one stored questionnaire for each id, so two questionnaires for one
     * product share a row.
     */
    @PrimaryKey
    private long id;            //就是商品id
    /**
     * Raw QuestionnaireType value, so an unknown stored number reads back as NONE through getType.
     */
    private int type;
    private long expireTimeMills;
    private RealmList<Topic> topics;
    private int voteState;      //投票状态
    private int dataState;      //数据状态
    /**
     * Not persisted, so it is zero on every loaded or new object until setServerTimeMills is
     * called.
     */
    @Ignore
    private long serverTimeMills;

    /**
     * In-memory only and false after loading, so it reflects only changes made through this
     * object's setters since then.
     */
    @Ignore
    private boolean isModified;
    /**
     * Only setType raises this flag, and no method shown clears it.
     */
    @Ignore
    private boolean isTypeChanged;
    @Ignore
    private boolean isVoted;

    /**
     * Realm builds objects through this no-arg constructor. topics stays null here unless a create
     * factory or addTopic fills it.
     */
    public Questionnaire() {
        this.type = QuestionnaireType.NONE.value;
        this.voteState = VoteState.NONE.value;
        this.dataState = DataState.NONE.getValue();
    }

    /**
     * 问题投票状态
     */
    public enum VoteState {
        NONE(0),            //未定义
        IN_PROGRESS(1),     //进行中
        ENDED(2),           //已经结束
        EXPIRED(3);         //已过期

        int value;

        VoteState(int aValue) {
            value = aValue;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear scan over the constants; an unmatched value such as 9 yields NONE instead of
         * throwing.
         */
        public static VoteState findTypeByValue(int value) {
            for (VoteState state : values()) {
                if (state.value == value) {
                    return state;
                }
            }
            return NONE;
        }

        /**
         * NONE, and any other case without a label, yields an empty string.
         */
        public String getName() {
            switch (this) {
                case IN_PROGRESS:
                    return StringResourcesKt.getLocalizedString(R.string.ongoing);

                case ENDED:
                    return StringResourcesKt.getLocalizedString(R.string.finished);

                case EXPIRED:
                    return StringResourcesKt.getLocalizedString(R.string.ending);

                default:
                    return "";
            }
        }
    }

    /**
     * 问题类型
     */
    public enum QuestionnaireType {

        NONE(0),
        BEFORE_VOTE(1),
        AFTER_VOTE(2),
        END_VOTE(3);

        int value;

        QuestionnaireType(int type) {
            value = type;
        }

        /**
         * Same lookup rule as VoteState: an unmatched value falls back to NONE.
         */
        public static QuestionnaireType findTypeByValue(int value) {
            for (QuestionnaireType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NONE;
        }

        public int getValue() {
            return value;
        }

        /**
         * Every constant returns from its own case, and NONE has a localized text of its own,
         * unlike VoteState.getName.
         */
        public String getTitle() {
            String title = "";
            switch (this) {
                case NONE:
                    return StringResourcesKt.getLocalizedString(R.string.default_text);

                case BEFORE_VOTE:
                    return StringResourcesKt.getLocalizedString(R.string.before_buying);

                case AFTER_VOTE:
                    return StringResourcesKt.getLocalizedString(R.string.after_buying);

                case END_VOTE:
                    return StringResourcesKt.getLocalizedString(R.string.end_vote);

                default:
                    break;
            }
            return title;
        }

    }

    /**
     * Starts topics as an empty list rather than null, so getChooseVotes and isModified can
     * iterate it at once.
     */
    public static Questionnaire create(long id) {
        Questionnaire question = new Questionnaire();
        question.setId(id);
        question.topics = new RealmList<Topic>();
        return question;
    }

    public static Questionnaire create(long productId, QuestionnaireExtraData questionData) {
        Questionnaire question = create(productId);
        // A null questionData gives FAILED and keeps type NONE, expiry 0 and the empty topic list;
        // otherwise the state is LOADED.
        question.dataState = (questionData == null ? DataState.FAILED : DataState.LOADED).getValue();
        if(questionData != null) {
            question.type = questionData.getType();
            question.expireTimeMills = questionData.getExpireTimeMills();
            question.topics = Topic.create(productId, questionData.getTopics());
        }

        return question;
    }

    public boolean isVoted() {
        return isVoted;
    }

    public void setVoted(boolean voted) {
        isVoted = voted;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId(){
        return id;
    }

    /**
     * Replaces the list object instead of clearing the old one, and always marks the questionnaire
     * modified.
     */
    public void setTopics(List<Topic> topics) {
        this.topics = new RealmList<>();
        this.topics.addAll(topics);
        isModified = true;
    }

    public void addTopic(Topic topic) {
        addTopic(topic, true);
    }

    /**
     * The flag is assigned rather than OR-ed, so passing false also clears an earlier true value.
     */
    public void addTopic(Topic topic, boolean doModify) {
        if(this.topics == null) {
            this.topics = new RealmList<>();
        }
        this.topics.add(topic);
        isModified = doModify;
    }


    public void removeTopic(Topic topic) {
        this.topics.remove(topic);
        isModified = true;
    }

    /**
     * serialNum is a zero-based index; with 2 topics, index 2 or a null list gives null.
     */
    public Topic getTopicBySerialNum(int serialNum) {
        if(topics != null && topics.size() > serialNum) {
            return  topics.get(serialNum);
        }

        return null;
    }

    /**
     * Returns the live list, not a copy, and it may be null on an object built by the bare
     * constructor.
     */
    public List<Topic> getTopics(){
        return topics;
    }


    public QuestionnaireType getType() {
        return QuestionnaireType.findTypeByValue(type);
    }

    public int getTypeValue() {
        return type;
    }

    public void setType(QuestionnaireType type) {
        this.type = type.getValue();
        isTypeChanged = true;
        isModified = true;
    }

    public void setVoteState(VoteState voteState) {
        this.voteState = voteState.getValue();
        isModified = true;
    }

    public VoteState getVoteState() {
        return VoteState.findTypeByValue(voteState);
    }

    /**
     * Returns the collected votes only when their count equals the topic count. Three topics
     * giving one vote each return three values, but if one topic gives none or two, the result is
     * empty.
     */
    public List<Integer> getChooseVotes() {
        if(topics != null) {
            List<Integer> differentTypeCount = new ArrayList<>();
            for(Topic topic : topics) {
                differentTypeCount.addAll(topic.getChooseVotes());
            }

            if(differentTypeCount.size() == topics.size()) {
                return differentTypeCount;
            }
        }

        return new ArrayList<Integer>();
    }

    /**
     * Uses serverTimeMills as it stands, which is zero unless setServerTimeMills ran first.
     */
    public ExpirationDate getExpirationDate() {
        return ExpirationDate.create(serverTimeMills, expireTimeMills);
    }

    /**
     * Any modified vote info or topic wins before the questionnaire's own flag is checked. So a
     * questionnaire never set modified still returns true if one nested vote info is.
     */
    public boolean isModified() {
        if(topics != null) {
            for (Topic topic : topics) {
                //有问题的选项有修改
                for (VoteInfo info : topic.getVoteInfoList()) {
                    if(info.isModified()) {
                        return true;
                    }
                }

                if(topic.isModified()) {
                    return true;
                }
            }
        }

        return isModified;
    }

    public boolean isTypeChanged() {
        return isTypeChanged;
    }

    public void setExpireTimeMills(long expireTimeMills) {
        this.expireTimeMills = expireTimeMills;
        isModified = true;
    }

    public long getExpireTimeMills() {
        return expireTimeMills;
    }

    public String getDisplayExpireTime() {
        return MiscUtils.formatAmount(expireTimeMills);
    }

    public String getDisplayCreateExpireTime() {
        return DateTimeUtils.format(expireTimeMills, 3, MiscUtils.getLocale());
    }

    /**
     * With server time 1000 and expiry 5000 this returns true. An unset server time of 0, or equal
     * times, gives false.
     */
    public boolean isExpireTimeValidate() {
        if(expireTimeMills > 0 && serverTimeMills > 0
                && serverTimeMills < expireTimeMills) {
            return true;
        }

        return false;
    }

    /**
     * While not ONLINE this reports NONE whatever state is stored.
     */
    public DataState getDataState() {
        if(ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.ONLINE) {
            return DataState.findTypeByValue(dataState);
        }

        return DataState.NONE;
    }


    /**
     * Because offline reads as NONE, only a stored FAILED seen while ONLINE makes this false.
     */
    public boolean isValidate() {
        if(getDataState() != DataState.FAILED) {
            return true;
        }

        return false;
    }

    /**
     * Requires topics to be non-null, since it iterates it directly.
     */
    public void removeEmptyVoteInfo() {
        for (Topic topic : topics) {
            topic.removeEmptyVoteInfo();
        }
    }

    /**
     * Call before getExpirationDate or isExpireTimeValidate, since both read this value.
     */
    public void setServerTimeMills(long serverTimeMills) {
        this.serverTimeMills = serverTimeMills;
    }
}
