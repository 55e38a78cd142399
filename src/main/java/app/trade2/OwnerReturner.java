/*
 * Discards its input and returns the Owner given at construction, so the stream continues with
 * that owner.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.bean.user.Owner;

public class OwnerReturner implements Function {
    public final Owner owner;
    public OwnerReturner(Owner owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public Object apply(Object o) throws Exception
    {
        return owner;
    }
}
