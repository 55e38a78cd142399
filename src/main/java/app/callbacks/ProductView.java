package app.callbacks;

import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;

/** Results that RequestCodeConsoleActivity hands on to its current fragment. */
public interface ProductView {

    void onFilterChanged(NftFilter nftFilter);

    void onProductSelected(Product product);

    void onEditorResult(EditorState state);
}
