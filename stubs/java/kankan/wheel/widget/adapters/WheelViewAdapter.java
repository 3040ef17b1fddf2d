// Stand-in for the android-wheel library's adapter interface (not served by any registry here).
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lacks android-wheel's getEmptyItem and observer methods.
 */
public interface WheelViewAdapter {
	int getItemsCount();

	View getItem(int index, View convertView, ViewGroup parent);
}
