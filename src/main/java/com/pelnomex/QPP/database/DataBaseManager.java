package com.pelnomex.QPP.database;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.beans.chat.MsgInfo;
import com.pelnomex.QPP.beans.chat.message.MsgSystemInfo;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.RequestInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.nfts.NftPossessInfo;
import com.pelnomex.QPP.database.bean.nfts.Section;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;
import com.pelnomex.QPP.database.bean.products.VoteRecord;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.Sundry;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.ChatQueryType;
import com.pelnomex.QPP.enums.LoadDirection;
import com.pelnomex.QPP.enums.MsgState;
import com.pelnomex.QPP.enums.MsgSubType;
import com.pelnomex.QPP.enums.MsgType;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import datetime.DateTimeUtils;
import com.google.common.base.Predicate;
import io.realm.BaseRealm;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmAny;
import io.realm.RealmAnyNativeFunctionsImpl;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class DataBaseManager extends AbstractDataBaseManager implements IDataBase {
    private boolean isOffLine;

    /**
     * Fills product, seller, vouchers, NFT and request products from the same realm, and returns
     * the instance it was given. The product is needed first because its tag type drives voucher
     * parsing.
     */
    private BarterInfo ensureBarterInfoComplete(BarterInfo barterInfo, Realm realm) {
        long pid = barterInfo.getPid();
        long sellerId = barterInfo.getSellerId();
        Product product = findProduct(pid, true, realm);
        barterInfo.setProduct(product);
        barterInfo.setSeller(findUser(sellerId, realm));
        barterInfo.setVouchers(Voucher.parse(barterInfo.getTags(), product.getTagType(false)));
        NFT nft = findNFT(realm, barterInfo.getNftKey(), true);
        // When no NFT matches the key, any NFT already on the barter is left unchanged.
        if (nft != null) {
            barterInfo.setNft(nft);
        }
        List<RequestInfo> requestInfoList = barterInfo.getRequestInfoList();
        // A null request list is skipped; each request product takes the request amount as its
        // exchange amount.
        if (requestInfoList != null) {
            for (RequestInfo requestInfo : requestInfoList) {
                long pid2 = requestInfo.getPid();
                Product requestProduct = findProduct(pid2, true, realm);
                requestProduct.setExchangeAmount(requestInfo.getAmount());
                requestInfo.setProduct(requestProduct);
            }
        }
        return barterInfo;
    }

    /**
     * With no matching room, the read time becomes 0 and the room stays null. Grouping is off, so
     * the result always holds the input message.
     */
    private Message ensureMessageDataComplete(Realm realm, Message message) {
        RealmQuery query = realm.i0(ChatRoom.class);
        query.i("id", message.getRoomId(), Case.SENSITIVE);
        ChatRoom chatRoom = (ChatRoom) query.k();
        if (chatRoom != null) {
            chatRoom = realm.C(chatRoom);
        }
        List<Message> completed = ensureMessagesDataComplete(realm, Collections.singletonList(message), chatRoom, "", false);
        return completed.size() > 0 ? completed.get(0) : message;
    }

    /**
     * Each message gets its read time, query, sender, info and room. When grouped, messages are
     * regrouped by group name in first-seen order, with markers added. Otherwise, or when nothing
     * was grouped, the input order is kept.
     */
    private List<Message> ensureMessagesDataComplete(Realm realm, List<Message> messages, ChatRoom chatRoom, String query, boolean grouped) {
        ArrayList<Message> arrayList = new ArrayList<>();
        LinkedHashMap<String, List<Message>> linkedHashMap = new LinkedHashMap<>();
        long lastReadTimeMills = chatRoom != null ? chatRoom.getLastReadTimeMills() : 0;
        // A single unread marker is allowed per call, not per group, and it goes before the first
        // unread message from another sender.
        boolean needUnreadSection = true;
        for (Message next : messages) {
            next.setLastChatRoomMsgReadTimeMills(lastReadTimeMills);
            next.setQuery(query);
            next.setSender(findUser(next.getSendUid(), realm));
            next.setMsgInfo(MsgInfo.fromMessage(next));
            next.setChatRoom(chatRoom);
            if (grouped) {
                String groupName = next.getGroupName();
                List<Message> groupMessages = linkedHashMap.computeIfAbsent(groupName, key -> new ArrayList<>());
                // the first unread message received from others gets a section marker before it
                if (needUnreadSection && !next.isRead() && !next.isSelf()) {
                    MsgSystemInfo unreadInfo = MsgSystemInfo.create("\u4ee5\u4e0b\u70ba\u672a\u8b80\u8a0a\u606f", MsgSubType.UN_READ_SECTION);
                    groupMessages.add(Message.create(next.getRoomId(), -2, 0, next.getTimeMills(), unreadInfo));
                    needUnreadSection = false;
                }
                // If the unread marker was just added to this group, the list is no longer empty,
                // so this message gets no date marker in this batch.
                if (groupMessages.size() == 0) {
                    RealmQuery messageQuery = realm.i0(Message.class);
                    // Grouping needs a non-null chatRoom because its id is read here; the
                    // ungrouped path never reaches this line.
                    messageQuery.i("roomId", chatRoom.getId(), Case.SENSITIVE);
                    messageQuery.i("groupName", groupName, Case.SENSITIVE);
                    messageQuery.g("state", MsgState.NORMAL.getValue());
                    messageQuery.q(next.getTimeMills(), "timeMills");
                    messageQuery.w("timeMills", Sort.ASCENDING);
                    Message message = (Message) messageQuery.k();
                    // a date marker goes before the earliest message of the group
                    if (message != null && next.getMsgId() == message.getMsgId()) {
                        long timeMills = next.getTimeMills();
                        // Gives the today label for today, MM/dd for an earlier date this year
                        // (the fifth of March shows 03/05), and a locale date format otherwise.
                        String dateLabel = DateTimeUtils.isToday(timeMills) ? StringResourcesKt.getLocalizedString2(R.string.chat_room_today_label) : DateTimeUtils.isThisYear(timeMills) ? DateTimeUtils.format(timeMills, "MM/dd") : DateTimeUtils.formatDate(timeMills, -1, MiscUtils.getLocale());
                        groupMessages.add(Message.create(next.getRoomId(), -1, 0, next.getTimeMills(), MsgSystemInfo.create(dateLabel, MsgSubType.DATE)));
                    }
                }
                groupMessages.add(next);
            }
        }
        if (linkedHashMap.size() > 0) {
            for (List<Message> group : linkedHashMap.values()) {
                arrayList.addAll(group);
            }
        } else {
            arrayList.addAll(messages);
        }
        return arrayList;
    }

    /**
     * SENDER takes sundry A and RECEIVER takes sundry B; any other player returns null.
     * Kind-specific data is filled only when the product is found.
     */
    private Sundry ensureSundryComplete(Realm realm, Receipt receipt, Sundry.Player player, boolean ensureComplete) {
        Sundry sundry;
        int i = 0;
        switch (player) {
            case SENDER:
                sundry = receipt.getSundryA();
                break;
            case RECEIVER:
                sundry = receipt.getSundryB();
                break;
            default:
                sundry = null;
                break;
        }
        if (sundry != null) {
            NFT nft = findNFT(realm, receipt, player);
            Product product = findProduct(sundry.getPid(), ensureComplete, realm);
            sundry.setProduct(product);
            sundry.setUser(findUser(sundry.getUid(), realm));
            sundry.setNft(nft);
            if (product != null) {
                ProductKind kind = product.getKind();
                List<Tag> tags = sundry.getTags();
                switch (kind) {
                    case DIGIT_PRODUCT:
                    case PHYSICAL_VOUCHER:
                    case HIDDEN_VOUCHER:
                        sundry.setVouchers(Voucher.parse(tags, sundry.getTagType()));
                        break;
                    case ID_CARD:
                        // Only the first tag is parsed as an identity card; with no tags, no card
                        // is set.
                        if (tags.size() > 0) {
                            IdentifyCard card = IdentifyCard.parse(tags.get(0));
                            long publisherID = card.getPublisherID();
                            RealmQuery query = realm.i0(User.class);
                            query.h("id", publisherID);
                            User user = (User) query.k();
                            // An unknown publisher gets a placeholder user with UNKNOWN status, so
                            // the card always has a publisher.
                            if (user == null) {
                                user = User.create(publisherID, UserStatus.UNKNOWN);
                            } else {
                                user = realm.C(user);
                            }
                            card.setPublisher(user);
                            card.setCreator(product.getCreator());
                            card.setAmount(product.getRemainAmount());
                            card.setStatus(product.getStatus());
                            sundry.setIdentifyCard(card);
                            break;
                        }
                        break;
                    case QUESTIONNAIRE:
                        Questionnaire questionnaire = product.getQuestionnaire();
                        if (questionnaire != null) {
                            // The vote record is looked up by the product id used as its own id.
                            RealmQuery recordQuery = realm.i0(VoteRecord.class);
                            recordQuery.h("id", product.getId());
                            VoteRecord voteRecord = (VoteRecord) recordQuery.k();
                            if (voteRecord != null) {
                                List<Integer> chooses = voteRecord.getChooses();
                                // Position i in chooses is the topic serial number and the value
                                // is the option serial number. For example, [2, 0] marks option 2
                                // of topic 0 and option 0 of topic 1. Missing topics or options
                                // are skipped.
                                while (i < chooses.size()) {
                                    Topic topicBySerialNum = questionnaire.getTopicBySerialNum(i);
                                    if (topicBySerialNum != null) {
                                        VoteInfo voteInfoBySerialNum = topicBySerialNum.getVoteInfoBySerialNum(chooses.get(i).intValue());
                                        if (voteInfoBySerialNum != null) {
                                            voteInfoBySerialNum.setVoted(true);
                                        }
                                    }
                                    i++;
                                }
                                break;
                            } else {
                                return sundry;
                            }
                        }
                        break;
                }
            }
        }
        return sundry;
    }

    public static boolean isNotificationForPid(Notification notification) {
        return matchesPidNotification(notification);
    }
    public static Integer[] createInventoryResultArray(int size) {
        return newInventoryResultArray(size);
    }
    public static Long[] createLaunchProductArray(int size) {
        return newLaunchProductIds(size);
    }
    public static Long[] createSpecifyProductArray(int size) {
        return newSpecifyProductIds(size);
    }
    public static Long[] createSelfBarterCommodityArray(int size) {
        return newSelfBarterCommodityIds(size);
    }
    public static Long[] createExpirationProductArray(int size) {
        return newExpirationProductIds(size);
    }

    /**
     * Returns null when no barter has this sn; completion runs only when requested and found.
     */
    private BarterInfo findBarterInfo(long sn, boolean ensureComplete, Realm realm) {
        RealmQuery query = realm.i0(BarterInfo.class);
        query.h("sn", sn);
        BarterInfo barterInfo = (BarterInfo) query.k();
        if (barterInfo != null) {
            barterInfo = realm.C(barterInfo);
        }
        return (!ensureComplete || barterInfo == null) ? barterInfo : ensureBarterInfoComplete(barterInfo, realm);
    }

    /**
     * Mutates the given list by removing rooms that do not match, and returns that same list.
     * Unknown users are collected from every room, including removed ones.
     */
    private ChatRoomResult findChatRoomsMessages(Realm realm, List<ChatRoom> chatRooms, String query, ChatQueryType queryType) {
        ArrayList<Long> arrayList = new ArrayList();
        Iterator<ChatRoom> iterator = chatRooms.iterator();
        while (iterator.hasNext()) {
            ChatRoom chatRoom = ensureChatRoomDataComplete(realm, iterator.next());
            chatRoom.setQuery(query);
            chatRoom.setQueryType(queryType);
            String id = chatRoom.getId();
            String name = chatRoom.getName();
            new ArrayList();
            switch (queryType) {
                case MESSAGE_CONTENT:
                    RealmQuery messageQuery = realm.i0(Message.class);
                    messageQuery.i("roomId", id, Case.SENSITIVE);
                    messageQuery.g("type", MsgType.TEXT.getValue());
                    // Only TEXT messages are compared with the query, with Case.INSENSITIVE.
                    messageQuery.c("content", query, Case.INSENSITIVE);
                    List<Message> found = messageQuery.j();
                    if (found.size() > 0) {
                        chatRoom.setMessages(ensureMessagesDataComplete(realm, realm.K(found), chatRoom, query, false));
                    } else {
                        iterator.remove();
                    }
                    break;
                case CHAT_ROOM_NAME:
                    // String.contains is case-sensitive here. This case falls through to default,
                    // which only breaks.
                    if (!name.contains(query)) {
                        iterator.remove();
                    }
                default:
                    break;
            }
            arrayList.addAll(chatRoom.getUnknownUsers());
        }
        UnknownResult unknownResult = UnknownResult.create(new ArrayList(), arrayList, new ArrayList());
        return ChatRoomResult.create(chatRooms, unknownResult);
    }

    /**
     * Loads normal-state messages of the room on one side of timeMills. A direction other than
     * BEFORE or AFTER returns an empty list.
     */
    private List<Message> findMessages(Realm realm, ChatRoom chatRoom, long timeMills, boolean inclusive, LoadDirection loadDirection) {
        ArrayList arrayList = new ArrayList();
        final Message lastMessage = findLastMessage(realm, chatRoom.getId());
        RealmQuery query = realm.i0(Message.class);
        TableQuery tableQuery = query.c;
        BaseRealm baseRealm = query.b;
        query.i("roomId", chatRoom.getId(), Case.SENSITIVE);
        query.g("state", MsgState.NORMAL.getValue());
        switch (loadDirection) {
            case BEFORE:
                if (inclusive) {
                    query.q(timeMills, "timeMills");
                } else {
                    // raw predicate on the underlying table query
                    baseRealm.e();
                    OsKeyPathMapping keyPathMapping = baseRealm.u().e;
                    RealmAny[] arguments = {RealmAny.d(timeMills)};
                    String predicate = "timeMills".replace(" ", "\\ ") + " < $0";
                    RealmAnyNativeFunctionsImpl.a(tableQuery, keyPathMapping, predicate, arguments);
                    tableQuery.d = false;
                }
                query.w("timeMills", Sort.DESCENDING);
                query.r(100);
                query.w("timeMills", Sort.ASCENDING);
                arrayList.addAll(query.j());
                break;
            case AFTER:
                if (inclusive) {
                    // raw predicate on the underlying table query
                    baseRealm.e();
                    OsKeyPathMapping keyPathMapping = baseRealm.u().e;
                    RealmAny[] arguments = {RealmAny.d(timeMills)};
                    String predicate = "timeMills".replace(" ", "\\ ") + " >= $0";
                    RealmAnyNativeFunctionsImpl.a(tableQuery, keyPathMapping, predicate, arguments);
                    tableQuery.d = false;
                } else {
                    query.l(timeMills, "timeMills");
                }
                query.w("timeMills", Sort.ASCENDING);
                query.r(100);
                arrayList.addAll(query.j());
                break;
            default:
                break;
        }
        // unsent messages are appended only when the latest message is already loaded
        if (((Message) Iterables.tryFind(arrayList, new Predicate<Message>() {
            @Override
            public boolean apply(Message message) {
                return lastMessage != null && lastMessage.getMsgId() == message.getMsgId();
            }
        }).orNull()) != null) {
            RealmQuery unsentQuery = realm.i0(Message.class);
            unsentQuery.i("roomId", chatRoom.getId(), Case.SENSITIVE);
            unsentQuery.g("state", MsgState.UN_SEND.getValue());
            unsentQuery.w("timeMills", Sort.ASCENDING);
            arrayList.addAll(unsentQuery.j());
        }
        return arrayList;
    }

    /**
     * Matches the key exactly and returns null when nothing matches. When complete, the publisher
     * is set only if that user exists, and a description section is inserted at index 0. The
     * possessed flag is true only if a possess record with the same key exists.
     */
    private NFT findNFT(Realm realm, String key, boolean complete) {
        RealmQuery query = realm.i0(NFT.class);
        query.i("key", key, Case.SENSITIVE);
        NFT nft = (NFT) query.k();
        if (nft != null) {
            nft = realm.C(nft);
            if (complete) {
                RealmQuery possessQuery = realm.i0(NftPossessInfo.class);
                possessQuery.i("key", key, Case.SENSITIVE);
                NftPossessInfo nftPossessInfo = (NftPossessInfo) possessQuery.k();
                RealmQuery userQuery = realm.i0(User.class);
                userQuery.h("id", nft.getPublisherID());
                User user = (User) userQuery.k();
                if (user != null) {
                    nft.setPublisher(realm.C(user));
                }
                nft.addSection(0, Section.createDescriptionSection(nft));
                nft.setPossessed(nftPossessInfo != null);
            }
        }
        return nft;
    }

}
