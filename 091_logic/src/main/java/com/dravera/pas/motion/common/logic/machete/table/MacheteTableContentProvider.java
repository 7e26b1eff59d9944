/*
 * Turns a table viewer's input into an array of rows; it accepts a collection or an array and
 * gives no rows for anything else.
 */
package com.dravera.pas.motion.common.logic.machete.table;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Supplies the rows of the table of devices found in the network: the input is a collection of
 * {@link com.dravera.pas.motion.common.logic.machete.MacheteData}, one row each; see
 * {@link MacheteTableLabelProvider} for the columns.
 */
public class MacheteTableContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Collection<?>) {
			// A snapshot in the collection's iteration order; the viewer sees later changes only
			// when it asks again.
			return ((Collection<?>) inputElement).toArray();
		}
		if (inputElement instanceof Object[]) {
			// An array is handed over as it is, not copied.
			return (Object[]) inputElement;
		}
		// null, or any other kind of input, gives an empty table.
		return new Object[0];
	}

	/**
	 * No state is held, so there is nothing to release or update.
	 */
	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
