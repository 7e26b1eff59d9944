/*
 * Remembers the text of the row the user last selected in a tree-based property sheet page and
 * selects the row with that text again whenever selectProperty is called. A single static field
 * holds that text for every page. Each tree carries a data flag, so its selection listener is
 * added only once however often the method runs.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.sheet;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.views.properties.PropertySheetPage;

/**
 * Keeps the selected row of the hardware configuration's property sheet when another element is
 * shown: the row with the same name is selected again.
 */
public final class HwconfigPropertyPageSelectionUtils {

	/**
	 * Key of the data flag on the tree; the class name keeps it apart from other data keys on the
	 * same widget.
	 */
	private static final String LISTENING = HwconfigPropertyPageSelectionUtils.class.getName();

	/**
	 * Null until the user first selects a row, so nothing is reselected before then.
	 */
	private static String _selectedProperty;

	private HwconfigPropertyPageSelectionUtils() {
	}

	/**
	 * Selects the row of the page named as the row selected last, and follows the user's selection.
	 */
	public static void selectProperty(PropertySheetPage page) {
		if (page == null) {
			return;
		}
		Control control = page.getControl();
		if (!(control instanceof Tree) || control.isDisposed()) {
			return;
		}
		Tree tree = (Tree) control;
		// Without this flag every call would add another listener to the same tree.
		if (tree.getData(LISTENING) == null) {
			tree.setData(LISTENING, Boolean.TRUE);
			tree.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					if (e.item instanceof TreeItem) {
						_selectedProperty = ((TreeItem) e.item).getText();
					}
				}
			});
		}
		// If two rows share the text, such as the same property name in two categories, the first
		// in tree order is selected.
		if (_selectedProperty != null) {
			TreeItem item = find(tree.getItems(), _selectedProperty);
			if (item != null) {
				tree.setSelection(item);
			}
		}
	}

	/**
	 * Searches depth-first, checking each item before its children: for items A (children B, C)
	 * and D, a search for "C" checks A, B, C and stops.
	 */
	private static TreeItem find(TreeItem[] items, String text) {
		for (TreeItem item : items) {
			if (text.equals(item.getText())) {
				return item;
			}
			TreeItem found = find(item.getItems(), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
