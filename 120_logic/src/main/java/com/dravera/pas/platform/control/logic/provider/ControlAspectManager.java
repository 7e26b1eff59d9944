package com.dravera.pas.platform.control.logic.provider;

import com.dravera.pas.platform.control.logic.IExtensionIDs;
import com.dravera.pas.platform.control.logic.internal.controlProvider.ControlProvider;
import com.dravera.pas.platform.control.model.ControlFactory;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * With the help of the information of this extension, a BasicControlAspect or
 * a specialized ControlAspect can be created.
 * 
 * 
 */
public class ControlAspectManager implements IProjectProviderModel {
	@Override
	public String getTopOfMetaModelType()
	{
		// Creates a throwaway control aspect only to read its object type.
		return ControlFactory.eINSTANCE.createControlAspect().getObjectType();
	}
	/**
	 * Constructor for ControlAspectManager
	 */
	public ControlAspectManager() {

	}

	/**
	 * Initializes the created model, so that further actions can be added if a control
	 * aspect with a specific type was created.
	 * 
	 * @param controlAspect
	 *        The specific ControlAspect instance.
	 */
	public void initModel(Object controlAspect) {
		// A null aspect is ignored, so no provider is created.
		if (controlAspect != null) {
			notifyControlAspectProviders(controlAspect);
		}
	}

	/**
	 * Creates a provider for every contribution and passes the ControlAspect to it, so that
	 * every contribution can add additional information to the created ControlAspect.
	 * 
	 * @param controlAspect
	 *        The basis ControlAspect.
	 */
	private void notifyControlAspectProviders(Object controlAspect) {

		// The registry can be null when no platform is running; then no provider is notified.
		IExtensionRegistry registrx = Platform.getExtensionRegistry();

		if (registrx == null) {
			return;
		}

		IExtensionPoint extensionPoint = registrx.getExtensionPoint(IExtensionIDs.CONTROL_PROVIDER_EXTENSION_POINT);
		// Assumes the extension point is declared; getExtensionPoint returns null otherwise.
		IConfigurationElement[] configElements = extensionPoint.getConfigurationElements();

		for (int i = 0; i < configElements.length; i++) {
			// A new provider, and a new model instance, is created per contribution on every call,
			// so models keep no state between aspects.
			ControlProvider conProvider = new ControlProvider(configElements[i]);
			conProvider.initModel(controlAspect);
		}

	}

}
