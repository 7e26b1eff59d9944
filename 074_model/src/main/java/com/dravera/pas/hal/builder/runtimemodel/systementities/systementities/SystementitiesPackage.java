/*
 * EMF package interface describing the model's metadata: two classes, HalPouSource and
 * POUProtectionProperty, and two enums. The int constants give each classifier's index and each
 * feature's ID within its class, while the getters and the nested Literals interface return the
 * matching meta objects through eINSTANCE. Feature IDs are consecutive and each count is the last
 * ID plus one, so inserting a feature renumbers every later ID and the count.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model: the meta objects for each class, feature and enum.
 */
public interface SystementitiesPackage extends EPackage {
	String eNAME = "systementities";

	/**
	 * Identifies this package to EMF. Saved model files refer to it.
	 */
	String eNS_URI = "http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/1.0";

	String eNS_PREFIX = "systementities";

	/**
	 * Set when the interface is first initialised. Literals below reads all of its meta objects
	 * from it.
	 */
	SystementitiesPackage eINSTANCE = com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.SystementitiesPackageImpl.init();

	/**
	 * Classifier index 0. The second class is 1 and the two enums are 2 and 3.
	 */
	int HAL_POU_SOURCE = 0;

	/**
	 * IDs 0 to 5 cover features that HalPouSource does not declare itself, so its own features
	 * start at LANGUAGE = 6.
	 */
	int HAL_POU_SOURCE__ID = 0;

	int HAL_POU_SOURCE__CHILDREN = 1;

	int HAL_POU_SOURCE__OBJECT_TYPE = 2;

	int HAL_POU_SOURCE__NAME = 3;

	int HAL_POU_SOURCE__CREATION_DATE = 4;

	int HAL_POU_SOURCE__LAST_MODIFICATION_DATE = 5;

	int HAL_POU_SOURCE__LANGUAGE = 6;

	int HAL_POU_SOURCE__SOURCE_FILE_LOCATION = 7;

	int HAL_POU_SOURCE__VAR_FILE_LOCATION = 8;

	/**
	 * The protection property is the only reference among HalPouSource's own features; the other
	 * three are attributes.
	 */
	int HAL_POU_SOURCE__POU_PROTECTION_PROPERTY = 9;

	/**
	 * 10 = the 6 features before LANGUAGE plus language, the two file locations and the protection
	 * reference.
	 */
	int HAL_POU_SOURCE_FEATURE_COUNT = 10;

	/**
	 * POUProtectionProperty extends EObject only, so its feature IDs start at 0.
	 */
	int POU_PROTECTION_PROPERTY = 1;

	int POU_PROTECTION_PROPERTY__PROTECTION_STATUS = 0;

	int POU_PROTECTION_PROPERTY__PROTECTED_BY = 1;

	int POU_PROTECTION_PROPERTY__PROTECTED_ON_DATE = 2;

	int POU_PROTECTION_PROPERTY__CRC_NUMBER = 3;

	int POU_PROTECTION_PROPERTY__HIER_CRC_NUMBER = 4;

	int POU_PROTECTION_PROPERTY__PROTECTED_DATE = 5;

	int POU_PROTECTION_PROPERTY__CERTIFIED_BY = 6;

	int POU_PROTECTION_PROPERTY__DATE_OF_CERTIFICATION = 7;

	int POU_PROTECTION_PROPERTY__CERTIFICATE_NUMBER = 8;

	int POU_PROTECTION_PROPERTY__COMPANY_NAME = 9;

	int POU_PROTECTION_PROPERTY__CERTIFY_AUTHORITY = 10;

	int POU_PROTECTION_PROPERTY__JUSTIFICATION = 11;

	/**
	 * Twelve features, numbered 0 to 11.
	 */
	int POU_PROTECTION_PROPERTY_FEATURE_COUNT = 12;

	/**
	 * The enums come after the two classes, at indices 2 and 3.
	 */
	int POU_LANGUAGE = 2;

	int PROTECTION_STATUS = 3;

	/**
	 * The getters return the meta objects that the numeric constants above index.
	 */
	EClass getHalPouSource();

	EAttribute getHalPouSource_Language();

	EAttribute getHalPouSource_SourceFileLocation();

	EAttribute getHalPouSource_VarFileLocation();

	EReference getHalPouSource_PouProtectionProperty();

	EClass getPOUProtectionProperty();

	EAttribute getPOUProtectionProperty_ProtectionStatus();

	EAttribute getPOUProtectionProperty_ProtectedBy();

	EAttribute getPOUProtectionProperty_ProtectedOnDate();

	EAttribute getPOUProtectionProperty_CrcNumber();

	EAttribute getPOUProtectionProperty_HierCrcNumber();

	EAttribute getPOUProtectionProperty_ProtectedDate();

	EAttribute getPOUProtectionProperty_CertifiedBy();

	EAttribute getPOUProtectionProperty_DateOfCertification();

	EAttribute getPOUProtectionProperty_CertificateNumber();

	EAttribute getPOUProtectionProperty_CompanyName();

	EAttribute getPOUProtectionProperty_CertifyAuthority();

	EAttribute getPOUProtectionProperty_Justification();

	EEnum getPOULanguage();

	EEnum getProtectionStatus();

	SystementitiesFactory getSystementitiesFactory();

	/**
	 * Gives constant access to the same meta objects the getters return. Each field is read from
	 * eINSTANCE when Literals is first initialised, and referencing eINSTANCE initialises the
	 * package first.
	 */
	interface Literals {
		EClass HAL_POU_SOURCE = eINSTANCE.getHalPouSource();

		EAttribute HAL_POU_SOURCE__LANGUAGE = eINSTANCE.getHalPouSource_Language();

		EAttribute HAL_POU_SOURCE__SOURCE_FILE_LOCATION = eINSTANCE.getHalPouSource_SourceFileLocation();

		EAttribute HAL_POU_SOURCE__VAR_FILE_LOCATION = eINSTANCE.getHalPouSource_VarFileLocation();

		/**
		 * Typed EReference rather than EAttribute, because the protection property is a model
		 * object.
		 */
		EReference HAL_POU_SOURCE__POU_PROTECTION_PROPERTY = eINSTANCE.getHalPouSource_PouProtectionProperty();

		EClass POU_PROTECTION_PROPERTY = eINSTANCE.getPOUProtectionProperty();

		EAttribute POU_PROTECTION_PROPERTY__PROTECTION_STATUS = eINSTANCE.getPOUProtectionProperty_ProtectionStatus();

		EAttribute POU_PROTECTION_PROPERTY__PROTECTED_BY = eINSTANCE.getPOUProtectionProperty_ProtectedBy();

		EAttribute POU_PROTECTION_PROPERTY__PROTECTED_ON_DATE = eINSTANCE.getPOUProtectionProperty_ProtectedOnDate();

		EAttribute POU_PROTECTION_PROPERTY__CRC_NUMBER = eINSTANCE.getPOUProtectionProperty_CrcNumber();

		EAttribute POU_PROTECTION_PROPERTY__HIER_CRC_NUMBER = eINSTANCE.getPOUProtectionProperty_HierCrcNumber();

		EAttribute POU_PROTECTION_PROPERTY__PROTECTED_DATE = eINSTANCE.getPOUProtectionProperty_ProtectedDate();

		EAttribute POU_PROTECTION_PROPERTY__CERTIFIED_BY = eINSTANCE.getPOUProtectionProperty_CertifiedBy();

		EAttribute POU_PROTECTION_PROPERTY__DATE_OF_CERTIFICATION = eINSTANCE.getPOUProtectionProperty_DateOfCertification();

		EAttribute POU_PROTECTION_PROPERTY__CERTIFICATE_NUMBER = eINSTANCE.getPOUProtectionProperty_CertificateNumber();

		EAttribute POU_PROTECTION_PROPERTY__COMPANY_NAME = eINSTANCE.getPOUProtectionProperty_CompanyName();

		EAttribute POU_PROTECTION_PROPERTY__CERTIFY_AUTHORITY = eINSTANCE.getPOUProtectionProperty_CertifyAuthority();

		EAttribute POU_PROTECTION_PROPERTY__JUSTIFICATION = eINSTANCE.getPOUProtectionProperty_Justification();

		/**
		 * The enum meta objects, matching classifier indices 2 and 3.
		 */
		EEnum POU_LANGUAGE = eINSTANCE.getPOULanguage();

		EEnum PROTECTION_STATUS = eINSTANCE.getProtectionStatus();

	}

} //SystementitiesPackage
