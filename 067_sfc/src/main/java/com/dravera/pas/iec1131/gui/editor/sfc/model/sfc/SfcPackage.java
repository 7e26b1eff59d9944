/*
 * Describes the SFC model to EMF. It gives an integer id to each class and enum, and the feature
 * numbers that each class's objects switch on in reflective eGet, eSet, eUnset and eIsSet. It also
 * offers accessors for the matching EClass, EReference, EAttribute and EOperation meta objects,
 * plus a Literals view of them. A class's feature numbers start with those of its supertypes, so
 * shared features keep one number: id is 0 everywhere, and Step, Transition and Jump all use input
 * 1, output 2 and assignment 3. A FEATURE_COUNT is the next free number; for example, STEP uses 0
 * through 6 and has a count of 7. Implementation classes hardcode these numbers, so a renumbering
 * here must also be made there.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model: the meta objects for each class, feature and enum.
 */
public interface SfcPackage extends EPackage {
	String eNAME = "sfc";

	/**
	 * Written into saved model files as the package namespace, so existing files load only while
	 * this value stays the same.
	 */
	String eNS_URI = "http://www.dravera.com/sfc/1.0";

	String eNS_PREFIX = "sfc";

	/**
	 * Created through SfcPackageImpl.init on first access.
	 */
	SfcPackage eINSTANCE = com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl.SfcPackageImpl.init();

	/**
	 * Class ids run from 0 to 12 in declaration order; the two enums follow at 13 and 14.
	 */
	int SFC_DIAGRAM = 0;

	int SFC_DIAGRAM__ID = 0;

	int SFC_DIAGRAM__CHILDREN = 1;

	int SFC_DIAGRAM__PF_MODE = 2;

	/**
	 * Diagram features: id 0, children 1, pfMode 2.
	 */
	int SFC_DIAGRAM_FEATURE_COUNT = 3;

	int WITH_CONNECTIONS = 1;

	int WITH_CONNECTIONS__ID = 0;

	int WITH_CONNECTIONS__INPUT = 1;

	int WITH_CONNECTIONS__OUTPUT = 2;

	/**
	 * Step, Transition and Jump begin with these three numbers, because they inherit them.
	 */
	int WITH_CONNECTIONS_FEATURE_COUNT = 3;

	int STEP = 2;

	int STEP__ID = 0;

	int STEP__INPUT = 1;

	int STEP__OUTPUT = 2;

	int STEP__ASSIGNMENT = 3;

	/**
	 * Step's own features start after the inherited assignment, at 4.
	 */
	int STEP__INITIAL = 4;

	int STEP__ACTIONS = 5;

	int STEP__ACTIVE = 6;

	int STEP_FEATURE_COUNT = 7;

	int TRANSITION = 3;

	int TRANSITION__ID = 0;

	int TRANSITION__INPUT = 1;

	int TRANSITION__OUTPUT = 2;

	int TRANSITION__ASSIGNMENT = 3;

	/**
	 * Transition adds nothing beyond the inherited features, so its count stops at 4, the same as
	 * Jump.
	 */
	int TRANSITION_FEATURE_COUNT = 4;

	int JUMP = 4;

	int JUMP__ID = 0;

	int JUMP__INPUT = 1;

	int JUMP__OUTPUT = 2;

	int JUMP__ASSIGNMENT = 3;

	int JUMP_FEATURE_COUNT = 4;

	int ACTION_CONTAINER = 5;

	int ACTION_CONTAINER__ID = 0;

	/**
	 * ActionContainer does not inherit the connections, so its assignment sits at 1, right after
	 * id. This is the same number as IWITH_LABEL__ASSIGNMENT.
	 */
	int ACTION_CONTAINER__ASSIGNMENT = 1;

	int ACTION_CONTAINER__QUALIFIER = 2;

	int ACTION_CONTAINER_FEATURE_COUNT = 3;

	int SFC_OBJECT = 6;

	int SFC_OBJECT__ID = 0;

	int SFC_OBJECT_FEATURE_COUNT = 1;

	int IWITH_ID = 7;

	int IWITH_ID__ID = 0;

	int IWITH_ID_FEATURE_COUNT = 1;

	int WITH_NAME = 8;

	int WITH_NAME__ID = 0;

	int WITH_NAME__NAME = 1;

	int WITH_NAME_FEATURE_COUNT = 2;

	int IWITH_LABEL = 9;

	int IWITH_LABEL__ID = 0;

	/**
	 * Jump, Step and Transition map their assignment number 3 onto this number when they are
	 * addressed through IWithLabel.
	 */
	int IWITH_LABEL__ASSIGNMENT = 1;

	int IWITH_LABEL_FEATURE_COUNT = 2;

	int IWITH_MULTIPLE_CONNECTIONS = 10;

	int IWITH_MULTIPLE_CONNECTIONS__ID = 0;

	/**
	 * The only stored feature is id. The list accessors and adders exist as the EOperations
	 * further down, not as features.
	 */
	int IWITH_MULTIPLE_CONNECTIONS_FEATURE_COUNT = 1;

	int DIVERGENT = 11;

	int DIVERGENT__ID = 0;

	int DIVERGENT__BRANCH_TYPE = 1;

	/**
	 * Divergent's input is at 2 because the branch type takes 1, unlike WithConnections, where
	 * input is 1.
	 */
	int DIVERGENT__INPUT = 2;

	int DIVERGENT__OUTPUTS = 3;

	int DIVERGENT_FEATURE_COUNT = 4;

	int CONVERGENT = 12;

	int CONVERGENT__ID = 0;

	int CONVERGENT__BRANCH_TYPE = 1;

	int CONVERGENT__INPUTS = 2;

	/**
	 * Mirrors Divergent: the list side is at 2 and the single side at 3.
	 */
	int CONVERGENT__OUTPUT = 3;

	int CONVERGENT_FEATURE_COUNT = 4;

	/**
	 * Classifier ids of the two enums, numbered after the class ids.
	 */
	int QUALIFIER = 13;

	int BRANCH_TYPE = 14;

	EClass getSFCDiagram();

	EReference getSFCDiagram_Children();

	EAttribute getSFCDiagram_PfMode();

	EClass getWithConnections();

	EReference getWithConnections_Input();

	EReference getWithConnections_Output();

	EClass getStep();

	EAttribute getStep_Initial();

	EReference getStep_Actions();

	EAttribute getStep_Active();

	/**
	 * Meta object for Step's addActionContainer operation.
	 */
	EOperation getStep__AddActionContainer__ActionContainer();

	EClass getTransition();

	EClass getJump();

	EClass getActionContainer();

	EAttribute getActionContainer_Qualifier();

	EClass getSFCObject();

	EClass getIWithID();

	EAttribute getIWithID_Id();

	EClass getWithName();

	EAttribute getWithName_Name();

	EClass getIWithLabel();

	EReference getIWithLabel_Assignment();

	EClass getIWithMultipleConnections();

	/**
	 * Meta objects for the operations declared on IWithMultipleConnections.
	 */
	EOperation getIWithMultipleConnections__GetOutputs();

	EOperation getIWithMultipleConnections__GetInputs();

	EOperation getIWithMultipleConnections__AddInput__IWithMultipleConnections();

	EOperation getIWithMultipleConnections__AddOutput__IWithMultipleConnections();

	EClass getDivergent();

	EAttribute getDivergent_BranchType();

	EReference getDivergent_Input();

	EReference getDivergent_Outputs();

	EOperation getDivergent__AddOutput__WithConnections();

	EOperation getDivergent__RemoveOutput__WithConnections();

	EClass getConvergent();

	EAttribute getConvergent_BranchType();

	EReference getConvergent_Inputs();

	EReference getConvergent_Output();

	EOperation getConvergent__AddInput__WithConnections();

	EOperation getConvergent__RemoveInput__WithConnections();

	EEnum getQualifier();

	EEnum getBranchType();

	SfcFactory getSfcFactory();

	/**
	 * Each field is read from eINSTANCE when Literals is first used, so using Literals also
	 * initialises the package.
	 */
	interface Literals {
		EClass SFC_DIAGRAM = eINSTANCE.getSFCDiagram();

		EReference SFC_DIAGRAM__CHILDREN = eINSTANCE.getSFCDiagram_Children();

		EAttribute SFC_DIAGRAM__PF_MODE = eINSTANCE.getSFCDiagram_PfMode();

		EClass WITH_CONNECTIONS = eINSTANCE.getWithConnections();

		EReference WITH_CONNECTIONS__INPUT = eINSTANCE.getWithConnections_Input();

		EReference WITH_CONNECTIONS__OUTPUT = eINSTANCE.getWithConnections_Output();

		EClass STEP = eINSTANCE.getStep();

		EAttribute STEP__INITIAL = eINSTANCE.getStep_Initial();

		EReference STEP__ACTIONS = eINSTANCE.getStep_Actions();

		EAttribute STEP__ACTIVE = eINSTANCE.getStep_Active();

		EClass TRANSITION = eINSTANCE.getTransition();

		EClass JUMP = eINSTANCE.getJump();

		EClass ACTION_CONTAINER = eINSTANCE.getActionContainer();

		EAttribute ACTION_CONTAINER__QUALIFIER = eINSTANCE.getActionContainer_Qualifier();

		EClass SFC_OBJECT = eINSTANCE.getSFCObject();

		EClass IWITH_ID = eINSTANCE.getIWithID();

		EAttribute IWITH_ID__ID = eINSTANCE.getIWithID_Id();

		EClass WITH_NAME = eINSTANCE.getWithName();

		EAttribute WITH_NAME__NAME = eINSTANCE.getWithName_Name();

		EClass IWITH_LABEL = eINSTANCE.getIWithLabel();

		EReference IWITH_LABEL__ASSIGNMENT = eINSTANCE.getIWithLabel_Assignment();

		EClass IWITH_MULTIPLE_CONNECTIONS = eINSTANCE.getIWithMultipleConnections();

		EClass DIVERGENT = eINSTANCE.getDivergent();

		EAttribute DIVERGENT__BRANCH_TYPE = eINSTANCE.getDivergent_BranchType();

		EReference DIVERGENT__INPUT = eINSTANCE.getDivergent_Input();

		EReference DIVERGENT__OUTPUTS = eINSTANCE.getDivergent_Outputs();

		EClass CONVERGENT = eINSTANCE.getConvergent();

		EAttribute CONVERGENT__BRANCH_TYPE = eINSTANCE.getConvergent_BranchType();

		EReference CONVERGENT__INPUTS = eINSTANCE.getConvergent_Inputs();

		EReference CONVERGENT__OUTPUT = eINSTANCE.getConvergent_Output();

		EEnum QUALIFIER = eINSTANCE.getQualifier();

		EEnum BRANCH_TYPE = eINSTANCE.getBranchType();

	}

} //SfcPackage
