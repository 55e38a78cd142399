/*
 * Decides for each stored product whether its usable tags must be loaded before it moves on. It
 * returns a Flowable in both cases, so the caller can flatMap it.
 */
package app.trade2;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class ProductTagsMapper implements Function {
  public final ProductLoader presenter;
  public final boolean checkTags;

  public ProductTagsMapper(final ProductLoader presenter, final boolean checkTags) {
    this.presenter = presenter;
    this.checkTags = checkTags;
  }

  @Override
  public final Object apply(final Object data) throws Exception {
    final Product storedProduct = (Product) data;
    Flowable flowable;
    final TagsInfo tagsInfo = storedProduct.getTagsInfo();
    if (checkTags) {
      final TagType type = storedProduct.getTagType();
      final boolean hasUsableTags = type != TagType.NONE && type != TagType.RANDOM;
      final PossessStatus status = storedProduct.getStatus();
      // The tags are cleared whenever checkTags is set, even when no loading follows, so such
      // products move on with an empty TagsInfo.
      tagsInfo.clear();
      // Loading happens only for a tag type other than NONE or RANDOM together with a COLLECTION
      // status.
      if (hasUsableTags && status == PossessStatus.COLLECTION) {
        tagsInfo.add(TagState.USABLE);
        // Tags come from TagsLoader with a buffering backpressure policy and are resolved through
        // UsableTagsMapper without delaying errors. ProductOrTransactionMapper kind 0 then maps
        // each result back to the stored product itself.
        flowable = Flowable.create(new TagsLoader(tagsInfo), BackpressureStrategy.BUFFER)
          .flatMap(new UsableTagsMapper(presenter),
            false, Flowable.bufferSize(), Flowable.bufferSize())
          .map(new ProductOrTransactionMapper(0, storedProduct));
      } else {
        flowable = Flowable.just(storedProduct);
      }
    } else {
      flowable = Flowable.just(storedProduct);
    }
    return flowable;
  }
}
