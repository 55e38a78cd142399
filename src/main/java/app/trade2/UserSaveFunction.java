package app.trade2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.users.UserSelectMultiInfoResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;

import java.util.List;

public class UserSaveFunction implements Function, Consumer
{
    /**
     * Used as a single User in accept and as a List of user ids in apply, so pass the type that
     * matches the use.
     */
    public final Object data;

    public UserSaveFunction(Object o )
    {
        data = o;
    }

    @Override
    public void accept( Object o ) throws Exception
    {
        DataBase.edit().writeOrUpdateUser((User) data );
    }

    @Override
    public Object apply( Object o ) throws Exception
    {
        UserSelectMultiInfoResponse response = (UserSelectMultiInfoResponse) o;
        // The merged users are returned even when the response is invalid, but they are saved only
        // when it is valid.
        List<User> updatedUsers = User.create((List<Long>) data, response );
        if ( response.isValidate() )
            DataBase.edit().writeOrUpdateUsers( updatedUsers );

        return updatedUsers;
    }
}
