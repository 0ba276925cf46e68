package eu.dalderex.taxeditor.navigation;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Navigation helpers.
 */
public class NavigationUtil {

	/**
	 * Returns the shell that dialogs open over; may be null.
	 */
	public static Shell getShell() {
		return Display.getCurrent().getActiveShell();
	}
}
