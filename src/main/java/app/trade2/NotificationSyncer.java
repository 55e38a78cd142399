/*
 * Compares the newest fetched notice with the stored first notification, then replaces and saves
 * the stored list. It then emits the info, or fails with DexException -44 when the newest notice's
 * sn differs from the stored id.
 */
package app.trade2;

import android.util.Log;

import com.pelnomex.QPP.apis.beans.Notice;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

public final class NotificationSyncer implements Function<List<Notice>, Flowable<NotificationInfo>> {
	public final NoticeSyncFunction productHolder;
	public final NotificationInfo notificationInfo;

	public NotificationSyncer(NoticeSyncFunction holder, NotificationInfo info) {
		this.productHolder = holder;
		this.notificationInfo = info;
	}

	@Override
	public Flowable<NotificationInfo> apply(List<Notice> notices) throws Exception {
		long spuId = this.productHolder.productId;
		boolean isChanged = false;
		int size = notices.size();
		NotificationInfo notification = this.notificationInfo;

		// An empty list skips the comparison, but the stored notifications are still replaced
		// below.
		if (size > 0) {
			Notice newNotice = notices.get(0);
			Notification oldNotification = notification.getNotification(0);
			if (oldNotification != null) {
				isChanged = oldNotification.getId() != newNotice.getSn();
			}

			// With nothing stored yet, the info is flagged changed while isChanged stays false, so
			// no error follows. Example: a stored id of 7 and a newest sn of 8 set isChanged to
			// true.
			if (oldNotification == null || isChanged) {
				notification.setChanged(true);
			}
		}

		notification.setNotifications(Notification.create(notices));
		// The list is saved before the error is thrown, so the new notices persist even when -44
		// ends the stream.
		DataBase.edit().writeOrUpdateNotificationInfo(notification);
		if (isChanged) {
			Log.e("CommonModel", "指定物品 " + spuId + " 有新通知，需要嘗試更新");
			throw new DexException(-44);
		}

		Log.e("CommonModel", "指定物品 " + spuId + " 通知已是最新狀態");
		return Flowable.just(notification);
	}
}
