/*
 * Fragment that implements ProductView with empty callbacks; only onFilterChanged is non-final, so
 * subclasses may react to filter changes but not to product selection or editor results.
 */
package app.view;

import androidx.fragment.app.Fragment;

import app.callbacks.ProductView;
import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;

public class ProductFragment extends Fragment 
        implements ProductView {

    @Override
    public void onFilterChanged(NftFilter nftFilter) {
 
    }

    @Override
    public final void onProductSelected(Product productEntity) {
        
    }

    @Override
    public final void onEditorResult(EditorState state) {

    }

}
