/*
 * Turns each AppBarLayout offset callback into one of three states and reports only changes of
 * state to the subclass. onOffsetChanged compares the offset with 0 and with the total scroll
 * range. The field currentState keeps the last state, so repeated offsets within the same band do
 * not call onStateChanged again.
 */
package library.tools.viewWidget.xrecyclerview;

import android.support.design.widget.AppBarLayout;

/**
 * 用于监听AppBarLayout的滑动状态
 */

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum OffsetState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset in the middle band reports nothing, while a first offset
     * of 0 reports EXPANDED.
     */
    private OffsetState currentState = OffsetState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (currentState != OffsetState.EXPANDED) {
                onStateChanged(appBarLayout, OffsetState.EXPANDED);
            }
            currentState = OffsetState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != OffsetState.COLLAPSED) {
                onStateChanged(appBarLayout, OffsetState.COLLAPSED);
            }
            currentState = OffsetState.COLLAPSED;
        } else {
            if (currentState != OffsetState.IDLE) {
                onStateChanged(appBarLayout, OffsetState.IDLE);
            }
            currentState = OffsetState.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, OffsetState state);
}
