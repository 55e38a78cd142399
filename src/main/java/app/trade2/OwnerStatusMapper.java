/*
 * Maps an owner status value to the owner captured at construction. The status is cast but not
 * otherwise used, so a value of another type still fails with ClassCastException.
 */
package app.trade2;

import com.pelnomex.QPP.database.bean.user.Owner;

import io.reactivex.functions.Function;

public final class OwnerStatusMapper implements Function {

    public final Owner owner;

    public OwnerStatusMapper(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object target) throws Exception {
        Owner.Status status = (Owner.Status) target;
        return owner;
    }
}
