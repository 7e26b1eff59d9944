/*
 * Copies the container's licence account list into an array, one row per account in list order;
 * any other input, null included, gives an empty array and so no rows.
 */
package com.dravera.pas.platform.license.gui.util;

import com.dravera.pas.platform.license.gui.views.PASUnitAccountContainer;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider of the PAS unit account table: one row for each account of the
 * {@link PASUnitAccountContainer} given as input.
 */
public class PASUnitsTableContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof PASUnitAccountContainer) {
			return ((PASUnitAccountContainer) inputElement).getLicenseAccounts().toArray();
		}
		return new Object[0];
	}

	@Override
	public void dispose() {
	}

	/**
	 * Nothing is cached from the input, so a new input needs no work here.
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
