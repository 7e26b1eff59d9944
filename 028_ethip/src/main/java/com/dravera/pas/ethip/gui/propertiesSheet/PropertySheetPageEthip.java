/*
 * Property sheet page for Ethip objects that works on the given EMF editing domain and orders its
 * entries with EthipPropertiesSorter.
 */
package com.dravera.pas.ethip.gui.propertiesSheet;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;

public class PropertySheetPageEthip extends ExtendedPropertySheetPage {

	public PropertySheetPageEthip(final AdapterFactoryEditingDomain editingDomain) {
		super(editingDomain);
		setSorter(new EthipPropertiesSorter());
	}
}
