package app.trade2;

import com.pelnomex.QPP.beans.PersonalInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;

/**
 * Maps the owner to its personal info, combined with the stored product-possession info read at
 * call time.
 */
public class PersonalInfoMapper implements gb.o_2
{
    @Override
    public Object apply_2(Object o) throws Exception
    {
        Owner owner = (Owner) o;
        db.e_2 info = db.e_2.h(PersonalInfo.create(owner, DataBase.edit().getSystemProductsPossessInfo()));
        return info;
    }
}
