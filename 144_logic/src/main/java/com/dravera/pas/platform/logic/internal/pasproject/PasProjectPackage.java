package com.dravera.pas.platform.logic.internal.pasproject;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model of the project properties.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectFactory
 * @model kind="package"
 * @generated
 */
public interface PasProjectPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "pasproject";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/platform/logic/pasproject";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "pasproject";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	PasProjectPackage eINSTANCE = com.dravera.pas.platform.logic.internal.pasproject.impl.PasProjectPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.logic.internal.pasproject.impl.ProjectPropertiesImpl <em>Project Properties</em>}' class.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.impl.ProjectPropertiesImpl
	 * @see com.dravera.pas.platform.logic.internal.pasproject.impl.PasProjectPackageImpl#getProjectProperties()
	 * @generated
	 */
	int PROJECT_PROPERTIES = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__NAME = 0;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__COMMENT = 1;

	/**
	 * The feature id for the '<em><b>Active</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__ACTIVE = 2;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__OBJECT_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__AUTHOR = 4;

	/**
	 * The feature id for the '<em><b>Project Directory</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__PROJECT_DIRECTORY = 5;

	/**
	 * The feature id for the '<em><b>Build CRC</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__BUILD_CRC = 6;

	/**
	 * The feature id for the '<em><b>Locked By User Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__LOCKED_BY_USER_NAME = 7;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__VERSION = 8;

	/**
	 * The feature id for the '<em><b>Approved By</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__APPROVED_BY = 9;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__CREATION_DATE = 10;

	/**
	 * The feature id for the '<em><b>Last Download Date</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__LAST_DOWNLOAD_DATE = 11;

	/**
	 * The feature id for the '<em><b>Fs Project Checksum</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM = 12;

	/**
	 * The feature id for the '<em><b>Fs Project Checksum Parameters Only</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_PARAMETERS_ONLY = 13;

	/**
	 * The feature id for the '<em><b>Fs Project Checksum Excluding Parameter Values</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES = 14;

	/**
	 * The feature id for the '<em><b>Last Modified Date</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__LAST_MODIFIED_DATE = 15;

	/**
	 * The feature id for the '<em><b>Version Built With</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__VERSION_BUILT_WITH = 16;

	/**
	 * The feature id for the '<em><b>Diagnostic Language</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__DIAGNOSTIC_LANGUAGE = 17;

	/**
	 * The feature id for the '<em><b>Disable Online Change</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__DISABLE_ONLINE_CHANGE = 18;

	/**
	 * The feature id for the '<em><b>Pas Connect Sub Project</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__PAS_CONNECT_SUB_PROJECT = 19;

	/**
	 * The feature id for the '<em><b>Pas Connect Exchange Folder</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__PAS_CONNECT_EXCHANGE_FOLDER = 20;

	/**
	 * The feature id for the '<em><b>Pas Connect Version</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__PAS_CONNECT_VERSION = 21;

	/**
	 * The feature id for the '<em><b>Apply Download Source</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__APPLY_DOWNLOAD_SOURCE = 22;

	/**
	 * The feature id for the '<em><b>Download Source Device</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__DOWNLOAD_SOURCE_DEVICE = 23;

	/**
	 * The feature id for the '<em><b>Download Source Password</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__DOWNLOAD_SOURCE_PASSWORD = 24;

	/**
	 * The feature id for the '<em><b>Build Time</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__BUILD_TIME = 25;

	/**
	 * The number of structural features of the '<em>Project Properties</em>' class.
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES_FEATURE_COUNT = 26;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties <em>Project Properties</em>}'.
	 * @return the meta object for class '<em>Project Properties</em>'.
	 * @generated
	 */
	EClass getProjectProperties();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getComment <em>Comment</em>}'.
	 * @return the meta object for the attribute '<em>Comment</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_Comment();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#isActive <em>Active</em>}'.
	 * @return the meta object for the attribute '<em>Active</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_Active();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getObjectType <em>Object Type</em>}'.
	 * @return the meta object for the attribute '<em>Object Type</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_ObjectType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getAuthor <em>Author</em>}'.
	 * @return the meta object for the attribute '<em>Author</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_Author();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getProjectDirectory <em>Project Directory</em>}'.
	 * @return the meta object for the attribute '<em>Project Directory</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_ProjectDirectory();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getBuildCRC <em>Build CRC</em>}'.
	 * @return the meta object for the attribute '<em>Build CRC</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_BuildCRC();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLockedByUserName <em>Locked By User Name</em>}'.
	 * @return the meta object for the attribute '<em>Locked By User Name</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_LockedByUserName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getVersion <em>Version</em>}'.
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_Version();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getApprovedBy <em>Approved By</em>}'.
	 * @return the meta object for the attribute '<em>Approved By</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_ApprovedBy();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getCreationDate <em>Creation Date</em>}'.
	 * @return the meta object for the attribute '<em>Creation Date</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_CreationDate();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLastDownloadDate <em>Last Download Date</em>}'.
	 * @return the meta object for the attribute '<em>Last Download Date</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_LastDownloadDate();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksum <em>Fs Project Checksum</em>}'.
	 * @return the meta object for the attribute '<em>Fs Project Checksum</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_FsProjectChecksum();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksumParametersOnly <em>Fs Project Checksum Parameters Only</em>}'.
	 * @return the meta object for the attribute '<em>Fs Project Checksum Parameters Only</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_FsProjectChecksumParametersOnly();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksumExcludingParameterValues <em>Fs Project Checksum Excluding Parameter Values</em>}'.
	 * @return the meta object for the attribute '<em>Fs Project Checksum Excluding Parameter Values</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_FsProjectChecksumExcludingParameterValues();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLastModifiedDate <em>Last Modified Date</em>}'.
	 * @return the meta object for the attribute '<em>Last Modified Date</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_LastModifiedDate();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getVersionBuiltWith <em>Version Built With</em>}'.
	 * @return the meta object for the attribute '<em>Version Built With</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_VersionBuiltWith();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDiagnosticLanguage <em>Diagnostic Language</em>}'.
	 * @return the meta object for the attribute '<em>Diagnostic Language</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_DiagnosticLanguage();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDisableOnlineChange <em>Disable Online Change</em>}'.
	 * @return the meta object for the attribute '<em>Disable Online Change</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_DisableOnlineChange();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getPasConnectSubProject <em>Pas Connect Sub Project</em>}'.
	 * @return the meta object for the attribute '<em>Pas Connect Sub Project</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_PasConnectSubProject();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getPasConnectExchangeFolder <em>Pas Connect Exchange Folder</em>}'.
	 * @return the meta object for the attribute '<em>Pas Connect Exchange Folder</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_PasConnectExchangeFolder();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getPasConnectVersion <em>Pas Connect Version</em>}'.
	 * @return the meta object for the attribute '<em>Pas Connect Version</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_PasConnectVersion();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getApplyDownloadSource <em>Apply Download Source</em>}'.
	 * @return the meta object for the attribute '<em>Apply Download Source</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_ApplyDownloadSource();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDownloadSourceDevice <em>Download Source Device</em>}'.
	 * @return the meta object for the attribute '<em>Download Source Device</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_DownloadSourceDevice();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDownloadSourcePassword <em>Download Source Password</em>}'.
	 * @return the meta object for the attribute '<em>Download Source Password</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_DownloadSourcePassword();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getBuildTime <em>Build Time</em>}'.
	 * @return the meta object for the attribute '<em>Build Time</em>'.
	 * @generated
	 */
	EAttribute getProjectProperties_BuildTime();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	PasProjectFactory getPasProjectFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent each class and each feature of each
	 * class.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '<em>Project Properties</em>' class.
		 * @generated
		 */
		EClass PROJECT_PROPERTIES = eINSTANCE.getProjectProperties();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__NAME = eINSTANCE.getProjectProperties_Name();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__COMMENT = eINSTANCE.getProjectProperties_Comment();

		/**
		 * The meta object literal for the '<em><b>Active</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__ACTIVE = eINSTANCE.getProjectProperties_Active();

		/**
		 * The meta object literal for the '<em><b>Object Type</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__OBJECT_TYPE = eINSTANCE.getProjectProperties_ObjectType();

		/**
		 * The meta object literal for the '<em><b>Author</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__AUTHOR = eINSTANCE.getProjectProperties_Author();

		/**
		 * The meta object literal for the '<em><b>Project Directory</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__PROJECT_DIRECTORY = eINSTANCE.getProjectProperties_ProjectDirectory();

		/**
		 * The meta object literal for the '<em><b>Build CRC</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__BUILD_CRC = eINSTANCE.getProjectProperties_BuildCRC();

		/**
		 * The meta object literal for the '<em><b>Locked By User Name</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__LOCKED_BY_USER_NAME = eINSTANCE.getProjectProperties_LockedByUserName();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__VERSION = eINSTANCE.getProjectProperties_Version();

		/**
		 * The meta object literal for the '<em><b>Approved By</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__APPROVED_BY = eINSTANCE.getProjectProperties_ApprovedBy();

		/**
		 * The meta object literal for the '<em><b>Creation Date</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__CREATION_DATE = eINSTANCE.getProjectProperties_CreationDate();

		/**
		 * The meta object literal for the '<em><b>Last Download Date</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__LAST_DOWNLOAD_DATE = eINSTANCE.getProjectProperties_LastDownloadDate();

		/**
		 * The meta object literal for the '<em><b>Fs Project Checksum</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM = eINSTANCE.getProjectProperties_FsProjectChecksum();

		/**
		 * The meta object literal for the '<em><b>Fs Project Checksum Parameters Only</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_PARAMETERS_ONLY = eINSTANCE.getProjectProperties_FsProjectChecksumParametersOnly();

		/**
		 * The meta object literal for the '<em><b>Fs Project Checksum Excluding Parameter Values</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES = eINSTANCE.getProjectProperties_FsProjectChecksumExcludingParameterValues();

		/**
		 * The meta object literal for the '<em><b>Last Modified Date</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__LAST_MODIFIED_DATE = eINSTANCE.getProjectProperties_LastModifiedDate();

		/**
		 * The meta object literal for the '<em><b>Version Built With</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__VERSION_BUILT_WITH = eINSTANCE.getProjectProperties_VersionBuiltWith();

		/**
		 * The meta object literal for the '<em><b>Diagnostic Language</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__DIAGNOSTIC_LANGUAGE = eINSTANCE.getProjectProperties_DiagnosticLanguage();

		/**
		 * The meta object literal for the '<em><b>Disable Online Change</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__DISABLE_ONLINE_CHANGE = eINSTANCE.getProjectProperties_DisableOnlineChange();

		/**
		 * The meta object literal for the '<em><b>Pas Connect Sub Project</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__PAS_CONNECT_SUB_PROJECT = eINSTANCE.getProjectProperties_PasConnectSubProject();

		/**
		 * The meta object literal for the '<em><b>Pas Connect Exchange Folder</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__PAS_CONNECT_EXCHANGE_FOLDER = eINSTANCE.getProjectProperties_PasConnectExchangeFolder();

		/**
		 * The meta object literal for the '<em><b>Pas Connect Version</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__PAS_CONNECT_VERSION = eINSTANCE.getProjectProperties_PasConnectVersion();

		/**
		 * The meta object literal for the '<em><b>Apply Download Source</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__APPLY_DOWNLOAD_SOURCE = eINSTANCE.getProjectProperties_ApplyDownloadSource();

		/**
		 * The meta object literal for the '<em><b>Download Source Device</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__DOWNLOAD_SOURCE_DEVICE = eINSTANCE.getProjectProperties_DownloadSourceDevice();

		/**
		 * The meta object literal for the '<em><b>Download Source Password</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__DOWNLOAD_SOURCE_PASSWORD = eINSTANCE.getProjectProperties_DownloadSourcePassword();

		/**
		 * The meta object literal for the '<em><b>Build Time</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PROJECT_PROPERTIES__BUILD_TIME = eINSTANCE.getProjectProperties_BuildTime();

	}

} //PasProjectPackage
