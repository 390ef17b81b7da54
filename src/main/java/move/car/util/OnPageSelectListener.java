package move.car.util;

/**
 * Callback invoked when a page is selected.
 */
public interface OnPageSelectListener {
	/**
	 * Receives the position of the page that has just been selected.
	 */
	public void select(int position);
}
