/*
 * Types plates on LicensePlateView's on-screen keyboard by clicking keys found by their text, and
 * checks when its listeners report a complete or incomplete plate. setUp puts the view in a
 * FrameLayout that also serves as the keyboard container, so the keyboard is whichever other child
 * appears there. One test uses OnPlateInputListener with the normal and new-energy modes; the
 * other uses InputListener with the energy-car mode.
 */
package library.tools.viewWidget.carInputView;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LicensePlateViewTest {

    private FrameLayout root;
    private LicensePlateView plateView;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        plateView = new LicensePlateView(activity);
        root.addView(plateView);
        activity.setContentView(root);
        // The keyboard is added to root beside the plate view, which is what keyboard() relies on.
        plateView.setKeyboardContainerLayout(root);
    }

    @Test
    public void normalPlateCompletesAtSevenCharacters() {
        plateView.setInputListener(new LicensePlateView.OnPlateInputListener() {
            @Override
            public void onPlateInputComplete(String plate) {
                events.add("complete " + plate);
            }

            @Override
            public void onPlateInputChanged() {
            }

            @Override
            public void onPlateInputIncomplete() {
                events.add("incomplete");
            }
        });
        plateView.setNormalPlate();
        // The click shows the keyboard, so its keys can be found.
        plateView.performClick();
        type("京", "A", "1", "2", "3", "4");
        // Six characters are one short of seven, so the last event is incomplete.
        assertEquals("incomplete", events.get(events.size() - 1));
        type("5");
        assertEquals("complete 京A12345", events.get(events.size() - 1));
        // keyboard() returns null only when root holds nothing but the plate view, so the keyboard
        // is removed, not just hidden.
        assertNull("keyboard hides once the plate is complete", keyboard());

        plateView.setNewEnergyPlate();
        // The same seven characters are incomplete in new-energy mode, which needs eight.
        assertEquals("incomplete", events.get(events.size() - 1));
    }

    @Test
    public void newEnergyPlateCompletesAtEightCharacters() {
        plateView.setInputListener(new LicensePlateView.InputListener() {
            @Override
            public void onPlateInput(String plate) {
                events.add("plate " + plate);
            }

            @Override
            public void onKeyboardShown() {
                events.add("shown");
            }

            @Override
            public void onKeyboardHidden() {
                events.add("hidden");
            }
        });
        plateView.setEnergyCarMode();
        plateView.performClick();
        type("粤", "B", "D", "1", "2", "3", "4");
        // After seven keys there is still only one event and no plate report.
        assertEquals(1, events.size());
        type("5");
        // The eighth key reports the plate, then the keyboard hides.
        assertEquals("plate 粤BD12345", events.get(1));
        assertEquals("hidden", events.get(2));
    }

    private void type(String... keys) {
        for (String key : keys) {
            // find() skips views that are not shown, so a key on a hidden page fails the assert.
            View button = find(keyboard(), key);
            assertTrue("no key " + key, button != null);
            button.performClick();
        }
    }

    private ViewGroup keyboard() {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) != plateView) {
                return (ViewGroup) root.getChildAt(i);
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // Hidden subtrees are skipped. The search is depth first, and the first matching text
        // wins.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
