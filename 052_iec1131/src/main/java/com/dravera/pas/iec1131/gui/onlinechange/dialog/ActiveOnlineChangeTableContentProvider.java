/*
 * Turns a collection input into the table's rows; any other input, null included, gives no rows.
 */
package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;

/**
 * Content of the active online changes table: the infos of the given collection.
 */
public class ActiveOnlineChangeTableContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Collection) {
			// The array is a snapshot, so later changes to the collection show only after the
			// viewer is refreshed.
			return ((Collection<?>) inputElement).toArray();
		}
		return new Object[0];
	}
}
