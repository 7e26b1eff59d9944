/*
 * Base listener for row edit buttons. On each selection it stores the TableItem held as the
 * clicked Button's data, then calls doAction, which subclasses implement and in which
 * getButtonTableItem returns that row.
 */
package com.dravera.pas.motion.common.gui.properties;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.TableItem;

public abstract class AMotionPropertySelectionAdapter extends SelectionAdapter {
	
	private TableItem _tableItem;
	
	public void widgetSelected(SelectionEvent e) {
		super.widgetSelected(e);
		Object source = e.getSource();
		if (source instanceof Button) {
			Button editButton = (Button)source;
			Object data = editButton.getData();

			// If the source is not a Button, or its data is not a TableItem, the row stored
			// earlier (or null) is kept.
			if (data instanceof TableItem) {
				_tableItem = (TableItem)data;
			}   				
		}
		doAction();
	}
	
	public TableItem getButtonTableItem() {
		return _tableItem;
	}
	
	public abstract void doAction();
}
