/*
 * Describes the interface model to EMF: its two classes, their features, and the numeric ids that
 * the generated classes switch on. Reading eINSTANCE builds and registers the package on first
 * use, and every other constant here must agree with the order in which that build creates things.
 */
package com.dravera.pas.network.pasconnectinterface.model;

import com.dravera.pas.network.pasconnectinterface.model.impl.ModelPackageImpl;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ModelPackage extends EPackage {
	String eNAME = "pasconnectinterface";

	String eNS_URI = "http://www.dravera.com/pas/network/pasconnectinterface/1.0.0";

	String eNS_PREFIX = "com.dravera.pas.network.pasconnectinterface.model";

	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * Classifier ids 0 and 1 are what the factory and the switch compare against getClassifierID.
	 */
	int PASCONNECT_INTERFACE_CONTAINER = 0;

	/**
	 * The container's own features come after those it inherits from the base object, so the
	 * variables feature id is the base count plus 0.
	 */
	int PASCONNECT_INTERFACE_CONTAINER__VARIABLES = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;

	int PASCONNECT_INTERFACE_CONTAINER_FEATURE_COUNT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;

	int PASCONNECT_INTERFACE_VAR = 1;

	/**
	 * The variable class has no inherited features, so its ids start at 0 and its count is 2.
	 */
	int PASCONNECT_INTERFACE_VAR__ID = 0;

	int PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS = 1;

	int PASCONNECT_INTERFACE_VAR_FEATURE_COUNT = 2;

	EClass getPasconnectInterfaceContainer();

	EReference getPasconnectInterfaceContainer_Variables();

	EClass getPasconnectInterfaceVar();

	EAttribute getPasconnectInterfaceVar_Id();

	EAttribute getPasconnectInterfaceVar_LogicalAddress();

	ModelFactory getModelFactory();

	/**
	 * Each literal is read from eINSTANCE when Literals is first used, so the package is built by
	 * that time.
	 */
	interface Literals {
		EClass PASCONNECT_INTERFACE_CONTAINER = eINSTANCE.getPasconnectInterfaceContainer();

		EReference PASCONNECT_INTERFACE_CONTAINER__VARIABLES = eINSTANCE.getPasconnectInterfaceContainer_Variables();

		EClass PASCONNECT_INTERFACE_VAR = eINSTANCE.getPasconnectInterfaceVar();

		EAttribute PASCONNECT_INTERFACE_VAR__ID = eINSTANCE.getPasconnectInterfaceVar_Id();

		EAttribute PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS = eINSTANCE.getPasconnectInterfaceVar_LogicalAddress();
	}

} //ModelPackage
