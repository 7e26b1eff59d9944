package com.dravera.pas.network.model.impl;

import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.network.model.NetworkFactory;
import com.dravera.pas.network.model.NetworkPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b> of the container model.
 *
 * @generated
 */
public class NetworkFactoryImpl extends EFactoryImpl implements NetworkFactory {

	/**
	 * Creates the default factory implementation, or returns the one registered for the
	 * package.
	 */
	public static NetworkFactory init() {
		try {
			NetworkFactory theNetworkFactory = (NetworkFactory) EPackage.Registry.INSTANCE.getEFactory(NetworkPackage.eNS_URI);
			if (theNetworkFactory != null) {
				return theNetworkFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new NetworkFactoryImpl();
	}

	public NetworkFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case NetworkPackage.NETWORK_CONTAINER: return createNetworkContainer();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public NetworkContainer createNetworkContainer() {
		NetworkContainerImpl networkContainer = new NetworkContainerImpl();
		return networkContainer;
	}

	@Override
	public NetworkPackage getNetworkPackage() {
		return (NetworkPackage) getEPackage();
	}

	@Deprecated
	public static NetworkPackage getPackage() {
		return NetworkPackage.eINSTANCE;
	}

} //NetworkFactoryImpl
