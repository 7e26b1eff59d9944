package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.MonitoringParametersContainer;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Monitoring Parameters Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MonitoringParametersContainerImpl extends SafetyParametersContainerImpl implements MonitoringParametersContainer {

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MonitoringParametersContainerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.MONITORING_PARAMETERS_CONTAINER;
	}

} //MonitoringParametersContainerImpl
