/*
 * Declares the package of the PROFINET configuration model: its identity, the numeric ids of its
 * classes and features, and getters for their meta objects. The implementation class builds the
 * meta objects under these ids. The configuration implementation switches on the same ids in eGet,
 * eSet, eIsSet, eUnset and eInverseRemove, so an id here must agree with the structure built
 * there. The Literals interface offers the same meta objects as constants for code that needs them
 * directly.
 */
package com.dravera.pas.profinet.model.model;

import com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> of the PROFINET configuration model: the meta objects of each class and
 * feature, and the ids that {@link ProfinetPackageImpl} creates them with. A class's own feature
 * ids follow those of its supertypes.
 * @see com.dravera.pas.profinet.model.model.ProfinetFactory
 */
public interface ProfinetPackage extends EPackage {
	/**
	 * The name, namespace URI and prefix of the package; the URI is the key by which EMF matches
	 * serialized model content to this package.
	 */
	String eNAME = "model"; //$NON-NLS-1$

	String eNS_URI = "http://www.dravera.com/pas/profinet/model/1.0.0"; //$NON-NLS-1$

	String eNS_PREFIX = "com.dravera.pas.profinet.model"; //$NON-NLS-1$

	/**
	 * Initializing this field runs the implementation's init, so the first use of the package
	 * interface builds the meta model.
	 */
	ProfinetPackage eINSTANCE = ProfinetPackageImpl.init();

	/**
	 * The classifier ids count from 0 to 7 in declaration order, with the diagnostic enum last.
	 */
	int PROFINET_CONFIGURATION = 0;

	/**
	 * Feature ids are counted per class and begin after the inherited ones, so the configuration's
	 * own features start at 12 and the module's at 6. The number 12 used by both the configuration
	 * and the module does not clash, because each class switches only on its own ids.
	 */
	int PROFINET_CONFIGURATION__MODULES = 12;

	int PROFINET_CONFIGURATION__CYCLETIME = 13;

	int PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED = 14;

	int PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP = 15;

	int IPROFINET_MODULE = 1;

	int PROFINET_MODULE_CCA = 2;

	int PROFINET_MODULE_CCA__DATAPOINT = 6;

	int PROFINET_MODULE_CCA__SLAVE_NAME = 7;

	int PROFINET_MODULE_CCA__SLAVE_DESC = 8;

	int PROFINET_MODULE_CCA__MASTER_NAME = 9;

	int PROFINET_MODULE_CCA__MASTER_DESC = 10;

	int PROFINET_MODULE_CCA__COMMENT = 11;

	int PROFINET_MODULE_CCA__SLID = 12;

	int PROFINET_IM_VARIABLE = 3;

	int PROFINET_IO_POINT = 4;

	int PROFINET_DIAGNOSTIC_GROUP = 5;

	/**
	 * These two classes have no modelled supertype features, so their own features start at 0.
	 */
	int PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS = 0;

	int PROFINET_DIAGNOSTIC_ELEMENT = 6;

	int PROFINET_DIAGNOSTIC_ELEMENT__ENABLED = 0;

	int PROFINET_DIAGNOSTIC_ENUM = 7;

	EClass getProfinetConfiguration();

	EReference getProfinetConfiguration_Modules();

	EAttribute getProfinetConfiguration_Cycletime();

	EAttribute getProfinetConfiguration_CycleTimeAutoCalculated();

	EReference getProfinetConfiguration_DiagnosticGroup();

	EClass getIProfinetModule();

	EClass getProfinetModuleCCA();

	EReference getProfinetModuleCCA_Datapoint();

	EAttribute getProfinetModuleCCA_SlaveName();

	EAttribute getProfinetModuleCCA_SlaveDesc();

	EAttribute getProfinetModuleCCA_MasterName();

	EAttribute getProfinetModuleCCA_MasterDesc();

	EAttribute getProfinetModuleCCA_Comment();

	EAttribute getProfinetModuleCCA_Slid();

	EClass getProfinetIMVariable();

	EClass getProfinetIOPoint();

	EClass getProfinetDiagnosticGroup();

	EReference getProfinetDiagnosticGroup_ProfinetDiagnostics();

	EClass getProfinetDiagnosticElement();

	EAttribute getProfinetDiagnosticElement_Enabled();

	EEnum getProfinetDiagnosticEnum();

	ProfinetFactory getProfinetFactory();

	/**
	 * The meta objects of each class and feature.
	 */
	interface Literals {
		/**
		 * Each constant reads from eINSTANCE, so loading Literals triggers package initialization.
		 * The configuration implementation's eStaticClass relies on PROFINET_CONFIGURATION from
		 * here.
		 */
		EClass PROFINET_CONFIGURATION = eINSTANCE.getProfinetConfiguration();

		EReference PROFINET_CONFIGURATION__MODULES = eINSTANCE.getProfinetConfiguration_Modules();

		EAttribute PROFINET_CONFIGURATION__CYCLETIME = eINSTANCE.getProfinetConfiguration_Cycletime();

		EAttribute PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED = eINSTANCE.getProfinetConfiguration_CycleTimeAutoCalculated();

		EReference PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP = eINSTANCE.getProfinetConfiguration_DiagnosticGroup();

		EClass IPROFINET_MODULE = eINSTANCE.getIProfinetModule();

		EClass PROFINET_MODULE_CCA = eINSTANCE.getProfinetModuleCCA();

		EReference PROFINET_MODULE_CCA__DATAPOINT = eINSTANCE.getProfinetModuleCCA_Datapoint();

		EAttribute PROFINET_MODULE_CCA__SLAVE_NAME = eINSTANCE.getProfinetModuleCCA_SlaveName();

		EAttribute PROFINET_MODULE_CCA__SLAVE_DESC = eINSTANCE.getProfinetModuleCCA_SlaveDesc();

		EAttribute PROFINET_MODULE_CCA__MASTER_NAME = eINSTANCE.getProfinetModuleCCA_MasterName();

		EAttribute PROFINET_MODULE_CCA__MASTER_DESC = eINSTANCE.getProfinetModuleCCA_MasterDesc();

		EAttribute PROFINET_MODULE_CCA__COMMENT = eINSTANCE.getProfinetModuleCCA_Comment();

		EAttribute PROFINET_MODULE_CCA__SLID = eINSTANCE.getProfinetModuleCCA_Slid();

		EClass PROFINET_IM_VARIABLE = eINSTANCE.getProfinetIMVariable();

		EClass PROFINET_IO_POINT = eINSTANCE.getProfinetIOPoint();

		EClass PROFINET_DIAGNOSTIC_GROUP = eINSTANCE.getProfinetDiagnosticGroup();

		EReference PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS = eINSTANCE.getProfinetDiagnosticGroup_ProfinetDiagnostics();

		EClass PROFINET_DIAGNOSTIC_ELEMENT = eINSTANCE.getProfinetDiagnosticElement();

		EAttribute PROFINET_DIAGNOSTIC_ELEMENT__ENABLED = eINSTANCE.getProfinetDiagnosticElement_Enabled();

		EEnum PROFINET_DIAGNOSTIC_ENUM = eINSTANCE.getProfinetDiagnosticEnum();
	}

} // ProfinetPackage
