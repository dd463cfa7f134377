/*
 * Runs the booking, paying, records, order detail, pick-up and find-my-car flows end to end
 * against the StubServer. Each test logs in, then moves from screen to screen by taking the intent
 * a click started and starting it by hand with start. Server state is seeded and checked through
 * server (parkCar, balanceOf, lastPreparedOrder, markPaid), so the amounts on screen are tied to
 * the server's prices and balances. The helpers at the end wrap repeated steps, such as opening
 * the booking screen, picking a car, reserving and paying from the wallet, and waits that poll
 * until a screen shows a text or an intent of a given class is started.
 */
package com.welretra.ccpark;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.welretra.ccpark.tools.widget.loopview.LoopView;
import com.welretra.ccpark.view.activity.AppointmentStopCarActivity;
import com.welretra.ccpark.view.activity.MyCarActivity;
import com.welretra.ccpark.view.activity.MyCouponActivity;
import com.welretra.ccpark.view.activity.OrderPayActivity;
import com.welretra.ccpark.view.activity.ParkingRecordActivity;
import com.welretra.ccpark.view.activity.PaySuccessActivity;
import com.welretra.ccpark.view.activity.ReverseCarActivity;
import com.welretra.ccpark.view.activity.ReverseCarTwoActivity;
import com.welretra.ccpark.view.activity.SureTakeCarYuActivity;
import com.welretra.ccpark.view.activity.TakeCarYuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20-J29: reserving, paying, parking records, order details, pick-up and finding the car. */
public class OrderJobsTest extends JobTestBase {
    /**
     * The ready account that logIn() uses, so the balances checked here belong to the logged-in
     * user.
     */
    private static final String PHONE = StubServer.READY_PHONE;
    /** Seeded parks: 1 王府井 (reserve 5 元/h, max 4 h, pick-up by the park), 6 国贸 (15 元/h). */
    private static final int WANGFUJING = 1, GUOMAO = 6;

    /** J20: pick an own car and 3 hours, agree → order on the server → its payment screen. */
    @Test
    public void reserveCreatesOrderAndOpensItsPayment() {
        logIn();
        AppointmentStopCarActivity booking = openBooking();
        pickCar(booking, "京AD88888");
        // Opens the hours wheel in a PopupWindow; Robolectric keeps the most recently shown one.
        booking.findViewById(R.id.timeLayout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Moving two rows on from the default one hour gives the three hours asserted below.
        dragRows(find(popup.getContentView(), LoopView.class), 2);
        clickText(popup.getContentView(), "确定");
        assertEquals("3小时", text(booking, R.id.tvTime));

        booking.findViewById(R.id.yuyueTingche).performClick();
        // The booking screen starts the payment screen only after the order is created, so its
        // intent is waited for and then started by hand.
        OrderPayActivity payment = start(OrderPayActivity.class, waitStarted(OrderPayActivity.class));
        // 3 h at 王府井's 5 元 per hour booking rate: 3 × 5 = ¥15.0.
        waitText(payment, "¥15.0");
        assertTrue(texts(root(payment)).contains("3小时"));
    }

    /** J21: the wallet pays a booking (from 10) and a stay (from 11); a stay beyond the balance is refused. */
    @Test
    public void walletPaysBookingAndStayAndRefusesShortBalance() {
        logIn();
        // Read after login and before any payment in this test.
        double before = server.balanceOf(PHONE);
        // A one-hour booking at 5 元 costs ¥5.0.
        payFromWallet(start(OrderPayActivity.class, reserve("京AD88888")), "¥5.0");
        // 10 is the fromActivity the success screen gets after paying for a booking.
        assertEquals(10, waitStarted(PaySuccessActivity.class).getIntExtra("fromActivity", 0));
        assertEquals(before - 5, server.balanceOf(PHONE), 0.001);

        // A 90-minute stay at 国贸 (15 元/h) costs ¥30.0, so the 90 minutes are billed as two full
        // hours.
        payFromWallet(start(OrderPayActivity.class, stayPayment(server.parkCar(PHONE, "京AD88888", GUOMAO, 90))), "¥30.0");
        assertEquals(11, waitStarted(PaySuccessActivity.class).getIntExtra("fromActivity", 0));
        // 5 + 30 = 35 taken in all.
        assertEquals(before - 35, server.balanceOf(PHONE), 0.001);

        // Three days at 15 元/h is 72 × 15 = ¥1080.0, which the test expects to be refused for lack
        // of balance.
        OrderPayActivity tooDear = start(OrderPayActivity.class, stayPayment(server.parkCar(PHONE, "京B66666", GUOMAO, 3 * 24 * 60)));
        payFromWallet(tooDear, "¥1080.0");
        waitUntil(() -> "余额不足".equals(lastToast()));
        // The refused payment leaves the balance as it was and starts no screen.
        assertEquals(before - 35, server.balanceOf(PHONE), 0.001);
        assertTrue(nextStarted() == null);
    }

    /** J22: WeChat and Alipay get an order prepared by the server; with no app installed it stays unpaid. */
    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() {
        logIn();
        double before = server.balanceOf(PHONE);
        Intent order = reserve("京AD88888");
        OrderPayActivity payment = start(OrderPayActivity.class, order);
        waitText(payment, "¥5.0");
        // R.id.wx picks that pay channel. The toast waited for below is the only result on this
        // device, but the server has prepared an order by then.
        payment.findViewById(R.id.wx).performClick();
        payment.findViewById(R.id.pay).performClick();
        waitUntil(() -> "请安装微信".equals(lastToast()));
        // The server keeps the last order it prepared for an outside channel; this one is held to
        // tell the next one apart.
        String weChatOrder = server.lastPreparedOrder();
        assertNotNull(weChatOrder);

        // A fresh payment screen from the same intent, so the second channel pays the same
        // booking.
        payment = start(OrderPayActivity.class, order);
        waitText(payment, "¥5.0");
        payment.findViewById(R.id.zfb).performClick();
        payment.findViewById(R.id.pay).performClick();
        // A newly prepared order shows that the R.id.zfb channel reached the server.
        waitUntil(() -> !weChatOrder.equals(server.lastPreparedOrder()));
        assertEquals(before, server.balanceOf(PHONE), 0);
        // markPaid succeeding, with the balance untouched, shows that neither try paid the
        // booking.
        assertTrue("the booking is still payable", server.markPaid(server.lastPreparedOrder()));
    }

    /** J23: the coupon list in pick mode for the order's amount; the picked 5 元 coupon is rechecked on the server. */
    @Test
    public void pickedCouponIsRecheckedAndPaid() {
        logIn();
        double before = server.balanceOf(PHONE);
        // 90 minutes at 国贸 again comes to ¥30.0.
        OrderPayActivity payment = start(OrderPayActivity.class, stayPayment(server.parkCar(PHONE, "京AD88888", GUOMAO, 90)));
        waitText(payment, "¥30.0");
        payment.findViewById(R.id.couponLayout).performClick();
        Intent pick = nextStarted();
        // 21 opens the coupon list in pick mode, with the order's ¥30.0 passed as amount.
        assertEquals(21, pick.getIntExtra("fromActivity", 0));
        assertEquals(30.0, pick.getDoubleExtra("amount", 0), 0);
        MyCouponActivity coupons = start(MyCouponActivity.class, pick);
        // Tapping the 现金券 row finishes the list and hands the coupon back to the payment screen.
        clickRow(coupons, "现金券");
        assertTrue(coupons.isFinishing());
        // 30 − 5 = ¥25.0 once the server has confirmed the coupon.
        waitText(payment, "¥25.0");
        assertEquals("-¥5.0", text(payment, R.id.couponPrice));

        payFromWallet(payment, "¥25.0");
        waitStarted(PaySuccessActivity.class);
        // Only the reduced 25 is taken from the wallet.
        assertEquals(before - 25, server.balanceOf(PHONE), 0.001);
    }

    /** J24: back from the pay success screen closes the booking screens; "view order" opens the booking's detail. */
    @Test
    public void paySuccessClosesBookingScreensOrShowsTheOrder() {
        logIn();
        AppointmentStopCarActivity booking = openBooking();
        pickCar(booking, "京AD88888");
        booking.findViewById(R.id.yuyueTingche).performClick();
        payFromWallet(start(OrderPayActivity.class, waitStarted(OrderPayActivity.class)), "¥5.0");
        Intent paid = waitStarted(PaySuccessActivity.class);

        // Two separate success screens from the same intent test the two ways out.
        PaySuccessActivity success = start(PaySuccessActivity.class, paid);
        success.onBackPressed();
        // Back closes the booking screen opened earlier as well as the success screen itself.
        assertTrue(booking.isFinishing());
        assertTrue(success.isFinishing());

        success = start(PaySuccessActivity.class, paid);
        success.findViewById(R.id.rightBtn).performClick();
        Intent detail = nextStarted();
        assertEquals(TakeCarYuActivity.class.getName(), detail.getComponent().getClassName());
        // tableType 1 marks a booking; detail() uses 2 for a stay.
        assertEquals(1, detail.getIntExtra("tableType", 0));
        TakeCarYuActivity order = start(TakeCarYuActivity.class, detail);
        waitText(order, "京AD88888");
    }

    /** J25: from the drawer (16) bookings and stays with their states, paged by 10; from home "取车" (15) stays only. */
    @Test
    public void parkingRecordsListBookingsAndStaysWithStates() {
        logIn();
        // 16 is the drawer's view, which also lists cancelled bookings.
        ParkingRecordActivity records = start(ParkingRecordActivity.class, records(16));
        waitText(records, "已取消");
        assertTrue(texts(root(records)).containsAll(Arrays.asList("停车中", "已完成")));

        // 15 is home's 取车 entry: stays only, so no cancelled bookings appear.
        records = start(ParkingRecordActivity.class, records(15));
        waitText(records, "停车中");
        assertTrue(texts(root(records)).contains("已完成"));
        assertFalse(texts(root(records)).contains("已取消"));

        for (int i = 0; i < 9; i++) {
            // Plates 京C10000 to 京C10008, parked 10 to 18 minutes each. With the seeded records the
            // total reaches 12, so the first page holds 10 rows and the second the other 2.
            server.parkCar(PHONE, "京C1000" + i, GUOMAO, 10 + i);
        }
        records = start(ParkingRecordActivity.class, records(16));
        final RecyclerView list = find(root(records), RecyclerView.class);
        waitUntil(() -> rows(list) == 10);
        // Scrolling to the last item makes the list load more, which fetches page two.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> rows(list) == 12);
    }

    /** J26: a paid booking's detail from the records; cancelling it refunds the fee and lists it as cancelled. */
    @Test
    public void reservationDetailAndCancel() {
        logIn();
        double before = server.balanceOf(PHONE);
        payFromWallet(start(OrderPayActivity.class, reserve("京AD88888")), "¥5.0");
        waitStarted(PaySuccessActivity.class);

        ParkingRecordActivity records = start(ParkingRecordActivity.class, records(16));
        // The paid booking is listed as 预约中.
        clickRow(records, "预约中");
        Intent detail = nextStarted();
        assertEquals(1, detail.getIntExtra("tableType", 0));
        // status 2 with tableType 1 is a paid booking, the state this test cancels.
        assertEquals(2, detail.getIntExtra("status", 0));
        TakeCarYuActivity order = start(TakeCarYuActivity.class, detail);
        waitText(order, "京AD88888");
        // The default booking length.
        assertTrue(texts(root(order)).contains("1小时"));

        // oneBtn asks to cancel; the dialog's 确定 confirms.
        order.findViewById(R.id.oneBtn).performClick();
        clickText(latestDialog(), "确定");
        waitUntil(order::isFinishing);
        assertEquals("取消预约成功", lastToast());
        // The balance back at its starting value shows the 5 元 fee was refunded.
        assertEquals(before, server.balanceOf(PHONE), 0.001);
        records = start(ParkingRecordActivity.class, records(16));
        waitText(records, "已取消");
        assertFalse(texts(root(records)).contains("预约中"));
    }

    /** J27: a parked car's order (status 1): place, times, and "pay" → the payment screen for a stay (11). */
    @Test
    public void parkingOrderDetailLeadsToPayment() {
        logIn();
        // A 40-minute stay at 王府井, billed below as one hour at the 10元/小时 rule that openBooking
        // passes: ¥10.0.
        int stay = server.parkCar(PHONE, "京AD88888", WANGFUJING, 40);
        // status 1 is a car still parked, which can book a pick-up.
        TakeCarYuActivity order = start(TakeCarYuActivity.class, detail(stay, 1));
        waitText(order, "京AD88888");
        assertTrue(texts(root(order)).contains("B区B2层019号"));
        assertEquals("预约取车", text(order, R.id.leftTv));
        order.findViewById(R.id.rightBtn).performClick();
        Intent pay = nextStarted();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // 11 marks paying for a stay, as in J21.
        assertEquals(11, pay.getIntExtra("fromActivity", 0));
        waitText(start(OrderPayActivity.class, pay), "¥10.0");
    }

    /** J28: book a pick-up an hour ahead → the order closes; reopened it is status 2, whose "缴费出场" leads to payment (11). */
    @Test
    public void bookPickUpThenPayAndLeave() {
        // The new zone's offset is 12 minus the current UTC hour; at 20:00 UTC, for example, it is
        // GMT-8, where the local time is 12:xx. The old zone is kept so the finally block can
        // restore it for other tests.
        TimeZone zone = TimeZone.getDefault();
        // Runs at midday wherever the clock is, so "an hour ahead" stays on the same day.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d",
                12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        try {
            logIn();
            int stay = server.parkCar(PHONE, "京AD88888", WANGFUJING, 40);
            TakeCarYuActivity order = start(TakeCarYuActivity.class, detail(stay, 1));
            waitText(order, "京AD88888");
            // leftBtn, labelled 预约取车 in J27, opens the pick-up booking screen.
            order.findViewById(R.id.leftBtn).performClick();
            SureTakeCarYuActivity pickUp = start(SureTakeCarYuActivity.class, nextStarted());
            assertEquals("京AD88888", text(pickUp, R.id.carNumber));

            pickUp.findViewById(R.id.outTime).performClick();
            View picker = latestDialog();
            // The dialog's first NumberPicker is taken as the hour, and its sibling at index 1 as
            // the minute.
            NumberPicker hour = find(picker, NumberPicker.class);
            // Built before the picker moves; an hour value of 12 gives "13:00".
            String exit = String.format("%02d:00", hour.getValue() + 1);
            hour.setValue(hour.getValue() + 1);
            ((NumberPicker) ((ViewGroup) hour.getParent()).getChildAt(1)).setValue(0);
            clickText(picker, "确定");
            pickUp.findViewById(R.id.sure).performClick();
            // Booking the pick-up finishes both the pick-up screen and the order screen behind it.
            waitUntil(pickUp::isFinishing);
            assertTrue(order.isFinishing());

            ParkingRecordActivity records = start(ParkingRecordActivity.class, records(16));
            // The stay is now listed as 预约取车中.
            clickRow(records, "预约取车中");
            Intent detail = nextStarted();
            // status 2 is a stay with a pick-up booked.
            assertEquals(2, detail.getIntExtra("status", 0));
            order = start(TakeCarYuActivity.class, detail);
            // The chosen exit time shows on the reopened order.
            waitText(order, exit.substring(0, 5));
            assertEquals("缴费出场", text(order, R.id.oneBtn));
            order.findViewById(R.id.oneBtn).performClick();
            Intent pay = nextStarted();
            assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals(11, pay.getIntExtra("fromActivity", 0));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** J29: a typed plate, then a listed car → where it is parked: area, floor, space and photo. */
    @Test
    public void findMyCarByTypedPlateOrListedCar() {
        logIn();
        server.parkCar(PHONE, "京AD88888", WANGFUJING, 40);
        ReverseCarActivity find = start(ReverseCarActivity.class);
        // Opens the on-screen plate keyboard; each key is a visible view showing its character,
        // which clickText taps.
        find.findViewById(R.id.mPlateView).performClick();
        for (String key : new String[]{"京", "A", "1", "2", "3", "4", "5"}) {
            clickText(root(find), key);
        }
        find.findViewById(R.id.sure).performClick();
        ReverseCarTwoActivity place = start(ReverseCarTwoActivity.class, nextStarted());
        // For the typed plate 京A12345, the server answers A区B1楼, space 012, with a photo.
        waitText(place, "A区B1楼");
        assertEquals("012号", text(place, R.id.parkNo));
        assertNotNull(((ImageView) place.findViewById(R.id.image)).getDrawable());

        // The car parked at 王府井 above is found at B区B2楼 019, the same space J27 shows as
        // B区B2层019号.
        clickRow(find, "京AD88888");
        place = start(ReverseCarTwoActivity.class, nextStarted());
        waitText(place, "B区B2楼");
        assertEquals("019号", text(place, R.id.parkNo));
    }

    // ---- helpers

    /** The booking screen as the park detail opens it for 王府井. */
    private AppointmentStopCarActivity openBooking() {
        // Extras as the park detail passes them; maxTime 4 matches 王府井's 4-hour limit.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentStopCarActivity.class);
        in.putExtra("parkName", "王府井地下停车场");
        in.putExtra("parkAddress", "王府井大街88号");
        in.putExtra("parkRule", "10元/小时");
        in.putExtra("maxTime", 4);
        in.putExtra("parkId", WANGFUJING);
        return start(AppointmentStopCarActivity.class, in);
    }

    /** The car picker (18) → the car chosen → back on the booking screen. */
    private void pickCar(AppointmentStopCarActivity booking, String car) {
        booking.findViewById(R.id.yuyueCarLayout).performClick();
        // 18 opens the car list in pick mode. Tapping a row finishes it and fills R.id.carNumber
        // on the booking screen.
        Intent pick = nextStarted();
        assertEquals(18, pick.getIntExtra("fromActivity", 0));
        MyCarActivity cars = start(MyCarActivity.class, pick);
        clickRow(cars, car);
        assertTrue(cars.isFinishing());
        assertEquals(car, text(booking, R.id.carNumber));
    }

    /** Books the car for one hour (5 元) and returns the payment screen's intent. */
    private Intent reserve(String car) {
        // No hours are chosen, so the booking keeps the default one hour at 5 元.
        AppointmentStopCarActivity booking = openBooking();
        pickCar(booking, car);
        booking.findViewById(R.id.yuyueTingche).performClick();
        return waitStarted(OrderPayActivity.class);
    }

    private void payFromWallet(OrderPayActivity payment, String due) {
        // Waits for the amount due first, so the order has loaded before paying.
        waitText(payment, due);
        payment.findViewById(R.id.wallet).performClick();
        payment.findViewById(R.id.pay).performClick();
    }

    /**
     * parkCar's int id is widened to long, so the extra is a long.
     */
    private static Intent stayPayment(long id) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("fromActivity", 11).putExtra("id", id);
    }

    private static Intent records(int from) {
        return new Intent(RuntimeEnvironment.getApplication(), ParkingRecordActivity.class).putExtra("fromActivity", from);
    }

    /** A stay's detail as the records list opens it (park 王府井: pick-up by the park). */
    private static Intent detail(int id, int status) {
        // pickMode 1 is pick-up by the park. The id goes in as a String here, unlike the long in
        // stayPayment.
        return new Intent(RuntimeEnvironment.getApplication(), TakeCarYuActivity.class).putExtra("status", status)
                .putExtra("pickMode", 1).putExtra("tableType", 2).putExtra("fromActivity", 16).putExtra("id", "" + id);
    }

    private static View root(Activity a) {
        // The decor view holds everything in the window, not just the content view.
        return a.getWindow().getDecorView();
    }

    private static View latestDialog() {
        // Searched from the end, skipping dialogs that are no longer showing, so the newest open
        // one is returned.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i).getWindow().getDecorView();
        }
        throw new AssertionError("no dialog shown");
    }

    /** Rows loaded into an XRecyclerView (its adapter adds a header and a footer). */
    private static int rows(RecyclerView list) {
        // For example, 12 adapter items mean 10 loaded rows.
        return list.getAdapter().getItemCount() - 2;
    }

    private Intent waitStarted(final Class<?> type) {
        final Intent[] out = new Intent[1];
        waitUntil(() -> {
            Intent i = nextStarted();
            // Intents of other classes are taken off the queue and dropped while waiting, because
            // nextStarted removes each one it returns.
            if (i != null && i.getComponent().getClassName().equals(type.getName())) out[0] = i;
            return out[0] != null;
        });
        return out[0];
    }

    private void waitText(final Activity a, final String text) {
        waitUntil(() -> texts(root(a)).contains(text));
    }

    /** Waits for the list row showing the text, then taps it. */
    private void clickRow(Activity a, final String text) {
        final RecyclerView list = find(root(a), RecyclerView.class);
        final View[] row = new View[1];
        waitUntil(() -> {
            // Only the list's attached children are searched, so the row must be laid out; if
            // several match, the last one wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
        // Runs what the tap posted, such as starting the next screen or finishing this one.
        shadowOf(getMainLooper()).idle();
    }

    /** Drags the wheel up by the given number of rows, and lets it settle. */
    private void dragRows(final LoopView wheel, int rows) {
        // Dragging up moves the selection forward, so the target is that many rows past the
        // current one.
        final int target = wheel.getSelectedItem() + rows;
        wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The measured height is taken as five visible rows; the touch starts three rows down.
        float row = wheel.getMeasuredHeight() / 5f, y = 3 * row;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Ten moves 100 ms apart spread the drag over a second.
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, 10, y - i * rows * row / 10, 0));
        }
        // Released 2 s after the press, exactly rows × row above where it started.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
        // Waits for the wheel to settle on the target.
        waitUntil(() -> wheel.getSelectedItem() == target);
    }
}
