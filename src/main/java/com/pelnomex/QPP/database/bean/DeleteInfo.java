/*
 * Records the deletion state of one user, keyed by user id. It persists a numeric status and a
 * time in milliseconds. getStatus maps the stored number back to a DeleteStatus.
 * getDisplayTimeMills turns the stored time into a date string 30 days later, or a dash when no
 * time was set.
 */
package com.pelnomex.QPP.database.bean;

import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;

import com.pelnomex.QPP.enums.DeleteStatus;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class DeleteInfo extends RealmObject {
    /**
     * userID
     */
    @PrimaryKey
    private long uid;
    /**
     * Raw value for DeleteStatus. Any number is stored as given and converted only when getStatus
     * is called.
     */
    private int status;
    private long timeMills;

    public DeleteInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static DeleteInfo create(long uid) {
        DeleteInfo deleteInfo = new DeleteInfo();
        deleteInfo.realmSet$uid(uid);
        return deleteInfo;
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public void setTimeMills(long timeMills) {
        realmSet$timeMills(timeMills);
    }

    public long realmGet$timeMills() {
        return timeMills;
    }

    public void realmSet$timeMills(long timeMills) {
        this.timeMills = timeMills;
    }

    public long getTimeMills() {
        return realmGet$timeMills();
    }

    public long realmGet$uid() {
        return uid;
    }

    public void realmSet$uid(long uid) {
        this.uid = uid;
    }

    public int realmGet$status() {
        return status;
    }

    public void realmSet$status(int status) {
        this.status = status;
    }

    public DeleteStatus getStatus() {
        return DeleteStatus.findTypeByValue(realmGet$status());
    }


    /**
     * Adds 30 calendar days to the stored time and formats it with the default Calendar and
     * locale. For example, a time on day 10 of a 31-day month displays as day 9 of the next month.
     * A zero or negative time gives "-".
     */
    public String getDisplayTimeMills() {
        if (realmGet$timeMills() > 0) {
            long time = realmGet$timeMills();

                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(time);
                c.add(Calendar.DAY_OF_YEAR, 30);
                return new SimpleDateFormat("yyyy/M/d").format(c.getTime());

        } else {
            return "-";
        }
    }

}
