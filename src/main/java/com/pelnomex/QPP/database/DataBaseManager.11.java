package com.pelnomex.QPP.database;

import android.util.Log;
import com.pelnomex.QPP.apis.beans.MarketFollower;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.BarterReceipt;
import com.pelnomex.QPP.database.bean.market.MarketTracker;
import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.ExtraInfo;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.setting.ChatSetting;
import com.pelnomex.QPP.database.bean.setting.NotifySetting;
import com.pelnomex.QPP.database.bean.setting.RoomSetting;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UserStatus;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.Collections;
import java.util.List;
import json.JsonParser;

/**
 * Realm-backed IDataBase. Each method opens its own Realm from getRealm and closes it in finally,
 * so no managed object outlives the call. Failures are logged under "DataBaseManager" and reported
 * as false, or as the given or null object where a bean is returned.
 */
public class DataBaseManager extends AbstractDataBaseManager implements IDataBase {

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
                 // The new record is written before the old one is deleted, inside one
                 // transaction, so the message is never absent from the database. dbMessage is the
                 // managed record found by the old id, not the caller's object.
                 realm.copyToRealmOrUpdate(oldMessage);
                 dbMessage.deleteFromRealm();
            }
            realm.commitTransaction();
            // The caller's object is returned in every case. If the write fails after the id was
            // reassigned, it already carries the new id though nothing was committed.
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

    @Override
    public boolean writeOrUpdateBarterInfoList(List<BarterInfo> barterInfos) {
        return createOrUpdateAllFromJson(BarterInfo.class,
                JsonParser.INSTANCE.toJson(barterInfos));
    }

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

    @Override
    public boolean writeOrUpdateChatRoom(ChatRoom chatRoom) {
        // Single rooms take the same JSON path as batches so both are stored alike.
        return writeOrUpdateChatRooms(Collections.singletonList(chatRoom));
    }

    @Override
    public boolean writeOrUpdateChatRoomSetting(RoomSetting roomSetting) {
        return copyToRealmOrUpdate(roomSetting);
    }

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

    @Override
    public boolean writeOrUpdateChatRooms(List<ChatRoom> chatRooms) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            // Messages a room holds are written as their own Message records in the same
            // transaction, so rooms and messages commit together. Null or empty message lists are
            // skipped.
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
            // The query runs before the transaction starts; the results stay live and are deleted
            // inside it.
            RealmResults<User> result = query.findAll();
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

    @Override
    public boolean writeOrUpdateExternalLink(ExternalLink externalLink) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            RealmQuery<Product> query = realm.where(Product.class);
            query.equalTo("id", externalLink.getProductId());
            Product dbProduct = query.findFirst();
            // The product is matched by the link's product id. The external link is attached to
            // the LinkInfo the product already holds.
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

    @Override
    public ChatInfo writeOrUpdateLastSyncMessagesTimeMills(long timeMills) {
        ChatInfo info = null;
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            long uid = ServerHelper.getInstance().getUid();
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

}
