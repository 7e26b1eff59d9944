package com.dravera.pas.platform.compliance.model;

import com.dravera.pas.platform.compliance.model.impl.CRModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package of the compliance rule model.
 * 
 */
public interface CRModelPackage extends EPackage {
	/**
	 * Name, namespace URI and prefix identify this package in the EMF package registry and in
	 * serialized models; changing the URI makes existing documents unreadable.
	 */
	public static final String eNAME = "model"; //$NON-NLS-1$
	public static final String eNS_URI = "http://www.dravera.com/pas/platform/compliance/model/1.0.0"; //$NON-NLS-1$
	public static final String eNS_PREFIX = "com.dravera.pas.platform.compliance.model"; //$NON-NLS-1$
	/**
	 * Touching any Literals constant forces this init first, so the package must be fully built
	 * before Literals is read.
	 */
	public static CRModelPackage eINSTANCE = CRModelPackageImpl.init();

	/**
	 * Classifier IDs count from 0 in model order; each class's feature IDs count separately from
	 * 0.
	 */
	public static final int CRULE_CONTAINER = 0;
	/**
	 * Container feature IDs 0 to 5 precede the compliance rules list at 6, so these slots follow
	 * the inherited features; the feature count is the last ID plus one.
	 */
	public static final int CRULE_CONTAINER__ID = 0;
	public static final int CRULE_CONTAINER__CHILDREN = 1;
	public static final int CRULE_CONTAINER__OBJECT_TYPE = 2;
	public static final int CRULE_CONTAINER__NAME = 3;
	public static final int CRULE_CONTAINER__CREATION_DATE = 4;
	public static final int CRULE_CONTAINER__LAST_MODIFICATION_DATE = 5;
	public static final int CRULE_CONTAINER__COMPLIANCE_RULES = 6;
	public static final int CRULE_CONTAINER_FEATURE_COUNT = 7;

	/**
	 * Rule features are type 0, state 1, attributes 2, giving a count of 3.
	 */
	public static final int COMPLIANCE_RULE = 1;
	public static final int COMPLIANCE_RULE__TYPE = 0;
	public static final int COMPLIANCE_RULE__STATE = 1;
	public static final int COMPLIANCE_RULE__ATTRIBUTES = 2;
	public static final int COMPLIANCE_RULE_FEATURE_COUNT = 3;

	/**
	 * The map entry class has key 0 and value 1, and backs the rule's attributes map.
	 */
	public static final int STRING_OBJECT_MAP_ENTRY = 2;
	public static final int STRING_OBJECT_MAP_ENTRY__KEY = 0;
	public static final int STRING_OBJECT_MAP_ENTRY__VALUE = 1;
	public static final int STRING_OBJECT_MAP_ENTRY_FEATURE_COUNT = 2;

	/**
	 * Enum classifiers continue the classifier numbering after the three classes.
	 */
	public static final int CRULE_TYPE = 3;
	public static final int CRULE_STATE = 4;

	/**
	 * This gives the meta objects for each classifier and their features.
	 * 
	 */
	public interface Literals {

		/**
		 * The meta object for the CRuleContainer class.
		 */
		public static final EClass CRULE_CONTAINER = CRModelPackage.eINSTANCE.getCRuleContainer();
		/**
		 * The meta object for the compliance rules reference of the container.
		 */
		public static final EReference CRULE_CONTAINER__COMPLIANCE_RULES = CRModelPackage.eINSTANCE
				.getCRuleContainer_ComplianceRules();
		/**
		 * The meta object for the ComplianceRule class.
		 */
		public static final EClass COMPLIANCE_RULE = CRModelPackage.eINSTANCE.getComplianceRule();
		/**
		 * The meta object for the type attribute of ComplianceRule.
		 */
		public static final EAttribute COMPLIANCE_RULE__TYPE = CRModelPackage.eINSTANCE.getComplianceRule_Type();
		/**
		 * The meta object for the state attribute of ComplianceRule.
		 */
		public static final EAttribute COMPLIANCE_RULE__STATE = CRModelPackage.eINSTANCE.getComplianceRule_State();
		/**
		 * Used to give COMPLIANCE_RULE attributes.
		 */
		public static final EReference COMPLIANCE_RULE__ATTRIBUTES = CRModelPackage.eINSTANCE
				.getComplianceRule_Attributes();
		/**
		 * The meta object for the string to object map entry class.
		 */
		public static final EClass STRING_OBJECT_MAP_ENTRY = CRModelPackage.eINSTANCE.getStringObjectMapEntry();

		/**
		 * Key and value here are the entry class's two features, IDs 0 and 1.
		 */
		public static final EAttribute STRING_OBJECT_MAP_ENTRY__KEY = CRModelPackage.eINSTANCE
				.getStringObjectMapEntry_Key();
		public static final EAttribute STRING_OBJECT_MAP_ENTRY__VALUE = CRModelPackage.eINSTANCE
				.getStringObjectMapEntry_Value();
		/**
		 * Both enums are resolved from the same package instance as the classes above.
		 */
		public static final EEnum CRULE_TYPE = CRModelPackage.eINSTANCE.getCRuleType();
		public static final EEnum CRULE_STATE = CRModelPackage.eINSTANCE.getCRuleState();

	}

	public EClass getCRuleContainer();

	public EReference getCRuleContainer_ComplianceRules();

	public EClass getComplianceRule();

	public EAttribute getComplianceRule_Type();

	public EAttribute getComplianceRule_State();

	public EReference getComplianceRule_Attributes();

	public EClass getStringObjectMapEntry();

	public EAttribute getStringObjectMapEntry_Key();

	public EAttribute getStringObjectMapEntry_Value();

	public EEnum getCRuleType();

	public EEnum getCRuleState();

	public CRModelFactory getCRModelFactory();

}
