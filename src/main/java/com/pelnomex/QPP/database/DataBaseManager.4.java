package com.pelnomex.QPP.database;

import android.text.TextUtils;
import android.util.Log;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.apis.beans.SystemTag;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.beans.caches.list.TradeList;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.beans.chat.MessagesResult;
import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.beans.receipts.ReceiptResult;
import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.RequestInfo;
import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.Sundry;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.AcceptStatus;
import com.pelnomex.QPP.enums.ChatQueryType;
import com.pelnomex.QPP.enums.LoadDirection;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.RoomState;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.enums.TransactionKind;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.PhotoPathUtils;
import com.pelnomex.QPP.utils.ProductRules;

import io.realm.BaseRealm;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmAny;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/*
DAO 数据层接口实现类
*/
public class DataBaseManager extends AbstractDataBaseManager implements IDataBase {

    @Override
    public boolean deleteTradesByStatus(AcceptStatus status) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.c();
            final RealmQuery<Trade> query = realm.i0(Trade.class);
            query.g("status", status.getValue());
            query.j().a();
            realm.g();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
    }

    public ChatRoom ensureChatRoomDataComplete(Realm realm, ChatRoom chatRoom) {
        ArrayList<Long> unknownUids = new ArrayList<>();
        // 1 聊天人员名
        chatRoom.getName();
        String chatRoomId = chatRoom.getId();
        long lastReadTime = chatRoom.getLastReadTimeMills();
        long selfUid = ServerHelper.getInstance().getSelfUid();
        User self = findUser(selfUid, realm);
        // 确保所有玩家数据完整
        ArrayList<User> players = new ArrayList<>();
        for (Long pid : chatRoom.getPlayerIds()) {
            if (!ProductRules.isOwnUser(pid)) {
                final User player = findUser(pid, realm);
                // In a single room the target is set for every non-own player, so the last one in
                // getPlayerIds wins.
                if (chatRoom.isSingle())
                    chatRoom.setTarget(player);
                players.add(player);
                // unknownUids keeps each unknown uid only once, even if getPlayerIds repeats it.
                if (player.isUnknown() && !unknownUids.contains(pid)) {
                    unknownUids.add(pid);
                }
            }
        }
        // Self is inserted after the loop, so players always starts with the current user,
        // followed by the others in getPlayerIds order.
        players.add(0, self);
        // 查询未阅读消息数
        int unReadSize;
        RealmQuery<Message> query = realm.i0(Message.class);
        query.i("roomId", chatRoomId, Case.SENSITIVE);
        query.l(lastReadTime, "timeMills");
        // 按发送者 sendUid 过滤
        Long selfUidValue = selfUid;
        BaseRealm baseRealm = query.b;
        baseRealm.e();
        query.c.n(baseRealm.u().e, "sendUid", RealmAny.d(selfUidValue));
        query.w("timeMills", Sort.ASCENDING);
        List<Message> messages = query.j();
        unReadSize = messages.size();
        // 2 更新聊天消息组
        List<Message> latestMsgs = new ArrayList<>();
        // Only the single newest message of the room is completed and stored as both messages and
        // latestMsg.
        Message lastMsg = findLastMessage(realm, chatRoomId);
        if (lastMsg != null) {
            lastMsg = realm.C(lastMsg);
            latestMsgs.add(lastMsg);
        }
        latestMsgs = ensureMessagesDataComplete(realm, latestMsgs, chatRoom, "", false);
        // Unread messages are sorted by ascending time, so index 0 is the oldest unread one. The
        // size check keeps get(0) away from an empty list.
        if (unReadSize > 0) {
            chatRoom.setMsgID(messages.get(0).getMsgId());
        }
        chatRoom.setMessages(latestMsgs);
        chatRoom.setUnReadSize(unReadSize);
        chatRoom.setUnknownUsers(unknownUids);
        chatRoom.setPlayers(players);
        chatRoom.setLatestMsg(lastMsg);
        return chatRoom;
    }

    @Override
    public List<TradeList> filterTradeList(final String query, List<Trade> tradeList) {
        List<TradeList> result = new ArrayList<>();
        // Insertion order is kept, so time groups appear in the order their first trade occurs in
        // tradeList.
        LinkedHashMap<String, List<Trade>> groupMap = new LinkedHashMap<>();
        Realm realm = null;
        try {
            realm = getRealm();
            final Realm finalRealm = realm;
            // Collections2.filter returns a lazy view, so copying it into a new list is what runs
            // the predicate over every trade, and the copy itself is then discarded. The real
            // output is the predicate's side effects on groupMap and on each matching trade.
            // Without the copy the result would stay empty.
            if (tradeList.size() > 0) {
                // 复制过滤结果以便对每个交易执行判断
                new ArrayList<>(Collections2.filter(tradeList, new Predicate<Trade>() {
                    @Override
                    public boolean apply(Trade trade) {
                        final Product product = DataBaseManager.lookupProduct(DataBaseManager.this, trade.getPid(), finalRealm);
                        if (product != null) {
                            // must stays false for an empty query, so every trade with a product
                            // is grouped. Otherwise must ends false only on a match. An integer
                            // query such as "42" matches product id 42 or any name containing
                            // "42". A text query matches names, ignoring case.
                            boolean must = false;
                            if (!TextUtils.isEmpty(query)) {
                                must = true;
                                if (NumberFormatUtils.isIntegerString(query)) {
                                    must = product.getId() != Long.parseLong(query);
                                }
                                if (must) {
                                    must = !StringUtils.containsIgnoreCase(product.getName(), query);
                                }
                            }
                            // Only matching trades get vouchers, product, sender and receiver
                            // filled in. The predicate's return value is never used.
                            if (!must) {
                                // 将Trade转变成相应的卡并放入到TagsInfo中
                                TagsInfo tagsInfo = product.getTagsInfo();
                                TagType tagType = product.getTagType(false);
                                tagsInfo.putVouchers(TagState.USABLE, Trade.parseToVouchers(trade, tagType, TagState.USABLE));
                                trade.setProduct(product);
                                trade.setSender(DataBaseManager.lookupUser(DataBaseManager.this, trade.getSenderUid(), finalRealm));
                                trade.setReceiver(DataBaseManager.lookupUser(DataBaseManager.this, trade.getReceiverUid(), finalRealm));
                                String timeGroup = trade.getDisplayGroupTime();
                                List<Trade> trades = groupMap.get(timeGroup);
                                if (trades == null)
                                    trades = new ArrayList<>();
                                trades.add(trade);
                                groupMap.put(timeGroup, trades);
                            }
                            return must;
                        } else {
                            // A trade whose product is not found is never grouped, so it is left
                            // out of the result.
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

    @Override
    public ChatRoomResult findChatRoomList(String query, ChatQueryType[] types) {
        List<Long> unknownPidList = new ArrayList<>();
        List<ChatRoom> chatRooms = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<ChatRoom> roomQuery = realm.i0(ChatRoom.class);
            roomQuery.w("lastChangedTimeMills", Sort.DESCENDING);// 最新消息在顶部
            roomQuery.g("state", RoomState.NORMAL.getValue());
            List<ChatRoom> tempResult = roomQuery.j();
            if (tempResult.size() > 0) {
                // Each type is run over all NORMAL rooms, and results are appended per type in
                // array order. A room matched by several types can therefore appear more than
                // once. A null types array yields an empty list.
                if (types != null) {
                    for (ChatQueryType type : types) {
                        ChatRoomResult roomResult = findChatRoomsMessages(realm, realm.K(tempResult), query, type);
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

    public Message findLastMessage(Realm realm, String chatRoomId) {
        final RealmQuery<Message> query = realm.i0(Message.class);
        query.i("roomId", chatRoomId, Case.SENSITIVE);
        query.w("timeMills", Sort.DESCENDING);
        return query.k();
    }

    @Override
    public MessagesResult findMoreMessages(Message originMsg, LoadDirection direction) {
        List<Message> messages = new ArrayList<>();
        ChatRoom chatRoom = null;
        Realm realm = null;
        try {
            realm = getRealm();
            // An unsent origin message and a missing room both return an empty list with a null
            // room.
            if (originMsg.isUnSend()) {
                return MessagesResult.create(chatRoom, messages, direction);
            }
            RealmQuery<ChatRoom> query = realm.i0(ChatRoom.class);
            query.i("id", originMsg.getRoomId(), Case.SENSITIVE);
            chatRoom = query.k();
            if (chatRoom == null) {
                return MessagesResult.create(chatRoom, messages, direction);
            }
            chatRoom = realm.C(chatRoom);
            final List<Message> tempResult = findMessages(realm, chatRoom, originMsg.getTimeMills(), false, direction);
            messages = ensureMessagesDataComplete(realm, realm.K(tempResult), chatRoom, "", originMsg.isRead());
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return MessagesResult.create(chatRoom, messages, direction);
    }

    @Override
    public List<NFT> findNftList(List<String> nftKeys) {
        List<NFT> nfts = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            // NFTs are returned in key order. An exception stops the loop and returns the ones
            // collected so far.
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
            final TransactionInfo transactionInfo = realm.i0(TransactionInfo.class).k();
            RealmQuery<Receipt> query = realm.i0(Receipt.class);
            query.b.e();
            String pidField = "sundryA.pid";
            // For a single kind, the pid is matched on sundryA. MARKET_EXCHANGE is the exception
            // and is matched on sundryB.
            if (kind != TransactionKind.ALL) {
                query.g("kind", kind.getValue());
                query.b();
                if (isPidQuery) {
                    if (kind == TransactionKind.MARKET_EXCHANGE) {
                        pidField = "sundryB.pid";
                    }
                } else {
                    pidField = "";
                }
                // An empty pidField means the query is not an integer, so no pid condition is
                // added and Long.parseLong never sees text.
                if (!TextUtils.isEmpty(pidField)) {
                    query.h(pidField, Long.parseLong(queryPid));
                    query.b();
                }
            } else {
                // This mirrors the single-kind case: MARKET_EXCHANGE receipts are tied to
                // sundryB.pid and the rest to sundryA.pid. A text query adds no condition for all
                // kinds.
                if (isPidQuery) {
                    query.u("kind", TransactionKind.MARKET_EXCHANGE.getValue());
                    query.h(pidField, Long.parseLong(queryPid));
                    query.v();
                    query.g("kind", TransactionKind.MARKET_EXCHANGE.getValue());
                    query.h("sundryB.pid", Long.parseLong(queryPid));
                    query.b();
                }
            }
            // The stored real height is used only for an unfiltered listing when TransactionInfo
            // exists. Any filter, or a missing TransactionInfo, takes the height from the query
            // instead.
            if (kind != TransactionKind.ALL || isPidQuery || transactionInfo == null) {
                transactionHeight = query.d();
            } else {
                transactionHeight = transactionInfo.getRealHeight();
            }
            // Without TransactionInfo, delHeight stays 0, and that 0 is also stamped on every
            // receipt below.
            if (transactionInfo != null) {
                delHeight = transactionInfo.getLastDeleteHeight();
            }
            RealmQuery<Receipt> queryReceipt = query.j().e();
            queryReceipt.q(fromSequence, "serialNumber");
            queryReceipt.l(delHeight, "serialNumber");
            queryReceipt.w("serialNumber", Sort.DESCENDING);// 按序列号降序排列
            queryReceipt.f("isDisappear", false);// 过滤已删除条目
            // Invalid receipts are removed after this limit is applied, so a page can hold fewer
            // than 30 rows.
            queryReceipt.r(30);// Pages
            final List<Receipt> result = queryReceipt.j();
            receiptList = realm.K(result);
            // The explicit iterator lets invalid receipts be removed in place during the same
            // pass.
            for (Iterator<Receipt> iterator = receiptList.iterator(); iterator.hasNext(); ) {
                Receipt receipt = iterator.next();
                receipt.setLastDeleteTransactionHeight(delHeight);
                receipt.setSystemTag(SystemTag.parse(receipt.getSystemTagValue()));
                receipt.setGroupName(receipt.getDisplayGroupTime());
                for (Sundry.Player person : Sundry.Player.values()) {
                    Sundry sundry = ensureSundryComplete(realm, receipt, person, false);
                    if (sundry.isNFT()) {
                        NFT nft = sundry.getNft();
                        // Only temporary NFTs are reported as unknown, each paired with the
                        // receipt that holds it.
                        if (nft != null && nft.isTemp()) {
                            unknownNFTs.add(UnknownNFT.create(nft.getKey(), receipt));
                        }
                    } else {
                        switch (sundry.getProductKind()) {
                            case ID_CARD:
                                // The identity card photo timestamp is created and saved only
                                // once. Later calls find it set and skip the write.
                                if (receipt.getIdentifyPhotoTimeStamp() == null) {
                                    realm.c();
                                    String path = PhotoPathUtils.identityCardPath(sundry.getPid(), receipt.getSundryA().getHashUid(), receipt.getSundryB().getHashUid());
                                    receipt.setIdentifyPhotoTimeStamp(ImageTimestamp.create(path));
                                    realm.M(receipt);
                                    realm.g();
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

    @Override
    public CheckBarterResult findSelfBarterCommodities(BarterInfo barterInfo) {
        List<Product> productList = new ArrayList<>();
        final List<Product> tagsProducts = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            // 1. 计算出欲得商品对应的PossessInfo
            final HashMap<Long, RequestInfo> requestInfoMaps = barterInfo.getRequestInfoMaps();
            // The map keys are the wanted product ids. Each product later reads its exchange
            // amount back from this map by its id.
            Long[] pids = Iterables.toArray(requestInfoMaps.keySet(), Long.class);
            RealmQuery<PossessInfo> query = realm.i0(PossessInfo.class);
            query.o("productID", pids);
            query.m("remainAmount");
            RealmResults<PossessInfo> infoList = query.j();
            // 2. 从PossessInfo中计算出商品的PID
            Long[] productIds = infoList.stream().map(PossessInfo::getProductID).toArray(Long[]::new);
            RealmQuery<Product> queryProduct = realm.i0(Product.class);
            queryProduct.o("id", productIds);
            productList = queryProduct.j();
            // 3. 将Product和DB关联起来
            productList = mergeProductInfo(realm, realm.K(infoList), realm.K(productList));
            // Copying the lazy view runs the predicate on every product right away. Digital
            // products and both voucher kinds are removed from productList. Digital products and
            // vouchers that are not self-made go to tagsProducts. Every other kind stays in
            // productList.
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

    @Override
    public List<Suggestion> findSuggestionList(final String originQuery) {
        List<Suggestion> queryList = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<Suggestion> querySuggestions = realm.i0(Suggestion.class);
            querySuggestions.c("query", originQuery, Case.INSENSITIVE);
            querySuggestions.w("writeTimeMills", Sort.DESCENDING);
            // Returns at most the 5 newest suggestions, matched ignoring case.
            querySuggestions.r(5);
            queryList = realm.K(querySuggestions.j());
            // Each returned suggestion carries the query that produced it.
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
}
