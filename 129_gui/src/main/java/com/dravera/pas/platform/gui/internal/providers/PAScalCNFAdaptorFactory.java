package com.dravera.pas.platform.gui.internal.providers;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheetPage;

/**
 * Adapter factory providing property sheet pages based on the EMF item providers.
 */
public class PAScalCNFAdaptorFactory implements IAdapterFactory {

	/**
	 * 
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object,
	 *      java.lang.Class)
	 */
	@Override
	public Object getAdapter(Object adaptableObject, Class adapterType) {

		// allow access to default EMF property-source contributions
		if (adapterType.equals(IPropertySheetPage.class)) {
			// A new page is built on each request, backed by the shared composed factory of the
			// platform item providers.
			PropertySheetPage propertySheetPage = new PropertySheetPage();
			propertySheetPage.setPropertySourceProvider(new AdapterFactoryContentProvider(
					PlatformComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory()));

			return propertySheetPage;
		} else {
			// All other adapter types go back to the global adapter manager.
			return Platform.getAdapterManager().getAdapter(adaptableObject, adapterType);
		}
	}

	/**
	 * Only IPropertySheetPage is declared, so the manager should only ask this factory for that
	 * type.
	 */
	@Override
	public Class[] getAdapterList() {

		// allow access to default EMF property-source contributions
		return new Class[] { IPropertySheetPage.class };
	}

}
