/*
 * Marks a loaded user as a trade target identified by public ID, storing the given id on the same
 * instance it returns.
 */
package app.trade2;

import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.database.bean.user.User;

import io.reactivex.functions.Function;

public final class UserPublicIdMapper implements Function {
  public final long publicId;

  public UserPublicIdMapper(final long publicId) {
    this.publicId = publicId;
  }

  @Override
  public final Object apply(final Object data) throws Exception {
    final User contact = (User) data;
    contact.setTradeUserKind(Target.Kind.PUBLIC_ID);
    contact.setPublicID(this.publicId);
    return contact;
  }
}
