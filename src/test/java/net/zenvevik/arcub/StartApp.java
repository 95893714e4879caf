package net.zenvevik.arcub;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import net.zenvevik.arcub.ui.init.InitActivity;
import net.zenvevik.arcub.ui.main.MainActivity;

/**
 * The README's start command (mvn test -Dtest=StartApp): runs the app as its host would, from the
 * launcher activity until the first screen shows, and saves that screen as a PNG. Not part of the
 * test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume.
        ActivityController<InitActivity> launcher = Robolectric.buildActivity(InitActivity.class).setup();
        // The first screen is the main one, or the launcher's retry prompt when loading failed.
        Backend.waitUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != null);
        // The earlier peek leaves the intent queued; this call takes it off.
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        View root;
        // No started activity means the wait ended on the retry dialog.
        if (next != null) {
            root = Robolectric.buildActivity(MainActivity.class, next).setup().get().getWindow().getDecorView();
        } else {
            root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        }
        // Runs the main looper 50 times, 20 ms apart, about one second, so results posted from
        // background work are drawn.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Sized from the laid-out root; GraphicsMode NATIVE makes the drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Made absolute so the printed path can be opened from anywhere.
        File file = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of the first screen: " + file);
    }
}
