package library.tools.viewWidget.xrecyclerview;

/**
 * 滚轮变化监听器
 */
public interface OnWheelChangeListener {

	/**
	 * 变化时会回调
	 * 
	 * @param index
	 *            当前滚轮索引位置
	 */
	public void onWheelChanged(int index);

	/**
	 * Two-wheel variant: reports both wheel indices in one call.
	 */
	public void onWheelsChanged(int index1, int index2);
}
