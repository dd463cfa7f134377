/*
 * Runnable that reports the LoopView's selected item to its onItemSelectedListener, reading the
 * item when it runs, not when it is created.
 */
package com.welretra.ccpark.tools.widget.loopview;

final class NotifySelectRunnable implements Runnable
{

    final LoopView loopView;

    NotifySelectRunnable(LoopView loopview)
    {
        super();
        loopView = loopview;
    }

    @Override
    public final void run()
    {
        loopView.onItemSelectedListener.onItemSelected(loopView.getSelectedItem());
    }
}
