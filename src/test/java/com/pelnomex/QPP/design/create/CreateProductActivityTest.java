package com.pelnomex.QPP.design.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.create.preview.PreviewCreateProductActivity;
import com.pelnomex.QPP.design.sketchs.preview.PreviewSketchActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.ThemeType;
import com.pelnomex.QPP.utils.ProductUtils;

import app.dialog.ConfigurableDialogFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CreateProductActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /**
     * An item made without a sketch: the filled screen's preview creates it on the server, the
     * preview and the screen close with OK, the maker's own items (the creator zone) list it, and
     * its 800 coins are spent.
     */
    @Test
    public void previewMakesTheItem() throws Exception {
        ViewRecorder.running.grant(886912345678L, 0, 800);
        ViewRecorder.online(886912345678L);
        ViewRecorder.until(() -> ProductUtils.findSystemProduct(SystemProductKind.QPP_COIN).getRemainAmount() == 800);
        CreateProductActivity create = Robolectric.buildActivity(CreateProductActivity.class).setup().get();
        ViewRecorder.until(() -> create.sketch != null);
        create.sketch.setName("Gift Box");
        create.sketch.setKind(ProductKind.VIRTUAL_TREASURE);
        create.sketch.setAmount(7);
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        create.onImageLoaded(Uri.fromFile(photo).toString(), new byte[]{1, 2, 3});
        create.sketch.setUseFree(true); // as a preview left it while a free creation was held: none is now, so the preview pays with coins
        create.previewButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(create).getNextStartedActivityForResult();
        PreviewCreateProductActivity preview = Robolectric.buildActivity(PreviewCreateProductActivity.class, started.intent).setup().get();
        preview.findViewById(R.id.btn_preview_create).performClick();
        ViewRecorder.until(() -> dialog(preview, "CreateProduct") != null);
        dialog(preview, "CreateProduct").getDialog().findViewById(R.id.confirmButton).performClick();
        ViewRecorder.until(() -> dialog(preview, "CreateProductStateDialogAdapter") != null);
        ActionDialogBase<?> made = (ActionDialogBase<?>) ((ConfigurableDialogFragment) dialog(preview, "CreateProductStateDialogAdapter")).config;
        ViewRecorder.until(() -> made.messageView.getText().length() > 0); // bindContent is posted
        assertEquals("Close", made.secondaryButton.getText().toString());
        made.secondaryButton.performClick();
        assertTrue(preview.isFinishing());
        shadowOf(create).receiveResult(started.intent, shadowOf(preview).getResultCode(), null);
        assertTrue(create.isFinishing());
        ViewRecorder.until(() -> DataBase.edit().getSelfCreations("").size() == 1);
        assertEquals("Gift Box", DataBase.edit().getSelfCreations("").get(0).getName());
        ViewRecorder.until(() -> ProductUtils.findSystemProduct(SystemProductKind.QPP_COIN).getRemainAmount() == 0); // paid
        CreateProductActivity next = Robolectric.buildActivity(CreateProductActivity.class).setup().get();
        ViewRecorder.until(() -> next.sketch != null); // a new sketch, not the made one offered as unfinished
        assertEquals(null, dialog(next, "ContinueEditDialogAdapter"));
    }

    /** A saved sketch made from its preview (the drafts box opens it) with coins: its free flag, left by a preview while a free creation was held, gives way to none held now. */
    @Test
    public void savedSketchIsMadeWithCoins() throws Exception {
        ViewRecorder.running.grant(886912345678L, 0, 800);
        ViewRecorder.online(886912345678L);
        ViewRecorder.until(() -> ProductUtils.findSystemProduct(SystemProductKind.QPP_COIN).getRemainAmount() == 800);
        Sketch sketch = DataBase.edit().createSketch(886912345678L);
        sketch.setName("Lamp");
        sketch.setKind(ProductKind.VIRTUAL_TREASURE);
        sketch.setAmount(7);
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        sketch.setPhoto(Uri.fromFile(photo).toString());
        sketch.setUseFree(true);
        DataBase.edit().writeOrUpdateSketch(sketch);
        PreviewSketchActivity preview = Robolectric.buildActivity(PreviewSketchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewSketchActivity.class).putExtra("sketch_id", sketch.getId())).setup().get();
        ViewRecorder.until(() -> preview.sketch != null);
        preview.findViewById(R.id.create_product).performClick();
        ViewRecorder.until(() -> dialog(preview, "CreateProduct") != null);
        dialog(preview, "CreateProduct").getDialog().findViewById(R.id.confirmButton).performClick();
        ViewRecorder.until(() -> DataBase.edit().getSelfCreations("").size() == 1); // made, not refused for a free creation
    }

    /** Preview with no coins is refused: the not-enough-coins dialog's OK reads on its dark oval. */
    @Test
    public void previewWithoutCoinsIsRefused() throws Exception {
        ViewRecorder.online(886912345678L);
        CreateProductActivity create = Robolectric.buildActivity(CreateProductActivity.class).setup().get();
        ViewRecorder.until(() -> create.sketch != null);
        create.previewButton.performClick();
        ViewRecorder.until(() -> dialog(create, "NotEnoughCreateDialogAdapter") != null);
        ActionDialogBase<?> refused = (ActionDialogBase<?>) ((ConfigurableDialogFragment) dialog(create, "NotEnoughCreateDialogAdapter")).config;
        ViewRecorder.until(() -> refused.messageView.getText().length() > 0); // bindContent is posted
        assertTrue(ColorUtils.calculateContrast(refused.secondaryButton.getCurrentTextColor(),
                ((GradientDrawable) refused.secondaryButton.getBackground()).getColor().getDefaultColor()) >= 4.5);
    }

    /** Save on an empty form is refused: the dialog's heading says what is missing, the instruction below it. */
    @Test
    public void incompleteFormIsRefused() throws Exception {
        ViewRecorder.online(886912345678L);
        CreateProductActivity create = Robolectric.buildActivity(CreateProductActivity.class).setup().get();
        ViewRecorder.until(() -> create.sketch != null);
        create.saveButton.performClick();
        ViewRecorder.until(() -> dialog(create, "ProductDataIncompleteDialogAdapter") != null);
        ActionDialogBase<?> refused = (ActionDialogBase<?>) ((ConfigurableDialogFragment) dialog(create, "ProductDataIncompleteDialogAdapter")).config;
        ViewRecorder.until(() -> refused.messageView.getText().length() > 0); // bindContent is posted
        assertEquals("Product details missing", refused.messageView.getText().toString());
        assertTrue(refused.messageView.getBottom() <= refused.titleView.getTop());
        assertFalse(create.isFinishing());
    }

    /** In both themes, the form's Preview button and its item kind (on its row's ground) read at 4.5:1 or more. */
    @Test
    public void previewAndTheItemKindReadInBothThemes() throws Exception {
        ViewRecorder.online(886912345678L);
        for (ThemeType theme : new ThemeType[]{ThemeType.DARK, ThemeType.BRIGHT}) {
            Setting setting = DataBase.edit().getSetting();
            setting.setThemeValue(theme.getValue());
            DataBase.edit().writeOrUpdateSetting(setting);
            CreateProductActivity create = Robolectric.buildActivity(CreateProductActivity.class).setup().get();
            TextView[] kind = new TextView[1];
            ViewRecorder.until(() -> (kind[0] = kindValue(create.getWindow().getDecorView())) != null);
            int[] enabled = {android.R.attr.state_enabled};
            int button = create.previewButton.getBackgroundTintList().getColorForState(enabled, 0);
            assertTrue(ColorUtils.calculateContrast(create.previewButton.getTextColors().getColorForState(enabled, 0), button) >= 4.5);
            int ground = ((GradientDrawable) ((View) kind[0].getParent()).getBackground()).getColor().getDefaultColor();
            assertTrue(ColorUtils.calculateContrast(ColorUtils.compositeColors(kind[0].getCurrentTextColor(), ground), ground) >= 4.5);
        }
    }

    /** The item kind's value: the one value that sits on a ground of its own (its row's config box). */
    private static TextView kindValue(View view) {
        if (view.getId() == R.id.value && ((View) view.getParent()).getBackground() != null) return (TextView) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = kindValue(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static DialogFragment dialog(FragmentActivity screen, String tag) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }
}
