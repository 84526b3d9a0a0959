/*
 * Opens activities as a launcher would and is a test of its own. launcherEntries asks the package
 * manager which of this app's activities accept MAIN with the LAUNCHER category, and open builds
 * and sets up the one matching a class. The other test classes call open in their setup.
 * openEachLauncherEntry walks every entry and draws its window, with any newly shown dialog
 * centred on top, into one bitmap per activity.
 */
package zensabex.music.percussion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start command, {@code mvn -B test -Dtest=Start}: opens each launcher entry of the manifest as
 * a launcher does, prints which activity opened and writes its screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * setPackage limits the query to this app, so other installed packages' launcher activities
     * are left out; the order is the package manager's.
     */
    static List<ResolveInfo> launcherEntries() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
    }

    /** Opens the launcher entry of the given activity, or fails when the manifest lists none. */
    static <T extends Activity> ActivityController<T> open(Class<T> type) {
        // Entries are matched by the fully qualified class name from the manifest. The intent
        // carries the action, category and component a launcher sends, and setup runs create,
        // start, post-create, resume and visible in that order.
        for (ResolveInfo entry : launcherEntries()) {
            if (entry.activityInfo.name.equals(type.getName())) {
                Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
                return Robolectric.buildActivity(type, intent).setup();
            }
        }
        // Reached only when no entry names the class, so a test fails instead of starting an
        // activity the launcher could not open.
        throw new AssertionError(type.getName() + " is not a launcher entry");
    }

    @Test
    public void openEachLauncherEntry() throws Exception {
        File screens = new File("target/screens");
        // mkdirs returns false when the folder already exists; the result is not needed.
        screens.mkdirs();
        for (ResolveInfo entry : launcherEntries()) {
            // The latest dialog is saved before opening, so a dialog left by an earlier entry is
            // not drawn over this screen.
            Dialog earlier = ShadowDialog.getLatestDialog();
            Activity activity = open(Class.forName(entry.activityInfo.name).asSubclass(Activity.class)).get();
            // Idling 100 ms lets posted work run before the title is read and the window drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            System.out.println("Opened " + activity.getComponentName().getClassName()
                    + " (" + activity.getTitle() + ")");
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; createBitmap rejects a width or
            // height of 0, so the window must be laid out by now.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != earlier && dialog.isShowing()) {
                View box = dialog.getWindow().getDecorView();
                System.out.println("Showing a dialog over it");
                // The canvas shift centres the box: a 1080x1920 screen and a 900x600 box give an
                // offset of (90, 660).
                canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
                box.draw(canvas);
            }
            File file = new File(screens, activity.getClass().getSimpleName() + ".png");
            // PNG is lossless, so the quality of 100 is ignored; try-with-resources closes the
            // stream even if compress throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote " + file);
        }
    }
}
