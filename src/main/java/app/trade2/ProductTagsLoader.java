/*
 * Works as a flatMap step. Each incoming product gets a new chain of TagsLoader, then
 * UsableTagsMapper over the repository, then ProductMapper, and all of these share one TagsInfo.
 */
package app.trade2;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.TagState;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableMap;

import java.util.List;

// Adds the product's displayable tag states, loads the usable tags and maps the result back onto the product.
public final class ProductTagsLoader implements Function<Product, Flowable<Object>> {
	public final ProductKindExtrasLoader model;
	public final TagsInfo tagsInfo;

	public ProductTagsLoader(ProductKindExtrasLoader product, TagsInfo tags) {
		this.model = product;
		this.tagsInfo = tags;
	}

	@Override
	public Flowable<Object> apply(Product product) throws Exception {
		List<TagState> tags = product.getTagType().getDisplayTagStateList();
		TagsInfo cacheTags = this.tagsInfo;
		// The shared TagsInfo grows in place, so states added for earlier products stay in it and
		// TagsLoader sees the merged set.
		cacheTags.addAll(tags);

		ProductLoader loader = this.model.repository;
		// BUFFER queues every emitted item while downstream requests lag behind.
		Flowable source = Flowable.create(new TagsLoader(cacheTags), BackpressureStrategy.BUFFER);
		UsableTagsMapper usableTags = new UsableTagsMapper(loader);
		int bufferSize = Flowable.bufferSize();
		// Both maxConcurrency and prefetch use RxJava's default buffer size, which is 128 unless
		// the rx2.buffer-size property changes it.
		Flowable result = source.flatMap(usableTags, false, bufferSize, bufferSize);
		ProductMapper mapper = new ProductMapper(product, 0);
		return new FlowableMap<>(result, mapper);
	}
}
