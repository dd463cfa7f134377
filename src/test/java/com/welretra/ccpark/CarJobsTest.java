/*
 * Drives the my-cars and month-card screens end to end in Robolectric. Each test logs in, starts a
 * screen, and simulates taps, drags, plate-keyboard presses and long presses. It then follows the
 * intent each screen starts into the next screen and checks what the lists show. The private
 * helpers build MotionEvents, dispatch them straight to views and advance the main looper so
 * queued work and settling run. A list's controller is paused while a child screen runs and
 * resumed afterwards, which is when the test expects the list to show the server's new state.
 */
package com.welretra.ccpark;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welretra.ccpark.view.activity.AddCarActivity;
import com.welretra.ccpark.view.activity.AddMonthCardActivity;
import com.welretra.ccpark.view.activity.MyCarActivity;
import com.welretra.ccpark.view.activity.MyMonthCardActivity;
import com.welretra.ccpark.view.activity.StopParkListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36 my cars and J37 month cards, through their screens. */
public class CarJobsTest extends JobTestBase {

    /** J36: list; add (keyboard plate, car type from the wheel, new-energy plate) → listed; delete → gone. Pick mode: J37. */
    @Test
    public void myCarsAddAndDelete() {
        logIn();
        // The extra 17 opens the list in a different mode from the pick mode 19 that the
        // month-card test checks for.
        ActivityController<MyCarActivity> cars = Robolectric.buildActivity(MyCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCarActivity.class).putExtra("fromActivity", 17)).setup();
        // The decor view is taken once and reused after pause and resume, because the controller
        // keeps the same activity instance and so the same view tree.
        final View list = cars.get().getWindow().getDecorView();
        // Both plates come from the logged-in account's existing data, before anything is added.
        waitUntil(() -> texts(list).contains("京A12345") && texts(list).contains("京AD88888"));

        cars.get().findViewById(R.id.addCar).performClick();
        Intent add = nextStarted();
        assertEquals(AddCarActivity.class.getName(), add.getComponent().getClassName());
        // Pausing here lets the later resume() at step 70 run the list's resume path, which the
        // test needs in order to see the new car.
        cars.pause();
        AddCarActivity addCar = start(AddCarActivity.class, add);
        View form = addCar.getWindow().getDecorView();

        // Car type: the wheel is dragged one row up to "SUV", then confirmed.
        form.findViewById(R.id.selectCar).performClick();
        // The car-type picker is a PopupWindow, not part of the form, so it is taken from the
        // application shadow as the latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A dy of -60 moves the finger up from y 100 to 70 and then to 40, which the test expects
        // to turn the wheel one row.
        drag(popup.getContentView().findViewById(R.id.loopView), -60);
        popup.getContentView().findViewById(R.id.text_sure).performClick();
        assertEquals("SUV", ((TextView) form.findViewById(R.id.selectCar)).getText().toString());
        // New-energy plate: 8 cells; submit does nothing until all are typed.
        form.findViewById(R.id.carType).performClick();
        // These are seven characters, one short of the eight cells of a new-energy plate.
        type(addCar, "沪AD1234");
        // performClick returns true only when an OnClickListener ran, so false shows that submit
        // has no listener while a cell is empty.
        assertFalse(form.findViewById(R.id.submit).performClick());
        // The eighth character completes the plate "沪AD12345".
        type(addCar, "5");
        form.findViewById(R.id.submit).performClick();
        waitUntil(addCar::isFinishing);
        cars.resume();
        waitUntil(() -> texts(list).contains("沪AD12345"));
        // This relies on the row's text order: in the flattened texts, the car type comes right
        // after the plate.
        assertEquals("SUV", texts(list).get(texts(list).indexOf("沪AD12345") + 1));

        // Delete it: the confirm dialog names the plate; "确定" deletes it on the server.
        clickText(row(list, "沪AD12345"), "删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("沪AD12345"));
        clickText(confirm.getWindow().getDecorView(), "确定");
        waitUntil(() -> !texts(list).contains("沪AD12345"));
        // Waiting for the kept plate first makes sure the reloaded list has arrived; without it,
        // the assertFalse below could pass on a list that is still empty or stale.
        cars.pause().resume();
        waitUntil(() -> texts(list).contains("京AD88888"));
        assertFalse(texts(list).contains("沪AD12345"));
    }

    /** The month cards ask for a failed page again, and a page without a list ends them. */
    @Test
    public void monthCardsAskForAFailedPageAgain() throws Exception {
        logIn();
        // The path asks for page 2 with 10 items per page.
        laterPageAskedAgainAfterFailure(start(MyMonthCardActivity.class), "userMonthlyCard/list/2/10");
    }

    /** J37: add (park from the park list, car from my cars, dates from the pickers, a label) → listed; open → read-only detail; long-press → delete. */
    @Test
    public void monthCardAddOpenAndDelete() {
        logIn();
        // Built through a controller so that the list can be paused and resumed around the add
        // screen.
        ActivityController<MyMonthCardActivity> cards = Robolectric.buildActivity(MyMonthCardActivity.class).setup();
        final View list = cards.get().getWindow().getDecorView();
        // The account starts with no cards, so the empty layout and its own add button are what
        // the user sees.
        waitUntil(() -> list.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.emptyAddCard).performClick();
        cards.pause();
        AddMonthCardActivity add = start(AddMonthCardActivity.class, nextStarted());
        View form = add.getWindow().getDecorView();

        // Park: picked from the park list (event 15).
        form.findViewById(R.id.stopParkName).performClick();
        StopParkListActivity parks = start(StopParkListActivity.class, nextStarted());
        final View parkList = parks.getWindow().getDecorView();
        waitUntil(() -> texts(parkList).contains("天安门东停车场"));
        row(parkList, "天安门东停车场").performClick();
        // Picking a row finishes the park list straight away, and the name reaches the form that
        // is still open.
        assertTrue(parks.isFinishing());
        assertEquals("天安门东停车场", text(form, R.id.stopParkName));

        // Car: my cars in pick mode 19 (event 16).
        form.findViewById(R.id.carNumber).performClick();
        Intent pick = nextStarted();
        // 19 is the pick mode, unlike the 17 used to manage cars, so a tap on a row returns the
        // plate instead of editing it.
        assertEquals(19, pick.getIntExtra("fromActivity", 0));
        MyCarActivity carPick = start(MyCarActivity.class, pick);
        final View carList = carPick.getWindow().getDecorView();
        waitUntil(() -> texts(carList).contains("京AD88888"));
        row(carList, "京AD88888").performClick();
        assertTrue(carPick.isFinishing());
        assertEquals("京AD88888", text(form, R.id.carNumber));

        // Dates: the card runs from today to the same day next month.
        Calendar end = Calendar.getInstance();
        // Calendar.add clamps the day to the target month's length, so a start on a 31st ends on
        // the last day of a shorter month.
        end.add(Calendar.MONTH, 1);
        pickDate(form, R.id.dateLeft, Calendar.getInstance());
        pickDate(form, R.id.dateRight, end);
        // The pattern must match the form's display; today is taken from the same clock as the
        // start date given to the picker.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
        assertEquals(Arrays.asList(today, endDate), Arrays.asList(text(form, R.id.dateLeft), text(form, R.id.dateRight)));

        ((TextView) form.findViewById(R.id.cardNumber)).setText("YK0001");
        clickText(form.findViewById(R.id.flowlayoutLabel), "公司"); // the tags only mark themselves; the label is typed
        ((TextView) form.findViewById(R.id.lableEt)).setText("公司");
        form.findViewById(R.id.submit).performClick();
        waitUntil(add::isFinishing);

        cards.resume();
        // The list title joins the label and the park name with "-".
        waitUntil(() -> texts(list).contains("公司-天安门东停车场"));
        // The card's dates appear in the list as start and end joined by "-".
        assertTrue(texts(list).containsAll(Arrays.asList("京AD88888", today + "-" + endDate)));

        // Open it: the read-only detail from userMonthlyCard/info.
        row(list, "公司-天安门东停车场").performClick();
        Intent open = nextStarted();
        // 4 opens the same form activity as a read-only detail.
        assertEquals(4, open.getIntExtra("fromActivity", 0));
        AddMonthCardActivity detail = start(AddMonthCardActivity.class, open);
        final View shown = detail.getWindow().getDecorView();
        // The card number is filled only after the detail's info request returns, so the test
        // waits for it before reading the other fields.
        waitUntil(() -> "YK0001".equals(text(shown, R.id.cardNumber)));
        assertEquals(Arrays.asList("天安门东停车场", "京AD88888", today, endDate, "公司"), Arrays.asList(text(shown, R.id.stopParkName),
                text(shown, R.id.carNumber), text(shown, R.id.dateLeft), text(shown, R.id.dateRight), text(shown, R.id.labelTv)));
        assertFalse(shown.findViewById(R.id.cardNumber).isEnabled());
        // isShown is false when the view or any ancestor is not visible, so the submit button is
        // hidden in detail mode.
        assertFalse(shown.findViewById(R.id.submit).isShown());

        // Long-press it: the confirm dialog deletes it, and no detail opens.
        longPress(row(list, "公司-天安门东停车场"));
        // The long press must not also count as a click, so no activity is started.
        assertEquals(null, nextStarted());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> list.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        // After the reload the list is still empty, which shows the delete reached the server and
        // not only the adapter.
        cards.pause().resume();
        waitUntil(() -> list.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
    }

    /**
     * Opens the field's date dialog and assumes its first three NumberPickers in tree order are
     * year, month and day. Calendar.MONTH counts from 0, so March (2) is set as wheel value 3.
     */
    private void pickDate(View form, int field, Calendar date) {
        form.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        numberPickers(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(date.get(Calendar.YEAR));
        wheels.get(1).setValue(date.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(date.get(Calendar.DAY_OF_MONTH));
        clickText(picker.getWindow().getDecorView(), "确定");
    }

    /**
     * Walks the view tree depth first in child order, so the picker order follows the layout. A
     * matched NumberPicker's own children are not searched.
     */
    private static void numberPickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) numberPickers(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void longPress(View v) {
        // Both events share the down time t, so they form one gesture. Idling the looper a full
        // second passes the long-press timeout before the finger lifts.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        v.dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the plate, then the keys of the plate keyboard (shown at the bottom of the screen's root). */
    private static void type(Activity activity, String keys) {
        activity.findViewById(R.id.mPlateView).performClick();
        // The content frame's first child is the screen's root layout; the plate keyboard is
        // attached as its last child.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View keyboard = root.getChildAt(root.getChildCount() - 1);
        // split("(?!^)") cuts between every character without a leading empty piece, so "沪AD1234"
        // becomes 沪, A, D, 1, 2, 3 and 4, each clicked as a key.
        for (String key : keys.split("(?!^)")) clickText(keyboard, key);
    }

    /** The list row (a child of the RecyclerView) that shows text. */
    private static View row(View root, String text) {
        // The text must lie inside a RecyclerView item; otherwise the walk runs past the views.
        View v = findText(root, text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Drags a view vertically by dy pixels, then lets its settling run. */
    private static void drag(View v, float dy) {
        // The four events span 900 ms, with the move spread over 600 ms. For -60 that is 0.1 px
        // per ms. The two-second idle afterwards lets the view finish settling before the caller
        // reads it.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 10, 100 + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }
}
