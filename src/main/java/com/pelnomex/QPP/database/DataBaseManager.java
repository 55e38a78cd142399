/*
 * Keeps the app's local Realm store behind the IDataBase interface: it reads, enriches, writes and
 * deletes products, possessions, tags, users, chat rooms and messages, receipts, trades, barter
 * offers, NFTs, notifications and settings. Most public methods open their own Realm with
 * getRealm(), do their work, log any exception and close that Realm in finally, so callers get a
 * default value such as false, null or an empty list instead of an exception. Reads take rows out
 * with copyFromRealm and then fill in linked objects through private helpers such as findProduct,
 * findUser, findNFT and the ensure...Complete methods. Those helpers use the caller's open Realm,
 * and all of them except writeOrUpdatePossessInfo leave closing it to the caller. Writes sit
 * between beginTransaction and commitTransaction, and some read paths also write, for example
 * image timestamps that are created on demand.
 */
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
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import android.text.TextUtils;
import android.util.Log;
import com.google.common.collect.Collections2;
import com.google.gson.GsonBuilder;
import com.pelnomex.QPP.apis.beans.Actor;
import com.pelnomex.QPP.apis.beans.Transaction;
import com.pelnomex.QPP.apis.convers.SpecialCardResponseAdapter;
import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.beans.meta.MetaData;
import com.pelnomex.QPP.beans.meta.special.Goods;
import com.pelnomex.QPP.beans.meta.special.MetaDataSpecialCard;
import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.market.MarketTracker;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.Element;
import com.pelnomex.QPP.database.bean.products.ExtraInfo;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.TextData;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.enums.SpecifyType;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.enums.UserKind;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.PhotoPathUtils;
import com.pelnomex.QPP.utils.ProductRules;
import storage.AppContextHolder;
import io.realm.RealmResults;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.stream.Stream;
import com.pelnomex.QPP.apis.beans.ExchangeTransaction;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.market.BarterReceipt;
import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.enums.RoomState;
import json.JsonParser;
import com.pelnomex.QPP.apis.beans.SystemTag;
import com.pelnomex.QPP.beans.caches.list.TradeList;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.beans.chat.MessagesResult;
import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.beans.receipts.ReceiptResult;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.enums.AcceptStatus;
import com.pelnomex.QPP.enums.TransactionKind;
import java.util.HashMap;
import org.apache.commons.lang3.StringUtils;
import com.pelnomex.QPP.beans.ExpirationResult;
import com.pelnomex.QPP.beans.InventoryResult;
import com.pelnomex.QPP.beans.chat.ChatRoomOption;
import com.pelnomex.QPP.beans.filter.ProductKindValueMapper;
import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.setting.ChatSetting;
import com.pelnomex.QPP.enums.DataState;
import java.util.Arrays;
import com.pelnomex.QPP.apis.beans.MarketTrade;
import com.pelnomex.QPP.beans.chat.BaseChatRoom;
import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.enums.ChainType;
import com.pelnomex.QPP.apis.beans.Contact;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.beans.Notice;
import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.database.bean.market.PopularTagInfo;
import com.pelnomex.QPP.database.bean.nfts.NFTFilterInfo;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.enums.UpdateState;
import com.pelnomex.QPP.utils.CryptUtils;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.apis.beans.BlockchainData;
import com.pelnomex.QPP.apis.beans.UserData;
import com.pelnomex.QPP.beans.nfts.ProcessingChain;
import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.database.bean.products.RecentProduct;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.enums.SystemTagKind;
import android.annotation.SuppressLint;
import com.google.android.gms.common.util.ArrayUtils;
import com.pelnomex.QPP.apis.beans.RetrievalData;
import com.pelnomex.QPP.beans.launch.ProductIdMapper;
import com.pelnomex.QPP.database.bean.Vendor;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Collectors;
import com.pelnomex.QPP.apis.beans.MarketFollower;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.setting.NotifySetting;
import com.pelnomex.QPP.database.bean.setting.RoomSetting;
import androidx.annotation.NonNull;
import com.pelnomex.QPP.apis.beans.MyVoteData;
import com.pelnomex.QPP.beans.CommodityPosses;
import com.pelnomex.QPP.beans.PossesInfoResult;
import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;
import com.pelnomex.QPP.beans.TransactionProcess;
import com.google.common.base.Optional;
import com.pelnomex.QPP.beans.nfts.NftResult;
import com.pelnomex.QPP.database.bean.transactions.Sundry.Player;
import java.util.Date;
import static com.pelnomex.QPP.enums.PossessStatus.AUTHORIZE;
import static com.pelnomex.QPP.enums.PossessStatus.SELF_MADE;
import static io.realm.Case.INSENSITIVE;
import static io.realm.Case.SENSITIVE;
import static io.realm.Sort.DESCENDING;

public class DataBaseManager extends AbstractDataBaseManager implements IDataBase {
    /**
     * Holds the offline flag. It is read only through isOffLine() and set only through
     * setOffLine(), and no query or write in this class checks it.
     */
    private boolean isOffLine;

    /**
     * Fills the transient links of a detached BarterInfo in place and returns the same object. The
     * offered product is loaded with its possession info merged and the seller through findUser,
     * which always gives a user object. Vouchers are parsed from the barter's own tags with the
     * product's tag type, so they stay unset when the product is not stored locally. The NFT is
     * replaced only when one is found, so an NFT already on the object survives a failed lookup.
     * The caller must keep the realm open until this returns.
     */
    private BarterInfo ensureBarterInfoComplete(BarterInfo barterInfo, Realm realm) {
        long pid = barterInfo.getPid();
        long sellerId = barterInfo.getSellerId();
        Product product = findProduct(pid, true, realm);
        barterInfo.setProduct(product);
        barterInfo.setSeller(findUser(sellerId, realm));
        if (product != null) {
            barterInfo.setVouchers(Voucher.parse(barterInfo.getTags(), product.getTagType(false)));
        }
        // The lookup is completed, so the NFT comes back with its publisher, its description
        // section and its possessed flag already set.
        NFT nft = findNFT(realm, barterInfo.getNftKey(), true);
        if (nft != null) {
            barterInfo.setNft(nft);
        }
        List<RequestInfo> requestInfoList = barterInfo.getRequestInfoList();
        if (requestInfoList != null) {
            // Each requested product is a separate fresh copy, so writing the requested amount
            // into its exchange amount does not change any other product object. A request whose
            // product is unknown still gets its product set, to null.
            for (RequestInfo requestInfo : requestInfoList) {
                long requestPid = requestInfo.getPid();
                Product requestProduct = findProduct(requestPid, true, realm);
                if (requestProduct != null) {
                    requestProduct.setExchangeAmount(requestInfo.getAmount());
                }
                requestInfo.setProduct(requestProduct);
            }
        }
        return barterInfo;
    }

    /**
     * Completes a single message by running it through the list version without grouping and with
     * an empty query. The room is read by the message's roomId and detached first, because the
     * messages keep a reference to it after the realm closes. With grouping off, the list version
     * returns the given messages unchanged in order, so the result is the same message object. The
     * size check only covers an empty result.
     */
    private Message ensureMessageDataComplete(Realm realm, Message message) {
        RealmQuery query = realm.where(ChatRoom.class);
        query.equalTo("id", message.getRoomId(), Case.SENSITIVE);
        ChatRoom chatRoom = (ChatRoom) query.findFirst();
        if (chatRoom != null) {
            chatRoom = realm.copyFromRealm(chatRoom);
        }
        List<Message> completed = ensureMessagesDataComplete(realm, Collections.singletonList(message), chatRoom, "", false);
        return completed.size() > 0 ? completed.get(0) : message;
    }

    /**
     * Sets the display fields of each message (room last-read time, search query, sender, parsed
     * MsgInfo and room) and returns a new list. When grouped is false the returned list holds the
     * same messages in the same order. When grouped is true the messages are bucketed by groupName
     * in the order each group first appears, synthetic marker messages are inserted, and the
     * buckets are joined in that order. Grouping needs a non-null chatRoom, because its id is read
     * for the date lookup.
     */
    private List<Message> ensureMessagesDataComplete(Realm realm, List<Message> messages, ChatRoom chatRoom, String query, boolean grouped) {
        ArrayList<Message> arrayList = new ArrayList<>();
        LinkedHashMap<String, List<Message>> linkedHashMap = new LinkedHashMap<>();
        // Without a room the last-read time is 0, so every message receives 0 as the room's
        // last-read time.
        long lastReadTimeMills = chatRoom != null ? chatRoom.getLastReadTimeMills() : 0;
        // Only one unread marker goes into the whole result, not one per group, so this flag is
        // cleared once it has been used.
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
                    // The marker is a synthetic Message built with -2 as its second argument,
                    // carrying the room and time of the message it comes before. It exists only in
                    // the returned list and is never written.
                    groupMessages.add(Message.create(next.getRoomId(), -2, 0, next.getTimeMills(), unreadInfo));
                    needUnreadSection = false;
                }
                // A date marker is considered only while the bucket is still empty. When the
                // unread marker has just opened a bucket, its size is already 1, so that bucket
                // gets no date marker.
                if (groupMessages.size() == 0) {
                    // Finds the earliest NORMAL message of this group in the room at or before
                    // this message's time. Any earlier message in the group has a smaller time, so
                    // the result is the group's earliest normal message overall, and the marker
                    // goes in only when that message is present in this list.
                    RealmQuery messageQuery = realm.where(Message.class);
                    messageQuery.equalTo("roomId", chatRoom.getId(), Case.SENSITIVE);
                    messageQuery.equalTo("groupName", groupName, Case.SENSITIVE);
                    messageQuery.equalTo("state", MsgState.NORMAL.getValue());
                    messageQuery.lessThanOrEqualTo("timeMills", next.getTimeMills());
                    messageQuery.sort("timeMills", Sort.ASCENDING);
                    Message message = (Message) messageQuery.findFirst();
                    // a date marker goes before the earliest message of the group
                    if (message != null && next.getMsgId() == message.getMsgId()) {
                        long timeMills = next.getTimeMills();
                        // Today's messages use the localized today label, messages from this year
                        // use "MM/dd", and older ones use DateTimeUtils.format with -1 and the app
                        // locale. For example, a message from the current year but not today gets
                        // a label such as 03/07.
                        String dateLabel = DateTimeUtils.isToday(timeMills) ? StringResourcesKt.getLocalizedString(R.string.chat_room_today_label) : DateTimeUtils.isThisYear(timeMills) ? DateTimeUtils.format(timeMills, "MM/dd") : DateTimeUtils.format(timeMills, -1, MiscUtils.getLocale());
                        groupMessages.add(Message.create(next.getRoomId(), -1, 0, next.getTimeMills(), MsgSystemInfo.create(dateLabel, MsgSubType.DATE)));
                    }
                }
                groupMessages.add(next);
            }
        }
        // The map is empty whenever grouped is false, and also when the input is empty, so the
        // ungrouped branch returns the input order.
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
     * Picks sundry A for the SENDER player and sundry B for the RECEIVER player, fills in its NFT,
     * product, user and kind-specific data, and returns it. Any other player value gives null. The
     * callers shown call isNFT() on the result directly. ensureComplete is passed on to
     * findProduct, so false leaves out the possession merge and the extra kind handling there.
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
            // The NFT lookup also attaches a BlockChain to the receipt and the NFT, built from the
            // stored row or parsed from the receipt's hidden tag value. When both players carry a
            // tag, the receipt keeps the blockchain from the later player.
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
                        // Voucher kinds parse the sundry's own tags with the sundry's tag type,
                        // not the product's, so a receipt shows the tags that changed hands in
                        // that transaction.
                        sundry.setVouchers(Voucher.parse(tags, sundry.getTagType()));
                        break;
                    case ID_CARD:
                        // The identity card is parsed only from the first tag, and an empty tag
                        // list leaves the sundry without a card. The publisher is a detached copy
                        // when stored locally; otherwise it is a placeholder user with status
                        // UNKNOWN, so the card never holds a null publisher.
                        if (tags.size() > 0) {
                            IdentifyCard card = IdentifyCard.parse(tags.get(0));
                            long publisherID = card.getPublisherID();
                            RealmQuery query = realm.where(User.class);
                            query.equalTo("id", publisherID);
                            User user = (User) query.findFirst();
                            if (user == null) {
                                user = User.create(publisherID, UserStatus.UNKNOWN);
                            } else {
                                user = realm.copyFromRealm(user);
                            }
                            card.setPublisher(user);
                            // Creator, amount and status come from the loaded product. When
                            // ensureComplete was false, findProduct skipped the possession merge
                            // and creator lookup, so these are the product row's own values.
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
                            // The vote record shares its id with the questionnaire product. Entry
                            // i of the choices list is the chosen option of topic i. For example,
                            // choices [2, 0] mark option 2 of topic 0 and option 0 of topic 1 as
                            // voted. Topics or options that cannot be found are skipped.
                            RealmQuery recordQuery = realm.where(VoteRecord.class);
                            recordQuery.equalTo("id", product.getId());
                            VoteRecord voteRecord = (VoteRecord) recordQuery.findFirst();
                            if (voteRecord != null) {
                                List<Integer> chooses = voteRecord.getChooses();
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

    /**
     * Returns true when the notification is not yet read. It only delegates to
     * isUnreadNotification and does not look at any product ID.
     */
    public static boolean isNotificationForPid(Notification notification) {
        return isUnreadNotification(notification);
    }
    /**
     * Public wrapper returning a new, all-null Integer array of the given length.
     */
    public static Integer[] createInventoryResultArray(int size) {
        return newInventoryResultIntegerArray(size);
    }
    public static Long[] createLaunchProductArray(int size) {
        return newLaunchProductsArray(size);
    }
    public static Long[] createSpecifyProductArray(int size) {
        return newSpecifyProductsArray(size);
    }
    public static Long[] createSelfBarterCommodityArray(int size) {
        return newSelfBarterCommodityArray(size);
    }
    public static Long[] createExpirationProductArray(int size) {
        return newExpirationProductListArray(size);
    }

    /**
     * Loads a barter offer by serial number as a detached copy. When ensureComplete is true and
     * the row exists, its product, seller, vouchers, NFT and requested products are filled in;
     * otherwise the bare copy or null is returned.
     */
    private BarterInfo findBarterInfo(long sn, boolean ensureComplete, Realm realm) {
        RealmQuery query = realm.where(BarterInfo.class);
        query.equalTo("sn", sn);
        BarterInfo barterInfo = (BarterInfo) query.findFirst();
        if (barterInfo != null) {
            barterInfo = realm.copyFromRealm(barterInfo);
        }
        return (!ensureComplete || barterInfo == null) ? barterInfo : ensureBarterInfoComplete(barterInfo, realm);
    }

    /**
     * Filters a list of detached rooms for one query type and gathers their unknown player ids.
     * The passed list is changed in place through its iterator and then wrapped in the result, so
     * the caller must pass a list that supports remove. Each room is completed first, which sets
     * its players, unread count and latest message.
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
                    RealmQuery messageQuery = realm.where(Message.class);
                    messageQuery.equalTo("roomId", id, Case.SENSITIVE);
                    messageQuery.equalTo("type", MsgType.TEXT.getValue());
                    // MESSAGE_CONTENT keeps a room only if at least one TEXT message contains the
                    // query, ignoring case, and then replaces the room's messages with those
                    // matches, completed without grouping.
                    messageQuery.contains("content", query, Case.INSENSITIVE);
                    List<Message> found = messageQuery.findAll();
                    if (found.size() > 0) {
                        chatRoom.setMessages(ensureMessagesDataComplete(realm, realm.copyFromRealm(found), chatRoom, query, false));
                    } else {
                        iterator.remove();
                    }
                    break;
                case CHAT_ROOM_NAME:
                    // CHAT_ROOM_NAME uses String.contains, so this match is case-sensitive, unlike
                    // the message search above. For example, the query "team" does not keep a room
                    // named "Team A".
                    if (!name.contains(query)) {
                        iterator.remove();
                    }
                default:
                    break;
            }
            // Unknown users are collected after the switch, so ids from rooms that were just
            // removed are still reported for fetching.
            arrayList.addAll(chatRoom.getUnknownUsers());
        }
        UnknownResult unknownResult = UnknownResult.create(new ArrayList(), arrayList, new ArrayList());
        return ChatRoomResult.create(chatRooms, unknownResult);
    }

    /**
     * Loads up to 100 NORMAL messages of a room on one side of timeMills, in ascending time order,
     * and appends the room's unsent messages when the window holds the room's newest message. The
     * list holds live Realm objects, so callers copy them with copyFromRealm before the realm
     * closes. inclusive decides whether a message exactly at timeMills is included.
     */
    private List<Message> findMessages(Realm realm, ChatRoom chatRoom, long timeMills, boolean inclusive, LoadDirection loadDirection) {
        ArrayList arrayList = new ArrayList();
        // findLastMessage looks at every state, while the window below holds only NORMAL messages.
        // When the room's newest message is unsent or in another state, it is never in the window
        // and the unsent messages are not appended.
        final Message lastMessage = findLastMessage(realm, chatRoom.getId());
        RealmQuery query = realm.where(Message.class);
        query.equalTo("roomId", chatRoom.getId(), Case.SENSITIVE);
        query.equalTo("state", MsgState.NORMAL.getValue());
        switch (loadDirection) {
            case BEFORE:
                if (inclusive) {
                    query.lessThanOrEqualTo("timeMills", timeMills);
                } else {
                    query.lessThan("timeMills", timeMills);
                }
                // Realm applies sort and limit in the order they are called: the descending sort
                // with the limit picks the 100 messages nearest before the time, and the second
                // sort puts them back in ascending order for display. Without the first sort the
                // limit would keep the 100 oldest messages instead.
                query.sort("timeMills", Sort.DESCENDING);
                query.limit(100);
                query.sort("timeMills", Sort.ASCENDING);
                arrayList.addAll(query.findAll());
                break;
            case AFTER:
                if (inclusive) {
                    query.greaterThanOrEqualTo("timeMills", timeMills);
                } else {
                    query.greaterThan("timeMills", timeMills);
                }
                // Going forward, a single ascending sort with the limit keeps the 100 messages
                // right after the time.
                query.sort("timeMills", Sort.ASCENDING);
                query.limit(100);
                arrayList.addAll(query.findAll());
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
            RealmQuery unsentQuery = realm.where(Message.class);
            unsentQuery.equalTo("roomId", chatRoom.getId(), Case.SENSITIVE);
            unsentQuery.equalTo("state", MsgState.UN_SEND.getValue());
            unsentQuery.sort("timeMills", Sort.ASCENDING);
            arrayList.addAll(unsentQuery.findAll());
        }
        return arrayList;
    }

    /**
     * Looks up an NFT by case-sensitive key and returns a detached copy, or null when none is
     * stored. With complete set, it also attaches the publisher when that user is stored, puts a
     * description section at index 0, and marks the NFT possessed when an NftPossessInfo row with
     * the same key exists. Each call builds a fresh copy, so the section is added once per
     * returned object.
     */
    private NFT findNFT(Realm realm, String key, boolean complete) {
        RealmQuery query = realm.where(NFT.class);
        query.equalTo("key", key, Case.SENSITIVE);
        NFT nft = (NFT) query.findFirst();
        if (nft != null) {
            nft = realm.copyFromRealm(nft);
            if (complete) {
                RealmQuery possessQuery = realm.where(NftPossessInfo.class);
                possessQuery.equalTo("key", key, Case.SENSITIVE);
                NftPossessInfo nftPossessInfo = (NftPossessInfo) possessQuery.findFirst();
                RealmQuery userQuery = realm.where(User.class);
                userQuery.equalTo("id", nft.getPublisherID());
                User user = (User) userQuery.findFirst();
                if (user != null) {
                    nft.setPublisher(realm.copyFromRealm(user));
                }
                nft.addSection(0, Section.createDescriptionSection(nft));
                nft.setPossessed(nftPossessInfo != null);
            }
        }
        return nft;
    }


    /**
     * Returns a detached copy of a product, or null when it is not stored. With isMergePossessInfo
     * false it is the raw row. Otherwise the possession status, remaining amount and read flag,
     * the creator, default description and link texts, and kind-specific data are added. This path
     * can write: ID cards with custom special cards create missing ImageTimestamp rows through
     * getOrCreateImageTimestamp. TagsInfo, DescriptionInfo and LinkInfo are used without null
     * checks, so the merge expects the stored product to have them.
     */
    private Product findProduct(long pid, boolean isMergePossessInfo, Realm realm)
    {
        RealmQuery<Product> productRealmQuery = realm.where(Product.class);
        productRealmQuery.equalTo("id", pid);
        Product product = productRealmQuery.findFirst();
        if (product != null)
        {
            product = realm.copyFromRealm(product);
            if (isMergePossessInfo) {
                long productID = product.getId();

                DescriptionInfo descriptionInfo = product.getDescription();

                LinkInfo linkInfo = product.getLinkInfo();

                ProductKind kind = product.getKind();

                RealmQuery<PossessInfo> possessInfoQuery = realm.where(PossessInfo.class);
                possessInfoQuery.equalTo("productID", product.getId());

                // AUTHORIZE possessions are left out, so status and amount come from the first
                // non-authorized possession. A product held only under AUTHORIZE keeps the values
                // stored on the product row.
                possessInfoQuery.notEqualTo("status", PossessStatus.AUTHORIZE.getValue());
                PossessInfo possessInfo = possessInfoQuery.findFirst();

                long creatorId = product.getCreatorID();
                User creator = findUser(creatorId,realm);

                if (null != possessInfo) {
                    long remainAmount = possessInfo.getRemainAmount();

                    product.setStatus(possessInfo.getStatus());

                    product.setRemainAmount(remainAmount);
                    product.setRead(possessInfo.isRead());
                }

                product.setCreator(creator);

                TagsInfo tagsInfo = product.getTagsInfo();
                // The tags info gets the remaining amount after the possession merge, so voucher
                // and element checks below see the held quantity.
                tagsInfo.setRemainAmount(product.getRemainAmount());

                // An empty description or link is replaced with TextData.createDefault for this
                // product, which gives the caller something to show even before details have been
                // synced.
                if (descriptionInfo.isEmpty())
                {
                    descriptionInfo.setTextList(TextData.createDefault(productID,TextData.Type.DESCRIPTION));
                }

                if (linkInfo.isEmpty())
                {
                    linkInfo.setTextList(TextData.createDefault(productID,TextData.Type.LINK));
                }

                switch (kind)
                {
                    case DIGIT_PRODUCT:
                    case HIDDEN_VOUCHER:
                    case PHYSICAL_VOUCHER:
                    {
                        boolean isDigitProduct = (ProductKind.DIGIT_PRODUCT == kind);

                        TagType tagType = product.getTagType(false);

                        final List<TagState> displayStates = tagType.getDisplayTagStateList();

                        // Vouchers are filled once per tag state that the product's tag type
                        // displays. Each state gets its own query for PRODUCT-kind tags of this
                        // product in that state, so the tags info holds one voucher list per
                        // displayed state.
                        for (TagState tagState : displayStates) {

                            RealmQuery<Tag> tagRealmQuery = realm.where(Tag.class);
                            tagRealmQuery.equalTo("pid", product.getId());
                            tagRealmQuery.equalTo("kind", Tag.Kind.PRODUCT.getValue());
                            tagRealmQuery.equalTo("state", tagState.getValue());
                            List<Tag> tags = tagRealmQuery.findAll();

                            List<Voucher> vouchers = Voucher.parse(tags, tagType);
                            tagsInfo.putVouchers(tagState, vouchers);
                        }

                        if (isDigitProduct) {

                            DigitExtras digitExtras = product.getDigitExtras();

                            if (null != digitExtras) {
                                List<Element> elements = digitExtras.getElements();
                                // The tags info is re-read for each element, and its sizes include
                                // the vouchers just added. An element type not listed below stays
                                // disabled.
                                for (Element element : elements) {

                                    TagsInfo tagsInfoKeyObject = product.getTagsInfo();

                                    boolean isEnable = false;

                                    Element.Type type = element.getType();
                                    switch (type)
                                    {
                                        case VIRTUAL_ITEM_OPEN_WEB:
                                        case VIRTUAL_ITEM_OPEN_APP:
                                        case VIRTUAL_ITEM_RANDOM:
                                        case VIRTUAL_ITEM_EXCHANGE:
                                        case USE_WITHOUT_TAG:
                                        case QUICK_EXCHANGE:
                                            // Items that open or exchange directly need at least
                                            // one held unit. For example, a remaining amount of 0
                                            // disables a QUICK_EXCHANGE element.
                                            isEnable = product.getRemainAmount() > 0;
                                            break;
                                        case USE_WITH_TAG:
                                        case USE_INITIATIVE:
                                            if (null != tagsInfoKeyObject) {
                                                // Tag-based use needs at least one usable tag.
                                                // Without a tags info object the element is enabled.
                                                long size = tagsInfoKeyObject.getUsableSize();
                                                isEnable = size > 0;
                                            } else {
                                                isEnable = true;
                                            }
                                            break;
                                        case USE_HIDDEN_VOUCHER_SERIAL:
                                        case USE_HIDDEN_VOUCHER_QR_CODE:
                                            if (null != tagsInfoKeyObject) {
                                                long usableSize = tagsInfoKeyObject.getUsableSize();
                                                long openedSize = tagsInfoKeyObject.getOpenedSize();
                                                // Hidden vouchers count opened tags as well as
                                                // usable ones, so a voucher whose tags are all
                                                // opened can still show its serial or QR code. For
                                                // example, 0 usable and 3 opened give 3, which
                                                // enables the element.
                                                long allSize = openedSize + usableSize;
                                                isEnable = (allSize > 0);
                                            } else {
                                                isEnable = true;
                                            }
                                            break;
                                        case SCAN:
                                            isEnable = true;
                                            break;
                                    }

                                    element.setEnable(isEnable);

                                    boolean isAuthorized = false;
                                    Element.PermissionType permissionType = element.getPermissionType();

                                    // The permission check compares the product's creator with the
                                    // current user through ProductRules.isOwnUser: CREATOR
                                    // elements are only for the creator, RECEIVER elements only
                                    // for others, and ALL for everyone. Any other permission type
                                    // leaves the element unauthorized.
                                    switch (permissionType)
                                    {
                                        case CREATOR:
                                            isAuthorized = ProductRules.isOwnUser(product.getCreatorID());
                                            break;
                                        case RECEIVER:
                                            isAuthorized =  !ProductRules.isOwnUser(product.getCreatorID());
                                            break;
                                        case ALL:
                                            isAuthorized = true;
                                            break;
                                    }
                                    element.setAuthorized(isAuthorized);
                                }
                            }
                        }
                    }
                    break;
                    case QUESTIONNAIRE:
                    {
                        Questionnaire questionnaire = product.getQuestionnaire();
                        if (null != questionnaire) {
                            // The questionnaire's voted flag is true only when the current
                            // possession status is COLLECTION and at least one unit is held.
                            boolean isVoted = ((product.getStatus() == PossessStatus.COLLECTION) &&
                                    (product.getRemainAmount() > 0));
                            questionnaire.setVoted(isVoted);

                            RealmQuery<VoteRecord> recordRealmQuery = realm.where(VoteRecord.class);
                            recordRealmQuery.equalTo("id", product.getId());
                            VoteRecord voteRecord = recordRealmQuery.findFirst();

                            if (null != voteRecord)
                            {
                                List<Integer> chooses = voteRecord.getChooses();
                                int size = chooses.size();
                                // Entry i of the stored choices is the option chosen for topic i,
                                // so each chosen option is marked voted. Topics or options that
                                // are missing are skipped.
                                for (int i = 0; i < size; i++)
                                {
                                    Topic topic = questionnaire.getTopicBySerialNum(i);
                                    if (null != topic)
                                    {
                                        VoteInfo voteInfo = topic.getVoteInfoBySerialNum(chooses.get(i));
                                        if (null != voteInfo) {
                                            voteInfo.setVoted(true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                    case ID_CARD: {
                        IdentifyCard identifyCard = product.getIdentifyCard();
                        // The image index stays 0 when the product has no identity card, and it is
                        // used below to build the main gallery image path.
                        long imgIndex = 0;
                        if (null != identifyCard) {
                            imgIndex = identifyCard.getImgIndex();
                            long publisherID = identifyCard.getPublisherID();

                            RealmQuery<User> userRealmQuery = realm.where(User.class);
                            userRealmQuery.equalTo("id", publisherID);
                            User publisher = userRealmQuery.findFirst();

                            // An unknown publisher becomes a placeholder user with status UNKNOWN,
                            // so the card always has a publisher object. The creator is the one
                            // already found by findUser above.
                            if (null == publisher) {
                                publisher = User.create(publisherID,UserStatus.UNKNOWN);
                            }
                            else
                            {
                                publisher = realm.copyFromRealm(publisher);
                            }
                            identifyCard.setPublisher(publisher);
                            identifyCard.setCreator(creator);
                            identifyCard.setAmount(product.getRemainAmount());
                            identifyCard.setStatus(product.getStatus());
                        }

                        ExtraInfo extraInfo = product.getExtraInfo();
                        MetaDataSpecialCard specialCard = null;
                        switch (product.getSubKind()) {
                            case CUSTOM_SPECIAL_CARD: {
                                String uid = product.getHashCreatorUid();
                                String metaDataJson = extraInfo.getMetaDataJson();

                                // The metadata JSON is parsed with Gson and
                                // SpecialCardResponseAdapter registered for MetaDataSpecialCard.
                                // Gson returns null for a null or empty JSON string, and in that
                                // case a default card from MetaDataSpecialCard.create() is used,
                                // so specialCard is never null after this step.
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.enableComplexMapKeySerialization();
                                gsonBuilder.registerTypeAdapter(MetaDataSpecialCard.class, new SpecialCardResponseAdapter());
                                MetaData metaData = (MetaData) gsonBuilder.create().fromJson(metaDataJson, MetaDataSpecialCard.class);

                                specialCard = (MetaDataSpecialCard) metaData;
                                if (null == specialCard) {
                                    specialCard = MetaDataSpecialCard.create();
                                }

                                specialCard.setPid(product.getId());
                                specialCard.setHashCreatorUid(product.getHashCreatorUid());

                                String mainImgPath = PhotoPathUtils.galleryImagePath(productID, imgIndex, uid);
                                // getOrCreateImageTimestamp writes a new timestamp row when none
                                // exists for the path, inside the caller's open transaction when
                                // there is one.
                                specialCard.setPhotoTimeStamp(getOrCreateImageTimestamp(mainImgPath, realm));

                                List<Goods> goodsArray = specialCard.getGoodsList();
                                for (Goods goods : goodsArray) {
                                    int id = goods.getId();
                                    // The carousel image path is the photo directory followed by
                                    // the hashed creator uid, the product id, "_CarouselView_",
                                    // the goods id and ".png". For example, uid ab, product 7 and
                                    // goods 3 give the photo directory plus
                                    // ab_7_CarouselView_3.png.
                                    String path = AppContextHolder.getPhotoDirectory() + uid + "_" + productID + "_CarouselView_" + id + ".png";

                                    goods.setPhotoTimeStamp(getOrCreateImageTimestamp(path, realm));
                                }
                            }
                            break;
                            default:

                            break;
                        }
                        // Only custom special cards get metadata attached here. Other ID card sub
                        // kinds keep the ExtraInfo as loaded.
                        if (null != specialCard)
                        {
                            extraInfo.setMetaData(specialCard);
                        }
                        break;
                    }
                }

            }
        }

        return product;
    }

    /**
     * Returns a detached or new ReadBadge and fills in its read state for the two computed types.
     * For NFT_INVENTORY the badge counts as read only when no NftPossessInfo is unread. For
     * TAB_INVENTORY it counts as read only when no stored badge has an unread info entry and no
     * qualifying inventory product is unread. Other types are returned as stored, without a
     * recomputed read flag.
     */
    private ReadBadge findReadBadge(ReadBadge.Type type, Realm realm)
    {
        RealmQuery<ReadBadge> badgeRealmQuery = realm.where(ReadBadge.class);
        badgeRealmQuery.equalTo("type", type.getValue());
        ReadBadge badge = badgeRealmQuery.findFirst();
        if (null != badge)
        {
            badge = realm.copyFromRealm(badge);
        }
        else
        {
            badge = ReadBadge.create(type);
        }

        switch (badge.getType())
        {
            case NFT_INVENTORY:
            {
                RealmQuery<NftPossessInfo> nftRealmQuery = realm.where(NftPossessInfo.class);
                nftRealmQuery.equalTo("isRead", false);
                long nftUnreadSize = nftRealmQuery.count();

                // The read flag is stored under the type's enum name as its key.
                badge.putRead(badge.getType().name(),nftUnreadSize == 0);
            }
            break;
            case TAB_INVENTORY:
            {
                // 资产未读
                Integer[] types = new Integer[]{
                        ReadBadge.Type.NFT_INVENTORY.getValue(),
                        ReadBadge.Type.NOTIFICATION.getValue(),
                };

                RealmQuery<ReadBadge> badge2RealmQuery = realm.where(ReadBadge.class);
                badge2RealmQuery.in("type", types);
                List<ReadBadge> badges = badge2RealmQuery.findAll();

                RealmQuery<ReadBadge> badge3RealmQuery = realm.where(ReadBadge.class);
                // This query covers every stored ReadBadge, not only the two types listed above,
                // so an unread info on any badge keeps the inventory tab unread.
                badge3RealmQuery.equalTo("infos.isRead",false);
                List<ReadBadge> unreadBadges = badge3RealmQuery.findAll();

                Long[] productIds = Iterables.toArray(SystemProductKind.getSystemProductIDs(),Long.class);

                Integer[] possessTypes = new Integer[]{
                        PossessStatus.AUTHORIZE.getValue(),
                        PossessStatus.SELF_MADE.getValue()
                };

                RealmQuery<PossessInfo> unreadPIRealmQuery = realm.where(PossessInfo.class);
                // In Realm, not() negates only the next condition. The possession query therefore
                // means: status is neither AUTHORIZE nor SELF_MADE, product id is not a system
                // product, at least one unit remains, and the row is unread.
                unreadPIRealmQuery.not();
                unreadPIRealmQuery.in("status",possessTypes);
                unreadPIRealmQuery.not();
                unreadPIRealmQuery.in("productID",productIds);
                unreadPIRealmQuery.greaterThan("remainAmount", 0);
                unreadPIRealmQuery.equalTo("isRead",false);
                unreadPIRealmQuery.sort("syncTimeMills",Sort.DESCENDING);

                List<PossessInfo> unreadPossess = unreadPIRealmQuery.findAll();

                Stream<PossessInfo> stream = unreadPossess.stream();
                Long[] ids = stream.map(PossessInfo::getProductID).toArray(Long[]::new);

                Integer possessKinds[] = new Integer[] {
                        ProductKind.VIRTUAL_COIN.getValue(),
                        ProductKind.DIGIT_PRODUCT.getValue(),
                        ProductKind.ID_CARD.getValue(),
                        ProductKind.VIRTUAL_TREASURE.getValue(),
                        ProductKind.VIRTUAL_TREASURE_WITH_TAG.getValue(),
                        ProductKind.PHYSICAL_VOUCHER.getValue(),
                        ProductKind.HIDDEN_VOUCHER.getValue()};

                // Only unread possessions whose product is stored and of one of the listed kinds
                // count. An unread possession of another kind, or one whose product is not yet
                // stored, does not make the tab unread.
                RealmQuery<Product> necessaryRealmQuery = realm.where(Product.class);
                necessaryRealmQuery.in("id",ids);
                necessaryRealmQuery.in("kind",possessKinds);

                long count = necessaryRealmQuery.count();

                boolean isRead = ((unreadBadges.size() == 0) && (count == 0));
                badge.putRead(badge.getType().name(),isRead);
            }
            break;
        }
        return badge;
    }

    /**
     * Collects NFT keys from a transaction that are missing locally or stored only as temporary.
     * Only actors whose pid ProductRules treats as an NFT kind are checked, and only the first of
     * their keys is used. Actors with an empty key list are skipped, and the set keeps the order
     * in which the keys were found.
     */
    private Set<UnknownNFT> findUnknownNFTs(Realm realm, Transaction transaction)
    {
        Set<UnknownNFT> unknownNFTS = new LinkedHashSet<>();

        Actor[] actors = transaction.getActors();
        for (Actor actor : actors) {
            long pid = actor.pid;

            boolean isNftKind = ProductRules.isNftKind(pid);
            if (false == isNftKind)
            {
                continue;
            }

            List<String> keys = actor.keys;
            int size = keys.size();
            if (size > 0)
            {
                String key = keys.get(0);
                RealmQuery<NFT> nftRealmQuery = realm.where(NFT.class);


                nftRealmQuery.equalTo("key", key, Case.SENSITIVE);
                NFT nft = nftRealmQuery.findFirst();

                boolean isUnknown = ((nft == null) || nft.isTemp());
                if (isUnknown)
                {
                    UnknownNFT object = UnknownNFT.create(key,transaction);
                    unknownNFTS.add(object);
                }
            }
        }

        return unknownNFTS;
    }

    /**
     * Returns the actor product ids that have no Product row, without duplicates and in first-seen
     * order. For example, actors with pids 5, 9 and 5, none of them stored, give [5, 9].
     */
    private List<Long> findUnknownProducts(Realm realm, Transaction transaction)
    {
        Set<Long> unknownProductIDs = new LinkedHashSet<>();
        Actor[] actors = transaction.getActors();
        for (Actor actor :actors)
        {
            long pid = actor.pid;
            RealmQuery<Product> productRealmQuery = realm.where(Product.class);
            productRealmQuery.equalTo("id", pid);
            long count = productRealmQuery.count();

            boolean isUnknown = (0 == count);
            if (isUnknown)
            {
                unknownProductIDs.add(pid);
            }
        }

        List<Long> unknownIDArray = new ArrayList<>(unknownProductIDs);
        return unknownIDArray;
    }

    /**
     * Returns the actor user ids that have no User row, without duplicates. Only existence is
     * checked here. The ExchangeTransaction version also treats stored users that are unknown or
     * have publicID 0 as missing.
     */
    private List<Long> findUnknownUsers(Realm realm, Transaction transaction) {

        Set<Long> uIDs = new LinkedHashSet<>();
        Actor[] actors = transaction.getActors();
        for (Actor actor :actors)
        {
            long uid = actor.uid;
            RealmQuery<User> userRealmQuery = realm.where(User.class);
            userRealmQuery.equalTo("id", uid);
            long count = userRealmQuery.count();

            boolean isUnknown = (0 == count);
            if (isUnknown)
            {
                uIDs.add(uid);
            }
        }

        List<Long> unknownIDArray = new ArrayList<>(uIDs);
        return unknownIDArray;
    }

    /**
     * Returns a user as a detached copy or as a newly built placeholder, so callers use the result
     * without a null check. An id missing locally becomes an UNKNOWN user when
     * UserKind.findTypeByValue gives NORMAL, or a system provider user for any other kind. The
     * tracked flag is set from whether a MarketTracker row with this id exists, whatever that
     * tracker's own isTracked field says.
     */
    private User findUser(long uid,Realm realm) {

        RealmQuery<User> userRealmQuery = realm.where(User.class);
        userRealmQuery.equalTo("id",uid);
        User user = userRealmQuery.findFirst();

        if (user != null) {
            user = realm.copyFromRealm(user);
        } else {
            UserKind userKind = UserKind.findTypeByValue(uid);
            switch (userKind) {
                case NORMAL:
                    user = User.create(uid, UserStatus.UNKNOWN);
                    break;
                default:
                    user = User.createSysProvider(userKind);
                    break;
            }
        }

        RealmQuery<MarketTracker> marketTrackerRealmQuery = realm.where(MarketTracker.class);
        marketTrackerRealmQuery.equalTo("id", uid);

        MarketTracker marketTrackerKey = marketTrackerRealmQuery.findFirst();

        boolean isTracked = (null != marketTrackerKey);
        user.setTracked(isTracked);

        RealmQuery<Owner> ownerRealmQuery = realm.where(Owner.class);
        Owner owner = ownerRealmQuery.findFirst();

        // The self flag is only ever set to true here, never cleared. It depends on the first
        // Owner row, so with no owner stored, no user is marked as self.
        boolean isSelf = ((null != owner) && (owner.getUserID() == user.getId()));

        if (isSelf) {
            user.setSelf(true);
        }
        return user;
    }

    /**
     * Public wrapper returning a new, all-null Long array through newSelfCreationsArray.
     */
    public static Long[] createLongArray(int sz) {
        return newSelfCreationsArray(sz);
    }

    /**
     * Builds the product search for SpecifyType.ALL. It takes non-system, non-AUTHORIZE
     * possessions, loads their non-questionnaire products, applies the text filter, merges
     * possession data, and then filters according to the scanner state. Products that must be
     * picked by tag go into the queue instead of the list. On an exception the log holds the
     * message and the list keeps whatever value it had reached, so it may still be unfiltered. The
     * realm is closed before the result is built.
     */
    private SearchProductsResult getSpecifyAllProducts(String filter, ScannerState scannerState, long targetUid) {
        List<Product> productArray = new ArrayList<>();
        Queue<Product> tagsProducts = new LinkedList<>();
        boolean isDisplayCommodity = (scannerState == ScannerState.DISPLAY_COMMODITY);
        boolean isTransferCommodity = (scannerState == ScannerState.TRANSFER_COMMODITY);
        boolean isPunchTicket = (scannerState == ScannerState.PUNCH_TICKET);

        Realm realm = null;

        try {
            // step 1. get local all records.
            realm = getRealm();

            Long[] puidArray = Iterables.toArray(SystemProductKind.getSystemProductIDs(),Long.class);

            RealmQuery<PossessInfo> possessInfoQueryRealmQuery = realm.where(PossessInfo.class);


            possessInfoQueryRealmQuery.not();
            possessInfoQueryRealmQuery.in("productID",puidArray);
            possessInfoQueryRealmQuery.notEqualTo("status", PossessStatus.AUTHORIZE.getValue());
            possessInfoQueryRealmQuery.sort("syncTimeMills", Sort.DESCENDING);

            RealmResults<PossessInfo> realmResults = possessInfoQueryRealmQuery.findAll();

            Stream<PossessInfo> stream = realmResults.stream();

            // The product ids keep the possession order, newest sync first. The final order comes
            // from the possessionSyncTimeMills sort below.
            Long[] creationItem = stream.map(PossessInfo::getProductID).toArray(Long[]::new);

            // step 2. merge product info
            RealmQuery<Product> productQuery = realm.where(Product.class);

            productQuery.in("id",creationItem);

            productQuery.notEqualTo("kind",ProductKind.QUESTIONNAIRE.getValue());

            // Calling where() on a result set limits the conditions added below to the products
            // already found.
            RealmQuery<Product> filterQuery = productQuery.findAll().where();

            if (false == TextUtils.isEmpty(filter)) {
                // An integer filter matches either an exact id or a name containing the text,
                // ignoring case. For example, "42" finds product 42 and any product whose name
                // contains 42. Realm already joins conditions with and, so the trailing and() adds
                // nothing.
                boolean isInt = NumberFormatUtils.isIntegerString(filter);
                if (isInt) {
                    long pid = Long.parseLong(filter);
                    filterQuery.equalTo("id", pid);
                    filterQuery.or();
                }
                filterQuery.contains("name", filter, Case.INSENSITIVE);
                filterQuery.and();
            }

            filterQuery.sort("possessionSyncTimeMills", Sort.DESCENDING);

            List<Product> products = filterQuery.findAll();

            productArray = mergeProductInfo(realm, realm.copyFromRealm(realmResults),realm.copyFromRealm(products));

            Predicate<Product> filterProcess = new Predicate<Product>() {

                @Override
                public boolean apply(Product input)
                {
                    boolean isSkip = false;
                    if (input != null)
                    {
                        SystemProductKind systemProductKind = input.getSystemProductKind();
                        ProductKind productKind = input.getKind();

                        // status and the remaining amount were copied from the matching possession
                        // in mergeProductInfo, so these checks use the held state, not the product
                        // row.
                        PossessStatus status = input.getStatus();

                        boolean isOwnUser = ProductRules.canUserOperate(input,targetUid);
                        if (status == PossessStatus.AUTHORIZE)
                        {
                            isSkip = true;
                        }
                        else
                        {
                            // Punch tickets accept only SELF_MADE physical vouchers or digital
                            // products. Transfers accept digital products directly, and other
                            // kinds need the target user to be allowed to operate them and a
                            // positive remaining amount. Display only needs a positive remaining
                            // amount.
                            if (isPunchTicket)
                            {
                                if (status != PossessStatus.SELF_MADE)
                                {
                                    isSkip = true;
                                }
                                else if ((productKind != ProductKind.PHYSICAL_VOUCHER) && (productKind != ProductKind.DIGIT_PRODUCT))
                                {
                                    isSkip = true;
                                }
                            }
                            else if (isTransferCommodity)
                            {
                                if (productKind != ProductKind.DIGIT_PRODUCT)
                                {
                                    if (!isOwnUser || (input.getRemainAmount()  <= 0))
                                    {
                                        isSkip = true;
                                    }
                                }
                            }
                            else if (isDisplayCommodity)
                            {
                                if (input.getRemainAmount() <= 0)
                                {
                                    isSkip = true;
                                }
                            }
                        }

                        if (! isSkip)
                        {
                            switch (productKind)
                            {
                                case HIDDEN_VOUCHER:
                                case PHYSICAL_VOUCHER:
                                {
                                    // In transfer mode, vouchers not made by the user move to the
                                    // tag queue instead of the list, so they are chosen tag by
                                    // tag.
                                    if (isTransferCommodity)
                                    {
                                        isSkip = (!input.isSelfMade());
                                        if (isSkip)
                                        {
                                            tagsProducts.add(input);
                                        }
                                    }
                                }
                                break;
                                case DIGIT_PRODUCT:
                                {
                                    DigitExtras digitExtras = input.getDigitExtras();
                                    // Digital products that pass the checks above always go to the
                                    // tag queue and never into the list, whatever the scanner
                                    // state.
                                    tagsProducts.add(input);
                                    isSkip = true;
                                }
                                break;
                            }
                        }
                    }
                    return (! isSkip);
                }
            };

            // Collections2.filter gives a view whose predicate runs as it is iterated. Copying it
            // into the ArrayList runs the predicate once per product and fills tagsProducts in the
            // same pass.
            Collection<Product> fullCollection = Collections2.filter(productArray,filterProcess);

            productArray = new ArrayList(fullCollection);
        } catch (Exception ex1) {
            Log.e("DataBaseManager", ex1.getMessage());
        } finally {
            if (null != realm && !realm.isClosed())
            {
                realm.close();
            }
        }

        return SearchProductsResult.create(productArray,tagsProducts);
    }

    /**
     * Builds the product search for SpecifyType.FAVORITE from products flagged favorite, leaving
     * out questionnaires, with the same id-or-name text filter as the other searches, newest
     * possession sync first. Each product gets possession status, amount, read flag and creator
     * through mergeProductOtherInfo. In punch-ticket mode only physical vouchers and digital
     * products stay.
     */
    private SearchProductsResult getSpecifyFavoriteProducts(String filter, SpecifyType specifyType, boolean isPunchTicket) {
        List<Product> productArray = new ArrayList<>();
        Queue<Product> tagsProducts = new LinkedList<>();

        Realm realm = null;
        try {
            realm = getRealm();

            RealmQuery<Product> favoriteQuery = realm.where(Product.class);

            favoriteQuery.equalTo("isFavorite",true);
            favoriteQuery.notEqualTo("kind",ProductKind.QUESTIONNAIRE.getValue());

            RealmResults<Product> favoriteProducts = favoriteQuery.findAll();
            RealmQuery<Product> filterQuery = favoriteProducts.where();

            if (false == TextUtils.isEmpty(filter)) {
                boolean isInt = NumberFormatUtils.isIntegerString(filter);

                if (isInt) {
                    long pid = Long.parseLong(filter);
                    filterQuery.equalTo("id", pid);
                    filterQuery.or();
                }
                filterQuery.contains("name", filter, Case.INSENSITIVE);
            }

            filterQuery.sort("possessionSyncTimeMills", Sort.DESCENDING);

            List<Product> filterProductResult = filterQuery.findAll();
            productArray = realm.copyFromRealm(filterProductResult);
            int size = productArray.size();

            for (int i = 0; i < size; i++) {
                Product product = productArray.get(i);
                mergeProductOtherInfo(realm, product);
            }

            Predicate<Product> filterProcess = new Predicate<Product>() {
                @Override
                public boolean apply(Product input) {
                    boolean isPass = true;

                    if (input != null) {
                        ProductKind productKind = input.getKind();

                        // Punch-ticket mode drops every kind except physical vouchers and digital
                        // products before the specify-type checks below.
                        if (isPunchTicket)
                        {
                            if ((productKind != ProductKind.PHYSICAL_VOUCHER) && (productKind != ProductKind.DIGIT_PRODUCT))
                            {
                                isPass = false;
                            }
                        }

                        if (isPass)
                        {
                            // This switch acts only when specifyType is SELF_MADE or AUTHORIZE.
                            // Then a valid digital product is kept or dropped by its tag type, and
                            // an invalid one goes to the tag queue.
                            switch (specifyType)
                            {
                                case SELF_MADE:
                                case AUTHORIZE:
                                {
                                    switch (productKind) {
                                        case DIGIT_PRODUCT: {
                                            DigitExtras digitExtras = input.getDigitExtras();
                                            TagType tagType = digitExtras.getTagType();
                                            if (digitExtras.isValidate()) {
                                                if (isPunchTicket) {
                                                    if (tagType != TagType.PHYSICAL_VOUCHER) {
                                                        isPass = false;
                                                    }
                                                } else {
                                                    if ((tagType == TagType.PHYSICAL_VOUCHER) ||
                                                            (tagType == TagType.HIDDEN_VOUCHER_SERIAL) || (tagType == TagType.HIDDEN_VOUCHER_QR_CODE)) {
                                                        isPass = false;
                                                    }
                                                }
                                            } else {
                                                isPass = false;
                                                tagsProducts.add(input);
                                            }
                                        }
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    return isPass;
                }
            };

            ArrayList<Product> filterResult = new ArrayList<>(Collections2.filter(productArray,filterProcess));

            productArray = filterResult;
        } catch (Exception ex1) {
            Log.e("DataBaseManager", ex1.getMessage());
        } finally {
            if (null != realm && !realm.isClosed())
            {
                realm.close();
            }
        }

        return SearchProductsResult.create(productArray,tagsProducts);
    }


    // Array and list factories used as method references by the queries of this class
    private static Long[] newMarketTradeArray(int size) {
        return new Long[size];
    }

    /**
     * Returns true when the notification has not been read.
     */
    private static boolean isUnreadNotification(Notification notify) {
        return !notify.isRead();
    }

    private static Long[] newTransferableProductsArray(int size) {
        return new Long[size];
    }

    private static Long[] newSpecifyProductsArray(int size) {
        return new Long[size];
    }

    /**
     * Returns a new empty ArrayList. The tag argument is ignored.
     */
    private static List newEmptyList(String tag) {
        return new ArrayList<>();
    }

    private static Long[] newMarketTrackListArray(int size) {
        return new Long[size];
    }

    private static Long[] newExpirationProductBetweenArray(int size) {
        return new Long[size];
    }

    private static Long[] newSpecifyAllProductsArray(int size) {
        return new Long[size];
    }

    private static Long[] newSelfBarterCommodityArray(int size) {
        return new Long[size];
    }

    private static String[] newStringArray(int size) {
        return new String[size];
    }

    private static Long[] newFavoriteUsersArray(int size) {
        return new Long[size];
    }

    public static Long[] longArrayForFavoriteUsers(int size) {
        return newFavoriteUsersArray(size);
    }

    private static Long[] newSelfCreationsArray(int size) {
        return new Long[size];
    }

    public static Long[] longArrayForSpecifyAllProducts(int size) {
        return newSpecifyAllProductsArray(size);
    }

    public static Long[] longArrayForMarketTrade(int size) {
        return newMarketTradeArray(size);
    }

    public static Long[] longArrayForMarketTrackList(int size) {
        return newMarketTrackListArray(size);
    }

    private static Long[] newUnknownBarterInfoArray(int size) {
        return new Long[size];
    }

    private static Long[] newExpirationProductListArray(int size) {
        return new Long[size];
    }

    public static Long[] longArrayForExpirationProductBetween(int size) {
        return newExpirationProductBetweenArray(size);
    }

    public static Long[] longArrayForUnknownBarterInfo(int size) {
        return newUnknownBarterInfoArray(size);
    }

    public static String[] stringArrayForNftList(int size) {
        return newStringArray(size);
    }

    private static Long[] newLaunchProductsArray(int size) {
        return new Long[size];
    }

    private static Long[] newInventoryResultArray(int size) {
        return new Long[size];
    }

    private static Long[] newReadBadgeArray(int size) {
        return new Long[size];
    }

    private static Integer[] newInventoryResultIntegerArray(int size) {
        return new Integer[size];
    }

    public static Long[] longArrayForTransferableProducts(int size) {
        return newTransferableProductsArray(size);
    }

    public static Long[] longArrayForInventoryResult(int size) {
        return newInventoryResultArray(size);
    }

    /**
     * Public wrapper returning a new empty list; the tag argument does not change the result.
     */
    public static List emptyListForMessages(String tag) {
        return newEmptyList(tag);
    }

    public static Long[] longArrayForReadBadge(int size) {
        return newReadBadgeArray(size);
    }

    /**
     * Static bridge to the private findProduct with the possession merge on. The anonymous
     * predicates in this class use it with the realm of the call around them, which must still be
     * open.
     */
    public static Product findProductOf(DataBaseManager manager, long productID, Realm realm) {
        return manager.findProduct(productID, true, realm);
    }

    /**
     * Static bridge to the private findUser, used the same way from anonymous predicates.
     */
    public static User findUserOf(DataBaseManager manager, long userID, Realm realm) {
        return manager.findUser(userID, realm);
    }


    // business methods
    private List<Product> mergeProductInfo(Realm realm, List<PossessInfo> infoList, List<Product> products) throws Exception {
        // The empty keyword turns off keyword filtering, so every snapshot product is kept and
        // only gets possession and creator data.
        return mergeProductInfo(realm, "", infoList, products);
    }

    /**
     * Copies status, remaining amount and read flag from the first non-AUTHORIZE possession of the
     * product, and sets the creator through findUser. The same object is changed and returned. A
     * product with no such possession keeps its own values, and a null product is returned
     * unchanged.
     */
    private Product mergeProductOtherInfo(Realm realm, Product product) throws Exception{
        if (product != null){
            RealmQuery<PossessInfo> infoRealmQuery = realm.where(PossessInfo.class);
            infoRealmQuery.equalTo("productID", product.getId());
            infoRealmQuery.notEqualTo("status", PossessStatus.AUTHORIZE.getValue());
            PossessInfo info = infoRealmQuery.findFirst();
            User creator = findUser(product.getCreatorID(), realm);
            if (info != null){
                product.setStatus(info.getStatus());
                product.setRemainAmount(info.getRemainAmount());
                product.setRead(info.isRead());
            }
            product.setCreator(creator);
        }
        return product;
    }


    /**
     * Returns true only if beginTransaction(), deleteAll() and commitTransaction() all finish. Any exception is logged and gives false.
     * The realm is closed in both cases.
     */
    @Override
    public boolean clearAll() {
        Realm baseRealm = null;

        try{
            baseRealm = getRealm();
            baseRealm.beginTransaction();
            // deleteAll removes the objects of every model class in this Realm, including Owner
            // and all settings.
            baseRealm.deleteAll();
            baseRealm.commitTransaction();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (baseRealm != null && !baseRealm.isClosed())
                baseRealm.close();
        }
        return true;
    }

    /**
     * The owner is copied through keepBaseInfo before deleteAll() runs and re-added with copyToRealmOrUpdate() afterwards.
     * The system products from PhotoPathUtils are written back as JSON. ServerHelper receives the
     * copy, not the object read from the realm. With no Owner row, only beginTransaction() and commitTransaction() run.
     */
    @Override
    public boolean clearAndKeepUser() {
        Realm realm = null;
        try{
            realm = getRealm();
            realm.beginTransaction();
            // The owner is read inside the transaction and copied before deleteAll, because after
            // the delete the managed Owner object no longer points at a row and its fields can no
            // longer be read.
            Owner owner = realm.where(Owner.class).findFirst();
            if (owner != null){
                Owner ownerCopy = Owner.keepBaseInfo(realm.copyFromRealm(owner));
                realm.deleteAll();
                // System products are rebuilt from PhotoPathUtils.createSystemProducts() and
                // written as JSON, so they exist again right after the wipe.
                realm.createOrUpdateAllFromJson(Product.class, JsonParser.GSON.toJson(PhotoPathUtils.createSystemProducts()));
                realm.copyToRealmOrUpdate(ownerCopy);
                ServerHelper.getInstance().owner = ownerCopy;
                ServerHelper.getInstance().refreshOwner();
            }
            realm.commitTransaction();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }
    /**
     * Moves every FAVORITE user back to status NONE. The user rows themselves stay. Returns false
     * when no user is a favorite, as well as on failure, so false does not always mean an error.
     */
    @Override
    public boolean deleteAllFavoriteUsers() {
        Realm realm = null;
        try{
            realm = getRealm();
            RealmQuery<User> query = realm.where(User.class);
            query.equalTo("status", UserStatus.FAVORITE.getValue());
            RealmResults<User> infoList = query.findAll();
            // The size check skips beginTransaction() and commitTransaction() entirely when nothing matches.
            if (infoList.size() > 0){
                realm.beginTransaction();
                for (User user : infoList) {
                    user.setStatus(UserStatus.NONE);
                }
                realm.commitTransaction();
            }
            else{
                return false;
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }


    /**
     * The Realm passed in is closed in finally, so it belongs to this method once called and the
     * caller must not use it afterwards. Each PossessInfo is saved with copyToRealmOrUpdate() whether or not a
     * Product with its productID exists. The product's possession sync time is copied only when
     * the product is found.
     */
    private boolean writeOrUpdatePossessInfo(Realm realm, List<PossessInfo> infoList) {
        try {
            realm.beginTransaction();
            for (PossessInfo info : infoList) {
                RealmQuery<Product> query = realm.where(Product.class);
                query.equalTo("id", info.getProductID());
                Product product = query.findFirst();
                if (product != null){
                    // The possession's sync time is stored on the product as
                    // possessionSyncTimeMills. The inventory, launch, transfer and specify
                    // searches sort by that field.
                    product.setPossessionSyncTimeMills(info.getSyncTimeMills());
                }
                realm.copyToRealmOrUpdate(info);
            }
            realm.commitTransaction();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }

    /**
     * Deletes every PRODUCT-kind tag of the product in one transaction. For an ID_CARD product,
     * the TagsInfo then gets a new identity card from IdentifyCard.create with the product id and
     * creator id, written with copyToRealmOrUpdate. A missing product still has its tags deleted.
     * Returns false only on failure.
     */
    @Override
    public boolean deleteProductTags(long productID) {
        Realm realm = null;
        try{
            realm = getRealm();
            realm.beginTransaction();
            RealmQuery<Tag> tagRealmQuery = realm.where(Tag.class);
            tagRealmQuery.equalTo("pid", productID);
            tagRealmQuery.equalTo("kind", Tag.Kind.PRODUCT.getValue());
            tagRealmQuery.findAll().deleteAllFromRealm();
            RealmQuery<Product> query = realm.where(Product.class);
            query.equalTo("id", productID);
            Product product = query.findFirst();
            if (product != null && product.getKind() == ProductKind.ID_CARD){
                product.getTagsInfo().setIdentifyCard(realm.copyToRealmOrUpdate(IdentifyCard.create(productID, product.getCreatorID())));
            }
            realm.commitTransaction();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }

    /**
     * Clears the cache flag on every product whose writeToCacheTimeMills is above 0. These are the
     * rows that getSearchProductHistories returns. The rows stay in the Realm. Returns true even
     * when no product matched.
     */
    @Override
    public boolean deleteAllSearchProductHistories() {
        List<Product> systemProducts = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<Product> query = realm.where(Product.class);
            query.greaterThan("writeToCacheTimeMills", 0);
            query.sort("writeToCacheTimeMills", Sort.DESCENDING);
            RealmResults<Product> results = query.findAll();
            realm.beginTransaction();
            for (Product result : results)
                result.setCache(false);
            realm.commitTransaction();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        }finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }

    /**
     * Clears the cache flag on every user with a positive writeToCacheTimeMills, the set that
     * getSearchUserHistories reads. No user row is deleted, and the result is true even when none
     * matched.
     */
    @Override
    public boolean deleteAllSearchUserHistories() {
        List<User> histories = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<User> query = realm.where(User.class);
            query.greaterThan("writeToCacheTimeMills", 0);
            query.sort("writeToCacheTimeMills", Sort.DESCENDING);
            RealmResults<User> results = query.findAll();
            realm.beginTransaction();
            for (User result : results)
                result.setCache(false);
            realm.commitTransaction();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        }finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }

    /**
     * Deletes the NFT possession rows whose key is in the list. A null or empty list returns false
     * before any realm is opened. Keys with no row are ignored.
     */
    @Override
    public boolean deleteNftPossessInfo(List<String> nftIds) {
        if (nftIds != null && nftIds.size() > 0) {
            Realm realm = null;
            try {
                realm = getRealm();
                String[] keys = Iterables.toArray(nftIds, String.class);
                RealmQuery<NftPossessInfo> query = realm.where(NftPossessInfo.class);
                query.in("key", keys);
                RealmResults<NftPossessInfo> nftPossessInfo = query.findAll();
                realm.beginTransaction();
                nftPossessInfo.deleteAllFromRealm();
                realm.commitTransaction();
            } catch (Exception e) {
                Log.e("DataBaseManager", e.getMessage());
                return false;
            } finally {
                if (realm != null && !realm.isClosed())
                    realm.close();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Soft-deletes a notification. Both the passed object and the stored row get deleted set to
     * true, so callers holding the object see the change at once. getNotificationInfoByPid leaves
     * out deleted rows. When no row has that id nothing is changed, and the result is still true.
     */
    @Override
    public boolean deleteNotification(Notification notification) {
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<Notification> today = realm.where(Notification.class);
            today.equalTo("id", notification.getId());
            Notification obj = today.findFirst();
            if (obj != null) {
                realm.beginTransaction();
                notification.setDeleted(true);
                obj.setDeleted(true);
                realm.commitTransaction();
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }

    /**
     * Clears the cache flag on the passed product and writes the whole object back. The stored row
     * takes all of this object's values, not only the flag.
     */
    @Override
    public boolean deleteSearchHistory(Product history) {
        history.setCache(false);
        return copyToRealmOrUpdate(history);
    }


    /**
     * Deletes every suggestion whose query text equals this one exactly, case included, so
     * suggestions that differ only in case stay.
     */
    @Override
    public boolean deleteSuggestion(Suggestion suggestion) {
        Realm realm = null;
        try{
            realm = getRealm();
            RealmQuery<Suggestion> query = realm.where(Suggestion.class);
            query.equalTo("query", suggestion.getQuery(), Case.SENSITIVE);
            RealmResults<Suggestion> suggestions = query.findAll();
            realm.beginTransaction();
            suggestions.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }

    @Override
    public final boolean deleteOwner() {
        return deleteAll(Owner.class);
    }

    /**
     * The room row is kept with state DELETE, while its messages are removed. Messages are removed
     * even when no room row has that id. Both queries are built before beginTransaction().
     */
    @Override
    public boolean deleteChatRoom(ChatRoom chatRoom) {
        Realm realm = null;
        try{
            realm = getRealm();
            String rId = chatRoom.getId();
            RealmQuery<ChatRoom> receiver = realm.where(ChatRoom.class);
            receiver.equalTo("id", rId, Case.SENSITIVE);
            ChatRoom createRemoteChatRoom = receiver.findFirst();
            RealmQuery<Message> messages = realm.where(Message.class);
            messages.equalTo("roomId", rId, Case.SENSITIVE);
            RealmResults<Message> messageRealmResults = messages.findAll();
            realm.beginTransaction();
            // getChatRoomList and findChatRoomList read only NORMAL rooms, so a DELETE room drops
            // out of those lists, while getChatRoomById still returns it by id.
            if (createRemoteChatRoom != null) {
                createRemoteChatRoom.setState(RoomState.DELETE);
            }
            messageRealmResults.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }


    /**
     * Removes all sketches with this id. Returns false only when the delete fails.
     */
    @Override
    public boolean deleteSketch(Sketch sketch) {
        Realm realm = null;
        try{
            realm = getRealm();
            RealmQuery<Sketch> query = realm.where(Sketch.class);
            query.equalTo("id", sketch.getId());
            RealmResults<Sketch> results = query.findAll();
            realm.beginTransaction();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        }catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }

    /**
     * Deletes all messages of the room but leaves the room row and its state as they are, unlike
     * deleteChatRoom, which also marks the room DELETE.
     */
    @Override
    public boolean deleteChatRoomMessages(ChatRoom chatRoom) {
        Realm realm = null;

        try{
            realm = getRealm();
            String groupId = chatRoom.getId();
            RealmQuery<Message> messages = realm.where(Message.class);
            messages.equalTo("roomId", groupId, Case.SENSITIVE);
            RealmResults<Message> messageRealmResults = messages.findAll();
            realm.beginTransaction();
            messageRealmResults.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }


    /**
     * Builds one detached BarterReceipt per exchange transaction, with buyer, seller, completed
     * NFT and merged product, and parses vouchers from the receipt's tags when the product is
     * stored. Nothing is written here. A null list gives an empty result, and an exception returns
     * the receipts built before it.
     */
    @Override
    public List<BarterReceipt> createBarterReceipts(List<ExchangeTransaction> transactions) {
        List<BarterReceipt> receipts = new ArrayList<>();
        Realm realm = null;
        try{
            realm = getRealm();
            if(transactions != null){
                for(ExchangeTransaction transaction : transactions){
                    BarterReceipt info = BarterReceipt.create(transaction);
                    info.setBuyer(findUser(transaction.getBuyerUid(), realm));
                    info.setSeller(findUser(transaction.getSellerUid(), realm));
                    info.setNft(findNFT(realm, transaction.getNftKey(), true));
                    Product product = findProduct(transaction.getPid(), true, realm);
                    info.setProduct(product);
                    if (product != null){
                        info.setVouchers(Voucher.parse(info.getTags(), product.getTagType(false)));
                    }
                    receipts.add(info);
                }
            }

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return receipts;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return receipts;
    }

    /**
     * The new id is one more than the value max("id") returns, or 0 when max("id") returns null. For example,
     * 41 gives 42. Nothing is written here, so every call gives the same id until a Message is
     * saved. Returns null if anything throws before the message is built.
     */
    @Override
    public Message createMessageBeforeSend(ChatRoom room, MsgInfo msgInfo) {
        Message baseMessage = null;
        Realm realm = null;
        try{
            realm = getRealm();
            Number num = realm.where(Message.class).max("id");
            long nextId = num == null ? 0 : num.longValue() + 1;
            long sendId = ServerHelper.getInstance().getUserId();
            // The message starts in state SENDING and its sender is the id ServerHelper reports
            // for the current user.
            baseMessage = Message.createBeforeSend(room.getId(), nextId, sendId, System.currentTimeMillis(), msgInfo, MsgState.SENDING);
            baseMessage.setChatRoom(room);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return baseMessage;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return baseMessage;
    }

    /**
     * The new id is one more than the value max("id") returns, for example 1000 gives 1001. When max("id")
     * returns null, the current time in milliseconds is used instead. The sketch is not written
     * here.
     */
    @Override
    public Sketch createSketch(long senderId) {
        Sketch sketch = null;
        Realm realm = null;
        try{
            realm = getRealm();
            Number num = realm.where(Sketch.class).max("id");
            // With no stored sketch, the current time in milliseconds becomes the id. For example,
            // the first sketch created at time t has id t, and the next one, once that sketch is
            // saved, has t + 1.
            long nextId = num == null ? System.currentTimeMillis() : num.longValue() + 1;
            sketch = Sketch.create(nextId, senderId);
            sketch.setCreator(findUser(senderId, realm));
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return sketch;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return sketch;
    }


    /**
     * Deletes all trades with the given accept status in one transaction. The return inside try
     * still runs finally, so the realm is closed on success as well as on failure.
     */
    @Override
    public boolean deleteTradesByStatus(AcceptStatus status) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            final RealmQuery<Trade> query = realm.where(Trade.class);
            query.equalTo("status", status.getValue());
            query.findAll().deleteAllFromRealm();
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
    }

    /**
     * Fills a detached room in place with players, unread count, the id of the first unread
     * message, the latest message and unknown player ids, and returns the same object. The realm
     * must stay open for the whole call. Users that ProductRules.isOwnUser matches are skipped in
     * the player loop, and the current user is then put first. For single rooms the target ends up
     * as the last player who is not the current user.
     */
    public ChatRoom ensureChatRoomDataComplete(Realm realm, ChatRoom chatRoom) {
        ArrayList<Long> unknownUids = new ArrayList<>();
        // 1 聊天人员名
        chatRoom.getName();
        String chatRoomId = chatRoom.getId();
        long lastReadTime = chatRoom.getLastReadTimeMills();
        long selfUid = ServerHelper.getInstance().getUserId();
        User self = findUser(selfUid, realm);
        // 确保所有玩家数据完整
        ArrayList<User> players = new ArrayList<>();
        for (Long pid : chatRoom.getPlayerIds()) {
            if (!ProductRules.isOwnUser(pid)) {
                final User player = findUser(pid, realm);
                if (chatRoom.isSingle())
                    chatRoom.setTarget(player);
                players.add(player);
                // Unknown players are listed once each, and ensureChatRoomDataComplete's callers
                // gather these ids to fetch the users later.
                if (player.isUnknown() && !unknownUids.contains(pid)) {
                    unknownUids.add(pid);
                }
            }
        }
        players.add(0, self);
        // 查询未阅读消息数
        int unReadSize;
        RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo("roomId", chatRoomId, Case.SENSITIVE);
        // Messages newer than the room's last-read time that were not sent by the current user
        // count as unread, whatever their state. For example, a last read at time 100 with others'
        // messages at 90, 120 and 150 gives an unread count of 2.
        query.greaterThan("timeMills", lastReadTime);
        // 按发送者 sendUid 过滤
        Long selfUidValue = selfUid;
        query.notEqualTo("sendUid", selfUidValue);
        query.sort("timeMills", Sort.ASCENDING);
        List<Message> messages = query.findAll();
        unReadSize = messages.size();
        // 2 更新聊天消息组
        List<Message> latestMsgs = new ArrayList<>();
        Message lastMsg = findLastMessage(realm, chatRoomId);
        if (lastMsg != null) {
            // The latest message is detached before it is completed, because it stays on the room
            // after the realm closes.
            lastMsg = realm.copyFromRealm(lastMsg);
            latestMsgs.add(lastMsg);
        }
        latestMsgs = ensureMessagesDataComplete(realm, latestMsgs, chatRoom, "", false);
        if (unReadSize > 0) {
            // The messages are sorted by ascending time, so the first one is the oldest unread
            // message and its id marks where reading resumes.
            chatRoom.setMsgID(messages.get(0).getMsgId());
        }
        chatRoom.setMessages(latestMsgs);
        chatRoom.setUnReadSize(unReadSize);
        chatRoom.setUnknownUsers(unknownUids);
        chatRoom.setPlayers(players);
        chatRoom.setLatestMsg(lastMsg);
        return chatRoom;
    }

    /**
     * Groups trades into TradeList sections by display time, keeping only trades whose product is
     * stored and matches the query. An empty query matches every trade with a known product. A
     * numeric query matches the product id, and otherwise the name is searched ignoring case.
     * Matched trades get their product, sender, receiver and USABLE vouchers set. The filtered
     * copy is thrown away; only groupMap feeds the result.
     */
    @Override
    public List<TradeList> filterTradeList(final String query, List<Trade> tradeList) {
        List<TradeList> result = new ArrayList<>();
        LinkedHashMap<String, List<Trade>> groupMap = new LinkedHashMap<>();
        Realm realm = null;
        try {
            realm = getRealm();
            final Realm finalRealm = realm;
            if (tradeList.size() > 0) {
                // 复制过滤结果以便对每个交易执行判断
                new ArrayList<>(Collections2.filter(tradeList, new Predicate<Trade>() {
                    @Override
                    public boolean apply(Trade trade) {
                        // Each trade gets its own fresh product copy from findProductOf, so the
                        // vouchers put into that copy's TagsInfo belong to this trade only.
                        final Product product = DataBaseManager.findProductOf(DataBaseManager.this, trade.getPid(), finalRealm);
                        if (product != null) {
                            boolean must = false;
                            if (!TextUtils.isEmpty(query)) {
                                // must means the trade is left out: it starts true for a non-empty
                                // query and becomes false on an id or name match. For example, the
                                // query 12 keeps a trade for product 12 and a trade whose product
                                // name contains 12.
                                must = true;
                                if (NumberFormatUtils.isIntegerString(query)) {
                                    must = product.getId() != Long.parseLong(query);
                                }
                                if (must) {
                                    must = !StringUtils.containsIgnoreCase(product.getName(), query);
                                }
                            }
                            if (!must) {
                                // 将Trade转变成相应的卡并放入到TagsInfo中
                                TagsInfo tagsInfo = product.getTagsInfo();
                                TagType tagType = product.getTagType(false);
                                tagsInfo.putVouchers(TagState.USABLE, Trade.parseToVouchers(trade, tagType, TagState.USABLE));
                                trade.setProduct(product);
                                trade.setSender(DataBaseManager.findUserOf(DataBaseManager.this, trade.getSenderUid(), finalRealm));
                                trade.setReceiver(DataBaseManager.findUserOf(DataBaseManager.this, trade.getReceiverUid(), finalRealm));
                                String timeGroup = trade.getDisplayGroupTime();
                                List<Trade> trades = groupMap.get(timeGroup);
                                if (trades == null)
                                    trades = new ArrayList<>();
                                trades.add(trade);
                                groupMap.put(timeGroup, trades);
                            }
                            return must;
                        } else {
                            // Trades whose product is not stored return true from the predicate
                            // but are never put into groupMap, so they do not appear in the
                            // result.
                            return true;
                        }
                    }
                }));

                for (String timeGroup : groupMap.keySet()) {
                    result.add(TradeList.create(timeGroup, groupMap.get(timeGroup)));
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return result;
    }

    /**
     * Searches NORMAL rooms, newest change first, once for each query type, each time on a fresh
     * detached copy. A room that matches two types appears twice, once per type, and its unknown
     * ids are listed each time. A null types array, or no rooms at all, gives an empty result.
     */
    @Override
    public ChatRoomResult findChatRoomList(String query, ChatQueryType[] types) {
        List<Long> unknownPidList = new ArrayList<>();
        List<ChatRoom> chatRooms = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<ChatRoom> roomQuery = realm.where(ChatRoom.class);
            roomQuery.sort("lastChangedTimeMills", Sort.DESCENDING);// 最新消息在顶部
            roomQuery.equalTo("state", RoomState.NORMAL.getValue());
            List<ChatRoom> tempResult = roomQuery.findAll();
            if (tempResult.size() > 0) {
                if (types != null) {
                    for (ChatQueryType type : types) {
                        ChatRoomResult roomResult = findChatRoomsMessages(realm, realm.copyFromRealm(tempResult), query, type);
                        unknownPidList.addAll(roomResult.getUnknownResult().getUids());
                        chatRooms.addAll(roomResult.getChatRooms());
                    }
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return ChatRoomResult.create(chatRooms, UnknownResult.create(new ArrayList<>(), unknownPidList, new ArrayList<>()));
    }

    /**
     * Returns the room's newest message in any state as a live Realm object, or null. Callers copy
     * it before the realm closes.
     */
    public Message findLastMessage(Realm realm, String chatRoomId) {
        final RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo("roomId", chatRoomId, Case.SENSITIVE);
        query.sort("timeMills", Sort.DESCENDING);
        return query.findFirst();
    }

    /**
     * Loads the next page of messages strictly before or after the given message. An unsent origin
     * message, or a room that is not stored, returns an empty page with a null room. Grouping with
     * unread and date markers is on only when the origin message is read.
     */
    @Override
    public MessagesResult findMoreMessages(Message originMsg, LoadDirection direction) {
        List<Message> messages = new ArrayList<>();
        ChatRoom chatRoom = null;
        Realm realm = null;
        try {
            realm = getRealm();
            if (originMsg.isUnSend()) {
                return MessagesResult.create(chatRoom, messages, direction);
            }
            RealmQuery<ChatRoom> query = realm.where(ChatRoom.class);
            query.equalTo("id", originMsg.getRoomId(), Case.SENSITIVE);
            chatRoom = query.findFirst();
            if (chatRoom == null) {
                return MessagesResult.create(chatRoom, messages, direction);
            }
            chatRoom = realm.copyFromRealm(chatRoom);
            final List<Message> tempResult = findMessages(realm, chatRoom, originMsg.getTimeMills(), false, direction);
            messages = ensureMessagesDataComplete(realm, realm.copyFromRealm(tempResult), chatRoom, "", originMsg.isRead());
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return MessagesResult.create(chatRoom, messages, direction);
    }

    /**
     * Returns one entry per key in the same order, with null for keys that have no stored NFT, so
     * positions line up with the input.
     */
    @Override
    public List<NFT> findNftList(List<String> nftKeys) {
        List<NFT> nfts = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (String key : nftKeys) {
                NFT nft = findNFT(realm, key, true);
                nfts.add(nft);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return nfts;
    }

    /**
     * Returns one page of at most 30 receipts, highest serial number first, at or below
     * fromSequence and above the last delete height, plus the temporary NFTs found on them.
     * transactionHeight is the count of the filtered query when filtering by kind or pid, or when
     * no TransactionInfo exists; otherwise it is TransactionInfo's real height. Receipts that fail
     * isValidate are dropped after processing, so a page can hold fewer than 30. ID card receipts
     * without an identity photo stamp are written back here.
     */
    @Override
    public ReceiptResult findReceiptsDescByNumber(long fromSequence, String queryPid, TransactionKind kind) {
        List<Receipt> receiptList = new ArrayList<>();
        List<UnknownNFT> unknownNFTs = new ArrayList<>();
        Realm realm = null;
        long delHeight = 0;
        long transactionHeight = 0;
        boolean isPidQuery = NumberFormatUtils.isIntegerString(queryPid);
        try {
            realm = getRealm();
            final TransactionInfo transactionInfo = realm.where(TransactionInfo.class).findFirst();
            RealmQuery<Receipt> query = realm.where(Receipt.class);
            String pidField = "sundryA.pid";
            if (kind != TransactionKind.ALL) {
                query.equalTo("kind", kind.getValue());
                query.and();
                if (isPidQuery) {
                    // For market exchanges a pid search looks at the second sundry. Every other
                    // kind looks at the first. A non-numeric queryPid clears the field, so only
                    // the kind filter is left.
                    if (kind == TransactionKind.MARKET_EXCHANGE) {
                        pidField = "sundryB.pid";
                    }
                } else {
                    pidField = "";
                }
                if (!TextUtils.isEmpty(pidField)) {
                    query.equalTo(pidField, Long.parseLong(queryPid));
                    query.and();
                }
            } else {
                if (isPidQuery) {
                    // For ALL with a numeric pid, the conditions before or() take non-market
                    // receipts by the first sundry's pid, and those after it take market exchanges
                    // by the second sundry's pid.
                    query.notEqualTo("kind", TransactionKind.MARKET_EXCHANGE.getValue());
                    query.equalTo(pidField, Long.parseLong(queryPid));
                    query.or();
                    query.equalTo("kind", TransactionKind.MARKET_EXCHANGE.getValue());
                    query.equalTo("sundryB.pid", Long.parseLong(queryPid));
                    query.and();
                }
            }
            if (kind != TransactionKind.ALL || isPidQuery || transactionInfo == null) {
                transactionHeight = query.count();
            } else {
                transactionHeight = transactionInfo.getRealHeight();
            }
            if (transactionInfo != null) {
                delHeight = transactionInfo.getLastDeleteHeight();
            }
            // The page conditions are added on top of the filtered results, so the serial range,
            // the disappearance flag and the 30 limit apply only to receipts of the chosen kind
            // and pid. For example, fromSequence 100 and delete height 40 give serial numbers 100
            // down to 41, newest first, cut at 30.
            RealmQuery<Receipt> queryReceipt = query.findAll().where();
            queryReceipt.lessThanOrEqualTo("serialNumber", fromSequence);
            queryReceipt.greaterThan("serialNumber", delHeight);
            queryReceipt.sort("serialNumber", Sort.DESCENDING);// 按序列号降序排列
            queryReceipt.equalTo("isDisappear", false);// 过滤已删除条目
            queryReceipt.limit(30);// Pages
            final List<Receipt> result = queryReceipt.findAll();
            receiptList = realm.copyFromRealm(result);
            for (Iterator<Receipt> iterator = receiptList.iterator(); iterator.hasNext(); ) {
                Receipt receipt = iterator.next();
                receipt.setLastDeleteTransactionHeight(delHeight);
                receipt.setSystemTag(SystemTag.parse(receipt.getSystemTagValue()));
                receipt.setGroupName(receipt.getDisplayGroupTime());
                for (Sundry.Player person : Sundry.Player.values()) {
                    // Sundries are completed without the possession merge, which keeps the page
                    // query light.
                    Sundry sundry = ensureSundryComplete(realm, receipt, person, false);
                    if (sundry.isNFT()) {
                        NFT nft = sundry.getNft();
                        if (nft != null && nft.isTemp()) {
                            unknownNFTs.add(UnknownNFT.create(nft.getKey(), receipt));
                        }
                    } else {
                        switch (sundry.getProductKind()) {
                            case ID_CARD:
                                if (receipt.getIdentifyPhotoTimeStamp() == null) {
                                    // The stamp path uses the hashed uids of both sundries. The
                                    // detached receipt is written back with copyToRealmOrUpdate in
                                    // its own short transaction, so later reads find the stamp
                                    // already stored.
                                    realm.beginTransaction();
                                    String path = PhotoPathUtils.identityCardPath(sundry.getPid(), receipt.getSundryA().getHashUid(), receipt.getSundryB().getHashUid());
                                    receipt.setIdentifyPhotoTimeStamp(ImageTimestamp.create(path));
                                    realm.copyToRealmOrUpdate(receipt);
                                    realm.commitTransaction();
                                }
                                break;
                        }
                    }
                }
                if (!receipt.isValidate()) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return ReceiptResult.create(transactionHeight, receiptList, unknownNFTs);
    }

    @Override
    public TradeSearchResult findTradeListWithDetails(List<Trade> trades) {
        return findTradeListWithDetails("", trades);
    }

    /**
     * Finds the caller's possessions of the products requested by a barter offer, with at least
     * one unit held, whatever their status. Each product's exchange amount is set to the requested
     * amount. Digital products go to tagsProducts; physical and hidden vouchers go there only when
     * not made by the user. Both are removed from the product list, and other kinds stay in it.
     */
    @Override
    public CheckBarterResult findSelfBarterCommodities(BarterInfo barterInfo) {
        List<Product> productList = new ArrayList<>();
        final ArrayList<Product> tagsProducts = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            // 1. 计算出欲得商品对应的PossessInfo
            final HashMap<Long, RequestInfo> requestInfoMaps = barterInfo.getRequestInfoMaps();
            Long[] pids = Iterables.toArray(requestInfoMaps.keySet(), Long.class);
            RealmQuery<PossessInfo> query = realm.where(PossessInfo.class);
            query.in("productID", pids);
            query.greaterThan("remainAmount", 0);
            RealmResults<PossessInfo> infoList = query.findAll();
            // 2. 从PossessInfo中计算出商品的PID
            Long[] productIds = infoList.stream().map(PossessInfo::getProductID).toArray(Long[]::new);
            RealmQuery<Product> queryProduct = realm.where(Product.class);
            queryProduct.in("id", productIds);
            productList = queryProduct.findAll();
            // 3. 将Product和DB关联起来
            productList = mergeProductInfo(realm, realm.copyFromRealm(infoList), realm.copyFromRealm(productList));
            productList = new ArrayList<>(Collections2.filter(productList, new Predicate<Product>() {
                @Override
                public boolean apply(Product input) {
                    boolean need = false;
                    if (input != null) {
                        input.getExpirationTimeMills();
                        // 设置交易数。注意：这是设置数量。
                        input.setExchangeAmount(requestInfoMaps.get(input.getId()).getAmount());
                        ProductKind kind = input.getKind();
                        input.getStatus();
                        // 添加标签。
                        switch (kind) {
                            case DIGIT_PRODUCT:
                                need = true;
                                tagsProducts.add(input);
                                break;
                            case PHYSICAL_VOUCHER:
                            case HIDDEN_VOUCHER:
                                need = true;
                                if (!input.isSelfMade()) {
                                    tagsProducts.add(input);
                                }
                                break;
                        }
                    }
                    return !need;
                }
            }));
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return CheckBarterResult.create(barterInfo, productList, tagsProducts);
    }

    /**
     * Returns the completed barter offer for a serial number, or null when it is not stored or an
     * exception occurs.
     */
    @Override
    public BarterInfo getBarterInfoBySerialNum(long serialNumber) {
        Realm realm = null;
        try {
            realm = getRealm();
            BarterInfo result = findBarterInfo(serialNumber, true, realm);
            return result;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return null;
    }

    /**
     * Returns up to five stored suggestions whose query contains originQuery, ignoring case,
     * newest first. Each detached copy gets originQuery set for the caller to use in display.
     */
    @Override
    public List<Suggestion> findSuggestionList(final String originQuery) {
        List<Suggestion> queryList = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<Suggestion> querySuggestions = realm.where(Suggestion.class);
            querySuggestions.contains("query", originQuery, Case.INSENSITIVE);
            querySuggestions.sort("writeTimeMills", Sort.DESCENDING);
            querySuggestions.limit(5);
            queryList = realm.copyFromRealm(querySuggestions.findAll());
            for (Suggestion suggestion : queryList) {
                suggestion.setOriginQuery(originQuery);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return queryList;
    }

    /**
     * Loads the barter offers with the given serial numbers as detached copies and completes each
     * one in place. The return value of ensureBarterInfoComplete is the same object, so it is not
     * reassigned.
     */
    @Override
    public List<BarterInfo> getBarterInfoList(Long[] sns) {
        Realm realm = null;
        List<BarterInfo> list = new ArrayList<>();
        try {
            realm = getRealm();
            RealmQuery<BarterInfo> query = realm.where(BarterInfo.class);
            query.in("sn", sns);
            RealmResults<BarterInfo> resolve = query.findAll();
            list = realm.copyFromRealm(resolve);
            for (BarterInfo bi : list) {
                ensureBarterInfoComplete(bi, realm);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return list;
    }

    /**
     * Returns the completed room with this id whatever its state, so a room marked DELETE is still
     * returned here. Returns null when the room is not stored.
     */
    @Override
    public ChatRoom getChatRoomById(final String roomId) {
        Realm realm = null;
        ChatRoom curRoom = null;
        try {
            realm = getRealm();
            RealmQuery<ChatRoom> query = realm.where(ChatRoom.class);
            query.equalTo("id", roomId, Case.SENSITIVE);
            ChatRoom room = query.findFirst();
            if (room != null) {
                curRoom = ensureChatRoomDataComplete(realm, realm.copyFromRealm(room));
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return curRoom;
    }

    /**
     * Lists NORMAL rooms with pinned rooms first, then unpinned ones. Each part is sorted by last
     * change time, newest first, not by pin time. Only pin values above 0 and equal to 0 are read,
     * so a room with a negative pin value appears in neither part. Every room is completed, and
     * its unknown player ids are gathered, possibly repeated.
     */
    @Override
    public ChatRoomResult getChatRoomList() {
        Realm realm = null;
        List<ChatRoom> curRooms = new ArrayList<>();
        List<Long> unknownPeoples = new ArrayList<>();
        try {
            realm = getRealm();
            String[] field = {"setting.pinToTopTimeMills", "lastChangedTimeMills"};
            List<ChatRoom> realmRooms = new ArrayList<>();
            RealmQuery<ChatRoom> firstQuery = realm.where(ChatRoom.class);
            firstQuery.greaterThan(field[0], 0);
            firstQuery.sort(field[1], Sort.DESCENDING);
            firstQuery.equalTo("state", RoomState.NORMAL.getValue());
            realmRooms.addAll(firstQuery.findAll());

            RealmQuery<ChatRoom> otherQuery = realm.where(ChatRoom.class);
            otherQuery.equalTo(field[0], 0);
            otherQuery.sort(field[1], Sort.DESCENDING);
            otherQuery.equalTo("state", RoomState.NORMAL.getValue());
            realmRooms.addAll(otherQuery.findAll());

            if (realmRooms.size() > 0) {
                curRooms = realm.copyFromRealm(realmRooms);
                for (ChatRoom r : curRooms) {
                    final ChatRoom room = ensureChatRoomDataComplete(realm, r);
                    room.setMessages(room.getMessages());

                    unknownPeoples.addAll(room.getUnknownUsers());
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        List<Long> unknownFriends = new ArrayList<>();
        List<UnknownNFT> unknownOthers = new ArrayList<>();

        UnknownResult unknownResult = UnknownResult.create(unknownFriends, unknownPeoples, unknownOthers);

        ChatRoomResult roomResult = ChatRoomResult.create(curRooms, unknownResult);

        return roomResult;
    }

    /**
     * Returns the TEXT messages of a room whose content contains the query, ignoring case, newest
     * first, each completed with the room and the query and not grouped.
     */
    @Override
    public List<Message> getChatRoomRelatedMessages(ChatRoomOption option) {
        Realm realm = null;
        List<Message> messages = new ArrayList<>();
        try {
            realm = getRealm();

            String roomId = option.getId();
            String query = option.getQuery();

            RealmQuery<ChatRoom> curRoomQuery = realm.where(ChatRoom.class);
            curRoomQuery.equalTo("id", roomId, Case.SENSITIVE);
            ChatRoom curRoom = curRoomQuery.findFirst();

            RealmQuery<Message> relateMessage = realm.where(Message.class);
            relateMessage.equalTo("roomId", roomId, Case.SENSITIVE);
            relateMessage.equalTo("type", MsgType.TEXT.getValue());
            relateMessage.contains("content", query, Case.INSENSITIVE);
            relateMessage.sort("timeMills", Sort.DESCENDING);
            RealmResults<Message> curMsgs = relateMessage.findAll();
            List<Message> copiedMsgs = realm.copyFromRealm(curMsgs);

            messages = ensureMessagesDataComplete(realm, copiedMsgs, realm.copyFromRealm(curRoom), query, false);

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return messages;
    }

    /**
     * Opens a room at a given message. When the message with option.getMsgId() is stored, up to
     * 100 messages at or before it and up to 100 after it are loaded, and the inclusive and
     * exclusive bounds keep the target in the result exactly once. Otherwise up to 100 messages up
     * to now are loaded. The messages are grouped with date and unread markers and tagged with the
     * query. The room's msgID is set to the requested id even when no such message exists.
     */
    @Override
    public ChatRoom getChatRoomWithMessagesByOption(ChatRoomOption option) {
        Realm realm = null;
        ChatRoom room = null;
        try {
            realm = getRealm();

            String roomId = option.getId();
            String query = option.getQuery();
            long serverMsgId = option.getMsgId();

            RealmQuery<ChatRoom> firstQuery = realm.where(ChatRoom.class);
            firstQuery.equalTo("id", roomId, Case.SENSITIVE);
            ChatRoom curRoom = firstQuery.findFirst();
            if (curRoom != null) {
                room = ensureChatRoomDataComplete(realm, realm.copyFromRealm(curRoom));

                List<Message> messages = new ArrayList<>();

                RealmQuery<Message> msgQuery = realm.where(Message.class);
                msgQuery.equalTo("roomId", roomId, Case.SENSITIVE);
                msgQuery.equalTo("id", serverMsgId);
                Message serverMsg = msgQuery.findFirst();

                List<Message> beforeMessages;
                List<Message> afterMessages;

                // 找到目标消息时加载其前后的消息，否则加载当前时间之前的消息
                if (serverMsg != null) {
                    beforeMessages = findMessages(realm, room, serverMsg.getTimeMills(), true, LoadDirection.BEFORE);
                    messages.addAll(beforeMessages);

                    afterMessages = findMessages(realm, room, serverMsg.getTimeMills(), false, LoadDirection.AFTER);
                    messages.addAll(afterMessages);
                } else {
                    messages = findMessages(realm, room, System.currentTimeMillis(), true, LoadDirection.BEFORE);
                }

                if (messages != null) {
                    // findMessages returns live objects, so they are detached here before being
                    // completed and kept after the realm closes.
                    messages = realm.copyFromRealm(messages);

                    messages = ensureMessagesDataComplete(realm, messages, room, query, true);
                }

                room.setMsgID(serverMsgId);
                room.setQuery(query);
                room.setMessages(messages);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return room;
    }

    @Override
    public ChatSetting getChatSetting() {
        ChatSetting chatSetting = findFirstAndCopy(ChatSetting.class);
        return chatSetting;
    }

    /**
     * 获取聊天窗口的联系方式集合
     */
    @Override
    public ContactInfo getContact() {
        ContactInfo contactInfo = findFirstAndCopy(ContactInfo.class);
        return contactInfo;
    }

    /**
     * Lists held products that expire within a day range. Possessions must not be AUTHORIZE or
     * SELF_MADE, must not be system products, and must have units left. Their products must not be
     * ID cards and must expire in the future, and they are sorted by expiration as asked. Each
     * product is then kept when DateTimeUtils.getDifference from now to its expiration, called
     * with 6, lies between minDays and maxDays inclusive. Possession data is not merged here.
     */
    @Override
    public List<Product> getExpirationProductBetween(final int minDays, final int maxDays, Sort sort) {
        Realm realm = null;
        List<Product> products = new ArrayList<>();
        try {
            realm = getRealm();

            Long[] systemProductIDs = Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class);
            Integer[] authAndSelfMadeStatus = {PossessStatus.AUTHORIZE.getValue(), PossessStatus.SELF_MADE.getValue()};

            RealmQuery<PossessInfo> userProductQuery = realm.where(PossessInfo.class);
            userProductQuery.not();
            userProductQuery.in("status", authAndSelfMadeStatus);
            userProductQuery.not();
            userProductQuery.in("productID", systemProductIDs);
            userProductQuery.greaterThan("remainAmount", 0);
            userProductQuery.sort("syncTimeMills", Sort.DESCENDING);

            List<PossessInfo> userPossessions = userProductQuery.findAll();

            Long[] userProductIDs = (Long[]) userPossessions.stream().map(new PossessInfoProductIdFunction()).toArray(new ExpirationProductLongArrayFactory());

            RealmQuery<Product> query = realm.where(Product.class);
            query.in("id", userProductIDs);
            query.notEqualTo("kind", ProductKind.ID_CARD.getValue());
            query.greaterThan("expiration", System.currentTimeMillis());
            query.sort("expiration", sort);
            RealmResults<Product> resolve = query.findAll();
            products = realm.copyFromRealm(resolve);

            return new ArrayList<>(Collections2.filter(products, new Predicate<Product>() {
                @Override
                public boolean apply(Product product) {
                    if (product != null) {
                        long expirationTimeMills = product.getExpirationTimeMills();
                        long calRemainDays = DateTimeUtils.getDifference(System.currentTimeMillis(), 6, expirationTimeMills);

                        return calRemainDays >= minDays && calRemainDays <= maxDays;
                    }
                    return true;
                }
            }));

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return products;
    }


    /**
     * Lists held non-ID-card products that have not yet expired, soonest expiration first, with
     * possession data merged. The sns array does not affect the query; it is only copied into the
     * result, and null becomes an empty list.
     */
    @Override
    public ExpirationResult getExpirationProductList(Long[] sns) {
        Realm realm = null;
        List<Product> resultNewExpirations = new ArrayList<>();
        if (sns == null) {
            sns = new Long[]{};
        }

        try {
            realm = getRealm();

            Long[] systemProductIDs = Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class);
            Integer[] authAndSelfMadeStatus = {PossessStatus.AUTHORIZE.getValue(), PossessStatus.SELF_MADE.getValue()};

            RealmQuery<PossessInfo> userProductQuery = realm.where(PossessInfo.class);
            userProductQuery.not();
            userProductQuery.in("status", authAndSelfMadeStatus);
            userProductQuery.not();
            userProductQuery.in("productID", systemProductIDs);
            userProductQuery.greaterThan("remainAmount", 0);
            userProductQuery.sort("syncTimeMills", Sort.DESCENDING);

            RealmResults<PossessInfo> userPossessions = userProductQuery.findAll();

            Long[] productIds = (Long[]) userPossessions.stream().map(new PossessInfoProductIdFunction()).toArray(new ExpirationProductArrayFactory());

            RealmQuery<Product> query = realm.where(Product.class);
            query.in("id", productIds);
            query.notEqualTo("kind", ProductKind.ID_CARD.getValue());
            query.greaterThan("expiration", System.currentTimeMillis());
            query.sort("expiration", Sort.ASCENDING);
            RealmResults<Product> products = query.findAll();
            resultNewExpirations = products;

            List<PossessInfo> possessInfos = realm.copyFromRealm(userPossessions);

            List<Product> snProducts = realm.copyFromRealm(products);

            resultNewExpirations = mergeProductInfo(realm, possessInfos, snProducts);

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        ExpirationResult result = ExpirationResult.create(resultNewExpirations, new ArrayList<>(Arrays.asList(sns)));

        return result;
    }

    /**
     * Returns all favorite products, newest favorite time first and then higher id first, each
     * with possession status, amount, read flag and creator filled in.
     */
    @Override
    public List<Product> getFavoriteProducts() {
        Realm realm = null;
        List<Product> snProducts = new ArrayList<>();
        try {
            realm = getRealm();

            String[] fields = {"writeToFavorTimeMills", "id"};
            Sort[] sorts = {Sort.DESCENDING, Sort.DESCENDING};
            RealmQuery<Product> query = realm.where(Product.class);
            query.equalTo("isFavorite", true);
            query.sort(fields, sorts);
            RealmResults<Product> products = query.findAll();

            snProducts = realm.copyFromRealm(products);

            for (Product p : snProducts) {
                mergeProductOtherInfo(realm, p);
            }

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return snProducts;
    }

    /**
     * Returns favorite users, plus plain contacts when inContacts is true, except the ids in ex,
     * newest status change first. For a numeric key, users whose s_id contains the key are found
     * first and their ids collected. The conditions added after it cover users outside that set
     * whose name contains the key while their nickName is empty, or whose nickName contains the
     * key.
     */
    @Override
    public List<User> getFavoriteUsers(String key, boolean inContacts, List<Long> ex) {
        Realm realm = null;
        List<User> users = new ArrayList<>();
        try {
            realm = getRealm();

            Integer[] status = new Integer[]{UserStatus.FAVORITE.getValue(), UserStatus.CONTACT_FAVORITE.getValue()};
            if (inContacts)
                status = new Integer[]{UserStatus.FAVORITE.getValue(), UserStatus.CONTACT_FAVORITE.getValue(), UserStatus.CONTACT.getValue()};

            RealmQuery<User> query = realm.where(User.class);
            query.in("status", status);
            query.not();
            query.in("id", Iterables.toArray(ex, Long.class));

            RealmResults<User> realmFavorites = query.findAll();

            RealmQuery<User> favorQuery = realmFavorites.where();

            if (!TextUtils.isEmpty(key)) {
                Long[] longs = new Long[]{};
                if (NumberFormatUtils.isIntegerString(key)) {
                    favorQuery.contains("s_id", key, Case.INSENSITIVE);
                    RealmResults<User> userLiteIds = favorQuery.findAll();
                    favorQuery.or();
                    if (userLiteIds.size() > 0)
                        longs = (Long[]) userLiteIds.stream().map(new UserIdFunction()).toArray(new FavoriteUsersArrayFactory());
                }

                favorQuery.not();
                favorQuery.in("id", longs);
                favorQuery.contains("name", key, Case.INSENSITIVE);
                favorQuery.equalTo("nickName", "", Case.SENSITIVE);
                favorQuery.or();
                favorQuery.contains("nickName", key, Case.INSENSITIVE);
                favorQuery.and();
            }

            String[] filed = {"statusChangedTimeMills", "id"};
            Sort[] sorts = {Sort.DESCENDING, Sort.DESCENDING};
            favorQuery.sort(filed, sorts);

            users = realm.copyFromRealm(favorQuery.findAll());

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return users;
    }

    /**
     * Builds the inventory: held products whose possessions are neither AUTHORIZE nor SELF_MADE,
     * are not system products and have units left. They can be narrowed by kind and by keyword,
     * with possession data merged. dataState is LOADED only when the number of stored products
     * equals the number of possession ids; otherwise it is FAILED, which tells the caller that
     * product details are missing. isUserInited reflects TransactionInfo.isSynced().
     */
    @Override
    public InventoryResult getInventoryResult(String key, List<ProductKind> list) {
        Realm realm = null;

        List<Product> resultProducts = new ArrayList<>();
        DataState dataState = DataState.NONE;

        Long[] possessionIDs = new Long[]{};

        List<PossessInfo> possessInfoList = new ArrayList<>();

        boolean isUserInited = false;

        try {
            realm = getRealm();

            RealmQuery<TransactionInfo> curUserRealmQuery = realm.where(TransactionInfo.class);
            TransactionInfo curUserTransactionInfo = curUserRealmQuery.findFirst();
            if (curUserTransactionInfo != null)
                isUserInited = curUserTransactionInfo.isSynced();

            Long[] systemProductIDs = Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class);
            Integer[] authAndSelfMadeStatus = {PossessStatus.AUTHORIZE.getValue(), PossessStatus.SELF_MADE.getValue()};

            RealmQuery<PossessInfo> userProductQuery = realm.where(PossessInfo.class);
            userProductQuery.not();
            userProductQuery.in("status", authAndSelfMadeStatus);
            userProductQuery.not();
            userProductQuery.in("productID", systemProductIDs);
            userProductQuery.greaterThan("remainAmount", 0);
            userProductQuery.sort("syncTimeMills", Sort.DESCENDING);

            RealmResults<PossessInfo> userPossessions = userProductQuery.findAll();

            possessionIDs = (Long[]) userPossessions.stream().map(new PossessInfoProductIdFunction()).toArray(new InventoryResultLongArrayFactory());

            Integer[] types = (Integer[]) list.stream().map(new ProductKindValueMapper()).toArray(new InventoryResultArrayFactory());

            RealmQuery<Product> query = realm.where(Product.class);
            query.in("id", possessionIDs);

            RealmQuery<Product> queryEquals = query.findAll().where();

            // For example, five possession ids with only four stored products give FAILED.
            if (queryEquals.count() == possessionIDs.length)
                dataState = DataState.LOADED;
            else
                dataState = DataState.FAILED;

            // in() adds the kind filter to queryEquals itself, which the sort and findAll below
            // then use. An empty kind list means no kind filter.
            if (types.length > 0)
                queryEquals.in("kind", types).findAll().where();

            queryEquals.sort("possessionSyncTimeMills", Sort.DESCENDING);
            RealmResults<Product> result = queryEquals.findAll();

            resultProducts = result;

            possessInfoList = new ArrayList<>(realm.copyFromRealm(userPossessions));

            // The key is passed as the keyword, so it is matched against the creator's id and name
            // and the product's id and name of each possessed product.
            resultProducts = mergeProductInfo(realm, key, possessInfoList, realm.copyFromRealm(result));

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        InventoryResult result = InventoryResult.create(possessionIDs, resultProducts, dataState, isUserInited);

        return result;
    }



    /**
     * Lists products the user can launch: possessions in AUTHORIZE, COLLECTION or SELF_MADE with
     * units left and not system products. Their products may not be ID cards or questionnaires,
     * with the same id-or-name keyword filter. Possession data is merged, and then the products
     * are split between the list and the tag queue.
     */
    @Override
    public SearchProductsResult getLaunchProducts(String keyword) {

        List<Product> productList = new ArrayList<>();
        Queue<Product> tagProductList = new LinkedList<>();
        Realm realm = null;

        try {
            realm = getRealm();

            Integer[] statusFilter = new Integer[]{
                    PossessStatus.AUTHORIZE.getValue(),
                    PossessStatus.COLLECTION.getValue(),
                    PossessStatus.SELF_MADE.getValue()
            };

            Long[] systemProductIDs = Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class);

            RealmResults<PossessInfo> possessInfoList = realm.where(PossessInfo.class)
                    .in("status", statusFilter).not()
                    .in("productID", systemProductIDs).greaterThan("remainAmount", 0)
                    .sort("syncTimeMills", Sort.DESCENDING).findAll();

            Long[] productIDs = (Long[]) possessInfoList
                    .stream().map(new PossessInfoProductIdFunction())
                    .toArray(new LaunchProductArrayFactory());

            RealmQuery<Product> query = realm.where(Product.class).in("id", productIDs).not()
                    .in("kind", new Integer[]{ProductKind.ID_CARD.getValue(),
                            ProductKind.QUESTIONNAIRE.getValue()})
                    .findAll().where();

            if (!TextUtils.isEmpty(keyword)) {
                if (NumberFormatUtils.isIntegerString(keyword)) {
                    query.equalTo("id", Long.parseLong(keyword)).or();
                }

                query.contains("name", keyword, Case.INSENSITIVE).and();
            }

            productList = query.sort("possessionSyncTimeMills", Sort.DESCENDING).findAll();

            productList = mergeProductInfo(realm, realm.copyFromRealm(possessInfoList), realm.copyFromRealm(productList));

            // Drops forbidden products; digit products and vouchers not made by the user go to the tag queue
            Collection<Product> all = Collections2.filter(productList, new Predicate<Product>() {
                @Override
                public boolean apply(Product product) {
                    boolean filtered = false;
                    if (product != null) {
                        filtered = (product.isForbidden() && !product.isSelfMade());
                        if (!filtered){
                            ProductKind kind = product.getKind();
                            product.getStatus();
                            switch (kind) {
                                case DIGIT_PRODUCT:
                                    filtered = true;
                                    tagProductList.add(product);
                                    break;
                                case PHYSICAL_VOUCHER:
                                case HIDDEN_VOUCHER:
                                    filtered = !product.isSelfMade();
                                    if (filtered) {
                                        tagProductList.add(product);
                                    }
                                    break;
                                // Self-made treasures with tags are dropped from the list and are
                                // not queued either, while treasures with tags from others stay in
                                // the list.
                                case VIRTUAL_TREASURE_WITH_TAG:
                                    filtered = product.isSelfMade();
                                    break;
                            }
                        }
                    }
                    return !filtered;
                }
            });
            productList = new ArrayList<>(all);

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return SearchProductsResult.create(productList, tagProductList);
    }

    /**
     * Returns the users behind tracker rows flagged tracked, newest status change first, each
     * loaded with findUser and marked tracked.
     */
    @Override
    public List<User> getMarketTrackList() {
        List<User> userList = new ArrayList<>();
        Realm realm = null;

        try {
            realm = getRealm();

            RealmQuery<MarketTracker> query = realm.where(MarketTracker.class)
                    .equalTo("isTracked", true);

            Long[] userIDs = (Long[]) query.sort("statusChangedTimeMills", Sort.DESCENDING)
                    .findAll().stream().map(new MarketTrackerUidFunction())
                    .toArray(new MarketTrackListArrayFactory());

            User user;
            for(long uid : userIDs){
                user = findUser(uid, realm);
                user.setTracked(true);
                userList.add(user);
            }

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return userList;
    }

    /**
     * Reloads a message by its primary id and completes it with sender, room and parsed info.
     * Returns null when no such message is stored.
     */
    @Override
    public Message getMessageDetails(Message message) {

        Realm realm = null;
        Message temp = null;

        try {
            realm = getRealm();

            RealmQuery<Message> query = realm.where(Message.class)
                    .equalTo("s_id", message.getPrimaryId(), Case.SENSITIVE);

            temp = query.findFirst();

            if (temp != null){
                temp = ensureMessageDataComplete(realm, realm.copyFromRealm(temp));
            }

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return temp;
    }

    /**
     * Returns the stored NFT as a bare detached copy, without publisher, description section or
     * possessed flag.
     */
    @Override
    public NFT getNFT(String key) {

        Realm realm = null;
        NFT nft = null;

        try {
            realm = getRealm();

            nft = findNFT(realm, key, false);

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return nft;
    }

    /**
     * Returns the stored NFT with its publisher, description section at index 0 and possessed flag
     * set.
     */
    @Override
    public NFT getNFTWithDetails(String key) {

        Realm realm = null;
        NFT nft = null;

        try {
            realm = getRealm();

            nft = findNFT(realm, key, true);

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return nft;
    }

    @Override
    public NftTransactionInfo getNftTransactionInfo() {
        return findFirstAndCopy(NftTransactionInfo.class);
    }

    /**
     * Loads a notification by id and attaches its user, its completed NFT and its product with
     * possession data merged. Returns null when it is not stored.
     */
    @Override
    public Notification getNotification(long id) {
        Realm realm = null;
        Notification notification = null;

        try {
            realm = getRealm();

            RealmQuery<Notification> query = realm.where(Notification.class)
                    .equalTo("id", id);

            final Notification temp = query.findFirst();
            if (temp != null) {
                notification = realm.copyFromRealm(temp);

                long userID = notification.getUserID();
                long productID = notification.getProductID();
                String nftKey = notification.getNftKey();

                User user = findUser(userID, realm);
                NFT nft = findNFT(realm, nftKey, true);
                Product product = findProduct(productID, true, realm);

                notification.setUser(user);
                notification.setProduct(product);
                notification.setNft(nft);
            }

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return notification;
    }

    /**
     * A pid of 0 asks for the notification info that covers all products.
     */
    @Override
    public NotificationInfo getNotificationInfo() {
        return getNotificationInfoByPid(0L);
    }

    /**
     * Returns the notification info for one product when pid is above 0, or for all products
     * otherwise. It holds up to 40 newest notifications that are not deleted, each with user, NFT
     * and merged product attached. allRead is true only when the predicate count over those
     * notifications is 0. The info row is found by the key NotificationInfo.createPrimaryKey(pid)
     * or created new without being stored.
     */
    @Override
    public NotificationInfo getNotificationInfoByPid(long pid) {
        NotificationInfo info = null;
        Realm realm = null;
        boolean specific = pid > 0L;

        try {
            realm = getRealm();

            RealmQuery<Notification> query = realm.where(Notification.class)
                    .sort("timeMills", Sort.DESCENDING)
                    .equalTo("isDeleted", false)
                    .limit(40L);

            if (specific) {
                query.equalTo("productID", pid);
            }

            RealmResults<Notification> notificationList = query.findAll();


            long unReadSize = notificationList.stream().filter(new NotificationFilterPredicate()).count();
            List<Notification> notifications = realm.copyFromRealm(notificationList);

            String primaryKey = NotificationInfo.createPrimaryKey(pid);

            info = realm.where(NotificationInfo.class)
                    .equalTo("primaryKey", primaryKey, Case.SENSITIVE)
                    .findFirst();

            if (info == null){
                info = NotificationInfo.create(primaryKey);
            } else {
                info = realm.copyFromRealm(info);
            }

            info.setSpecificPid(pid);

            for (Notification notification : notifications){

                notification.setSpecific(specific);

                long userID = notification.getUserID();
                long productID = notification.getProductID();
                String nftKey = notification.getNftKey();

                User user = findUser(userID, realm);
                NFT nft = findNFT(realm, nftKey, true);
                Product product = findProduct(productID, true, realm);

                notification.setUser(user);
                notification.setProduct(product);
                notification.setNft(nft);
            }

            info.setNotifications(notifications);
            info.setAllRead(unReadSize == 0);

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return info;
    }

    /**
     * Builds one detached room per incoming base room, reusing the stored room or creating a
     * single room, and sets its last change time and message list from the base room's message.
     * Nothing is written, so the caller stores the rooms afterwards.
     */
    @Override
    public List<ChatRoom> getOrCrateChatRooms(List<BaseChatRoom> chatRooms) {

        List<ChatRoom> chatRoomList = new ArrayList<>();

        Realm realm = null;

        try {
            realm = getRealm();

            for (BaseChatRoom baseChatRoom : chatRooms){

                Message message = baseChatRoom.getMessage();

                final String id = baseChatRoom.getId();

                RealmQuery<ChatRoom> query = realm.where(ChatRoom.class)
                        .equalTo("id", id, Case.SENSITIVE);

                final ChatRoom temp = query.findFirst();

                ChatRoom chatRoom;
                if (temp == null){
                    chatRoom = ChatRoom.createSingle(baseChatRoom);
                } else {
                    chatRoom = realm.copyFromRealm(temp);
                }

                chatRoom.setLastChangedTimeMills(message.getTimeMills());
                chatRoom.setMessages(Collections.singletonList(message));

                chatRoomList.add(chatRoom);
            }


        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return chatRoomList;
    }

    /**
     * Returns the stored room with this id, or a new single room for roomID and uid, completed
     * either way. The new room is not written.
     */
    @Override
    public ChatRoom getOrCrateSingleChatRoom(String roomID, long uid) {

        ChatRoom chatRoom = null;

        Realm realm = null;

        try {
            realm = getRealm();

            RealmQuery<ChatRoom> query = realm.where(ChatRoom.class)
                    .equalTo("id", roomID, Case.SENSITIVE);

            chatRoom = query.findFirst();

            if (chatRoom == null) {
                chatRoom = ChatRoom.createSingle(roomID, uid);
            } else {
                chatRoom = realm.copyFromRealm(chatRoom);
            }

            chatRoom = ensureChatRoomDataComplete(realm, chatRoom);

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return chatRoom;
    }

    /**
     * Turns market trades into barter offers in one transaction: a stored offer is updated from
     * its trade, and an unknown one is created. For NFT offers with no stored NFT, an NFT is
     * parsed from the trade and written. The barter offers themselves are not written here. The
     * open transaction also takes in any image timestamps that findProduct creates during
     * completion. A null list returns an empty list without opening a transaction.
     */
    @Override
    public List<BarterInfo> getOrCreateBarterInfosByMarketTrades(List<MarketTrade> trades) {

        List<BarterInfo> barterInfoList = new ArrayList<>();
        Realm realm = null;

        try {
            realm = getRealm();

            if (trades != null) {
                realm.beginTransaction();

                for (MarketTrade trade : trades){
                    RealmQuery<BarterInfo> query = realm.where(BarterInfo.class)
                            .equalTo("sn", trade.getSn());

                    final BarterInfo temp = query.findFirst();
                    BarterInfo barterInfo;

                    if (temp == null) {
                        barterInfo = BarterInfo.create(trade);
                    } else {
                        barterInfo = realm.copyFromRealm(temp).update(trade);
                    }

                    barterInfo = ensureBarterInfoComplete(barterInfo, realm);
                    if (barterInfo.isNft() && barterInfo.getNft() == null){
                        NFT nft = NFT.parse(trade);

                        realm.copyToRealmOrUpdate(nft);

                        barterInfo.setNft(nft);
                    }

                    barterInfoList.add(barterInfo);
                }

                realm.commitTransaction();
            }

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return barterInfoList;
    }

    /**
     * Returns the stored deposit info for the chain type marked LOADED, or a new one from
     * ChainDepositInfo.create that is not stored and keeps its default data state.
     */
    @Override
    public ChainDepositInfo getOrCreateChainDepositInfo(ChainType chainType) {
        Realm realm = null;
        ChainDepositInfo depositInfo = null;

        try {
            realm = getRealm();

            RealmQuery<ChainDepositInfo> query = realm.where(ChainDepositInfo.class)
                    .equalTo("type", chainType.getValue());

            final ChainDepositInfo temp = query.findFirst();
            if (temp != null) {
                depositInfo = realm.copyFromRealm(temp);
                depositInfo.setDataState(DataState.LOADED);
            } else {
                depositInfo = ChainDepositInfo.create(chainType, "");
            }
            

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return depositInfo;
    }

    /**
     * Returns the chat info stored for the current user id, or a new one that is not written.
     */
    @Override
    public ChatInfo getOrCreateChatInfo() {
        ChatInfo chatInfo = null;
        Realm realm = null;

        try {

            realm = getRealm();

            long uid = ServerHelper.getInstance().getUserId();

            RealmQuery<ChatInfo> query = realm.where(ChatInfo.class)
                    .equalTo("uid", uid);

            final ChatInfo temp = query.findFirst();

            if (temp == null){
                chatInfo = ChatInfo.create(uid);
            } else {
                chatInfo = realm.copyFromRealm(temp);
            }

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return chatInfo;
    }


    /**
     * Turns contacts into users marked FAVORITE and upload, with the nickname decoded by
     * CryptUtils.decodeBase64IfEncoded. Contacts with uid 0 or below are skipped. The users are
     * not written.
     */
    @Override
    public List<com.pelnomex.QPP.database.bean.user.User> getOrCreateContactUsers(List<Contact> contacts) {
        List<com.pelnomex.QPP.database.bean.user.User> users = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (Contact contact : contacts) {
                long uid = contact.getUid();
                if (uid > 0) {
                    User user = findUser(uid, realm);
                    user.setStatus(UserStatus.FAVORITE);
                    user.setUpload(true);
                    user.setNickName(CryptUtils.decodeBase64IfEncoded(contact.getName()));
                    users.add(user);
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return users;
    }

    /**
     * 取得鑑定卡實體
     * 如果無，則建立新的空鑑定卡物件
     *
     * @param productID 商品ID
     * @return 鑑定卡物件
     */
    @Override
    public com.pelnomex.QPP.database.bean.products.IdentifyCard getOrCreateIdentifyCard(long productID) {
        IdentifyCard identifyCard = null;
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<IdentifyCard> identifyCardQuery = realm.where(IdentifyCard.class);
            identifyCardQuery.equalTo("id", productID);
            IdentifyCard temp = identifyCardQuery.findFirst();
            RealmQuery<Product> productRealmQuery = realm.where(Product.class);
            productRealmQuery.equalTo("id", productID);
            Product product = productRealmQuery.findFirst();
            // The creator id is 0 when the product is not stored, and a new card built with it
            // then gets an UNKNOWN placeholder creator.
            long creatorID = product != null ? product.getCreatorID() : 0;
            if (temp != null) {
                identifyCard = realm.copyFromRealm(temp);
            } else {
                identifyCard = IdentifyCard.create(productID, creatorID);
            }
            if (identifyCard != null) {
                RealmQuery<User> userRealmQuery = realm.where(User.class);
                long publisherID = identifyCard.getPublisherID();
                userRealmQuery.equalTo("id", publisherID);
                User publisher = userRealmQuery.findFirst();
                userRealmQuery = realm.where(User.class);
                userRealmQuery.equalTo("id", creatorID);
                User creator = userRealmQuery.findFirst();
                if (publisher == null) {
                    publisher = User.create(publisherID, UserStatus.UNKNOWN);
                } else {
                    publisher = realm.copyFromRealm(publisher);
                }
                if (creator == null) {
                    creator = User.create(creatorID, UserStatus.UNKNOWN);
                } else {
                    creator = realm.copyFromRealm(creator);
                }
                identifyCard.setPublisher(publisher);
                identifyCard.setCreator(creator);
                // The amount and status come from the product row as stored, without the
                // possession merge that findProduct would add.
                if (product != null) {
                    identifyCard.setAmount(product.getRemainAmount());
                    identifyCard.setStatus(product.getStatus());
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return identifyCard;
    }

    /**
     * 取得或建立 IMG_timestamp
     *
     * @param key   timestamp 的 key
     * @param realm Realm
     */
    public ImageTimestamp getOrCreateImageTimestamp(String key, Realm realm) {
        // The caller owns this realm and must close it. A missing stamp is written in its own
        // transaction, unless a write transaction is already open on the realm, in which case it
        // joins that one.
        RealmQuery<ImageTimestamp> query = realm.where(ImageTimestamp.class);
        query.equalTo("key", key, Case.SENSITIVE);
        ImageTimestamp temp = query.findFirst();
        ImageTimestamp stamp;
        if (temp == null) {
            // The caller may already hold a write transaction, as
            // getOrCreateBarterInfosByMarketTrades does. Calling beginTransaction again inside one
            // makes Realm throw, so this method joins an open transaction instead of starting its
            // own.
            boolean ownTransaction = !realm.isInTransaction();
            if (ownTransaction) {
                realm.beginTransaction();
            }
            stamp = ImageTimestamp.create(key);
            realm.copyToRealmOrUpdate(stamp);
            if (ownTransaction) {
                realm.commitTransaction();
            }
        } else {
            // A new stamp is returned as the same object that was written, and a stored one as a
            // detached copy, so both can be used after the realm closes.
            stamp = realm.copyFromRealm(temp);
        }
        return stamp;
    }

    /**
     * 取得或建立 Nft filter 條件
     */
    @Override
    public NFTFilterInfo getOrCreateNftFilterInfo() {
        Realm realm = null;
        NFTFilterInfo filterInfo = null;
        try {
            realm = getRealm();
            filterInfo = realm.where(NFTFilterInfo.class).findFirst();
            if (filterInfo == null) {
                filterInfo = new NFTFilterInfo();
            } else {
                filterInfo = realm.copyFromRealm(filterInfo);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return filterInfo;
    }

    /**
     * Returns one possession info per key, stored or new, without writing anything. isRead applies
     * only to new infos; stored ones keep their read flag. syncMeta is true when no NFT row with
     * that key exists yet, which marks its metadata for fetching.
     */
    @Override
    public List<NftPossessInfo> getOrCreateNftPossessInfos(List<String> transferInfos, boolean isRead) {
        List<NftPossessInfo> nftPossessInfos = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (String transferInfo : transferInfos) {
                RealmQuery<NftPossessInfo> possessInfoRealmQuery = realm.where(NftPossessInfo.class);
                possessInfoRealmQuery.equalTo("key", transferInfo, Case.SENSITIVE);
                NftPossessInfo possessInfo = possessInfoRealmQuery.findFirst();

                RealmQuery<NFT> nftRealmQuery = realm.where(NFT.class);
                nftRealmQuery.equalTo("key", transferInfo, Case.SENSITIVE);
                NFT nft = nftRealmQuery.findFirst();

                if (possessInfo == null) {
                    possessInfo = NftPossessInfo.create(transferInfo);
                    possessInfo.setRead(isRead);
                } else {
                    possessInfo = realm.copyFromRealm(possessInfo);
                }
                possessInfo.setSyncMeta(nft == null);
                nftPossessInfos.add(possessInfo);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return nftPossessInfos;
    }

    /**
     * Returns one notification per notice, taken from the row with the notice's serial number or
     * built from the notice. The notification gets its account user, its completed NFT and its
     * product with possession data merged. Nothing is written.
     */
    @Override
    public List<Notification> getOrCreateNotifications(List<Notice> notices) {
        List<Notification> notifications = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (Notice notice : notices) {
                RealmQuery<Notification> notificationRealmQuery = realm.where(Notification.class);
                notificationRealmQuery.equalTo("id", notice.getSn());
                Notification notification = notificationRealmQuery.findFirst();
                if (notification != null) {
                    notification = realm.copyFromRealm(notification);
                } else {
                    notification = Notification.create(notice);
                }
                long accountID = notice.getAccountId();
                long commodityID = notice.getCommodityId();
                String key = notice.getKey();
                com.pelnomex.QPP.database.bean.user.User user = findUser(accountID, realm);
                NFT nft = findNFT(realm, key, true);
                Product product = findProduct(commodityID, true, realm);
                notification.setUser(user);
                notification.setProduct(product);
                notification.setNft(nft);
                notifications.add(notification);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return notifications;
    }

    /**
     * 取得或建立熱門搜尋資料
     * 如果無，則建立新的空熱門搜尋資料物件
     */
    @Override
    public PopularTagInfo getOrCreatePopularTagInfo(MarketType type, Language language) {
        PopularTagInfo popularTagInfo = null;
        Realm realm = null;
        try {
            realm = getRealm();
            boolean isNFTs = type == MarketType.NFT;
            // NFT markets ignore the language and always use Language.SYSTEM, both for the id and
            // for the new info.
            if (isNFTs) {
                language = Language.SYSTEM;
            }
            String id = PopularTagInfo.parseID(type, language);
            RealmQuery<PopularTagInfo> popularTagInfoRealmQuery = realm.where(PopularTagInfo.class);
            popularTagInfoRealmQuery.equalTo("id", id, Case.SENSITIVE);
            popularTagInfo = popularTagInfoRealmQuery.findFirst();
            if (popularTagInfo != null) {
                popularTagInfo = realm.copyFromRealm(popularTagInfo);
                // Stored tags are loaded only when the info row exists, and are filtered by market
                // type and, except for NFTs, by language.
                RealmQuery<PopularTag> popularTagRealmQuery = realm.where(PopularTag.class);
                popularTagRealmQuery.equalTo("type", type.getValue());
                RealmQuery<PopularTag> resultQuery = popularTagRealmQuery.findAll().where();
                if (!isNFTs) {
                    resultQuery.equalTo("language", language.getValue());
                }
                RealmResults<PopularTag> tags = resultQuery.findAll();
                popularTagInfo.setPopularTags(realm.copyFromRealm(tags));
            } else {
                popularTagInfo = PopularTagInfo.create(type, language);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return popularTagInfo;
    }

    /**
     * 取得或建立持有商品資訊
     * 如果無，則建立新的空持有商品資訊物件
     */
    @Override
    public PossessInfo getOrCreatePossessInfo(long productID, int status, long balance, boolean isRead) {
        PossessInfo info = null;
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<Product> productRealmQuery = realm.where(Product.class);
            productRealmQuery.equalTo("id", productID);
            Product product = productRealmQuery.findFirst();
            // Possession rows are keyed by status and product id together, so the same product
            // held under two statuses has two rows.
            String infoID = ProductUtils.buildCompositeKey(status, productID);
            RealmQuery<PossessInfo> possessInfoRealmQuery = realm.where(PossessInfo.class);
            possessInfoRealmQuery.equalTo("id", infoID, Case.SENSITIVE);
            PossessInfo temp = possessInfoRealmQuery.findFirst();
            boolean addNewItem = false;
            if (temp == null) {
                info = PossessInfo.create(productID, status);
                addNewItem = true;
            } else {
                info = realm.copyFromRealm(temp);
                // A stored possession becomes unread only when the balance grows. For example, a
                // stored amount of 3 with balance 5 gives unread, while balance 2 gives read. A
                // new possession is unread unless isRead is true.
                addNewItem = balance > info.getRemainAmount();
            }
            if (isRead) {
                info.setRead(true);
            } else {
                info.setRead(!addNewItem);
            }
            info.setRemainAmount(balance);
            // syncInfo is true when the product is not stored locally, which marks its details for
            // fetching. The info is returned without being written.
            info.setSyncInfo(product == null);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return info;
    }

    /**
     * 取得或建立商品標籤
     */
    @Override
    public List<Tag> getOrCreateProductTags(long id, List<String> names,
                                            List<String> values, TagState state) {
        List<Tag> tags = new ArrayList<>();
        if (names != null) {
            Realm realm = null;
            try {
                realm = getRealm();
                for (String name : names) {
                    // indexOf gives the first position of a name, so a name listed twice takes the
                    // value at its first position both times.
                    int index = names.indexOf(name);
                    RealmQuery<Tag> query = realm.where(Tag.class);
                    query.equalTo("key", name, Case.SENSITIVE);
                    query.equalTo("kind", Tag.Kind.PRODUCT.getValue());
                    // Tags are matched by key and PRODUCT kind only, so a stored tag is reused as
                    // it is, whatever product id or state was passed.
                    Tag temp = query.findFirst();
                    Tag tag = temp == null ? Tag.createProductTag(id, name, values.get(index), state) : realm.copyFromRealm(temp);
                    tags.add(tag);
                }
            } catch (Exception e) {
                Log.e("DataBaseManager", e.getMessage());
            } finally {
                if (realm != null && !realm.isClosed())
                    realm.close();
            }
        }
        return tags;
    }

    /**
     * 取得或建立商品列表
     *
     * @param outsideCollection 是否來自 外部api 的收藏資料
     * @param itemData          商品項目
     * @return 商品物件列表
     */
    @Override
    public List<Product> getOrCreateProducts(boolean outsideCollection,
                                             List<ItemData> itemData) {
        List<Product> products = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (ItemData item : itemData) {
                long itemID = item.getId();
                // ProductRules decides from the item id alone whether this is a system product.
                boolean isSystemProduct = ProductRules.isSystemProductKindValue(itemID);
                RealmQuery<PossessInfo> posQuery = realm.where(PossessInfo.class);
                posQuery.equalTo("productID", item.getId());
                posQuery.notEqualTo("status", PossessStatus.AUTHORIZE.getValue());
                PossessInfo posInfo = posQuery.findFirst();
                User creator = findUser(item.getCreatorId(), realm);
                RealmQuery<Product> productRealmQuery = realm.where(Product.class);
                productRealmQuery.equalTo("id", item.getId());
                Product product = productRealmQuery.findFirst();
                if (product != null) {
                    product = realm.copyFromRealm(product);
                    product.update(item);
                } else {
                    product = Product.create(item);
                }
                if (posInfo != null) {
                    product.setPossessionSyncTimeMills(posInfo.getSyncTimeMills());
                    product.setStatus(posInfo.getStatus());
                    product.setRemainAmount(posInfo.getRemainAmount());
                }
                // For favorites from the outside API, ADD and NORMAL update states mark the
                // product favorite and REMOVE clears the flag. Other states leave it as it is.
                if (outsideCollection) {
                    UpdateState state = product.getUpdateState();
                    switch (state) {
                        case ADD:
                        case NORMAL:
                            product.setFavorite(true);
                            break;
                        case REMOVE:
                            product.setFavorite(false);
                            break;
                    }
                }
                product.setCreator(creator);
                if (isSystemProduct) {
                    // system products are stored directly and not returned
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(product);
                    realm.commitTransaction();
                } else {
                    products.add(product);
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return products;
    }

    /**
     * 取得或建立出版資料
     * 如果無，則建立新的空出版資料物件
     *
     * @param publisherID 擁有狀態為出版的使用者id
     * @param productID   商品ID
     */
    @Override
    public PublicationInfo getOrCreatePublicationInfo(long publisherID, long productID) {
        PublicationInfo publicationInfo = null;
        Realm realm = null;
        try {
            realm = getRealm();
            // The row id joins product id and publisher id with an underscore. For example,
            // product 12 and publisher 34 give 12_34.
            String p = productID + "_" + publisherID;
            RealmQuery<PublicationInfo> query = realm.where(PublicationInfo.class);
            query.equalTo("id", p, Case.SENSITIVE);
            PublicationInfo temp = query.findFirst();
            if (temp != null) {
                publicationInfo = realm.copyFromRealm(temp);
            } else {
                publicationInfo = PublicationInfo.create(productID, publisherID);
            }
            // The publisher comes from the info's stored publisher id, while the possessor is the
            // user passed in as publisherID. The product is loaded without the possession merge.
            com.pelnomex.QPP.database.bean.user.User publisher = findUser(publicationInfo.getPublisherID(), realm);
            com.pelnomex.QPP.database.bean.user.User possessor = findUser(publisherID, realm);
            Product product = findProduct(productID, false, realm);
            publicationInfo.setPossessor(possessor);
            publicationInfo.setProduct(product);
            publicationInfo.setPublisher(publisher);
            ImageTimestamp stamp = publicationInfo.getIdentifyPhotoTimeStamp();
            // Without a stored stamp, the path is built from the product ID, the product's hashed
            // creator uid, and publisherID's hashed uid. The new stamp
            // is not stored here.
            if (stamp == null) {
                String path =
                        PhotoPathUtils.identityCardPath(productID, product.getHashCreatorUid(), com.pelnomex.QPP.utils.KeyCryptoUtils.hashUserId(publisherID));
                stamp = ImageTimestamp.create(path);
            } else {
                stamp = realm.copyFromRealm(stamp);
            }
            publicationInfo.setIdentifyPhotoTimeStamp(stamp);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return publicationInfo;
    }

    /**
     * 取得或建立 ReadBadge
     *
     * @param type ReadBadge type
     */
    @Override
    public ReadBadge getOrCreateReadBadge(ReadBadge.Type type) {
        ReadBadge readBadge = null;
        Realm realm = null;
        try {
            realm = getRealm();
            readBadge = findReadBadge(type, realm);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            // An exception gives null here, unlike most readers in this class, which return an
            // object built before the failure.
            readBadge = null;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return readBadge;
    }

    /**
     * 取得或建立收據標籤的Key
     *
     * @param recID  收據鑑定卡ID
     * @param names  標籤Key值
     * @param values 標籤的原始
     * @return 標籤實體物件
     */
    @Override
    public List<Tag> getOrCreateReceiptTags(long recID,
                                            List<String> names,
                                            List<String> values) {
        // Works like getOrCreateProductTags, but for RECEIPT-kind tags. New tags start in state
        // NONE and belong to the receipt id.
        List<Tag> tags = new ArrayList<>();
        if (names != null) {
            Realm realm = null;
            try {
                realm = getRealm();
                for (String name : names) {
                    int index = names.indexOf(name);
                    RealmQuery<Tag> query = realm.where(Tag.class);
                    query.equalTo("key", name, Case.SENSITIVE);
                    query.equalTo("kind", Tag.Kind.RECEIPT.getValue());
                    Tag temp = query.findFirst();
                    Tag tag = temp == null ? Tag.createReceiptTag(recID, name,
                            values.get(index), TagState.NONE) : realm.copyFromRealm(temp);
                    tags.add(tag);
                }
            } catch (Exception e) {
                Log.e("DataBaseManager", e.getMessage());
            } finally {
                if (realm != null && !realm.isClosed())
                    realm.close();
            }
        }
        return tags;
    }


    /**
     * Walks every SystemProductKind and returns the ids whose products are missing or fail
     * isValidate, so the caller can fetch them. NORMAL is skipped. PUSH_NOTIFY is rebuilt locally
     * from Product.create and written on every call, and it is never reported.
     */
    @Override
    public List<Long> getOrCreateUnknownSystemProducts() {
        List<Long> results = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (SystemProductKind kind : SystemProductKind.values()) {
                long pid = kind.getValue();
                switch (kind) {
                    case NORMAL:
                        continue;
                    case PUSH_NOTIFY: {
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(Product.create(kind));
                        realm.commitTransaction();
                        continue;
                    }
                }

                RealmQuery<Product> productRealmQuery = realm.where(Product.class);
                productRealmQuery.equalTo("id", pid);
                Product product = productRealmQuery.findFirst();
                if ((product == null || !product.isValidate()) &&
                        !results.contains(pid))
                    results.add(pid);

            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return results;
    }

    /**
     * Copies name, info and verification type from the server data onto each user from findUser.
     * Users that were unknown get status NONE. Nothing is written.
     */
    @Override
    public List<User> getOrCreateUsers(List<UserData> datum) {
        List<User> users = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (UserData data : datum) {
                User user = findUser(data.getId(), realm);
                user.setName(data.getName());
                user.setInfo(data.getInfo());
                user.setVerifyKind(data.getVerificationType());
                if (user.isUnknown())
                    user.setStatus(UserStatus.NONE);
                users.add(user);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return users;
    }

    /**
     * Returns the stored vote record for a product or a new empty one; null only when an exception
     * occurs.
     */
    @Override
    public VoteRecord getOrCreateVoteRecord(long pid) {
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<VoteRecord> recordRealmQuery = realm.where(VoteRecord.class);
            recordRealmQuery.equalTo("id", pid);
            VoteRecord result = recordRealmQuery.findFirst();
            if (result != null)
                result = realm.copyFromRealm(result);
            else
                result = VoteRecord.create(pid);
            return result;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return null;
    }

    /**
     * Only this method in the class is synchronized, so it locks against other getOwner calls
     * only, not against the owner writes.
     */
    @Override
    public final synchronized Owner getOwner() {
        return findFirstAndCopy(Owner.class);
    }

    /**
     * Returns the stored photo timestamp for the key, or 0 when there is no row or the read fails.
     */
    @Override
    public long getPhotoTimestamp(String key) {
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<ImageTimestamp> query = realm.where(ImageTimestamp.class);
            query.equalTo("key", key, Case.SENSITIVE);
            ImageTimestamp result = query.findFirst();
            if (result != null)
                return result.getPhotoTimeStamp();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return 0;
    }


    /**
     * Fills each chain's merged product and completed NFT in place and returns the same list. On
     * an exception the chains processed before it keep their data.
     */
    @Override
    public List<ProcessingChain> getProcessingChainsWithDetails(List<ProcessingChain> chains) {
        Realm realm = null;
        try {
            realm = getRealm();
            for (ProcessingChain chain : chains) {
                chain.setProduct(findProduct(chain.getPid(), true, realm));
                chain.setNft(findNFT(realm, chain.getKey(), true));
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return chains;
    }

    /**
     * Returns the product row without possession data or kind-specific details.
     */
    @Override
    public Product getProduct(long pid) {
        Product product = null;
        Realm realm = null;
        try {
            realm = getRealm();
            product =findProduct(pid, false, realm);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return product;
    }

    /**
     * Returns the product with possession data, creator and kind-specific details merged in.
     */
    @Override
    public Product getProductWithDetails(long pid) {
        Product product = null;
        Realm realm = null;
        try {
            realm = getRealm();
            product = findProduct(pid, true, realm);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return product;
    }

    /**
     * Returns the stored products in the order of pids, skipping ids with no row, each fully
     * merged.
     */
    @Override
    public List<Product> getProductsByID(long[] pids) {
        List<Product> products = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (long pid : pids) {
                Product product = findProduct(pid, true, realm);
                if (product != null)
                    products.add(product);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return products;
    }

    /**
     * Keyed by pid in input order through the LinkedHashMap. Missing ids are left out, and a
     * repeated id keeps one entry.
     */
    @Override
    public HashMap<Long, Product> getProductsByIDAsMap(long[] pids) {
        HashMap<Long, Product> products = new LinkedHashMap<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (long pid : pids) {
                Product product = findProduct(pid, true, realm);
                if (product != null)
                    products.put(pid, product);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return products;
    }

    /**
     * Returns all stored badges followed by freshly computed TAB_INVENTORY and NFT_INVENTORY
     * badges. A stored badge of one of those types therefore appears twice, first as stored and
     * then as computed.
     */
    @Override
    public List<ReadBadge> getReadBadges() {
        Realm realm = null;
        List<ReadBadge> readBadges = new ArrayList<>();
        try {
            realm = getRealm();

            RealmResults<ReadBadge> result = realm.where(ReadBadge.class).findAll();
            if(result.size() > 0)
                readBadges = realm.copyFromRealm(result);
            ReadBadge.Type [] references ={
                    ReadBadge.Type.TAB_INVENTORY,
                    ReadBadge.Type.NFT_INVENTORY
            };
            for(int i = 0; i < references.length; i++){
                readBadges.add(findReadBadge(references[i],realm));
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return readBadges;
    }

    /**
     * Loads a receipt by serial number with its system tag, last delete height and both sundries
     * completed with the possession merge. Non-NFT sundries on a BLOCK_CHAIN receipt get a
     * blockchain parsed from the hidden tag value. ID card receipts without an identity photo
     * stamp get one written. Returns null when the receipt is not stored.
     */
    @Override
    public Receipt getReceipt(long sn) {
        Receipt receipt = null;
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<Receipt> recipeRealmQuery = realm.where(Receipt.class);
            recipeRealmQuery.equalTo("serialNumber", sn);
            Receipt result = recipeRealmQuery.findFirst();
            TransactionInfo info = realm.where(TransactionInfo.class).findFirst();
            if (result != null) {
                receipt = realm.copyFromRealm(result);
                SystemTag tag = SystemTag.parse(receipt.getSystemTagValue());
                receipt.setSystemTag(tag);
                if(info != null)
                    receipt.setLastDeleteTransactionHeight(info.getLastDeleteHeight());
                for (Sundry.Player player : Sundry.Player.values()) {
                    Sundry sundry = ensureSundryComplete(realm, receipt, player, true);
                    if (sundry.isNFT()) continue;
                    if (tag.getType() == SystemTagKind.BLOCK_CHAIN) {
                        BlockchainData data = BlockchainData.parse(receipt.getSerialNumber(), receipt.getHiddenTagValue());
                        BlockChain chain = BlockChain.parse(data);
                        receipt.setBlockChain(chain);
                    }
                    switch (sundry.getProductKind()) {
                        case ID_CARD:
                            // Store the identity photo timestamp only once
                            if (receipt.getIdentifyPhotoTimeStamp() == null) {
                                realm.beginTransaction();
                                // The path uses the managed receipt's sundries for the hashed
                                // uids.
                                String path = PhotoPathUtils.identityCardPath(
                                        sundry.getPid(),
                                        result.getSundryA().getHashUid(),
                                        result.getSundryB().getHashUid());
                                receipt.setIdentifyPhotoTimeStamp(
                                        ImageTimestamp.create(path));
                                realm.copyToRealmOrUpdate(receipt);
                                realm.commitTransaction();
                            }
                            break;

                    }

                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return receipt;
    }

    /**
     * Returns up to 15 recently viewed products, newest first, merged. Entries whose product is
     * not stored are logged and skipped, so fewer than 15 may come back.
     */
    @Override
    public List<Product> getRecentProducts() {
        List<Product> products = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<RecentProduct> productRealmQuery = realm.where(RecentProduct.class);
            productRealmQuery.sort("timeMills", Sort.DESCENDING);
            productRealmQuery.limit(15L);
            RealmResults<RecentProduct> results = productRealmQuery.findAll();
            for (RecentProduct recent : results) {
                Product result = findProduct(recent.getPid(), true, realm);
                if (result != null)
                    products.add(result);
                else
                    Log.e("DataBaseManager", "找不到" + recent.getPid() + " 的物品資訊");
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return products;
    }


    /**
     * Returns every product with a positive cache time, newest first, each with possession status,
     * amount, read flag and creator filled in. writeOrUpdateProduct keeps this set near 30
     * entries.
     */
    @Override
    public List<Product> getSearchProductHistories() {
        List<Product> histories = new ArrayList<>();
        Realm realm = null;

        try {
            realm = getRealm();
            RealmQuery<Product> query = realm.where(Product.class);
            query.greaterThan("writeToCacheTimeMills", 0);
            query.sort("writeToCacheTimeMills", Sort.DESCENDING);
            histories = realm.copyFromRealm(query.findAll());
            for (Product product : histories)
                mergeProductOtherInfo(realm,product);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return histories;
    }

    /**
     * Returns every user with a positive cache time, newest first, as stored, without findUser's
     * tracked or self flags.
     */
    @Override
    public List<User> getSearchUserHistories() {
        List<User> users = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<User> query = realm.where(User.class);
            query.greaterThan("writeToCacheTimeMills", 0);
            query.sort("writeToCacheTimeMills", Sort.DESCENDING);
            users = realm.copyFromRealm(query.findAll());
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return users;
    }

    @Override
    public SecuritySetting getSecuritySetting() {
        return findFirstAndCopy(SecuritySetting.class);
    }

    /**
     * Lists self-made, non-system possessions with units left and their products, filtered by
     * keyword, newest possession sync first, with possession data merged.
     */
    @Override
    public List<Product> getSelfCreations(String keyword) {
        List<Product> creations = new ArrayList<>();
        Realm realm = null;

        try {
            realm = getRealm();

            Long[] pids = Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class);
            RealmQuery<PossessInfo> infoQuery = realm.where(PossessInfo.class);
            infoQuery.not();
            infoQuery.in("productID",pids);
            infoQuery.equalTo("status", PossessStatus.SELF_MADE.getValue());
            infoQuery.greaterThan("remainAmount", 0);
            infoQuery.sort("syncTimeMills", Sort.DESCENDING);
            RealmResults<PossessInfo> infoResults = infoQuery.findAll();
            // Collect the product IDs of the matching possessions
            Long[] productIDs = (Long[]) infoResults.stream()
                    .map(new PossessInfoProductIdFunction())
                    .toArray((new LongArrayFactory()));

            RealmQuery<Product> productQuery = realm.where(Product.class);
            productQuery.in("id", productIDs);
            RealmResults<Product> productResults = productQuery.findAll();

            RealmQuery<Product> query = productResults.where();
            if (!TextUtils.isEmpty(keyword) ){
                if( NumberFormatUtils.isIntegerString(keyword)) {
                    query.equalTo("id", Long.parseLong(keyword));
                    query.or();
                }
                query.contains("name", keyword, Case.INSENSITIVE);
                query.and();
            }
            query.sort("possessionSyncTimeMills", Sort.DESCENDING);
            productResults = query.findAll();
            creations = productResults;
            List<PossessInfo> infos = realm.copyFromRealm(infoResults);
            List<Product> products = realm.copyFromRealm(productResults);
            creations = mergeProductInfo(realm,infos,products);

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return creations ;
    }


    /**
     * A new unstored Setting stands in when none is stored, so callers never get null.
     */
    @Override
    public Setting getSetting() {
        Setting result = findFirstAndCopy(Setting.class);
        return result == null ? new Setting() : result;
    }


    /**
     * Returns the sketch with this id and its creator from findUser, or null when it is not
     * stored.
     */
    @Override
    public Sketch getSketch(long sketchID) {
        Sketch sketch = null;
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<Sketch> query = realm.where(Sketch.class);
            query.equalTo("id", sketchID);
            Sketch result = query.findFirst();
            if (result != null) {
                sketch = realm.copyFromRealm(result);
                User user = findUser(sketch.getCreatorID(), realm);
                sketch.setCreator(user);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return sketch;
    }


    /**
     * All sketches of the uid share a single creator object from findUser.
     */
    @Override
    public List<Sketch> getSketchList(long uid) {
        List<Sketch> sketches = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();

            RealmQuery<Sketch> query = realm.where(Sketch.class);
            query.equalTo("uid", uid);
            RealmResults<Sketch> realmResults = query.findAll();
            if (realmResults.size() > 0) {
                sketches = realm.copyFromRealm(realmResults);
            }
            User creator = findUser(uid, realm);
            for (Sketch sketch : sketches) {
                sketch.setCreator(creator);
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return sketches;
    }

    /**
     * Sends SELF_MADE and AUTHORIZE to the private possession-based search, FAVORITE to the
     * favorites search, and ALL to the full search with the scanner state and target uid.
     * Punch-ticket mode is the PUNCH_TICKET state. Any other type returns an empty result.
     */
    @Override
    public SearchProductsResult getSpecifyProducts(String search, SpecifyType type, ScannerState state, long uid) {
        switch (type) {
            case SELF_MADE:
                return getSpecifyProducts(search, type, ScannerState.PUNCH_TICKET == state);
            case AUTHORIZE:
                return getSpecifyProducts(search, type, ScannerState.PUNCH_TICKET == state);
            case FAVORITE:
                return getSpecifyFavoriteProducts(search, type, ScannerState.PUNCH_TICKET == state);
            case ALL:
                return getSpecifyAllProducts(search, state, uid);
        }
        return SearchProductsResult.create(new ArrayList<>(), new LinkedList<>());
    }

    /**
     * Returns the merged system products in the order SystemProductKind gives their ids, skipping
     * ones that are not stored.
     */
    @Override
    public List<Product> getSystemProducts() {
        final ArrayList<Product> result = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            final Long[] systemProductIDArray = Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class);
            for (Long productID : systemProductIDArray) {
                Product product = findProduct(productID, true, realm);
                if (product != null) {
                    result.add(product);
                }
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return result;
    }

    /**
     * Returns every possession row of system products, whatever the status.
     */
    @Override
    public List<PossessInfo> getSystemProductsPossessInfo() {
        List<PossessInfo> possessInfos = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            final Long[] systemProductIDArray = Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class);

            final RealmQuery<PossessInfo> query = realm.where(PossessInfo.class);
            query.in("productID", systemProductIDArray);

            possessInfos = realm.copyFromRealm(query.findAll());
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return possessInfos;
    }

    @Override
    public Tag getTag(String key, Tag.Kind kind) {
        Tag tag = null;

        Realm realm = null;
        try {
            realm = getRealm();

            RealmQuery<Tag> query = realm.where(Tag.class);
            query.equalTo("key", key, Case.SENSITIVE);
            query.equalTo("kind", kind.getValue());
            Tag oriTag = query.findFirst();
            if (oriTag != null) {
                tag = realm.copyFromRealm(oriTag);
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return tag;
    }

    /**
     * Returns the product's tags info with useAmountLimit taken from the DigitExtras of the same
     * id when one exists, or null when no tags info is stored.
     */
    @Override
    public TagsInfo getTagsInfo(long productID) {
        TagsInfo tagsInfo = null;

        Realm realm = null;
        try {
            realm = getRealm();

            RealmQuery<DigitExtras> query = realm.where(DigitExtras.class);
            query.equalTo("id", productID);
            DigitExtras digitExtras = query.findFirst();

            RealmQuery<TagsInfo> tagsInfoRealmQuery = realm.where(TagsInfo.class);
            tagsInfoRealmQuery.equalTo("id", productID);
            TagsInfo oriTagsInfo = tagsInfoRealmQuery.findFirst();
            if (oriTagsInfo != null) {
                tagsInfo = realm.copyFromRealm(oriTagsInfo);
                if (digitExtras != null) {
                    tagsInfo.setUseAmountLimit(digitExtras.getUseAmountLimit());
                }
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return tagsInfo;
    }

    /**
     * Returns the stored tracker or a new one for the id that is not written.
     */
    @Override
    public MarketTracker getTrackerByID(long trackerID) {
        MarketTracker marketTracker = null;

        Realm realm = null;
        try {
            realm = getRealm();

            RealmQuery<MarketTracker> query = realm.where(MarketTracker.class);
            query.equalTo("id", trackerID);
            MarketTracker oriTracker = query.findFirst();
            if (oriTracker != null) {
                marketTracker = realm.copyFromRealm(oriTracker);
            } else {
                marketTracker = MarketTracker.create(trackerID);
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return marketTracker;
    }

    /**
     * Loads a trade by midHeight with sender, receiver and merged product. The trade's vouchers
     * are parsed into the product's USABLE tag list. Returns null when the trade is not stored.
     */
    @Override
    public Trade getTrade(long tradeMid) {
        Trade trade = null;

        Realm realm = null;
        try {
            realm = getRealm();

            RealmQuery<Trade> query = realm.where(Trade.class);
            query.equalTo("midHeight", tradeMid);
            Trade oriTrade = query.findFirst();
            if (oriTrade != null) {
                trade = realm.copyFromRealm(oriTrade);
                trade.setSender(findUser(trade.getSenderUid(),realm));
                trade.setReceiver(findUser(trade.getReceiverUid(),realm));
                final Product product = findProduct(trade.getPid(), true, realm);
                if(product != null) {
                    final TagsInfo tagsInfo = product.getTagsInfo();
                    final TagType tagType = product.getTagType(false);
                    final TagState state = TagState.USABLE;
                    tagsInfo.putVouchers(state, Trade.parseToVouchers(trade, tagType, state));
                    trade.setProduct(product);
                }
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return trade;
    }

    /**
     * Lists trades with the given status, newest start first, grouped by display time. The
     * grouping opens its own realm while this one is still open.
     */
    @Override
    public TradeSearchResult getTradeListByStatus(AcceptStatus status) {
        final ArrayList<TradeList> tradeLists = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();

            RealmQuery<Trade> query = realm.where(Trade.class);
            query.equalTo("status", status.getValue());
            query.sort("startTimeMills", Sort.DESCENDING);
            RealmResults<Trade> trades = query.findAll();
            if (trades.size() > 0) {
                tradeLists.addAll(findTradeListWithDetails(realm.copyFromRealm(trades)).getSource());
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return TradeSearchResult.create(tradeLists);
    }

    @Override
    public TransactionInfo getTransactionInfo() {
        return findFirstAndCopy(TransactionInfo.class);
    }

    /**
     * Lists products that can be transferred to targetUid: non-AUTHORIZE, non-system possessions
     * with units left and their non-questionnaire products, filtered by keyword and merged.
     * Forbidden products count only when self-made, and each needs ProductRules.canUserOperate for
     * the target. Digital products always go to the tag queue. Vouchers that pass and are held in
     * COLLECTION also go to the queue. Neither appears in the list.
     */
    @SuppressLint("CheckResult")
    @Override
    public SearchProductsResult getTransferableProducts(String search, long targetUid) {
        List<Product> resultList = new ArrayList<>();
        Queue<Product> linkedList = new LinkedList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            final Long[] systemProductIDArray = Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class);

            RealmQuery<PossessInfo> possessInfoQuery = realm.where(PossessInfo.class);
            possessInfoQuery.notEqualTo("status", PossessStatus.AUTHORIZE.getValue());
            possessInfoQuery.greaterThan("remainAmount", 0);
            possessInfoQuery.not();
            possessInfoQuery.in("productID", systemProductIDArray);
            possessInfoQuery.sort("syncTimeMills", Sort.DESCENDING);
            final RealmResults<PossessInfo> possessInfos = possessInfoQuery.findAll();
            // 準備找產品
            final Long[] productIDs = (Long[]) possessInfos.stream().map(new PossessInfoProductIdFunction()).toArray(new TransferableProductsArrayFactory());
            RealmQuery<Product> productQuery = realm.where(Product.class);
            productQuery.in("id", productIDs);
            productQuery.notEqualTo("kind",ProductKind.QUESTIONNAIRE.getValue());
            final RealmQuery<Product> productRealmQuery = productQuery.findAll().where();

            // 依名稱搜尋, 數字時也比對ID
            if (!TextUtils.isEmpty(search)) {
                if(NumberFormatUtils.isIntegerString(search)) {
                    productRealmQuery.equalTo("id", Long.parseLong(search));
                    productRealmQuery.or();
                }
                productRealmQuery.contains("name", search, Case.INSENSITIVE);
                productRealmQuery.and();
            }

            productRealmQuery.sort("possessionSyncTimeMills", Sort.DESCENDING);
            resultList = productRealmQuery.findAll();

            final List<PossessInfo> possessInfoList = realm.copyFromRealm(possessInfos);
            resultList = mergeProductInfo(realm, possessInfoList, realm.copyFromRealm(resultList));

            final Collection<Product> collect = Collections2.filter(resultList, new Predicate<Product>() {
                @Override
                public boolean apply(Product product) {
                    boolean result = true;
                    // Every product reaching this predicate was created by mergeProductInfo from a
                    // non-null snapshot item, so it is read without a null check.
                    if (product.isForbidden()) {
                        result = product.isSelfMade();
                    }

                    result = result && ProductRules.canUserOperate(product, targetUid);
                    final ProductKind kind = product.getKind();
                    switch (kind) {
                        case DIGIT_PRODUCT:
                            linkedList.add(product);
                            Log.e("DataBaseManager", "物品 " + product.getId() + " 加入標籤行列");
                            result = false;
                            break;
                        case HIDDEN_VOUCHER:
                        case PHYSICAL_VOUCHER:
                            if(result && product.getStatus() == PossessStatus.COLLECTION) {
                                linkedList.add(product);
                                Log.e("DataBaseManager", "物品 " + product.getId() + " 加入標籤行列");
                                result = false;
                            }
                            break;
                    }

                    return result;
                }
            });
            resultList = new ArrayList<>(collect);
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return SearchProductsResult.create(resultList, linkedList);
    }

    /**
     * Returns trackers waiting to be synced, those in ADD, REMOVE or UPDATE state.
     */
    @Override
    public List<MarketTracker> getUnDoneMarketTrackers() {
        List<MarketTracker> marketTrackers = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            final Integer[] marketUpdateStates = new Integer[]{UpdateState.ADD.getValue(), UpdateState.REMOVE.getValue(), UpdateState.UPDATE.getValue()};
            RealmQuery<MarketTracker> query = realm.where(MarketTracker.class);
            query.in("updateState", marketUpdateStates);

            final List<MarketTracker> target = realm.copyFromRealm(query.findAll());
            marketTrackers = target;
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return marketTrackers;
    }

    /**
     * Returns products waiting to be synced. Only ADD and REMOVE count, not UPDATE as for trackers
     * and users.
     */
    @Override
    public List<Product> getUnDoneUpdateProducts() {
        List<Product> products = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            final Integer[] productsUpdateStates = new Integer[]{UpdateState.ADD.getValue(), UpdateState.REMOVE.getValue()};
            RealmQuery<Product> query = realm.where(Product.class);
            query.in("updateState", productsUpdateStates);

            final List<Product> target = realm.copyFromRealm(query.findAll());
            products = target;
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return products;
    }

    /**
     * Returns users in ADD, REMOVE or UPDATE state, waiting to be synced.
     */
    @Override
    public List<User> getUnDoneUpdateUsers() {
        List<User> users = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            final Integer[] userUpdateStates = new Integer[]{UpdateState.ADD.getValue(), UpdateState.REMOVE.getValue(), UpdateState.UPDATE.getValue()};
            RealmQuery<User> query = realm.where(User.class);
            query.in("updateState", userUpdateStates);

            final List<User> target = realm.copyFromRealm(query.findAll());
            users = target;
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return users;
    }

    /**
     * Reports only keys with no NFT row. Temporary NFTs are not reported here, unlike the receipt
     * and chain lookups, and a repeated key is reported once per occurrence.
     */
    @Override
    public List<UnknownNFT> getUnknownNFTByKeys(List<String> nftKeys) {
        List<UnknownNFT> results = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            for (String key : nftKeys) {
                RealmQuery<NFT> query = realm.where(NFT.class);
                query.equalTo("key", key, Case.SENSITIVE);

                NFT nft = query.findFirst();
                if (nft == null) {
                    results.add(UnknownNFT.create(key));
                }
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return results;
    }

    /**
     * Reports product ids that are not stored, and also stored products whose creator is not
     * stored, each id once.
     */
    @Override
    public List<Long> getUnknownProductsByIDs(List<Long> productIDs) {
        List<Long> results = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            for (long productID : productIDs) {
                RealmQuery<Product> query = realm.where(Product.class);
                query.equalTo("id", productID);

                Product product = query.findFirst();
                if (product == null) {
                    if (!results.contains(productID)) {
                        results.add(productID);
                    }
                } else {
                    RealmQuery<User> queryUser = realm.where(User.class);
                    queryUser.equalTo("id", product.getCreatorID());
                    long count = queryUser.count();
                    if (count == 0) {
                        if (!results.contains(productID)) {
                            results.add(productID);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return results;
    }

    /**
     * Checks every possession row, whatever its status, and returns the product ids that have no
     * Product row, each once.
     */
    @Override
    public List<Long> getUnknownProductsFromInventory() {
        List<Long> results = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<PossessInfo> query = realm.where(PossessInfo.class);
            RealmResults<PossessInfo> possessInfos = query.findAll();
            Iterator<PossessInfo> iterator = possessInfos.iterator();

            while (iterator.hasNext()) {
                PossessInfo possess = iterator.next();

                long productID = possess.getProductID();
                RealmQuery<Product> queryProduct = realm.where(Product.class);
                queryProduct.equalTo("id", productID);

                Product product = queryProduct.findFirst();
                if (product == null) {
                    if (!results.contains(productID)) {
                        results.add(productID);
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return results;
    }


    /**
     * Returns findUser's result, which is a placeholder for unknown ids, so null comes back only
     * when an exception occurs.
     */
    @Override
    public User getUserByID(long id) {
        Realm realm = null;
        try {
            realm = getRealm();
            return findUser(id, realm);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return null;
    }

    /**
     * Returns one user per id in order, with placeholders for unknown ids.
     */
    @Override
    public List<User> getUsersByIDs(List<Long> ids) {
        List<User> users = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (Long id : ids) {
                User user = findUser(id, realm);
                users.add(user);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return users;
    }

    /**
     * 根据关键字获取
     */
    @Override
    public List<User> getUserListWithQuery(final List<Long> ids, String query) {
        List<User> users = new ArrayList<>();
        if (ids.size() > 0) {
            Realm realm = null;
            try {
                realm = getRealm();
                Long[] values = Iterables.toArray(ids, Long.class);
                RealmQuery<User> realmQuery = realm.where(User.class);
                realmQuery.in("id", values);
                if (!TextUtils.isEmpty(query)) {
                    realmQuery.contains("name", query, Case.INSENSITIVE);
                    realmQuery.or();
                    realmQuery.contains("nickName", query, Case.INSENSITIVE);
                    realmQuery.and();
                }

                // A numeric query adds a second branch after or(): users in the id list whose s_id
                // contains the query, case-sensitive.
                if (NumberFormatUtils.isIntegerString(query)) {
                    realmQuery.or();
                    realmQuery.in("id", values);
                    realmQuery.contains("s_id", query, Case.SENSITIVE);
                }

                users = realm.copyFromRealm(realmQuery.findAll());
                // The sort follows the position of each id in the input. For example, ids [7, 3]
                // put user 7 before user 3.
                Collections.sort(users, new Comparator<User>() {
                    @Override
                    public int compare(User o1, User o2) {
                        return ids.indexOf(o1.getId()) - ids.indexOf(o2.getId());
                    }
                });
            } catch (Exception e) {
                Log.e("DataBaseManager", e.getMessage());
            } finally {
                if (realm != null && !realm.isClosed()) {
                    realm.close();
                }
            }
        }
        return users;
    }

    /**
     * Returns the vendor with this string id and its user from findUser, or null when it is not
     * stored.
     */
    @Override
    public Vendor getVendorByID(String uid) {
        Vendor vendor = null;
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<Vendor> query = realm.where(Vendor.class);
            query.equalTo("id", uid, Case.SENSITIVE);
            Vendor vendorObject = query.findFirst();
            if (vendorObject != null) {
                vendor = realm.copyFromRealm(vendorObject);
                User user = findUser(vendor.getUid(), realm);
                vendor.setUser(user);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return vendor;
    }

    /**
     * Counts User rows with the id. Placeholders from findUser are not stored, so they do not
     * count.
     */
    @Override
    public boolean isUserExist(long id) {
        boolean isExist = false;
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<User> query = realm.where(User.class);
            query.equalTo("id", id);
            long size = query.count();
            if (size > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return isExist;
    }

    /**
     * Returns creator ids of the items that have no User row, each once, skipping 0.
     */
    @Override
    public List<Long> getUnknownUsersByItems(List<ItemData> itemDatas) {
        List<Long> unknownUsers = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (ItemData itemData : itemDatas) {
                long uid = itemData.getCreatorId();
                RealmQuery<User> query = realm.where(User.class);
                query.equalTo("id", uid);
                User user = query.findFirst();
                if (user == null && !unknownUsers.contains(uid) && uid != 0) {
                    unknownUsers.add(uid);
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return unknownUsers;
    }

    /**
     * Gathers product ids and receiver and sender ids from retrieval data that have no stored row,
     * each once in first-seen order. The NFT list is always empty.
     */
    @Override
    public UnknownResult getUnknownResultByRetrievalData(List<RetrievalData> retrievalDatas) {
        Set<Long> unknownProducts = new LinkedHashSet<>();
        Set<Long> unknownUsers = new LinkedHashSet<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (RetrievalData retrievalData : retrievalDatas) {
                long pid = retrievalData.getPid();
                RealmQuery<Product> query = realm.where(Product.class);
                query.equalTo("id", pid);
                long size = query.count();
                if (size <= 0) {
                    unknownProducts.add(pid);
                }
                long receiverId = retrievalData.getReceiverUid();
                RealmQuery<User> receiverQuery = realm.where(User.class);
                receiverQuery.equalTo("id", receiverId);
                long receiverSize = receiverQuery.count();
                if (receiverSize <= 0) {
                    unknownUsers.add(receiverId);
                }
                long senderId = retrievalData.getSenderUid();
                RealmQuery<User> senderQuery = realm.where(User.class);
                senderQuery.equalTo("id", senderId);
                long senderSize = senderQuery.count();
                if (senderSize <= 0) {
                    unknownUsers.add(senderId);
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(
                new ArrayList<Long>(unknownProducts),
                new ArrayList<Long>(unknownUsers),
                new ArrayList<UnknownNFT>()
        );
    }

    /**
     * Gathers chain product ids with no stored product, and chain keys whose NFT is missing or
     * temporary. The user list is always empty.
     */
    @Override
    public UnknownResult getUnknownResultByProcessingChains(List<ProcessingChain> processingChains) {
        Set<Long> unknownProducts = new LinkedHashSet<>();
        Set<UnknownNFT> unknownNFTs = new LinkedHashSet<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (ProcessingChain chain : processingChains) {
                RealmQuery<Product> query = realm.where(Product.class);
                query.equalTo("id", chain.getPid());
                long size = query.count();
                if (size <= 0) {
                    unknownProducts.add(chain.getPid());
                }

                String key = chain.getKey();
                RealmQuery<NFT> nftQuery = realm.where(NFT.class);
                nftQuery.equalTo("key", key, Case.SENSITIVE);
                NFT nft = nftQuery.findFirst();
                if (nft == null || nft.isTemp()) {
                    unknownNFTs.add(UnknownNFT.create(key));
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(
                new ArrayList<Long>(unknownProducts),
                new ArrayList<Long>(),
                new ArrayList<UnknownNFT>(unknownNFTs)
        );
    }

    /**
     * Merges the unknown products, users and NFTs of all transactions through the Transaction
     * helpers. The sets remove repeats across transactions.
     */
    @Override
    public UnknownResult getUnknownResultByTransactions(List<Transaction> transactions) {
        Set<Long> unknownProducts = new LinkedHashSet<>();
        Set<Long> unknownUsers = new LinkedHashSet<>();
        Set<UnknownNFT> unknownNFTs = new LinkedHashSet<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (Transaction transaction : transactions) {
                List<Long> productList = findUnknownProducts(realm, transaction);
                unknownProducts.addAll(productList);

                List<Long> userList = findUnknownUsers(realm, transaction);
                unknownUsers.addAll(userList);

                Set<UnknownNFT> nfts = findUnknownNFTs(realm, transaction);
                unknownNFTs.addAll(nfts);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(
                new ArrayList<Long>(unknownProducts),
                new ArrayList<Long>(unknownUsers),
                new ArrayList<UnknownNFT>(unknownNFTs)
        );
    }


    /**
     * Uses the receipt helpers, which check both players' sundries for missing products, users and
     * NFTs.
     */
    @Override
    public UnknownResult getUnknownResultByReceipt(Receipt receipt) {
        Set<Long> unknownProducts = new LinkedHashSet<>();
        Set<Long> unknownUsers = new LinkedHashSet<>();
        Set<UnknownNFT> unknownNFTs = new LinkedHashSet<>();
        Realm realm = null;
        try {
            realm = getRealm();
            List<Long> productList = findUnknownProducts(realm, receipt);
            unknownProducts.addAll(productList);

            List<Long> userList = findUnknownUsers(realm, receipt);
            unknownUsers.addAll(userList);

            List<UnknownNFT> unknownNFTArrays = findUnknownNFTs(realm, receipt);
            unknownNFTs.addAll(unknownNFTArrays);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(
                new ArrayList<Long>(unknownProducts),
                new ArrayList<Long>(unknownUsers),
                new ArrayList<UnknownNFT>(unknownNFTs)
        );
    }

    /**
     * Returns the input ids except those stored with a publicID above 0. For example, [1, 2, 3]
     * with only user 2 stored with publicID 5 gives [1, 3]. On an exception the full input copy is
     * returned.
     */
    @Override
    public List<Long> getUnknownPublicIDUsers(List<Long> uids) {
        List<Long> unknownUsers = new ArrayList<>(uids);
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<User> query = realm.where(User.class);

            Long[] values = Iterables.toArray(uids, Long.class);
            query.in("id", values);
            query.greaterThan("publicID", 0);
            RealmResults<User> userArray = query.findAll();

            List<Long> hasPIDs = (List<Long>) userArray.stream().map(new UserIdFunction()).collect(Collectors.toList());
            unknownUsers.removeAll(hasPIDs);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return unknownUsers;
    }

    /**
     * Combines the ExchangeTransaction helpers over the list. There, users count as unknown when
     * unknown or without a public id, and NFTs only when no row exists.
     */
    @Override
    public UnknownResult getUnknownResultByExchangeTransactions(List<ExchangeTransaction> transactionList) {
        Set<Long> unknownProductList = new LinkedHashSet<>();
        Set<Long> unknownUserList = new LinkedHashSet<>();
        Set<UnknownNFT> unknownNftList = new LinkedHashSet<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (ExchangeTransaction transaction : transactionList) {
                List<Long> productList = findUnknownProducts(realm, transaction);
                unknownProductList.addAll(productList);
                List<Long> userList = findUnknownUsers(realm, transaction);
                unknownUserList.addAll(userList);
                List<UnknownNFT> nftList = findUnknownNFTs(realm, transaction);
                unknownNftList.addAll(nftList);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(
                new ArrayList<Long>(unknownProductList),
                new ArrayList<Long>(unknownUserList),
                new ArrayList<UnknownNFT>(unknownNftList));
    }

    /**
     * For each trade, product ids left after ArrayUtils.removeAll drops the stored ones are
     * reported. The seller is reported when not stored, without a public id, or marked unknown. No
     * NFTs are reported.
     */
    @Override
    public UnknownResult getUnknownResultByMarketTrade(List<MarketTrade> marketTrades) {
        Set<Long> unknownProductList = new LinkedHashSet<>();
        Set<Long> unknownUserList = new LinkedHashSet<>();
        Set<UnknownNFT> unknownNftList = new LinkedHashSet<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (MarketTrade marketTrade : marketTrades) {
                Long[] allProducts = marketTrade.getAllProducts();
                RealmQuery<Product> query = realm.where(Product.class);
                query.in("id", allProducts);
                RealmResults<Product> products = query.findAll();

                Long[] unknownProducts = ArrayUtils.removeAll(allProducts,
                        (Long[]) products.stream().map(new ProductIdMapper()).toArray(Long[]::new));
                if (unknownProducts != null && unknownProducts.length > 0) {
                    unknownProductList.addAll(Arrays.asList(unknownProducts));
                }

                long sellerId = marketTrade.getSellerID();
                RealmQuery<User> userQuery = realm.where(User.class);
                userQuery.equalTo("id", sellerId);
                User user = userQuery.findFirst();
                if (user == null || user.getPublicID() == 0 || user.isUnknown()) {
                    unknownUserList.add(sellerId);
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(
                new ArrayList<Long>(unknownProductList),
                new ArrayList<Long>(unknownUserList),
                new ArrayList<UnknownNFT>(unknownNftList));
    }

    /**
     * Lists products, users and NFT keys from notices that have no stored row, each once. NFT keys
     * are checked only for notices that say they are NFTs, and temporary NFTs are not reported.
     */
    @Override
    public UnknownResult getUnknownResultByNotices(List<Notice> notices) {
        List<Long> unknownProductList = new ArrayList<>();
        List<Long> unknownUserList = new ArrayList<>();
        Map<String, UnknownNFT> unknownNftMap = new LinkedHashMap<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (Notice notice : notices) {
                long commodityId = notice.getCommodityId();

                long accountId = notice.getAccountId();

                String key = notice.getKey();

                RealmQuery<Product> query = realm.where(Product.class);
                query.equalTo("id", commodityId);
                long productCount = query.count();

                RealmQuery<User> userQuery = realm.where(User.class);
                userQuery.equalTo("id", accountId);
                long userCount = userQuery.count();

                if (productCount == 0) {
                    if (!unknownProductList.contains(commodityId))
                        unknownProductList.add(commodityId);
                }

                if (userCount == 0) {
                    if (!unknownUserList.contains(accountId))
                        unknownUserList.add(accountId);
                }

                if (notice.isNft()) {
                    RealmQuery<NFT> nftQuery = realm.where(NFT.class);
                    nftQuery.equalTo("key", key, Case.SENSITIVE);
                    long nftCount = nftQuery.count();
                    if (nftCount == 0) {
                        unknownNftMap.put(key, UnknownNFT.create(key));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(unknownProductList, unknownUserList, new ArrayList<>(unknownNftMap.values()));
    }

    /**
     * Reports the offer's products that are not stored, creators of stored products who are
     * missing, unknown or without a public id, the seller by the same rule, and the offer's NFT
     * key when it is missing or temporary. An empty NFT key is skipped.
     */
    @Override
    public UnknownResult getUnknownResultByBarterInfo(BarterInfo barterInfo) {
        Set<Long> unknownProductList = new LinkedHashSet<>();
        Set<Long> unknownUserList = new LinkedHashSet<>();
        Set<UnknownNFT> unknownNftList = new LinkedHashSet<>();
        Realm realm = null;
        try {
            realm = getRealm();
            Long[] allLong = barterInfo.getAllProducts();
            RealmQuery<Product> query = realm.where(Product.class);
            query.in("id", allLong);
            RealmResults<Product> products = query.findAll();

            Long[] unknownProducts = ArrayUtils.removeAll(allLong,
                    (Long[]) products.stream().map(new ProductIdMapper()).toArray(Long[]::new));
            Iterator<Product> iterator = products.iterator();
            while (iterator.hasNext()) {
                Product product = iterator.next();
                long uid = product.getCreatorID();
                RealmQuery<User> userQuery = realm.where(User.class);
                userQuery.equalTo("id", uid);
                User user = userQuery.findFirst();
                if (user == null || user.getPublicID() == 0 || user.isUnknown()) {
                    unknownUserList.add(uid);
                }
            }
            if (unknownProducts != null && unknownProducts.length > 0) {
                unknownProductList.addAll(Arrays.asList(unknownProducts));
            }

            long sellerId = barterInfo.getSellerId();
            RealmQuery<User> userQuery = realm.where(User.class);
            userQuery.equalTo("id", sellerId);
            User user = userQuery.findFirst();
            if (user == null || user.getPublicID() == 0 || user.isUnknown()) {
                unknownUserList.add(sellerId);
            }

            String key = barterInfo.getNftKey();
            if (!TextUtils.isEmpty(key)) {
                RealmQuery<NFT> nftQuery = realm.where(NFT.class);
                nftQuery.equalTo("key", key, Case.SENSITIVE);
                NFT nft = nftQuery.findFirst();
                if (nft == null || nft.isTemp()) {
                    unknownNftList.add(UnknownNFT.create(key));
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(
                new ArrayList<Long>(unknownProductList),
                new ArrayList<Long>(unknownUserList),
                new ArrayList<UnknownNFT>(unknownNftList));
    }

    @Override
    public boolean isImageRefreshable(String key) {
        Realm realm = null;
        try {
            realm = getRealm();
            // The key is turned into the stored timestamp key by ImageTimestamp.parse, the same
            // step writeOrUpdateImageTimeStamp(String, String) uses.
            final String timestampKey = ImageTimestamp.parse(key);
            RealmQuery<ImageTimestamp> query = realm.where(ImageTimestamp.class);
            query.equalTo("key", timestampKey, Case.SENSITIVE);
            ImageTimestamp timestamp = query.findFirst();
            if (timestamp != null) {
                return timestamp.isRefreshable();
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Returns the flag set by setOffLine.
     */
    public boolean isOffLine() {
        return isOffLine;
    }

    public void setOffLine(boolean offLine) {
        isOffLine = offLine;
    }


    /**
     * Moves a stored message to the primary id built from its room and newMid. The old row is
     * deleted after the new one is written, in one transaction. The passed message is returned in
     * every case, with its id changed only when a stored row was found.
     */
    @Override
    public Message updateMessage(Message oldMessage, long newMid) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            RealmQuery<Message> query =  realm.where(Message.class);
            query.equalTo("s_id", oldMessage.getPrimaryId(), Case.SENSITIVE);
            Message dbMessage = query.findFirst();
            if(dbMessage != null) {
                 // store the message under its new primary id and drop the old record
                 oldMessage.setPrimaryId(Message.createPrimaryID(oldMessage.getRoomId(), newMid));
                 realm.copyToRealmOrUpdate(oldMessage);
                 dbMessage.deleteFromRealm();
            }
            realm.commitTransaction();
            return oldMessage;
        } catch (Exception e) {
            Log.e( "DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return oldMessage;
    }

    /**
     * Returns true even when no Setting row exists, in which case nothing is written.
     */
    @Override
    public boolean writeOrUpdateAgreeNftProvision(boolean agree) {
        Realm realm = null;
        try {
            realm = getRealm();
            Setting setting = realm.where(Setting.class).findFirst();
            if(setting != null) {
                realm.beginTransaction();
                setting.setAgreeNftProvision(agree);
                realm.commitTransaction();
            }
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Marks every notification in the info read and the info all-read, then writes the
     * notifications as JSON. The info object itself is only changed in memory and not written.
     */
    @Override
    public boolean writeOrUpdateAllNotificationsRead(NotificationInfo info) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            for(Notification notify : info.getNotifications()) {
                notify.setRead(true);
            }
            info.setAllRead(true);
            realm.createOrUpdateAllFromJson(Notification.class, JsonParser.INSTANCE.toJson(info.getNotifications()));
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateBarterInfo(BarterInfo barterInfo) {
        return copyToRealmOrUpdate(barterInfo);
    }

    /**
     * Writes the offers through JSON, so only the fields Gson serializes reach the Realm.
     */
    @Override
    public boolean writeOrUpdateBarterInfoList(List<BarterInfo> barterInfos) {
        return createOrUpdateAllFromJson(BarterInfo.class,
                JsonParser.INSTANCE.toJson(barterInfos));
    }

    /**
     * Writes all receipts in one transaction. A failure on any of them returns false without
     * committing.
     */
    @Override
    public boolean writeOrUpdateBarterReceipts(List<BarterReceipt> receipts) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            for(BarterReceipt receipt : receipts) {
                realm.copyToRealmOrUpdate(receipt);
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateBlockChain(BlockChain blockChain) {
        return copyToRealmOrUpdate(blockChain);
    }

    @Override
    public boolean writeOrUpdateChainDepositAddress(ChainDepositInfo chainDepositInfo) {
        return copyToRealmOrUpdate(chainDepositInfo);
    }

    @Override
    public boolean writeOrUpdateChatListInfo(ChatInfo chatInfo) {
        return copyToRealmOrUpdate(chatInfo);
    }

    /**
     * Passes a one-room list to writeOrUpdateChatRooms, so the room's messages are written as
     * well.
     */
    @Override
    public boolean writeOrUpdateChatRoom(ChatRoom chatRoom) {
        return writeOrUpdateChatRooms(Collections.singletonList(chatRoom));
    }

    @Override
    public boolean writeOrUpdateChatRoomSetting(RoomSetting roomSetting) {
        return copyToRealmOrUpdate(roomSetting);
    }

    /**
     * The new last-read time decides which messages ensureChatRoomDataComplete counts as unread.
     * Returns true even when no room has this id.
     */
    @Override
    public boolean writeOrUpdateChatRoomLastReadTimeMills(String roomId, long r_timeMills) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            RealmQuery<ChatRoom> query = realm.where(ChatRoom.class);
            query.equalTo("id", roomId, Case.SENSITIVE);
            ChatRoom room = query.findFirst();
            if(room != null) {
                room.setLastReadTimeMills(r_timeMills);
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e( "DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Writes the rooms and then each room's non-empty message list as JSON in one transaction, so
     * the rooms and their messages are committed together.
     */
    @Override
    public boolean writeOrUpdateChatRooms(List<ChatRoom> chatRooms) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            realm.createOrUpdateAllFromJson(ChatRoom.class, JsonParser.INSTANCE.toJson(chatRooms));
            for(ChatRoom room : chatRooms) {
                List<Message> messages = room.getMessages();
                if(messages != null && messages.size() > 0) {
                    realm.createOrUpdateAllFromJson(Message.class, JsonParser.INSTANCE.toJson(messages));
                }
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateChatSetting(ChatSetting chatSetting) {
        return copyToRealmOrUpdate(chatSetting);
    }

    /**
     * Needs an Owner row: the contact info is written and linked to the owner, and its users are
     * written as JSON. Without an owner nothing is written and false is returned.
     */
    @Override
    public boolean writeOrUpdateContactInfo(ContactInfo contactInfo) {
        Realm realm = null;
        try {
            realm = getRealm();
            Owner owner = realm.where(Owner.class).findFirst();
            if(owner != null) {
                realm.beginTransaction();
                ContactInfo contact = realm.copyToRealmOrUpdate(contactInfo);
                owner.setContact(contact);
                List<User> users = contactInfo.getUsers();
                if(users != null && users.size() > 0) {
                    realm.createOrUpdateAllFromJson(User.class, JsonParser.INSTANCE.toJson(users));
                }
                realm.commitTransaction();
            } else {
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateContacts(List<User> contacts) {
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<User> query = realm.where(User.class);
            query.equalTo("status", UserStatus.CONTACT.getValue());
            RealmResults<User> result = query.findAll();
            // Deleting before writing in the same transaction means a former contact missing from
            // the new list is removed. Users with other statuses are not touched.
            realm.beginTransaction();
            // replace the stored contacts with the given list
            result.deleteAllFromRealm();
            realm.createOrUpdateAllFromJson(User.class, JsonParser.INSTANCE.toJson(contacts));
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e( "DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * The description is written and linked only when its product is stored. Otherwise nothing is
     * written, and true is still returned.
     */
    @Override
    public boolean writeOrUpdateDescription(DescriptionInfo descriptionInfo) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            RealmQuery<Product> query = realm.where(Product.class);
            query.equalTo("id", descriptionInfo.getId());
            Product dbProduct = query.findFirst();
            if(dbProduct != null) {
                DescriptionInfo dbInfo = realm.copyToRealmOrUpdate(descriptionInfo);
                dbProduct.setDescription(dbInfo);
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Writes each receipt and removes its serial number from TransactionInfo's disappear list, so
     * it is no longer waiting.
     */
    @Override
    public boolean writeOrUpdateDisappearReceipts(List<Receipt> receipts) {
        Realm realm = null;
        try {
            realm = getRealm();
            TransactionInfo info = realm.where(TransactionInfo.class).findFirst();
            realm.beginTransaction();
            for(Receipt receipt : receipts) {
                realm.copyToRealmOrUpdate(receipt);
                if(info != null) {
                    info.removeDisappear(receipt.getSerialNumber());
                }
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * The external link is written and attached to the product's managed LinkInfo only when the
     * product is stored. Otherwise true is returned without a write.
     */
    @Override
    public boolean writeOrUpdateExternalLink(ExternalLink externalLink) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            RealmQuery<Product> query = realm.where(Product.class);
            query.equalTo("id", externalLink.getProductId());
            Product dbProduct = query.findFirst();
            if(dbProduct != null) {
                LinkInfo linkInfo = dbProduct.getLinkInfo();
                ExternalLink dbExternalLink = realm.copyToRealmOrUpdate(externalLink);
                linkInfo.setExternalLink(dbExternalLink);
                dbProduct.setLinkInfo(linkInfo);
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * The extra info is written and linked only when its product is stored.
     */
    @Override
    public boolean writeOrUpdateExtraInfo(ExtraInfo extraInfo) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            RealmQuery<Product> query = realm.where(Product.class);
            query.equalTo("id", extraInfo.getId());
            Product dbProduct = query.findFirst();
            if(dbProduct != null) {
                ExtraInfo dbExtraInfo = realm.copyToRealmOrUpdate(extraInfo);
                dbProduct.setExtraInfo(dbExtraInfo);
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Stores an incoming message and its room together. When no room exists, a single room is
     * created with the sender as the other party, and the room's last change time becomes the
     * message time so it sorts to the top.
     */
    @Override
    public boolean writeOrUpdateGetNewMessage(Message message) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            RealmQuery<ChatRoom> query = realm.where(ChatRoom.class);
            query.equalTo("id", message.getRoomId(), Case.SENSITIVE);
            ChatRoom dbRoom = query.findFirst();
            ChatRoom room;
            if (dbRoom == null) {
                room = ChatRoom.createSingle(message.getRoomId(), message.getSendUid());
            } else {
                room = realm.copyFromRealm(dbRoom);
            }
            room.setLastChangedTimeMills(message.getTimeMills());
            realm.copyToRealmOrUpdate(room);
            realm.copyToRealmOrUpdate(message);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateIdentifyCard(IdentifyCard identifyCard) {
        return copyToRealmOrUpdate(identifyCard);
    }

    /**
     * Sets the refresh time to now on the passed object before writing it, so the caller's object
     * shows the new refresh time. A null timestamp returns false.
     */
    @Override
    public boolean writeOrUpdateImageTimeStamp(ImageTimestamp timestamp) {
        if(timestamp != null) {
            Realm realm = null;
            try {
                realm = getRealm();
                realm.beginTransaction();
                timestamp.setRefreshTimestamp(System.currentTimeMillis());
                realm.copyToRealmOrUpdate(timestamp);
                realm.commitTransaction();
                return true;
            } catch (Exception e) {
                Log.e("DataBaseManager", e.getMessage());
            } finally {
                if (realm != null && !realm.isClosed()) {
                    realm.close();
                }
            }
        }
        return false;
    }

    /**
     * Returns true even without an Owner row, in which case nothing is written.
     */
    @Override
    public boolean writeOrUpdateLastCheckQuestionnaireTimeMills(long r_timeMills) {
        Realm realm = null;
        try {
            realm = getRealm();
            Owner owner = realm.where(Owner.class).findFirst();
            if(owner != null) {
                realm.beginTransaction();
                owner.setLastCheckQuestionnaireTimeMills(r_timeMills);
                realm.commitTransaction();
            }
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Unlike the other settings writers, this returns false when no NotifySetting row exists.
     */
    @Override
    public boolean writeOrUpdateLastNotifyMidHeight(long mid) {
        Realm realm = null;
        try {
            realm = getRealm();
            NotifySetting setting = realm.where(NotifySetting.class).findFirst();
            if(setting != null) {
                realm.beginTransaction();
                setting.setLastNotifyMidHeight(mid);
                realm.commitTransaction();
            } else {
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Returns a detached copy of the current user's chat info taken after the update, so it
     * already holds the new time, or null when none exists.
     */
    @Override
    public ChatInfo writeOrUpdateLastSyncMessagesTimeMills(long timeMills) {
        ChatInfo info = null;
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            long uid = ServerHelper.getInstance().getUserId();
            RealmQuery<ChatInfo> query = realm.where(ChatInfo.class);
            query.equalTo("uid", uid);
            info = query.findFirst();
            if (info != null) {
                info.setLastSyncMessageTimeMills(timeMills);
                info = realm.copyFromRealm(info);
            }
            realm.commitTransaction();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return info;
    }

    /**
     * The link info is written and linked only when its product is stored.
     */
    @Override
    public boolean writeOrUpdateLinkInfo(LinkInfo linkInfo) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            RealmQuery<Product> query = realm.where(Product.class);
            query.equalTo("id", linkInfo.getId());
            Product dbProduct = query.findFirst();
            if(dbProduct != null) {
                LinkInfo dbInfo = realm.copyToRealmOrUpdate(linkInfo);
                dbProduct.setLinkInfo(dbInfo);
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateMarketTracker(MarketTracker marketTracker) {
        return copyToRealmOrUpdate(marketTracker);
    }

    /**
     * Adds a tracked tracker for each follower id that has none. Existing trackers are left as
     * they are and none are removed.
     */
    @Override
    public boolean writeOrUpdateMarketTrackers(List<MarketFollower> followers) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            for (MarketFollower follower : followers) {
                long uid = follower.getUid();
                RealmQuery<MarketTracker> query = realm.where(MarketTracker.class);
                query.equalTo("id", uid);
                MarketTracker tracker = query.findFirst();
                if(tracker == null) {
                    tracker = MarketTracker.create(uid);
                    tracker.setTracked(true);
                    realm.copyToRealmOrUpdate(tracker);
                }
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }


    /**
     * Writes the message and moves its room's last change time to the message time. Unlike
     * writeOrUpdateGetNewMessage, a missing room is not created.
     */
    @Override
    public boolean writeOrUpdateMessage(Message message) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.beginTransaction();
            RealmQuery<ChatRoom> query = realm.where(ChatRoom.class);
            query.equalTo("id", message.getRoomId(), Case.SENSITIVE);
            ChatRoom chatRoom = query.findFirst();
            if (chatRoom != null) {
                chatRoom.setLastChangedTimeMills(message.getTimeMills());
            }

            realm.copyToRealmOrUpdate(message);
            realm.commitTransaction();

            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    @Override
    public boolean writeOrUpdateMessages(List<Message> messages) {
        boolean deal = createOrUpdateAllFromJson(Message.class, JsonParser.gson.toJson(messages));

        return deal;
    }

    /**
     * Returns true even when no possession row has this key.
     */
    @Override
    public boolean writeOrUpdateNFTRead(String nftkey, boolean read) {
        Realm realm = null;
        boolean deal = false;
        try {
            realm = getRealm();

            realm.beginTransaction();

            RealmQuery<NftPossessInfo> query = realm.where(NftPossessInfo.class);
            query.equalTo("key", nftkey, Case.SENSITIVE);

            NftPossessInfo possessInfos = query.findFirst();

            if (null != possessInfos) {
                possessInfos.setRead(read);
            }

            realm.commitTransaction();
            deal = true;

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return deal;
    }

    @Override
    public boolean writeOrUpdateNftFilterInfo(NFTFilterInfo clickAble) {
        return copyToRealmOrUpdate(clickAble);
    }

    /**
     * Needs an Owner row: the transaction info is written and linked to the owner, and the
     * possession rows are written as JSON. Returns false without an owner.
     */
    @Override
    public boolean writeOrUpdateNftTransactionSyncInfo(NftTransactionInfo nftTransactionInfo, List<NftPossessInfo> nftPossessInfos) {
        Realm realm = null;
        try {
            realm = getRealm();
            Owner owner = realm.where(Owner.class).findFirst();
            if (owner != null) {
                realm.beginTransaction();
                owner.setNftTransactionInfo(realm.copyToRealmOrUpdate(nftTransactionInfo));
                realm.createOrUpdateAllFromJson(NftPossessInfo.class, JsonParser.gson.toJson(nftPossessInfos));
                realm.commitTransaction();
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    @Override
    public boolean writeOrUpdateNotification(Notification notification) {
        return copyToRealmOrUpdate(notification);
    }

    /**
     * Marks the info synced and writes it. Only notifications with no stored row are written, so
     * stored ones keep their read and deleted flags.
     */
    @Override
    public boolean writeOrUpdateNotificationInfo(NotificationInfo notificationInfo) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.beginTransaction();

            notificationInfo.setSynced(true);
            realm.copyToRealmOrUpdate(notificationInfo);

            List<Notification> notifications = new ArrayList<>();
            for (Notification notification : notificationInfo.getNotifications()) {
                RealmQuery<Notification> query = realm.where(Notification.class);
                query.equalTo("id", notification.getId());
                if (query.count() <= 0) {
                    notifications.add(notification);
                }
            }

            realm.createOrUpdateAllFromJson(Notification.class, JsonParser.gson.toJson(notifications));

            realm.commitTransaction();

            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    @Override
    public boolean writeOrUpdateOpenButtonInfo(OpenButtonInfo openButtonInfo) {
        return copyToRealmOrUpdate(openButtonInfo);
    }

    /**
     * Returns true even when no SecuritySetting row exists, in which case nothing is written.
     */
    @Override
    public boolean writeOrUpdateOutSideRemind(boolean outSideRemind) {
        boolean deal = false;
        Realm realm = null;
        try {
            realm = getRealm();

            SecuritySetting securitySetting = realm.where(SecuritySetting.class).findFirst();
            if (securitySetting != null) {
                realm.beginTransaction();
                securitySetting.setOutSideRemind(outSideRemind);

                realm.commitTransaction();
            }
            deal = true;

            return deal;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    @Override
    public final boolean writeOrUpdateOwner(@NonNull Owner owner) {
        return copyToRealmOrUpdate(owner);
    }

    /**
     * The user is written and linked only when an Owner row exists. The result is true after a
     * commit either way.
     */
    @Override
    public boolean writeOrUpdateOwnerUserInfo(User newUser) {
        Realm realm = null;
        boolean deal = false;
        try {
            realm = getRealm();

            realm.beginTransaction();

            Owner owner = realm.where(Owner.class).findFirst();
            if (owner != null) {
                User user = realm.copyToRealmOrUpdate(newUser);
                owner.setUser(user);
            }

            realm.commitTransaction();
            deal = true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return deal;
    }

    /**
     * Deletes the PopularTag rows whose id equals the info's id, writes the new tags as JSON, and
     * stores the info with the current time as its sync time, all in one transaction.
     */
    @Override
    public boolean writeOrUpdatePopularTagInfo(PopularTagInfo info) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.beginTransaction();

            RealmQuery<PopularTag> query = realm.where(PopularTag.class);
            query.equalTo("id", info.getID(), Case.SENSITIVE);
            query.findAll().deleteAllFromRealm();

            List<PopularTag> popularTags = info.getPopularTags();
            if (popularTags != null) {
                realm.createOrUpdateAllFromJson(PopularTag.class, JsonParser.gson.toJson(popularTags));
            }

            info.setSyncTimeMills(System.currentTimeMillis());
            realm.copyToRealmOrUpdate(info);

            realm.commitTransaction();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return true;
    }

    /**
     * Updates possession rows from the server balance list at a transaction height. It returns all
     * product ids seen, the ids whose product details must be fetched, the ids that are not NORMAL
     * system kinds, and the possession infos chosen for writing. The realm is handed to
     * writeOrUpdatePossessInfo, which closes it. After that call nothing here uses the realm
     * again, and finally finds it closed.
     */
    @Override
    public PossesInfoResult writeOrUpdatePossesInfo(List<CommodityPosses> commodityPosses, long transactionHeight, boolean firstLaunch) {
        List<Long> productIds = new ArrayList<Long>();
        List<Long> syncedInfoProductIds = new ArrayList<Long>();
        List<PossessInfo> possessInfos = new ArrayList<PossessInfo>();
        List<Long> notQPPKindProductIds = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (CommodityPosses possesses : commodityPosses) {
                long productId = possesses.getId();
                int possessStatusValue = possesses.getStatus();
                long remainAmount = possesses.getAmount();
                long syncTimeMills = possesses.getTimestamp();

                //QPP系統商品
                boolean isSystemProducts = SystemProductKind.findKindByValue(productId) == SystemProductKind.NORMAL;
                if (!isSystemProducts) {
                    notQPPKindProductIds.add(productId);
                }

                if (!productIds.contains(productId)) {
                    productIds.add(productId);
                }
                //判斷商品是不是已被刪除
                RealmQuery<Product> productRealmQuery = realm.where(Product.class);
                productRealmQuery.equalTo("id", productId);
                Product product = productRealmQuery.findFirst();

                PossessInfo info;

                String possessInfoKey = ProductUtils.buildCompositeKey(possessStatusValue, productId);
                RealmQuery<PossessInfo> possessInfoRealmQuery = realm.where(PossessInfo.class);
                possessInfoRealmQuery.equalTo("id", possessInfoKey, Case.SENSITIVE);
                PossessInfo possessInfo = possessInfoRealmQuery.findFirst();
                boolean noNeedSyncInfo = false;

                //確認是否要新建物品持有，否則新建或是複製一份已存在的物品持有
                if (possessInfo == null) {
                    info = PossessInfo.create(productId, possessStatusValue);
                } else {
                    info = realm.copyFromRealm(possessInfo);
                    // An unchanged sync time means the possession did not change since the last
                    // sync, so it counts as already read.
                    noNeedSyncInfo = syncTimeMills == info.getSyncTimeMills();
                }

                //若是首次載入，或是預設的QPP商品，直接不需要讀取
                if (firstLaunch) {
                    info.setRead(true);
                } else {
                    info.setRead(ProductRules.isSystemProductKindValue(productId) || noNeedSyncInfo);
                }
                //設定時間
                info.setSyncTimeMills(syncTimeMills);
                //設定可贖回數
                info.setRemainAmount(remainAmount);
                //確認是否還需要同步更多商品資訊
                info.setSyncInfo(product == null);

                if (!productIds.contains(productId)) {
                    productIds.add(productId);
                }

                if (info.isSyncInfo() && !syncedInfoProductIds.contains(productId)) {
                    syncedInfoProductIds.add(productId);
                }

                // Authorized rows are always written. Others are written only when the stored
                // height is below this height. For example, a row stored at 120 is skipped for
                // height 100 and updated to 150 for height 150.
                if (info.getStatus() == PossessStatus.AUTHORIZE || info.getTransactionHeight() < transactionHeight) {
                    Log.e("DataBaseManager", "更新" + " id " + productId + " 物品" + " 狀態 " + possessStatusValue + " 數量 " + remainAmount + " 物品高度 " + info.getTransactionHeight() + " 此次高度 " + transactionHeight);
                    info.setTransactionHeight(transactionHeight);
                    possessInfos.add(info);
                } else {
                    Log.e("DataBaseManager", "不更新" + " id " + productId + " 物品" + " 狀態 " + possessStatusValue + " 數量 " + remainAmount + " 物品高度 " + info.getTransactionHeight() + " 高於此次高度 " + transactionHeight);
                }
            }

            if (possessInfos.size() > 0) {
                Log.e("DataBaseManager", "更新" + " " + possessInfos.size() + " 筆物品持有狀態");
                writeOrUpdatePossessInfo(realm, possessInfos);
            }

            return PossesInfoResult.create(possessInfos, syncedInfoProductIds, productIds, notQPPKindProductIds);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return PossesInfoResult.create(possessInfos, syncedInfoProductIds, productIds, notQPPKindProductIds);
    }

    /**
     * Updates only the cache flag of the stored product. The other fields of the passed product
     * are not written, and an unstored product is ignored with true returned. Each call uncaches
     * at most one old entry.
     */
    @Override
    public boolean writeOrUpdateProduct(Product product, boolean cache) {
        Realm realm = null;
        boolean deal = false;
        try {
            realm = getRealm();

            RealmQuery<Product> targetProduct = realm.where(Product.class);
            targetProduct.equalTo("id", product.getId());
            Product realmProduct = targetProduct.findFirst();

            if (realmProduct != null) {
                realm.beginTransaction();
                realmProduct.setCache(cache);
                realm.commitTransaction();

                // Past 30 entries, the last one in descending writeToCacheTimeMills order is uncached
                RealmQuery<Product> queryAllProducts = realm.where(Product.class);
                queryAllProducts.greaterThan("writeToCacheTimeMills", 0);
                queryAllProducts.sort("writeToCacheTimeMills", Sort.DESCENDING);

                RealmResults<Product> allProducts = queryAllProducts.findAll();
                if (allProducts.size() > 30) {
                    Product oldestProduct = allProducts.last();
                    if (oldestProduct != null) {
                        realm.beginTransaction();
                        oldestProduct.setCache(false);
                        realm.commitTransaction();
                    }
                }
            }
            deal = true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return deal;
    }

    /**
     * Sets the read flag on the first possession row of the product, whatever its status. Returns
     * true even when none exists.
     */
    @Override
    public boolean writeOrUpdateProductRead(long productId, boolean read) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.beginTransaction();

            RealmQuery<PossessInfo> possessInfoRealmQuery = realm.where(PossessInfo.class);
            possessInfoRealmQuery.equalTo("productID", productId);

            PossessInfo possessInfo = possessInfoRealmQuery.findFirst();
            if (possessInfo != null) {
                possessInfo.setRead(read);
            }

            realm.commitTransaction();

            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Returns true even when no product has this id.
     */
    @Override
    public boolean writeOrUpdateProductSearchable(long productId, boolean searchable) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.beginTransaction();

            RealmQuery<Product> productRealmQuery = realm.where(Product.class);
            productRealmQuery.equalTo("id", productId);

            Product product = productRealmQuery.findFirst();
            if (product != null) {
                product.setSearchable(searchable);
            }

            realm.commitTransaction();

            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    @Override
    public boolean writeOrUpdateProductTags(List<Tag> tags) {
        String json = JsonParser.gson.toJson(tags);
        return createOrUpdateAllFromJson(Tag.class, json);
    }

    /**
     * An empty list returns false without opening a realm.
     */
    @Override
    public boolean writeOrUpdateProducts(List<Product> products) {
        if (products.size() > 0) {
            return createOrUpdateAllFromJson(Product.class, JsonParser.gson.toJson(products));
        } else {
            return false;
        }
    }

    @Override
    public boolean writeOrUpdatePublicationInfo(PublicationInfo publicationInfo) {
        return copyToRealmOrUpdate(publicationInfo);
    }

    @Override
    public boolean writeOrUpdateQuestionnaire(Questionnaire questionnaire) {
        return copyToRealmOrUpdate(questionnaire);
    }

    @Override
    public boolean writeOrUpdateReadBadge(ReadBadge readBadge) {
        return copyToRealmOrUpdate(readBadge);
    }

    /**
     * Writes receipts in one transaction. Any receipt that MyVoteData.parse reads as a vote also
     * stores a VoteRecord, which findProduct and ensureSundryComplete use to mark chosen options.
     */
    @Override
    public boolean writeOrUpdateReceipts(List<Receipt> receipts) {
        Realm realm = null;
        boolean deal = false;
        try {
            realm = getRealm();

            realm.beginTransaction();

            for (Receipt receipt : receipts) {
                MyVoteData myVoteData = MyVoteData.parse(receipt);

                if (myVoteData != null) {
                    VoteRecord voteRecord = VoteRecord.create(myVoteData);
                    realm.copyToRealmOrUpdate(voteRecord);
                }

                realm.copyToRealmOrUpdate(receipt);
            }

            realm.commitTransaction();

            deal = true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return deal;
    }

    @Override
    public boolean writeOrUpdateRecentProducts(List<RecentProduct> recentProducts) {
        if (recentProducts.size() > 0) {
            return createOrUpdateAllFromJson(RecentProduct.class, JsonParser.gson.toJson(recentProducts));
        } else {
            return false;
        }
    }

    /**
     * Stores the code as given into the security setting's encrypted-code field. Returns true even
     * when no SecuritySetting row exists.
     */
    @Override
    public boolean writeOrUpdateSecurityCode(String code) {
        boolean deal = false;
        Realm realm = null;
        try {
            realm = getRealm();

            SecuritySetting securitySetting = realm.where(SecuritySetting.class).findFirst();
            if (securitySetting != null) {
                realm.beginTransaction();
                securitySetting.setEncryptSecurityCode(code);

                realm.commitTransaction();
            }
            deal = true;

            return deal;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    @Override
    public boolean writeOrUpdateSecuritySetting(SecuritySetting securitySetting) {
        return copyToRealmOrUpdate(securitySetting);
    }

    /**
     * Needs an Owner row: the setting is written and linked to the owner. Without one it returns
     * false.
     */
    @Override
    public boolean writeOrUpdateSetting(Setting newSetting) {
        Realm realm = null;
        boolean deal = false;
        try {
            realm = getRealm();

            Owner owner = realm.where(Owner.class).findFirst();
            if (owner != null) {
                realm.beginTransaction();

                Setting setting = realm.copyToRealmOrUpdate(newSetting);
                owner.setSetting(setting);

                realm.commitTransaction();

                deal = true;
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return deal;
    }

    @Override
    public boolean writeOrUpdateSketch(final Sketch sketch) {
        return copyToRealmOrUpdate(sketch);
    }


    /**写入或更新指定产品某个状态*/
    @Override
    public boolean writeOrUpdateSpecifyProductTags(final List<Tag> tags) {
        Realm realm = null;
        try {
            if (tags.size() > 0) {
                realm = getRealm();

                realm.beginTransaction();
                // Only the first tag of the list is written, and its getId() is used as the pid of
                // the PRODUCT tags deleted before it.
                Tag validTag = tags.get(0);

                realm.where(Tag.class)
                        .equalTo("kind", Tag.Kind.PRODUCT.getValue())
                        .equalTo("pid", validTag.getId())
                        .findAll().deleteAllFromRealm();

                realm.copyToRealmOrUpdate(validTag);

                realm.commitTransaction();
                return true;
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Returns true even when no SecuritySetting row exists.
     */
    @Override
    public boolean writeOrUpdateStoreRemind(final boolean isStoreRemind) {
        Realm realm = null;
        try {
            realm = getRealm();
            SecuritySetting setting = realm.where(SecuritySetting.class).findFirst();
            if (setting != null) {
                realm.beginTransaction();
                setting.setStoreRemind(isStoreRemind);
                realm.commitTransaction();
            }
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateSuggestion(final Suggestion item) {
        return copyToRealmOrUpdate(item);
    }

    /**
     * Writes the NFTs as JSON through JsonParser.converter and then copies each non-null
     * publisher, in one transaction.
     */
    @Override
    public boolean writeOrUpdateSyncNFTs(final List<NFT> nfts) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.beginTransaction();

            realm.createOrUpdateAllFromJson(NFT.class, JsonParser.converter.toJson(nfts));

            for (NFT nft : nfts) {
                User publisher = nft.getPublisher();
                if (publisher != null) {
                    realm.copyToRealmOrUpdate(publisher);
                }
            }

            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Writes the system products as JSON and gives each a read COLLECTION possession with amount
     * 0, so they appear as held but not new.
     */
    @Override
    public boolean writeOrUpdateSystemProducts(final List<Product> items) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();

            realm.createOrUpdateAllFromJson(Product.class, JsonParser.converter.toJson(items));

            for (Product product : items) {
                PossessInfo possessInfo = PossessInfo.create(product.getId(), PossessStatus.COLLECTION.getValue(),
                        0L, false);

                possessInfo.setRead(true);
                realm.copyToRealmOrUpdate(possessInfo);
            }

            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return false;
    }

    /**
     * The tags info is written and linked only when its product is stored. Otherwise true is
     * returned without a write.
     */
    @Override
    public boolean writeOrUpdateTagsInfo(final TagsInfo tagsInfo) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            Product product = realm.where(Product.class).equalTo("id", tagsInfo.getId()).findFirst();
            if (product != null) {
                TagsInfo insert = realm.copyToRealmOrUpdate(tagsInfo);
                product.setTagsInfo(insert);
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateTrade(final Trade item) {
        return copyToRealmOrUpdate(item);
    }

    @Override
    public boolean writeOrUpdateTrades(final List<Trade> items, final boolean isRefresh) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.beginTransaction();
            // A refresh or a non-empty list writes the trades as JSON. An empty list without
            // refresh deletes every stored trade. An empty list with refresh writes nothing.
            if (isRefresh || items.size() > 0) {
                realm.createOrUpdateAllFromJson(Trade.class, JsonParser.converter.toJson(items));
            } else {
                realm.where(Trade.class).findAll().deleteAllFromRealm();
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Marks the transaction info synced and sets its height. Returns true even when no
     * TransactionInfo row exists.
     */
    @Override
    public boolean writeOrUpdateTransactionHeight(final long height) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            TransactionInfo transactionInfo = realm.where(TransactionInfo.class).findFirst();
            if (transactionInfo != null) {
                transactionInfo.setSynced(true);
                transactionInfo.setHeight(height);
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Needs an Owner row: the transaction info is written and linked to the owner, and without one
     * false is returned.
     */
    @Override
    public boolean writeOrUpdateTransactionInfo(final TransactionInfo item) {
        Realm realm = null;
        try {
            realm = getRealm();
            Owner owner = realm.where(Owner.class).findFirst();
            if (owner != null) {
                realm.beginTransaction();
                TransactionInfo insert = realm.copyToRealmOrUpdate(item);
                owner.setTransactionInfo(insert);
                realm.commitTransaction();
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Marks the transaction info synced with the new height. Returns true even when none is
     * stored.
     */
    @Override
    public boolean writeOrUpdateTransactionNewHeight(final long newHeight) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            TransactionInfo transactionInfo = realm.where(TransactionInfo.class).findFirst();
            if (transactionInfo != null) {
                transactionInfo.setNewHeight(newHeight);
                transactionInfo.setSynced(true);
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Writes the receipts built from the sync batch, with their vote records, adds the batch's
     * disappeared serial numbers to TransactionInfo, and records the new sync height, all in one
     * commit.
     */
    @Override
    public boolean writeOrUpdateTransactionSyncInfo(final long newSynHeight,
                                                    TransactionProcess transactionProcess) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();

            for (Receipt transaction : Receipt.create(transactionProcess.getTransactions())) {
                MyVoteData voteData = MyVoteData.parse(transaction);
                if (voteData != null) {
                    realm.copyToRealmOrUpdate(VoteRecord.create(voteData));
                }
                realm.copyToRealmOrUpdate(transaction);
            }

            TransactionInfo transactionInfo = realm.where(TransactionInfo.class).findFirst();
            if (transactionInfo != null) {
                transactionProcess.getDisappearSerialNumbers();
                transactionInfo.addAllDisappears(transactionProcess.getDisappearSerialNumbers());
                transactionInfo.setLastSynHeight(newSynHeight);
            }

            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Returns true even when no Setting row exists.
     */
    @Override
    public boolean writeOrUpdateUseRetrieval(final boolean isUseRetrieval) {
        Realm realm = null;
        try {
            realm = getRealm();
            Setting setting = realm.where(Setting.class).findFirst();
            if (setting != null) {
                realm.beginTransaction();
                setting.setUseRetrieval(isUseRetrieval);
                realm.commitTransaction();
            }
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Updates only the cache flag of the stored user and ignores the other fields of the passed
     * user. An unknown user returns true without a write. At most one old entry is uncached per
     * call.
     */
    @Override
    public boolean writeOrUpdateUser(final User user, final boolean isCache) {
        Realm realm = null;

        try {
            realm = getRealm();

            User validUser = realm.where(User.class).equalTo("id", user.getId()).findFirst();
            if (validUser != null) {
                realm.beginTransaction();
                validUser.setCache(isCache);
                realm.commitTransaction();

                // Trim the cache once more than 30 users carry a cache time
                RealmResults<User> searchUsers = realm.where(User.class).greaterThan("writeToCacheTimeMills", 0).sort("writeToCacheTimeMills", Sort.DESCENDING).findAll();
                if (searchUsers.size() > 30) {
                    User deleteUser = searchUsers.last();
                    if (deleteUser != null) {
                        realm.beginTransaction();
                        deleteUser.setCache(false);
                        realm.commitTransaction();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * An empty list returns false without opening a realm.
     */
    @Override
    public boolean writeOrUpdateUsers(final List<User> users) {
        if (users.size() > 0) {
            return createOrUpdateAllFromJson(User.class, JsonParser.converter.toJson(users));
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateVendors(final List<Vendor> vendors) {
        if (vendors.size() > 0) {
            return createOrUpdateAllFromJson(Vendor.class, JsonParser.converter.toJson(vendors));
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateVoteRecord(final VoteRecord item) {
        return copyToRealmOrUpdate(item);
    }

    /**
     * Filters snapshot products by keyword and copies possession data onto them. The first
     * possession with a product's id gives its amount, status and read flag and is then removed
     * from possessInfos, so the caller's list is changed and each possession is used at most once.
     * Products without a possession are always kept. The first product with the system kind
     * checked below is moved to the front, and the rest keep their order.
     */
    private List<Product> mergeProductInfo(final Realm realm, final String lowerKeyword,
                                           final List<PossessInfo> possessInfos, List<Product> snapshotItems) {
        List<Product> items = new ArrayList<>();
        final List<Product> qppchs = new ArrayList<>();

        if (snapshotItems != null && snapshotItems.size() > 0) {

            items = new ArrayList<>(Collections2.filter(snapshotItems, new Predicate<Product>() {
                @Override
                public boolean apply(Product product) {
                    boolean filterKeywords = true;
                    Iterator<PossessInfo> iterator = possessInfos.iterator();
                    while (iterator.hasNext()) {
                        PossessInfo possessInfo = iterator.next();
                        if (possessInfo.getProductID() == product.getId()) {
                            product.setRemainAmount(possessInfo.getRemainAmount());
                            product.setStatus(possessInfo.getStatus());
                            product.setRead(possessInfo.isRead());

                            User creator = findUserOf(DataBaseManager.this, product.getCreatorID(), realm);
                            creator.setSelf(ProductRules.isOwnUser(creator.getId()));
                            product.setCreator(creator);
                            // Only the first matching product is moved; later ones of the same
                            // system kind stay in place.
                            if (product.getSystemProductKind() == SystemProductKind.QPP_COIN) {
                                qppchs.add(product);
                            }
                            // The keyword is checked only on products that matched a possession. A
                            // product is kept when the creator id contains it, the creator name
                            // contains it ignoring case, the product id equals it, or the product
                            // name contains it ignoring case. For example, keyword 12 keeps
                            // product 12 and products by creator 3120.
                            if (!TextUtils.isEmpty(lowerKeyword)) {
                                String lowerName = creator.getName().toLowerCase();
                                String creatorID = String.valueOf(creator.getId());
                                String productName = product.getName().toLowerCase();
                                String productID = String.valueOf(product.getId());

                                if (!creatorID.contains(lowerKeyword) &&
                                        !lowerName.contains(lowerKeyword.toLowerCase()) &&
                                        !productID.equals(lowerKeyword) &&
                                        !productName.contains(lowerKeyword.toLowerCase())) {
                                    filterKeywords = false;
                                }
                            }
                            iterator.remove();
                            break;
                        }
                    }
                    return filterKeywords;
                }
            }));

            if (qppchs.size() > 0) {
                Product product = qppchs.remove(0);
                items.remove(product);
                items.add(0, product);
            }
        }

        return items;
    }

    /**
     * Works like filterTradeList(String, List) but matches product names case-sensitively with
     * String.contains, and the result also carries the keyword. An empty keyword groups every
     * trade with a known product.
     */
    @Override
    public TradeSearchResult findTradeListWithDetails(final String lowerKeyword, List<Trade> snapshotItems) {
        Realm realm = null;
        List<TradeList> tradeLists = new ArrayList<>();

        Map<String, List<Trade>> linkedHashMap = new LinkedHashMap<>();

        try {
            realm = getRealm();

            if (snapshotItems.size() > 0) {
                final Realm finalRealm = realm;
                // Copying the filtered view runs the predicate, which fills linkedHashMap
                new ArrayList<>(Collections2.filter(snapshotItems, new Predicate<Trade>() {
                    @Override
                    public boolean apply(Trade trade) {
                        boolean filterKeywords = true;
                        Product product = findProductOf(DataBaseManager.this, trade.getPid(), finalRealm);
                        if (product != null) {
                            if (!TextUtils.isEmpty(lowerKeyword)) {
                                filterKeywords = !NumberFormatUtils.isIntegerString(lowerKeyword) || product.getId() != Long.parseLong(lowerKeyword);
                                if (filterKeywords) {
                                    filterKeywords = !product.getName().contains(lowerKeyword);
                                }
                            } else {
                                filterKeywords = false;
                            }
                            if (!filterKeywords) {
                                TagsInfo tagsInfo = product.getTagsInfo();
                                TagType tagType = product.getTagType(false);
                                TagState tagState = TagState.USABLE;
                                tagsInfo.putVouchers(tagState, Trade.parseToVouchers(trade, tagType, tagState));

                                trade.setProduct(product);
                                trade.setSender(findUserOf(DataBaseManager.this, trade.getSenderUid(), finalRealm));
                                trade.setReceiver(findUserOf(DataBaseManager.this, trade.getReceiverUid(), finalRealm));

                                String time = trade.getDisplayGroupTime();
                                List<Trade> linkedList = linkedHashMap.get(time);
                                if (linkedList == null) {
                                    linkedList = new ArrayList<>();
                                }
                                linkedList.add(trade);
                                linkedHashMap.put(time, linkedList);
                            }
                            return filterKeywords;
                        }
                        return true;
                    }
                }));

                for (String time : linkedHashMap.keySet()) {
                    TradeList tradeList = TradeList.create(time, linkedHashMap.get(time));
                    tradeLists.add(tradeList);
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return TradeSearchResult.create(lowerKeyword, tradeLists);
    }

    /**
     * With isCollected true the tracker is written. Otherwise the stored tracker whose id equals
     * marketTracker.getUid() is deleted, and a missing one is ignored.
     */
    @Override
    public boolean writeOrUpdateMarketTracker(final MarketTracker marketTracker, final boolean isCollected) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.beginTransaction();

            if (isCollected) {
                realm.copyToRealmOrUpdate(marketTracker);
            } else {
                MarketTracker collected = realm.where(MarketTracker.class)
                        .equalTo("id", marketTracker.getUid()).findFirst();
                if (collected != null) {
                    collected.deleteFromRealm();
                }
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Clears the cache flag on the passed user and writes the whole object, so every field of the
     * stored row is replaced.
     */
    @Override
    public boolean deleteSearchHistory(final User user) {
        user.setCache(false);
        return copyToRealmOrUpdate(user);
    }

    /**
     * Possession-based search for SELF_MADE or AUTHORIZE: non-system possessions of that status
     * and their products, without questionnaires for SELF_MADE, filtered by keyword and merged. In
     * punch-ticket mode only digital products and physical vouchers pass. Digital products that
     * pass go to the tag queue instead of the list.
     */
    private SearchProductsResult getSpecifyProducts(String query, final SpecifyType specifyType, final boolean isPunchTicket) {
        List<Product> result = new ArrayList<>();
        final Queue<Product> tagsProduct = new LinkedList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            PossessStatus status = specifyType == SpecifyType.AUTHORIZE ? AUTHORIZE : SELF_MADE;
            RealmQuery<PossessInfo> possessInfoQuery =
                    realm.where(PossessInfo.class);
            possessInfoQuery.not();
            possessInfoQuery.in("productID",
                    Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class));
            possessInfoQuery.equalTo("status", status.getValue());
            possessInfoQuery.sort("syncTimeMills", DESCENDING);
            RealmResults<PossessInfo> possessInfos = possessInfoQuery.findAll();

            RealmQuery<Product> productQuery = realm.where(Product.class);

            final Long[] productIDs = (Long[]) possessInfos.stream().map(new PossessInfoProductIdFunction()).toArray(new LongArrayFactory());
            productQuery.in("id", productIDs);
            RealmQuery<Product> products = productQuery.findAll().where();

            if (PossessStatus.AUTHORIZE != status) {
                products.notEqualTo("kind", ProductKind.QUESTIONNAIRE.getValue());
                products = products.findAll().where();
            }

            if (!TextUtils.isEmpty(query)) {
                if (NumberFormatUtils.isIntegerString(query)) {
                    products.equalTo("id", Long.parseLong(query));
                    products.or();
                }
                products.contains("name", query, INSENSITIVE);
                products.and();
            }
            products.sort("possessionSyncTimeMills", DESCENDING);

            result = products.findAll();
            // Only possessions of the chosen status are merged, so each product's status comes
            // from that status.
            result = mergeProductInfo(realm, realm.copyFromRealm(possessInfos), realm.copyFromRealm(result));
            Collection<Product> filteredProducts = Collections2.filter(result, new Predicate<Product>() {
                @Override
                public boolean apply(Product product) {
                    if (product != null) {
                        ProductKind kind = product.getKind();
                        // Punch tickets accept only DIGIT_PRODUCT and PHYSICAL_VOUCHER. Other
                        // searches take the kinds that ProductRules.isNotRestrictedKind refuses.
                        boolean isSpecify = isPunchTicket ? kind == ProductKind.DIGIT_PRODUCT || kind == ProductKind.PHYSICAL_VOUCHER : !ProductRules.isNotRestrictedKind(product);
                        if (isSpecify) {
                            switch (specifyType) {
                                case SELF_MADE:
                                case AUTHORIZE:
                                    // digital products are collected apart instead of being listed
                                    if (kind == ProductKind.DIGIT_PRODUCT) {
                                        tagsProduct.add(product);
                                        isSpecify = false;
                                    }
                            }
                        }
                        return isSpecify;
                    }
                    return false;
                }
            });
            result = new ArrayList<>(filteredProducts);
        } catch (Exception e) {
            Log.e(DataBaseManager.class.getSimpleName(), e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return SearchProductsResult.create(result, tagsProduct);
    }

    /**
     * Checks the product of each player's sundry and returns the ids with no stored product, each
     * once.
     */
    private List<Long> findUnknownProducts(Realm realm, Receipt receipt) {
        Set<Long> productIds = new LinkedHashSet<>();
        for (Player player : Player.values()) {
            Sundry sundry = receipt.getSundryByPlayer(player);
            long pid = sundry.getPid();
            RealmQuery<Product> query = realm.where(Product.class);
            query.equalTo("id", pid);
            long count = query.count();
            if (count == 0L) {
                productIds.add(pid);
            }
        }
        return new ArrayList<>(productIds);
    }


    /**
     * Checks the user of each player's sundry and returns the ids with no stored user, each once.
     */
    private List<Long> findUnknownUsers(Realm realm, Receipt receipt) {
        Set<Long> uids = new LinkedHashSet<>();
        for (Player player : Player.values()) {
            Sundry sundry = receipt.getSundryByPlayer(player);
            long uid = sundry.getUid();
            RealmQuery<User> query = realm.where(User.class);
            query.equalTo("id", uid);
            long count = query.count();
            if (count == 0L) {
                uids.add(uid);
            }
        }
        return new ArrayList<>(uids);
    }

    /**
     * Builds the NFT carried by a player's first tag, taken from storage with details or parsed
     * from the receipt and tag. It attaches the BlockChain stored under the key and serial number,
     * or one parsed from the hidden tag value, to both the NFT and the receipt. Returns null when
     * the player has no tag.
     */
    private NFT findNFT(Realm realm, Receipt receipt, Player player) {
        Tag tag = receipt.findTagByPosition(0, player);
        NFT nft = null;
        if (tag != null) {
            String key = tag.getKey();
            long writeTimes = receipt.getSerialNumber();

            nft = findNFT(realm, key, true);
            if (nft == null) {
                nft = NFT.parse(receipt, tag);
            }
            RealmQuery<BlockChain> blockChainRealmQuery = realm.where(BlockChain.class);
            String bcId = BlockChain.createPrimaryKey(key, writeTimes);
            blockChainRealmQuery.equalTo("id", bcId, SENSITIVE);
            BlockChain blockChain = blockChainRealmQuery.findFirst();
            BlockChain cloneBlockChain;
            if (blockChain != null) {
                cloneBlockChain = realm.copyFromRealm(blockChain);
            } else {
                BlockchainData blockchainData = BlockchainData.parse(key, writeTimes, receipt.getHiddenTagValue());
                cloneBlockChain = BlockChain.parse(blockchainData);
            }
            receipt.setBlockChain(cloneBlockChain);
            nft.setBlockChain(cloneBlockChain);
        }
        return nft;
    }


    /**
     * Lists possessed NFTs matching a query, in possession order with newest sync first. Each gets
     * its publisher, read flag and description section. The result also carries the merged
     * CROSS_BORDER_FUE_COST system product. For a numeric query, NFTs whose tokenID equals it are
     * found first, and the conditions after or() cover other NFTs whose name contains the query.
     */
    @Override
    public NftResult findNftList(String query) {
        List<NFT> result = new ArrayList<>();
        Product product = null;
        Realm realm = null;
        try {
            realm = getRealm();
            product = findProduct(SystemProductKind.CROSS_BORDER_FUE_COST.getValue(), true, realm);

            RealmQuery<NftPossessInfo> possessInfoQuery = realm.where(NftPossessInfo.class);
            possessInfoQuery.sort("syncTimeMills", DESCENDING);
            RealmResults<NftPossessInfo> possessInfos = possessInfoQuery.findAll();
            List<String> keys = new ArrayList<>();
            for (NftPossessInfo possessInfo : possessInfos) {
                keys.add(possessInfo.getKey());
            }

            RealmQuery<NFT> nftRealmQuery = realm.where(NFT.class);
            nftRealmQuery.in("key", Iterables.toArray(keys, String.class));
            RealmQuery<NFT> nfts = nftRealmQuery.findAll().where();
            if (!TextUtils.isEmpty(query)) {
                String[] tokenID = {};
                if (NumberFormatUtils.isIntegerString(query)) {
                    nfts.equalTo("tokenID", query, INSENSITIVE);
                    RealmResults<NFT> total = nfts.findAll();
                    nfts.or();
                    if (total.size() > 0) {
                        tokenID = (String[]) total.stream().map(new NftTokenIdFunction()).toArray(new NftListStringArrayFactory());
                    }
                }
                nfts.not();
                nfts.in("tokenID", tokenID);
                nfts.contains("name", query, INSENSITIVE);
                nfts.or();
                nfts.contains("name", query, INSENSITIVE);
                nfts.and();
            }
            RealmResults<NFT> ts = nfts.findAll();
            if (ts.size() > 0) {
                result = realm.copyFromRealm(ts);
                // keep the order of the possession list
                Collections.sort(result, new Comparator<NFT>() {
                    @Override
                    public int compare(NFT t1, NFT t2) {
                        return keys.indexOf(t1.getKey()) - keys.indexOf(t2.getKey());
                    }
                });
                for (NftPossessInfo possessInfo : possessInfos) {
                    String key = possessInfo.getKey();
                    Predicate<NFT> nftPredicate =
                            new Predicate<NFT>() {
                                @Override
                                public boolean apply(NFT input) {
                                    return input != null && input.getKey().equals(key);
                                }
                            };
                    Optional<NFT> findNFT = Iterables.tryFind(result, nftPredicate);
                    NFT nft = findNFT.orNull();
                    if (nft != null) {
                        RealmQuery<User> userQuery = realm.where(User.class);
                        userQuery.equalTo("id", nft.getPublisherID());
                        User user = userQuery.findFirst();
                        if (user != null) {
                            nft.setPublisher(realm.copyFromRealm(user));
                        }
                        nft.setRead(possessInfo.isRead());
                        nft.addSection(0, Section.createDescriptionSection(nft));
                    }
                }
            }
        } catch (Exception e) {
            Log.e(DataBaseManager.class.getSimpleName(), e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return NftResult.create(query, product, result);
    }

    /**
     * Reports each player's NFT key when the sundry is an NFT and the NFT is missing or only
     * temporary.
     */
    private List<UnknownNFT> findUnknownNFTs(Realm realm, Receipt receipt) {
        Set<UnknownNFT> NFTs = new LinkedHashSet<>();
        for (Player player : Player.values()) {
            Sundry sundry = receipt.getSundryByPlayer(player);
            if (sundry.isNFT()) {
                String key = receipt.getNftKeyByPlayer(player);
                RealmQuery<NFT> query = realm.where(NFT.class);
                query.equalTo("key", key, SENSITIVE);
                NFT nft = query.findFirst();
                if (nft == null || nft.isTemp()) {
                    UnknownNFT nftModel = UnknownNFT.create(key, receipt);
                    NFTs.add(nftModel);
                }
            }
        }
        return new ArrayList<>(NFTs);
    }

    /**
     * Updates a stored image timestamp: a non-empty time string is parsed with
     * java.util.Date(String) and stored in milliseconds, and the refresh time becomes now. A
     * string Date cannot parse throws IllegalArgumentException, which gives false. A missing row
     * returns true without a write.
     */
    @Override
    public boolean writeOrUpdateImageTimeStamp(String productImageUrl, String currentTimeStamp) {
        boolean success = false;
        Realm realm = null;
        try {
            realm = getRealm();

            String key = ImageTimestamp.parse(productImageUrl);
            RealmQuery<ImageTimestamp> query = realm.where(ImageTimestamp.class);

            query.equalTo("key", key, SENSITIVE);
            ImageTimestamp imageTimestamp = query.findFirst();
            if (imageTimestamp != null) {
                realm.beginTransaction();
                if (!TextUtils.isEmpty(currentTimeStamp)) {
                    Date photoTimeStamp = new Date(currentTimeStamp);
                    long time = photoTimeStamp.getTime();
                    imageTimestamp.setPhotoTimeStamp(time);
                }
                imageTimestamp.setRefreshTimestamp(System.currentTimeMillis());
                realm.commitTransaction();
            }
            success = true;
        } catch (Exception e) {
            Log.e(DataBaseManager.class.getSimpleName(), e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return success;
    }

    /**
     * Yields at most one id, the transaction's pid, when the count() result for it is 0.
     */
    private List<Long> findUnknownProducts(Realm realm, ExchangeTransaction transaction) {
        ArrayList<Long> productIds = new ArrayList<>();
        long pid = transaction.getPid();
        RealmQuery<Product> query = realm.where(Product.class);
        query.equalTo("id", pid);
        long count = query.count();
        if (count == 0L) {
            productIds.add(pid);
        }
        return new ArrayList<>(productIds);
    }

    /**
     * Reports the buyer and the seller when findUser gives an unknown placeholder or a user
     * without a public id. When buyer and seller have the same id it is listed once.
     */
    private List<Long> findUnknownUsers(Realm realm, ExchangeTransaction transaction) {
        Set<Long> uids = new LinkedHashSet<>();
        long buyerID = transaction.getBuyerUid();
        User user = findUser(buyerID, realm);
        if (user.isUnknown() || user.getPublicID() == 0L) {
            uids.add(buyerID);
        }
        long sellerID = transaction.getSellerUid();
        user = findUser(sellerID, realm);
        if (user.isUnknown() || user.getPublicID() == 0L) {
            uids.add(sellerID);
        }
        return new ArrayList<>(uids);
    }

    /**
     * Flattens all groups of the previous search back into one trade list and runs the filter
     * again, so the new query is applied to the earlier results.
     */
    @Override
    public List<TradeList> filterTradeList(String query, TradeSearchResult result) {
        List<TradeList> sourceList = result.getSource();
        List<Trade> dataList = new ArrayList<>();
        for (TradeList tradeList : sourceList) {
            dataList.addAll(tradeList.getDataList());
        }

        return filterTradeList(query, dataList);
    }

    /**
     * Deletes only the product's PRODUCT-kind tags in the given state and leaves the identity card
     * as it is, unlike deleteProductTags(long).
     */
    @Override
    public boolean deleteProductTags(long productID, TagState state) {
        boolean success = false;
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();

            RealmQuery<Tag> query = realm.where(Tag.class);
            query.equalTo("pid", productID);
            query.equalTo("state", state.getValue());
            query.equalTo("kind", Tag.Kind.PRODUCT.getValue());
            RealmResults<Tag> tags = query.findAll();
            tags.deleteAllFromRealm();

            realm.commitTransaction();

            success = true;
        } catch (Exception e) {
            Log.e(DataBaseManager.class.getSimpleName(), e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return success;
    }

    /**
     * Returns one user per queried uid, matched by id against the server data. An unknown user is
     * replaced by the server version when there is one and gets status NONE. A known user keeps
     * its row data and takes the server's name, info and verification kind. A null data list
     * returns an empty list, and nothing is written.
     */
    @Override
    public List<User> getOrCreateUsers(final List<Long> queryUids, final List<UserData> userDataList) {
        List<User> users = new ArrayList<>();
        if (userDataList == null) {
            return users;
        }
        Realm realm = null;
        try {
            realm = getRealm();

            for (final Long uid : queryUids) {
                User user = findUser(uid, realm);

                Predicate<UserData> userDataPredicate =
                        new Predicate<UserData>() {
                            @Override
                            public boolean apply(UserData userData) {
                                return userData != null && userData.getId() == uid;
                            }
                        };
                Optional<UserData> userDataOptional = Iterables.tryFind(userDataList, userDataPredicate);
                UserData userData = userDataOptional.orNull();
                User newUser = userData != null ? User.create(userData) : null;

                if (user.isUnknown()) {
                    if (newUser != null) {
                        user = newUser;
                    }
                    user.setStatus(UserStatus.NONE);
                } else {
                    if (newUser != null) {
                        user.setName(newUser.getName());
                        user.setInfo(newUser.getInfo());
                        user.setVerifyKind(newUser.getVerifyKind().getValue());
                    }
                }

                users.add(user);
            }
        } catch (Exception e) {
            Log.e(DataBaseManager.class.getSimpleName(), e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return users;
    }

    /**
     * A null or empty key yields an empty list. Unlike the receipt version, a temporary NFT is not
     * reported here, only a key whose count() result is 0.
     */
    private List<UnknownNFT> findUnknownNFTs(Realm realm, ExchangeTransaction transaction) {
        List<UnknownNFT> NFTs = new ArrayList<>();
        String key = transaction.getNftKey();
        if (!TextUtils.isEmpty(key)) {
            RealmQuery<NFT> query = realm.where(NFT.class);
            query.equalTo("key", key, SENSITIVE);
            long count = query.count();
            if (count == 0L) {
                NFTs.add(UnknownNFT.create(key));
            }
        }
        return NFTs;
    }

    @Override
    public boolean writeOrUpdateProduct(Product product) {
        return copyToRealmOrUpdate(product);
    }

    @Override
    public boolean writeOrUpdateUser(User user) {
        return copyToRealmOrUpdate(user);
    }

    /**
     * Same as getExpirationProductList(Long[]) with an empty array, so the result carries no
     * serial numbers.
     */
    @Override
    public ExpirationResult getExpirationProductList() {
        return getExpirationProductList(new Long[]{});
    }

    /**
     * Deletes PRODUCT-kind tags by key across all products. A null or empty list returns false
     * without opening a realm.
     */
    @Override
    public boolean deleteProductTags(List<String> keys) {
        boolean success = false;
        if (keys == null || keys.size() <= 0) {
            return success;
        }

        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();

            RealmQuery<Tag> query = realm.where(Tag.class);
            query.in("key", Iterables.toArray(keys, String.class));
            query.equalTo("kind", Tag.Kind.PRODUCT.getValue());
            RealmResults<Tag> tags = query.findAll();
            tags.deleteAllFromRealm();

            realm.commitTransaction();

            success = true;
        } catch (Exception e) {
            Log.e(DataBaseManager.class.getSimpleName(), e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return success;
    }
}
