package com.tortavio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here (README: mvn test -Dtest=AppStart): the
 * stand-in API server and platform from stubs/ run, the launcher activity opens on a tablet-sized
 * screen, and a PNG of its window is saved under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h768dp-land")
public class AppStart {

    @Test
    public void start() throws Exception {
        View window = AppTestSupport.launch().getWindow().getDecorView();
        // The bitmap takes the window's laid-out size from the landscape screen in @Config. Native
        // graphics mode makes the drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory, and FileOutputStream does not
        // create target/, so that directory must already exist.
        File png = new File("target/app-window.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("app window saved to " + png.getAbsolutePath());
    }
}
