/*
 * Turns message codes into LoopView actions on the thread whose Looper the handler was created on.
 * This lets ScrollRunnable and other senders request redraws, flings and the selection
 * notification just by sending a code.
 */
package com.welretra.ccpark.tools.widget.loopview;

import android.os.Handler;
import android.os.Message;

final class LoopViewHandler extends Handler
{

    final LoopView loopView;

    LoopViewHandler(LoopView loopview)
    {
        super();
        loopView = loopview;
    }

    // 1000: redraw, 2000: start a fling, 3000: scrolling has finished
    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
            case 2000:
                loopView.smoothScroll(LoopView.ScrollAction.FLING);
                break;

            case 3000:
                loopView.notifyItemSelected();
                break;

            case 1000:
                loopView.invalidate();
                break;

        }
    }
}
