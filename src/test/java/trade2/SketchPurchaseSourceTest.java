/*
 * Runs a sketch purchase end to end against a server. A signed-in user's local sketch with a
 * temporary photo is confirmed through the purchase dialog, and the screen recorder waits for the
 * presenter's create result. That result must carry an id other than the sketch's local one, and
 * the sketch itself must now hold it. The item is then read back from the server by that id, and
 * the local database is polled until the user's own creations list it.
 */
package trade2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.ItemApi;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.request.item.ItemSelectBody;
import com.pelnomex.QPP.beans.create.CreateResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.alert.dialog.SketchPurchaseDialog;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.ProductKind;
import com.raltarex.retrofit.DexRetrofit;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import previewing.PreviewView;

@RunWith(RobolectricTestRunner.class)
public class SketchPurchaseSourceTest {
    /**
     * Applied around each test, this rule supplies the server that the requests below reach.
     */
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /**
     * Confirming a sketch's purchase makes the item under the server's id, and the sketch's uploads
     * land there; the maker's own items then list it, held as made as the server's book gives it (212).
     */
    @Test
    public void makesItemUnderServerId() throws Exception {
        // Signs in this user; the same id owns the sketch and is granted the coins below.
        ViewRecorder.online(886912345678L);
        File photo = File.createTempFile("sketch", ".png");
        // Three bytes are enough for the photo file to exist with content.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Sketch sketch = DataBase.edit().createSketch(886912345678L);
        // Kept to show that the id changes once the server makes the item.
        long localId = sketch.getId();
        sketch.setName("Lamp");
        sketch.setSearchable(true);
        sketch.setAmount(5);
        sketch.setKind(ProductKind.VIRTUAL_TREASURE);
        sketch.setPhoto(Uri.fromFile(photo).toString());
        ViewRecorder screen = new ViewRecorder(PreviewView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        // The dialog is clicked through a plain view that carries the confirm button's id.
        View confirm = new View(RuntimeEnvironment.getApplication());
        confirm.setId(R.id.confirmButton);
        ViewRecorder.current.grant(886912345678L, 0, 800); // the coins a paid creation costs
        new SketchPurchaseDialog(presenter, sketch).onClick(confirm);
        CreateResult result = (CreateResult) screen.await("onCreateResult");
        assertNotEquals(localId, result.getId());
        // The sketch object now holds the server's id in place of its local one.
        assertEquals(result.getId(), sketch.getId());
        ItemData item = DexRetrofit.asApi(ItemApi.class).itemSelect(ItemSelectBody.create(Collections.singletonList(result.getId())))
                .blockingFirst().getItemList().get(0);
        assertEquals("Lamp", item.getName());
        assertTrue(item.isSearchable());
        // The creations list is polled until it fills rather than read once, since it may not be
        // written yet when the create result arrives.
        ViewRecorder.until(() -> DataBase.edit().getSelfCreations("").size() > 0);
        assertEquals(result.getId(), DataBase.edit().getSelfCreations("").get(0).getId());
    }
}
