/*
 * Implements the EMF factory for the diagram package, which can create only Location objects;
 * Block is registered as an abstract interface, so it has no creation case. init returns a factory
 * already registered under the package namespace URI, or otherwise a new instance.
 */
package com.dravera.pas.motion.safetycard.common.model.diagram.impl;

import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramPackage;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * 
 */
public class DiagramFactoryImpl extends EFactoryImpl implements DiagramFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static DiagramFactory init() {
		try {
			// This literal must equal DiagramPackage.eNS_URI, or a registered factory is never
			// found.
			DiagramFactory theDiagramFactory = (DiagramFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.dravera.com/pas/motion/safetycard/common/model/diagram/1.0.0");
			if (theDiagramFactory != null) {
				return theDiagramFactory;
			}
		} catch (Exception exception) {
			// A failed lookup or cast is logged and, like a null result, falls through to a new
			// unregistered instance.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DiagramFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public DiagramFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// LOCATION (1) yields a LocationImpl; any other classifier ID, including BLOCK (0),
		// throws.
		switch (eClass.getClassifierID()) {
		case DiagramPackage.LOCATION:
			return createLocation();
		default:
			throw new IllegalArgumentException(
					"The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Location createLocation() {
		LocationImpl location = new LocationImpl();
		return location;
	}

	/**
	 * Returns the package supported by this factory.
	 */
	@Override
	public DiagramPackage getDiagramPackage() {
		// The cast holds once DiagramPackageImpl has passed this factory to its superclass
		// constructor.
		return (DiagramPackage) getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static DiagramPackage getPackage() {
		return DiagramPackage.eINSTANCE;
	}

} // DiagramFactoryImpl
