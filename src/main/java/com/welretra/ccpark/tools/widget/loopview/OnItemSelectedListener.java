/*
 * Callback that receives the position of the item a LoopView selected.
 */
package com.welretra.ccpark.tools.widget.loopview;

public interface OnItemSelectedListener
{

    public abstract void onItemSelected(int position);
}
