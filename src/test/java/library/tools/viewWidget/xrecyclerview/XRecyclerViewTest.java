/*
 * Checks XRecyclerView's header offset and its load-more gating under Robolectric. setUp fills the
 * activity with the list, gives it a 30-item TextAdapter and counts onLoadMore calls in
 * loadMoreCalls. It then measures and lays the list out by hand at 480×800 so that view holders
 * exist. Each test changes the data or the scroll state, calls layout() again, and reads back
 * holders by layout position or searches the visible views for a text.
 */
package library.tools.viewWidget.xrecyclerview;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class XRecyclerViewTest {

    private XRecyclerView list;
    private TextAdapter adapter;
    private int loadMoreCalls;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new XRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadMoreCalls++;
            }
        });
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            items.add("item " + i);
        }
        adapter = new TextAdapter(items);
        list.setAdapter(adapter);
        // Rows are 100 px tall in an 800 px list, so this first pass binds only the top rows; the
        // rest are bound after scrolling.
        layout();
    }

    @Test
    public void firstItemSitsAtPositionOneBehindTheHeader() {
        // Layout position 0 holds the header, so adapter item 0 is the holder at position 1.
        RecyclerView.ViewHolder first = list.findViewHolderForLayoutPosition(1);
        assertEquals("item 0", ((TextView) first.itemView).getText().toString());
        assertEquals(1, first.getLayoutPosition());

        // Callers remove list index i with notifyItemRemoved(i + 1).
        adapter.items.remove(0);
        adapter.notifyItemRemoved(0 + 1);
        // The removal reaches the views only on the next layout pass, which layout() forces here.
        layout();
        assertEquals("item 1", ((TextView) list.findViewHolderForLayoutPosition(1).itemView).getText().toString());
    }

    @Test
    public void noMoreStopsLoadMoreUntilRefreshCompletes() {
        // Reaching the end and then going idle is what the assertions below show triggers
        // onLoadMore.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The second idle report comes while the first load is still open and must not start
        // another.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("one load-more at a time", 1, loadMoreCalls);

        list.setNoMore(true);
        // The user scrolls on and the footer comes into view.
        list.scrollBy(0, 100);
        // showsText counts only views that are VISIBLE along the whole path, so this proves the
        // no-more footer is really shown.
        assertTrue(showsText(list, "没有更多了"));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // With no-more set, going idle at the end leaves the count at 1.
        assertEquals(1, loadMoreCalls);

        list.refreshComplete();
        layout();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // refreshComplete lifts the no-more state, so the next idle at the end loads again and the
        // count reaches 2.
        assertEquals(2, loadMoreCalls);
    }

    /**
     * Measures and lays out at exactly 480×800 by hand, so holders are created and bound at once
     * instead of waiting for a frame.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /**
     * Depth-first; it stops at any view that is not VISIBLE, so text inside a hidden parent counts
     * as not shown.
     */
    private static boolean showsText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each row is a 100 px TextView; items is the live list, so tests edit it directly and then
     * notify.
     */
    private static class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        final List<String> items;

        TextAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
