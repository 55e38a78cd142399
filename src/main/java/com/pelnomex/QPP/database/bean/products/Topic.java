/*
 * Models one questionnaire question: a title, a serial number and an ordered list of VoteInfo
 * options stored with Realm. create builds topics from question data, giving each an id made of
 * the product id and serial number, which is passed on to its options. setTitle, removeVoteInfo
 * and addVoteInfo update an in-memory modified flag. The read methods count votes or find options
 * by list position.
 */
package com.pelnomex.QPP.database.bean.products;

import android.text.TextUtils;

import com.pelnomex.QPP.apis.beans.QuestionnaireExtraData;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Topic extends RealmObject {
    @PrimaryKey
    private String tid; //id+"_"+serialNum

    private String title;
    private int serialNum;
    private RealmList<VoteInfo> voteInfos;

    /**
     * Not stored by Realm, so it starts out false on every load.
     */
    @Ignore
    private boolean isModified;

    /**
     * Starts tid and title as empty strings so they are non-null before create fills them.
     */
    public Topic() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tid("");
        realmSet$title("");
    }

    /**
     * Null input gives an empty list. Each topic's serial number is its position as found by
     * indexOf, so the third entry for product 7 gets 2 and tid 7_2.
     */
    public static RealmList<Topic> create(long productId, List<QuestionnaireExtraData.TopicData> topicDataList) {
        RealmList<Topic> topicRealmList = new RealmList<>();
        if (topicDataList != null) {
            for (QuestionnaireExtraData.TopicData topicData : topicDataList) {
                int serialNum = topicDataList.indexOf(topicData);
                topicRealmList.add(create(productId, serialNum, topicData));
            }
        }

        return topicRealmList;
    }

    /**
     * The options are built with the topic's tid, so create(id, serialNum) must run first to set
     * it.
     */
    private static Topic create(long id, int serialNum, QuestionnaireExtraData.TopicData topicData) {
        Topic topic = create(id, serialNum);
        topic.realmSet$title(topicData.getTitle());
        topic.realmGet$voteInfos().addAll(VoteInfo.create(topic.realmGet$tid(),
                topicData.getOptions()));
        return topic;
    }

    public static Topic create(long productId, int serialNum) {
        Topic topic = new Topic();
        topic.realmSet$tid(productId + "_" + serialNum);
        topic.realmSet$serialNum(serialNum);
        topic.realmSet$voteInfos(new RealmList<>());
        return topic;
    }

    /**
     * Adds an option and sets the modified flag to false.
     */
    public void addVoteInfo(VoteInfo info) {
        addVoteInfo(info, false);
    }

    /**
     * Returns the positions of voted options, not their ids: with four options where 1 and 3 are
     * voted, the result is [1, 3].
     */
    public List<Integer> getChooseVotes() {
        List<Integer> voteIds = new ArrayList<>();
        if (realmGet$voteInfos() != null) {
            for (int i = 0; i < realmGet$voteInfos().size(); i++) {
                if (((VoteInfo) realmGet$voteInfos().get(i)).isVoted()) {
                    voteIds.add(i);
                }
            }
        }

        return voteIds;
    }

    public String getId() {
        return realmGet$tid();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public int getTotalVoteNum() {
        int  totalNum = 0;
        if (realmGet$voteInfos() != null) {
            for (VoteInfo voteInfo : (RealmList<VoteInfo>) realmGet$voteInfos()) {
                totalNum += voteInfo.getVoteNum();
            }
        }
        return totalNum;
    }

    /**
     * serialNum is used as a list position; a position past the end gives null.
     */
    public VoteInfo getVoteInfoBySerialNum(int serialNum) {
        if (realmGet$voteInfos() != null && realmGet$voteInfos().size() > serialNum) {
            return (VoteInfo) realmGet$voteInfos().get(serialNum);
        }
        return null;
    }

    public List<VoteInfo> getVoteInfoList() {
        return realmGet$voteInfos();
    }

    public boolean isModified() {
        return isModified;
    }

    /**
     * Removes options with empty names but stops as soon as two remain, checking before each one.
     * Names empty, empty, a, empty lose the first two and keep the last empty one.
     */
    public void removeEmptyVoteInfo() {
        Iterator<VoteInfo> infoIterator = realmGet$voteInfos().iterator();

        while (infoIterator.hasNext()) {
            VoteInfo voteInfo = infoIterator.next();

            if (realmGet$voteInfos().size() == 2) {
                break; //Control the minimum number
            }

            if (TextUtils.isEmpty(voteInfo.getName())) {
                infoIterator.remove();
            }
        }
    }

    public void removeVoteInfo(VoteInfo info) {
        realmGet$voteInfos().remove(info);
        this.isModified = true;
    }

    public void setTitle(String title) {
        realmSet$title(title);
        this.isModified = true;
    }


    /**
     * Creates the list if it is missing. The flag is set to the given value, not combined with its
     * earlier value, so a call with false clears an earlier true.
     */
    public void addVoteInfo(VoteInfo info, boolean isModified) {
        if (realmGet$voteInfos() == null) {
            realmSet$voteInfos(new RealmList<>());
        }

        realmGet$voteInfos().add(info);
        this.isModified = isModified;
    }

    public int realmGet$serialNum() {
        return this.serialNum;
    }

    public String realmGet$tid() {
        return this.tid;
    }

    public String realmGet$title() {
        return this.title;
    }

    public RealmList realmGet$voteInfos() {
        return this.voteInfos;
    }

    public void realmSet$serialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public void realmSet$tid(String tid) {
        this.tid = tid;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$voteInfos(RealmList voteInfos) {
        this.voteInfos = voteInfos;
    }
}
