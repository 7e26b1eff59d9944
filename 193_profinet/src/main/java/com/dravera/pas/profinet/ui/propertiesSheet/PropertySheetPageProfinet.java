/*
 * Property sheet page for an EMF editing domain that installs ProfinetPropertiesSorter, so entries
 * and categories are not sorted.
 */
package com.dravera.pas.profinet.ui.propertiesSheet;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;

public class PropertySheetPageProfinet extends ExtendedPropertySheetPage{

	public PropertySheetPageProfinet(final AdapterFactoryEditingDomain editingDomain) {
		super(editingDomain);
		setSorter(new ProfinetPropertiesSorter());
	}
}
