package callbacks;

import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;

/**
 * Results a screen hands on to the fragment it shows: a product fetched for a result, an editor's
 * result and a changed NFT filter.
 */
public interface RequestResultListener {

    void onProductObtained(Product product);

    void onContentEdited(EditorState result);

    void onNftFilterChanged(NftFilter filter);
}
