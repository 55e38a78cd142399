/*
 * Callbacks a product edit screen receives: the loaded product, a load failure, and a successful
 * save.
 */
package com.pelnomex.QPP.design.edit.product;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

public interface EditProductView extends BaseCallback{

	void onProductLoaded(Product product);
	void onLoadError(DexException exception);
	void onSaveSuccess();

}
