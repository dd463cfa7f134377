/*
 * Starts the home tab activity as the launcher would and waits for park markers and the
 * own-location layer on its map. It then draws the window into a bitmap, writes it to
 * target/start.png and prints the texts on screen. Native graphics mode makes Robolectric really
 * render, so the picture holds the drawn screen. Last it switches tabs and destroys the activity,
 * to check that the home fragment stays visible and that its location client is stopped.
 */
package com.welretra.ccpark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.welretra.ccpark.view.activity.MainActivityTab;
import com.welretra.ccpark.view.fragment.tabFragment.Tab_HomePage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1, and the README's start command: the launcher opens the home map; a screenshot goes to target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends JobTestBase {

    @Test
    public void launcherOpensHomeMapWithParksAround() throws Exception {
        // setup runs the activity through create, start and resume, so views have a size before
        // the screenshot; the controller is kept for destroy.
        ActivityController<MainActivityTab> app = Robolectric.buildActivity(MainActivityTab.class).setup();
        MainActivityTab activity = app.get();
        final View root = activity.getWindow().getDecorView();
        final BaiduMap map = ((com.baidu.mapapi.map.MapView) root.findViewById(R.id.mmap)).getMap();
        // The callable waits until at least one marker is on the map, which means the first park
        // list has been drawn.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Overlay overlay : map.getOverlays()) {
                    if (overlay instanceof Marker) return true;
                }
                return false;
            }
        });
        assertTrue(map.isMyLocationEnabled());

        // The bitmap takes the root's laid-out size, which is why it is created only after setup.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        System.out.println("On screen: " + texts(root));

        // A tab past the one page still shows the home page; closing the app ends its location fixes.
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        ((RadioGroup) root.findViewById(R.id.rgs)).check(R.id.tab_study);
        // Idling the main looper applies the tab change before the fragment is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(home.isHidden());
        app.destroy();
        // Destroying the activity has to stop the home page's location client, so no fixes arrive
        // after the app closes.
        assertFalse(((Tab_HomePage) home).locationClient.isStarted());
    }
}
