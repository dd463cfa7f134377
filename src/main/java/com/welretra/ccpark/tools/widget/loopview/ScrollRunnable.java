/*
 * Eases a LoopView toward a target offset. Each run shifts totalScrollY by part of the distance
 * left and asks the handler to redraw. Once nothing is left, it stops the scroll and sends the
 * finished code.
 */
package com.welretra.ccpark.tools.widget.loopview;

final class ScrollRunnable implements Runnable
{

    final LoopView loopView;
    int step;
    int totalDistance;
    int remainingDistance;

    ScrollRunnable(LoopView loopView, int totalDistance)
    {
        super();
        this.loopView = loopView;
        this.totalDistance = totalDistance;
        // Integer.MAX_VALUE marks "not started", so the first run loads totalDistance.
        remainingDistance = Integer.MAX_VALUE;
        step = 0;
    }

    // Moves one step per run: a tenth of the remaining distance, at least one pixel
    @Override
    public final void run()
        {
            if (remainingDistance == Integer.MAX_VALUE)
            {
                remainingDistance = totalDistance;
            }
            step = (int)(0.1F * remainingDistance);
            // Truncation gives 0 once the view is under 10 pixels away (9 → 0.9 → 0), so the ±1
            // floor keeps the remaining distance shrinking until it reaches exactly 0.
            if (step == 0)
            {
                if (remainingDistance < 0)
                {
                    step = -1;
                } else
                {
                    step = 1;
                }
            }
            if (Math.abs(remainingDistance) <= 0)
            {
                loopView.stopScroll();
                loopView.handler.sendEmptyMessage(3000);
            } else
            {
                loopView.totalScrollY += step;
                loopView.handler.sendEmptyMessage(1000);
                remainingDistance = remainingDistance - step;
            }
        }
}
