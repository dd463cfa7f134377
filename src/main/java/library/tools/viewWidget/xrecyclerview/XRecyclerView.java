/*
 * Extends RecyclerView with two fixed rows: a refresh header that grows with the finger while the
 * list is at its top, and a footer that reports load-more progress. onTouchEvent feeds finger
 * movement to RefreshHeader and, on release, asks it whether a refresh should start.
 * onScrollStateChanged asks for more items once scrolling stops at the end. The loadingMore and
 * noMore flags, and the header's own state, keep either callback from firing again until the
 * caller reports back through refreshComplete or setNoMore. WrapAdapter shifts every inner
 * position by one around the two fixed rows.
 */
package library.tools.viewWidget.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * RecyclerView with a pull-to-refresh header and a load-more footer. The adapter given to
 * setAdapter is wrapped: the header is always at position 0 (so the first item is at 1) and the
 * footer is last. Item notifications of the given adapter are passed on unchanged, so callers give
 * them in wrapped positions (removing item i is notifyItemRemoved(i + 1)).
 */
public class XRecyclerView extends RecyclerView {

    /**
     * View types for the fixed rows; the inner adapter's own view types must differ from these two
     * values.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    // Finger travel per pixel of header height
    private static final float DRAG_RATE = 3;

    private final RefreshHeader refreshHeader;
    private final LoadingFooter footer;
    /**
     * Null until setAdapter runs; after that the observer forwards to it.
     */
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    /**
     * Set when onLoadMore is sent; it blocks further load-more calls until setNoMore runs.
     */
    private boolean loadingMore;
    private boolean noMore;
    /**
     * -1 means there is no reference point yet, so the next event sets one instead of producing a
     * jump.
     */
    private float lastY = -1;
    /**
     * Starts expanded so pulling works when no AppBarLayout is present.
     */
    private AppBarStateChangeListener.OffsetState appBarState = AppBarStateChangeListener.OffsetState.EXPANDED;

    /**
     * Forwards each inner-adapter notification to the wrapper so RecyclerView sees it; the
     * positions pass through unshifted.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeader(context);
        footer = new LoadingFooter(context);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /**
     * Ends a refresh: the header closes and loading more is possible again.
     */
    public void refreshComplete() {
        // The header ignores this call unless it is refreshing, but the footer is reset either
        // way.
        refreshHeader.refreshComplete();
        setNoMore(false);
    }

    /**
     * Ends a load-more; with true the footer says there is no more and onLoadMore is not called
     * again until the next refreshComplete or setNoMore(false).
     */
    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        footer.setState(noMore ? LoadingFooter.STATE_NO_MORE : LoadingFooter.STATE_IDLE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        adapter.registerAdapterDataObserver(dataObserver);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is considered only once scrolling has settled. It is never considered while a
        // load or refresh is running, after noMore, or with no listener to call.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingMore || noMore
                || refreshHeader.isRefreshing()) {
            return;
        }
        // Needs a LinearLayoutManager or a subclass such as GridLayoutManager; any other manager
        // fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // The last item (the one before the footer) is on screen and the list is longer than the
        // screen.
        if (lastVisible >= wrapAdapter.getItemCount() - 2 && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            loadingMore = true;
            footer.setState(LoadingFooter.STATE_LOADING);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event reaching this view may be a MOVE, for instance after a child took the
        // DOWN; taking its Y as the reference avoids a jump as large as the finger's screen
        // position.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down; after dividing by DRAG_RATE, a 90 px pull
                // grows the header by 30 px.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (canPull()) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0 && !refreshHeader.isRefreshing()) {
                        // Returning false keeps the list from scrolling while the header takes the
                        // movement; during a refresh the list scrolls normally under the open
                        // header.
                        return false;
                    }
                }
                break;
            default:
                // UP, CANCEL and every other action end the gesture: the reference point is
                // dropped and the header either starts a refresh or closes.
                lastY = -1;
                // releaseAction() settles the header whenever pulling is possible, and onRefresh
                // follows only when that release started the refresh.
                if (canPull() && refreshHeader.releaseAction() && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    // The header is attached only while the list is scrolled to its top.
    private boolean canPull() {
        return pullRefreshEnabled && refreshHeader.getParent() != null
                && appBarState == AppBarStateChangeListener.OffsetState.EXPANDED;
    }

    /**
     * Inside a CoordinatorLayout, pulling only starts while its AppBarLayout is fully expanded.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the nearest CoordinatorLayout ancestor and its first AppBarLayout child are
        // watched; outside a CoordinatorLayout, appBarState stays EXPANDED.
        ViewParent p = getParent();
        while (p != null && !(p instanceof CoordinatorLayout)) {
            p = p.getParent();
        }
        if (p == null) {
            return;
        }
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) p;
        for (int i = 0; i < coordinatorLayout.getChildCount(); i++) {
            View child = coordinatorLayout.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, OffsetState state) {
                        appBarState = state;
                    }
                });
                break;
            }
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemCount() {
            // Two extra rows: with 3 inner items, position 0 is the header, positions 1 to 3 are
            // inner items 0 to 2, and position 4 is the footer.
            return adapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // Always hands back the same header or footer instance, created together with the
                // XRecyclerView.
                return new FixedViewHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedViewHolder(footer);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer rows carry their own state and need no binding; every other holder
            // was made by the inner adapter, which receives the position minus one.
            if (holder instanceof FixedViewHolder) {
                return;
            }
            adapter.onBindViewHolder(holder, position - 1);
        }
    }

    // Holds the single header or footer view; never pooled, so the view is never held twice.
    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
        }
    }

    private static int dp(Context context, float dp) {
        // Converts dp to pixels at the screen density, truncating the result: 50 dp at density 1.5
        // is 75 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Grows with the pull; its text sits at the bottom edge.
     */
    static class RefreshHeader extends LinearLayout {

        /**
         * The order matters: onMove and releaseAction compare states numerically, treating NORMAL
         * and RELEASE_TO_REFRESH as before a refresh and REFRESHING and DONE as during or after
         * it.
         */
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;
        static final int STATE_DONE = 3;

        private final TextView statusText;
        /**
         * Height of the status text row in pixels (50 dp); it is also the pull distance that arms
         * a refresh and the height kept open while refreshing.
         */
        private final int contentHeight;
        private int state = STATE_NORMAL;

        RefreshHeader(Context context) {
            super(context);
            contentHeight = dp(context, 50);
            setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            statusText = new TextView(context);
            statusText.setGravity(Gravity.CENTER);
            statusText.setText("下拉刷新");
            addView(statusText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, contentHeight));
            // Starts at height 0, so the header shows nothing until pulled; this layout height is
            // the visible height used by every method below.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        void setState(int state) {
            this.state = state;
            switch (state) {
                case STATE_NORMAL:
                    statusText.setText("下拉刷新");
                    break;
                case STATE_RELEASE_TO_REFRESH:
                    statusText.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    statusText.setText("正在刷新...");
                    break;
                // STATE_DONE and any other value show the finished text.
                default:
                    statusText.setText("刷新完成");
                    break;
            }
        }

        boolean isRefreshing() {
            return state == STATE_REFRESHING;
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // Negative heights clamp to 0; setting the params again makes the change take effect
            // in layout.
            lp.height = Math.max(height, 0);
            setLayoutParams(lp);
        }

        void onMove(float delta) {
            // Pushing up on a closed header does nothing, so ordinary upward scrolls leave it
            // alone; once it is open, it grows or shrinks with every move.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight(getVisibleHeight() + (int) delta);
                // The text follows the pull only before a refresh: with a 100 px content height,
                // 120 px shows the release text and 80 px shows the pull text.
                if (state <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > contentHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /**
         * On finger up: starts refreshing when pulled past the text's height (returns true), then
         * settles at the text's height while refreshing, else closes.
         */
        boolean releaseAction() {
            boolean start = false;
            // A second release while refreshing does not restart the refresh; it only snaps the
            // header back to contentHeight.
            if (getVisibleHeight() > contentHeight && state < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                start = true;
            }
            smoothScrollTo(state == STATE_REFRESHING ? contentHeight : 0);
            return start;
        }

        void refreshComplete() {
            if (state != STATE_REFRESHING) {
                return;
            }
            setState(STATE_DONE);
            // The finished text shows for 200 ms before the 300 ms close. The state returns to
            // NORMAL as the close begins, so the next pull starts fresh.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(0);
                    setState(STATE_NORMAL);
                }
            }, 200);
        }

        private void smoothScrollTo(int destHeight) {
            // Animates the layout height from its current value; each frame goes through
            // setVisibleHeight, so the height never drops below 0.
            ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setVisibleHeight((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }
    }

    /**
     * Takes no room while idle; shows a text while loading and when there is no more.
     */
    static class LoadingFooter extends LinearLayout {

        static final int STATE_IDLE = 0;
        static final int STATE_LOADING = 1;
        static final int STATE_NO_MORE = 2;

        final TextView statusText;

        LoadingFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            statusText = new TextView(context);
            statusText.setGravity(Gravity.CENTER);
            // The footer wraps its content, so hiding this text is what collapses it to no height
            // while idle; 40 dp is its height when the text is shown.
            statusText.setVisibility(GONE);
            addView(statusText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 40)));
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void setState(int state) {
            if (state == STATE_LOADING) {
                statusText.setText("正在加载...");
                statusText.setVisibility(VISIBLE);
            } else if (state == STATE_NO_MORE) {
                statusText.setText("没有更多了");
                statusText.setVisibility(VISIBLE);
            } else {
                // STATE_IDLE and any other value hide the text, collapsing the footer.
                statusText.setVisibility(GONE);
            }
        }
    }
}
