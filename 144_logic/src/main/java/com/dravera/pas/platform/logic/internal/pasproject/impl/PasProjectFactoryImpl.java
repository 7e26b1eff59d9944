package com.dravera.pas.platform.logic.internal.pasproject.impl;

import com.dravera.pas.platform.logic.internal.pasproject.PasProjectFactory;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class PasProjectFactoryImpl extends EFactoryImpl implements PasProjectFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static PasProjectFactory init() {
		try {
			PasProjectFactory thePasProjectFactory = (PasProjectFactory)EPackage.Registry.INSTANCE.getEFactory(PasProjectPackage.eNS_URI);
			if (thePasProjectFactory != null) {
				return thePasProjectFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PasProjectFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public PasProjectFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case PasProjectPackage.PROJECT_PROPERTIES: return createProjectProperties();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public ProjectProperties createProjectProperties() {
		ProjectPropertiesImpl projectProperties = new ProjectPropertiesImpl();
		return projectProperties;
	}

	/**
	 * @generated
	 */
	public PasProjectPackage getPasProjectPackage() {
		return (PasProjectPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static PasProjectPackage getPackage() {
		return PasProjectPackage.eINSTANCE;
	}

} //PasProjectFactoryImpl
