/*
 * Turns a PASUnitAccount into the texts of four columns in order: name, translated descriptor,
 * balance and descriptive serial number. Any other element, or a column index outside 0 to 3, gets
 * null.
 */
package com.dravera.pas.platform.license.gui.util;

import com.dravera.pas.platform.license.logic.PASUnitAccount;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider of the PAS unit account table: licence account, type, available units and
 * serial number.
 */
public class PASAccountUnitLabelProvider implements ITableLabelProvider {

	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * Place the text in the column of the PAS unit account table; the type is shown in the
	 * user's language.
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof PASUnitAccount) {
			PASUnitAccount account = (PASUnitAccount) element;
			switch (columnIndex) {
			case 0:
				return account.getName();
			case 1:
				// A null descriptor shows as an empty cell instead of being handed to the
				// translation.
				return account.getDescriptor() == null ? "" : new LicenseGUIUtils().internationaliseDescription(account.getDescriptor()); //$NON-NLS-1$
			case 2:
				// String.valueOf writes the balance as plain decimal text, so 1250 shows as
				// "1250".
				return String.valueOf(account.getBalance());
			case 3:
				return account.getDescriptiveSerialNumber();
			}
		}
		return null;
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// No property change ever makes the viewer refresh a label through this provider.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}
}
