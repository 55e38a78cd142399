package app.trade2;

import com.pelnomex.QPP.database.bean.user.Owner;

/**
 * Ignores its input and returns the owner captured at construction.
 */
public class OwnerReturner implements gb.o_2 {
    public final Owner owner;
    public OwnerReturner(Owner owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public Object apply_2(Object o) throws Exception
    {
        return owner;
    }
}
