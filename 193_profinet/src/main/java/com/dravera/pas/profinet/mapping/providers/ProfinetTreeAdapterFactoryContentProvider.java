package com.dravera.pas.profinet.mapping.providers;

import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.logic.providers.ProfinetAdapterFactoryBuilder;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * Custom content provider that reports the owning device as the parent of a
 * Profinet configuration.
 */
public class ProfinetTreeAdapterFactoryContentProvider extends AdapterFactoryContentProvider {

	/**
	 * Instantiates a new Profinet tree adapter factory content provider.
	 */
	public ProfinetTreeAdapterFactoryContentProvider() {
		// Uses the shared composed adapter factory so items are labelled the same way as in other
		// Profinet views.
		super(ProfinetAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}

	@Override
	public Object getParent(final Object object) {
		// A configuration reports its owning device as its parent instead of its EMF container, so
		// tree navigation goes up to the device.
		if (ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(object)) {
			ProfinetConfiguration pc = (ProfinetConfiguration) object;
			return ProfinetModelUtils.getDevice(pc);
		}
		return super.getParent(object);
	}
}
