/*
 * EMF package metadata for the network model: name, namespace URI and prefix, plus numeric IDs and
 * EAttribute accessors for every NetworkContainer feature. The feature IDs continue after the
 * inherited PVersionObject features, so a container's own attributes follow those of its base type
 * in one numbering. The Literals interface caches each EClass and EAttribute from eINSTANCE for
 * use without calling the accessors.
 */
package com.dravera.pas.network.model;

import com.dravera.pas.network.model.impl.NetworkPackageImpl;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface NetworkPackage extends EPackage {
	String eNAME = "network";

	/**
	 * The factory looks itself up in the EPackage registry under this URI, and serialized models
	 * refer to the package by it, so changing it breaks both.
	 */
	String eNS_URI = "http://www.dravera.com/pas/network/model/1.0.0";

	String eNS_PREFIX = "com.dravera.pas.network.model";

	NetworkPackage eINSTANCE = NetworkPackageImpl.init();

	/**
	 * Classifier ID of NetworkContainer. NetworkFactoryImpl.create switches on it, and any other
	 * ID gets an IllegalArgumentException.
	 */
	int NETWORK_CONTAINER = 0;

	/**
	 * If PVersionObject has N features, this attribute's ID is N and the last attribute below is N
	 * + 8.
	 */
	int NETWORK_CONTAINER__FS_SAFETY_NETP_WAIT_TIME = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 0;

	int NETWORK_CONTAINER__PROJECT_KEY = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 1;

	int NETWORK_CONTAINER__PROJECT_KEY_ENABLED = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 2;

	int NETWORK_CONTAINER__SHB_CYCLE_TIME = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 3;

	int NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 4;

	int NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO_VALUE = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 5;

	int NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 6;

	int NETWORK_CONTAINER__SHB_CYCLE_TIME_CALCULATED_ON_MIGRATION = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 7;

	int NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY_CALCULATED_ON_MIGRATION = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 8;

	/**
	 * Nine own attributes on top of the inherited count; a subtype would number its own features
	 * from this value.
	 */
	int NETWORK_CONTAINER_FEATURE_COUNT = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 9;

	EClass getNetworkContainer();

	EAttribute getNetworkContainer_FsSafetyNetpWaitTime();

	EAttribute getNetworkContainer_ProjectKey();

	EAttribute getNetworkContainer_ProjectKeyEnabled();

	EAttribute getNetworkContainer_SHBCycleTime();

	EAttribute getNetworkContainer_SHBCycleTimeAuto();

	EAttribute getNetworkContainer_SHBCycleTimeAutoValue();

	EAttribute getNetworkContainer_MaxSafetyNETDelay();

	EAttribute getNetworkContainer_SHBCycleTimeCalculatedOnMigration();

	EAttribute getNetworkContainer_MaxSafetyNETDelayCalculatedOnMigration();

	NetworkFactory getNetworkFactory();

	/**
	 * These fields are set when Literals is first used, which reads eINSTANCE and so triggers
	 * package initialisation.
	 */
	interface Literals {
		EClass NETWORK_CONTAINER = eINSTANCE.getNetworkContainer();

		EAttribute NETWORK_CONTAINER__FS_SAFETY_NETP_WAIT_TIME = eINSTANCE.getNetworkContainer_FsSafetyNetpWaitTime();

		EAttribute NETWORK_CONTAINER__PROJECT_KEY = eINSTANCE.getNetworkContainer_ProjectKey();

		EAttribute NETWORK_CONTAINER__PROJECT_KEY_ENABLED = eINSTANCE.getNetworkContainer_ProjectKeyEnabled();

		EAttribute NETWORK_CONTAINER__SHB_CYCLE_TIME = eINSTANCE.getNetworkContainer_SHBCycleTime();

		EAttribute NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO = eINSTANCE.getNetworkContainer_SHBCycleTimeAuto();

		EAttribute NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO_VALUE = eINSTANCE.getNetworkContainer_SHBCycleTimeAutoValue();

		EAttribute NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY = eINSTANCE.getNetworkContainer_MaxSafetyNETDelay();

		EAttribute NETWORK_CONTAINER__SHB_CYCLE_TIME_CALCULATED_ON_MIGRATION = eINSTANCE.getNetworkContainer_SHBCycleTimeCalculatedOnMigration();

		EAttribute NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY_CALCULATED_ON_MIGRATION = eINSTANCE.getNetworkContainer_MaxSafetyNETDelayCalculatedOnMigration();
	}

} //NetworkPackage
