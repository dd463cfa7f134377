/*
 * Takes the invoice jobs through their screens in Robolectric. Paid stays are ticked and applied
 * for, a title is added and picked, the invoice is submitted, and then the detail is read from
 * history, mailed and left. The flow is chained: applyInvoice builds on tickAndApply and addTitle.
 * Each screen is started with the intent the previous one was seen to start, so state passes
 * between screens only through the stub server. The list helpers assume the refresh list's layout:
 * adapter position 0 is a header and the last one a footer, so data row i sits at position i + 1.
 */
package com.welretra.ccpark;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welretra.ccpark.view.activity.AddLookUpActivity;
import com.welretra.ccpark.view.activity.InvoiceDetailActivity;
import com.welretra.ccpark.view.activity.InvoiceHistoryActivity;
import com.welretra.ccpark.view.activity.InvoiceInfoActivity;
import com.welretra.ccpark.view.activity.InvoiceManageActivity;
import com.welretra.ccpark.view.activity.LookInvoiceActivity;
import com.welretra.ccpark.view.activity.LookUpManageActivity;
import com.welretra.ccpark.view.activity.MainActivityTab;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38-J41: invoice manage, invoice info, invoice titles, invoice history and detail. */
@Config(qualifiers = "w360dp-h640dp")   // a common phone; the detail's order list gets no room on the default 470 px screen
public class InvoiceJobsTest extends JobTestBase {

    /** The view of list row i (the lists carry a refresh header before the rows and a footer after them). */
    private View row(Activity a, int i) {
        // Every list screen used here has a RecyclerView with this id.
        RecyclerView list = a.findViewById(R.id.xrecycleview);
        // Data row 0 is adapter position 1. The holder is null until that position has been laid
        // out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i + 1);
        return holder == null ? null : holder.itemView;
    }

    /** Taps list row i once it is laid out. */
    private void tap(Activity a, int i) {
        // Rows appear only after the data arrives and a layout pass runs, so tapping at once could
        // hit null.
        waitUntil(() -> row(a, i) != null);
        row(a, i).performClick();
    }

    /** ToastUtils drops a toast within 1 s of the last one (of any earlier test too): let that second pass. */
    private static void afterToastInterval() throws InterruptedException {
        // 1100 ms is just over the one-second window, so the toast the test then asserts is not
        // dropped.
        Thread.sleep(1100);
    }

    private int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.xrecycleview);
        // Subtracts the header and footer: an item count of 3 means one data row, and an empty
        // list gives 0.
        return list.getAdapter().getItemCount() - 2;
    }

    /** Adds a title on the add screen (fromActivity 12, as LookUpManageActivity opens it); returns the screen. */
    private AddLookUpActivity addTitle(boolean person, String name, String code, String email) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddLookUpActivity.class);
        // An invoiceId of "-1" makes the screen add a new title instead of editing one.
        intent.putExtra("invoiceId", "-1");
        intent.putExtra("fromActivity", 12);
        AddLookUpActivity add = start(AddLookUpActivity.class, intent);
        // Picks the company or personal type before the fields are filled.
        add.findViewById(person ? R.id.person : R.id.danwei).performClick();
        ((TextView) add.findViewById(R.id.name)).setText(name);
        ((TextView) add.findViewById(R.id.code)).setText(code);
        ((TextView) add.findViewById(R.id.email)).setText(email);
        // Save does not wait. Callers check for finishing on success, or for the toast on a
        // rejected code.
        add.findViewById(R.id.save).performClick();
        return add;
    }

    /** J38 up to "apply": the ready account's paid stay (24 元) ticked on the manage screen; returns the started intent. */
    private Intent tickAndApply() {
        final InvoiceManageActivity manage = start(InvoiceManageActivity.class);
        // The ready account has exactly one paid stay; the row must also be laid out before it can
        // be read or tapped.
        waitUntil(() -> rows(manage) == 1 && row(manage, 0) != null);
        // Nothing is ticked yet, so the total reads zero.
        assertEquals("0条记录   共0.0元", text(manage, R.id.recorde));
        tap(manage, 0);
        assertEquals("1条记录   共24.0元", text(manage, R.id.recorde));
        manage.findViewById(R.id.applyInvoice).performClick();
        // Returns the info intent without starting it, so that applyInvoice can add a title before
        // the info screen opens.
        return nextStarted();
    }

    /** J38 + J39: apply for the stay with a company title; returns the invoice detail intent. */
    private Intent applyInvoice() {
        Intent info = tickAndApply();
        // The title is saved first so that the title list has exactly one entry to pick.
        final AddLookUpActivity add = addTitle(false, "北京某某科技有限公司", "91110000123456789X", "bill@example.com");
        waitUntil(add::isFinishing);
        // Started from the intent saved earlier, once the title exists on the server.
        final InvoiceInfoActivity invoice = start(InvoiceInfoActivity.class, info);
        invoice.findViewById(R.id.addInvoice).performClick();
        Intent pick = nextStarted();
        assertEquals(LookUpManageActivity.class.getName(), pick.getComponent().getClassName());
        final LookUpManageActivity titles = start(LookUpManageActivity.class, pick);
        waitUntil(() -> rows(titles) == 1 && row(titles, 0) != null);
        tap(titles, 0);                                 // event 8 fills the title on the info screen
        assertTrue(titles.isFinishing());
        assertEquals("北京某某科技有限公司", text(invoice, R.id.name));
        assertEquals("bill@example.com", text(invoice, R.id.email));
        invoice.findViewById(R.id.submit).performClick();
        waitUntil(invoice::isFinishing);
        // Submitting finishes the info screen and starts the detail, whose intent is returned.
        return nextStarted();
    }

    @Test
    public void j38_manageTicksSomeOrAllAndAppliesWithPriceAndIds() throws Exception {
        logIn();
        final InvoiceManageActivity manage = start(InvoiceManageActivity.class);
        waitUntil(() -> rows(manage) == 1 && row(manage, 0) != null);
        View stay = row(manage, 0);
        assertEquals("天安门东停车场", text(stay, R.id.parkName));
        assertEquals("24.0", text(stay, R.id.price));
        // The first tap on "全选" ticks every order.
        manage.findViewById(R.id.selectAll).performClick();
        // After select-all, the only stay counts once at its 24.0.
        assertEquals("1条记录   共24.0元", text(manage, R.id.recorde));
        tap(manage, 0);                                 // untick (event 2)
        assertEquals("0条记录   共0.0元", text(manage, R.id.recorde));
        // The untick may have shown a toast; waiting keeps the next one from being dropped.
        afterToastInterval();
        manage.findViewById(R.id.applyInvoice).performClick();
        // With nothing ticked, apply shows this toast instead of starting the info screen.
        assertEquals("请选择开票信息", lastToast());
        tap(manage, 0);
        assertEquals("1条记录   共24.0元", text(manage, R.id.recorde));
        manage.findViewById(R.id.applyInvoice).performClick();
        Intent info = nextStarted();
        assertEquals(InvoiceInfoActivity.class.getName(), info.getComponent().getClassName());
        // The total reaches the info screen as a double extra.
        assertEquals(24.0, info.getDoubleExtra("price", 0), 0.001);
        // The failure message is the actual parkId. It must be "#" followed by digits, such as
        // "#12".
        assertTrue(info.getStringExtra("parkId"), info.getStringExtra("parkId").matches("#\\d+"));
    }

    @Test
    public void j39_infoTakesTitleAndSubmitsToDetail() {
        logIn();
        Intent detail = applyInvoice();
        assertEquals(InvoiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 9 marks a detail opened right after applying, which changes what back does in j41.
        assertEquals(9, detail.getIntExtra("fromActivity", 0));
        final InvoiceDetailActivity shown = start(InvoiceDetailActivity.class, detail);
        // The title is loaded from the server, so the test waits until it is non-empty.
        waitUntil(() -> text(shown, R.id.taitou).length() > 0);
        assertEquals("北京某某科技有限公司", text(shown, R.id.taitou));
        assertEquals("停车费", text(shown, R.id.content));  // the info screen's fixed invoice content
        assertEquals("¥ 24.0", text(shown, R.id.price));
        // The stay is invoiced: the manage screen has nothing left to offer.
        final InvoiceManageActivity manage = start(InvoiceManageActivity.class);
        // The stay is already invoiced, so the manage layout is hidden instead of showing an empty
        // list.
        waitUntil(() -> manage.findViewById(R.id.manageLayout).getVisibility() == View.GONE);
    }

    @Test
    public void j40_titlesAddCompanyOrPersonEditAndDelete() throws Exception {
        logIn();
        // Keeps the toast from an earlier test from suppressing the one asserted next.
        afterToastInterval();
        // A 5-character code is below the 15-20 range, so save shows the toast and the screen
        // stays open.
        AddLookUpActivity bad = addTitle(false, "北京某某科技有限公司", "12345", "bill@example.com");
        assertEquals("纳税人识别号为15-20位", lastToast());
        assertFalse(bad.isFinishing());
        // An 18-character code is in range, so this save succeeds and the screen finishes.
        final AddLookUpActivity company = addTitle(false, "北京某某科技有限公司", "91110000123456789X", "bill@example.com");
        waitUntil(company::isFinishing);
        final AddLookUpActivity person = addTitle(true, "张三", "110101199001011234", "zhang@example.com");
        waitUntil(person::isFinishing);

        ActivityController<LookUpManageActivity> controller = Robolectric.buildActivity(LookUpManageActivity.class).setup();
        final LookUpManageActivity titles = controller.get();
        // Rows follow the order the titles were added, company first, as the asserts below
        // require.
        waitUntil(() -> rows(titles) == 2 && row(titles, 1) != null);
        assertEquals("北京某某科技有限公司", text(row(titles, 0), R.id.companyName));
        assertEquals("单位", text(row(titles, 0), R.id.companyType));
        assertEquals("张三", text(row(titles, 1), R.id.companyName));
        assertEquals("个人/事业单位", text(row(titles, 1), R.id.companyType));

        // Edit the personal title (13): it stays a personal one.
        row(titles, 1).findViewById(R.id.edit).performClick();
        Intent edit = nextStarted();
        // 13 marks editing an existing title, not adding one.
        assertEquals(13, edit.getIntExtra("fromActivity", 0));
        final AddLookUpActivity editor = start(AddLookUpActivity.class, edit);
        // The stored values are loaded into the editor first; changing the name before that could
        // be overwritten.
        waitUntil(() -> text(editor, R.id.name).equals("张三"));
        ((TextView) editor.findViewById(R.id.name)).setText("张三丰");
        editor.findViewById(R.id.save).performClick();
        waitUntil(editor::isFinishing);
        // Pause and resume make the list fetch again, so the rename shows.
        controller.pause().resume();
        waitUntil(() -> rows(titles) == 2 && row(titles, 1) != null && text(row(titles, 1), R.id.companyName).equals("张三丰"));
        assertEquals("个人/事业单位", text(row(titles, 1), R.id.companyType));

        // A long press (held, then released) asks to delete and leaves the screen open.
        View first = row(titles, 0);
        // The same held-then-released gesture as a long press: one down time for both events and a
        // one-second idle in between.
        long down = SystemClock.uptimeMillis();
        first.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        first.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(getMainLooper()).idle();
        assertFalse(titles.isFinishing());
        // The dialog's sure button confirms the delete of the first, company title.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // Only the renamed personal title is left, now at row 0.
        waitUntil(() -> rows(titles) == 1 && row(titles, 0) != null);
        assertEquals("张三丰", text(row(titles, 0), R.id.companyName));
    }

    /** J38 where the decimal mark is a comma: the 24 元 stay and a 10 元 one paid with the 8.5折 coupon come to 32.5. */
    @Test
    @Config(qualifiers = "+de-rDE")
    public void manageAddsFractionsWhereTheDecimalMarkIsAComma() throws Exception {
        logIn();
        // Adds a second stay for the ready account on the stub server.
        int stay = server.parkCar(StubServer.READY_PHONE, "京AD88888", 1, 30);
        // The stay's flowOrderNo is what payTheFee takes as singleNumber.
        String orderNo = new JSONObject(call("parkCarHistory/info/" + stay, null)).getString("flowOrderNo");
        JSONArray usable = new JSONObject(call("coupon/listByUserIdAndOrder/1/10", null)).getJSONArray("list");
        for (int i = 0; i < usable.length(); i++) {
            // Only the coupon with nominalValue 8.5 is used: the 10 元 stay costs 10 × 0.85 = 8.5,
            // and 24 + 8.5 = 32.5.
            if (usable.getJSONObject(i).getDouble("nominalValue") == 8.5) {
                call("userConsumeHistory/payTheFee", new JSONObject().put("singleNumber", orderNo)
                        .put("couponId", usable.getJSONObject(i).getInt("id")).toString());
            }
        }
        final InvoiceManageActivity manage = start(InvoiceManageActivity.class);
        waitUntil(() -> rows(manage) == 2 && row(manage, 1) != null);
        manage.findViewById(R.id.selectAll).performClick();
        // Under the de-DE locale, locale-aware number formatting would print "32,5"; the assert
        // expects the total with a point.
        assertEquals("2条记录   共32.5元", text(manage, R.id.recorde));
    }

    /** Invoice history, the records to invoice and the titles ask for a failed page again, and a page without a list ends them. */
    @Test
    public void invoiceListsAskForAFailedPageAgain() throws Exception {
        logIn();
        // Each list is checked on its second page of 10 items.
        laterPageAskedAgainAfterFailure(start(InvoiceHistoryActivity.class), "userBilling/list/2/10");
        laterPageAskedAgainAfterFailure(start(InvoiceManageActivity.class), "reserveAndParkingHistoryList/2/10");
        laterPageAskedAgainAfterFailure(start(LookUpManageActivity.class), "selfInvoiceTitle/list/2/10");
    }

    @Test
    public void j41_historyDetailOrdersMailLookAndBackToMain() throws Exception {
        logIn();
        // Only the history record that applying leaves on the server is needed; the returned
        // detail intent is not used.
        applyInvoice();
        final InvoiceHistoryActivity history = start(InvoiceHistoryActivity.class);
        waitUntil(() -> rows(history) == 1 && row(history, 0) != null);
        assertTrue(texts(row(history, 0)).contains("¥24.0"));
        row(history, 0).performClick();
        Intent open = nextStarted();
        // 8 marks a detail opened from history.
        assertEquals(8, open.getIntExtra("fromActivity", 0));
        final InvoiceDetailActivity detail = start(InvoiceDetailActivity.class, open);
        // The detail fills in after its request returns; the waybill count of one is the last part
        // waited for.
        waitUntil(() -> text(detail, R.id.containsWayBill).equals("包含运单(1)"));
        assertEquals("电子发票", text(detail, R.id.leixing));
        assertEquals("138****8000", text(detail, R.id.phone));
        assertEquals("bill@example.com", text(detail, R.id.email));
        detail.findViewById(R.id.containsWayBill).performClick();
        final RecyclerView orders = detail.findViewById(R.id.xrecycleview);   // a plain list: no header
        // This list has no header, so its single child is the one order.
        waitUntil(() -> orders.getChildCount() == 1);
        assertTrue(texts(orders.getChildAt(0)).contains("天安门东停车场"));

        // The success toast after mailing must not fall inside the one-second window of an earlier
        // toast.
        afterToastInterval();
        detail.findViewById(R.id.sendEmail).performClick();
        // The stub server records each mail sent, so the recipient can be checked.
        waitUntil(() -> server.sentMails().size() == 1);
        List<Map<String, Object>> mails = server.sentMails();
        assertEquals("bill@example.com", mails.get(0).get("to"));
        waitUntil(() -> "发送成功".equals(lastToast()));

        detail.findViewById(R.id.look).performClick();
        assertEquals(LookInvoiceActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Opened from history (8), back just closes; opened after applying (9), back goes to the main screen.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // Opened with 8, back only finishes and starts nothing.
        assertEquals(null, nextStarted());
        // The same intent is reused with 9 to test the other back path.
        open.putExtra("fromActivity", 9);
        InvoiceDetailActivity fromApply = start(InvoiceDetailActivity.class, open);
        fromApply.findViewById(R.id.base_left).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivityTab.class.getName(), main.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP makes the main screen clear the screens stacked above it instead
        // of adding another copy.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
