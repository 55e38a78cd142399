/*
 * Maps an Owner to a one-item Flowable of PersonalInfo, combining that owner with the system
 * product possession info read from the database when apply runs.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.PersonalInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;

public class PersonalInfoMapper implements Function
{
    @Override
    public Object apply(Object o) throws Exception
    {
        Owner owner = (Owner) o;
        Flowable info = Flowable.just(PersonalInfo.create(owner, DataBase.edit().getSystemProductsPossessInfo()));
        return info;
    }
}
