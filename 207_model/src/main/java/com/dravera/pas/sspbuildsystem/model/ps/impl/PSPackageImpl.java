package com.dravera.pas.sspbuildsystem.model.ps.impl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.model.ps.PSFactory;
import com.dravera.pas.sspbuildsystem.model.ps.PSPackage;
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class PSPackageImpl extends EPackageImpl implements PSPackage {
	/**
	 * @generated
	 */
	private EClass projectServerEClass = null;

	/**
	 * @generated
	 */
	private EClass documentDescriptionEClass = null;

	/**
	 * @generated
	 */
	private EClass documentDescriptionChIdEClass = null;

	/**
	 * Creates the package; only {@link #init()} calls this.
	 * @see PSPackage#eNS_URI
	 * @generated
	 */
	private PSPackageImpl() {
		super(eNS_URI, PSFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 * @see #eNS_URI
	 * @generated
	 */
	public static PSPackage init() {
		if (isInited) return (PSPackage)EPackage.Registry.INSTANCE.getEPackage(PSPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredPSPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		PSPackageImpl thePSPackage = registeredPSPackage instanceof PSPackageImpl ? (PSPackageImpl)registeredPSPackage : new PSPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		ModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		thePSPackage.createPackageContents();

		// Initialize created meta-data
		thePSPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePSPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(PSPackage.eNS_URI, thePSPackage);
		return thePSPackage;
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getProjectServer() {
		return projectServerEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getProjectServer_ProjectServerConfigDocumentName() {
		return (EAttribute)projectServerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getProjectServer_DocumentDescriptions() {
		return (EReference)projectServerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getDocumentDescription() {
		return documentDescriptionEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getDocumentDescription_DocumentName() {
		return (EAttribute)documentDescriptionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getDocumentDescription_StorageType() {
		return (EAttribute)documentDescriptionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getDocumentDescription_DocumentModel() {
		return (EAttribute)documentDescriptionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getDocumentDescription_SspChids() {
		return (EReference)documentDescriptionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getDocumentDescriptionChId() {
		return documentDescriptionChIdEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getDocumentDescriptionChId_ChannelId() {
		return (EAttribute)documentDescriptionChIdEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getDocumentDescriptionChId_Fsst() {
		return (EAttribute)documentDescriptionChIdEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getDocumentDescriptionChId_SppIdMd5() {
		return (EAttribute)documentDescriptionChIdEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getDocumentDescriptionChId_ProjectServerReferenceAlgorithm() {
		return (EAttribute)documentDescriptionChIdEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public PSFactory getPSFactory() {
		return (PSFactory)getEFactoryInstance();
	}

	/**
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect
	 * on any invocation but its first.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		projectServerEClass = createEClass(PROJECT_SERVER);
		createEAttribute(projectServerEClass, PROJECT_SERVER__PROJECT_SERVER_CONFIG_DOCUMENT_NAME);
		createEReference(projectServerEClass, PROJECT_SERVER__DOCUMENT_DESCRIPTIONS);

		documentDescriptionEClass = createEClass(DOCUMENT_DESCRIPTION);
		createEAttribute(documentDescriptionEClass, DOCUMENT_DESCRIPTION__DOCUMENT_NAME);
		createEAttribute(documentDescriptionEClass, DOCUMENT_DESCRIPTION__STORAGE_TYPE);
		createEAttribute(documentDescriptionEClass, DOCUMENT_DESCRIPTION__DOCUMENT_MODEL);
		createEReference(documentDescriptionEClass, DOCUMENT_DESCRIPTION__SSP_CHIDS);

		documentDescriptionChIdEClass = createEClass(DOCUMENT_DESCRIPTION_CH_ID);
		createEAttribute(documentDescriptionChIdEClass, DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID);
		createEAttribute(documentDescriptionChIdEClass, DOCUMENT_DESCRIPTION_CH_ID__FSST);
		createEAttribute(documentDescriptionChIdEClass, DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5);
		createEAttribute(documentDescriptionChIdEClass, DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM);
	}

	/**
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to
	 * have no affect on any invocation but its first.
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);

		// Add supertypes to classes
		projectServerEClass.getESuperTypes().add(theModelPackage.getISystemEntity());

		// Initialize classes and features; add operations and parameters
		initEClass(projectServerEClass, ProjectServer.class, "ProjectServer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProjectServer_ProjectServerConfigDocumentName(), ecorePackage.getEString(), "projectServerConfigDocumentName", null, 0, 1, ProjectServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProjectServer_DocumentDescriptions(), this.getDocumentDescription(), null, "documentDescriptions", null, 0, -1, ProjectServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentDescriptionEClass, DocumentDescription.class, "DocumentDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocumentDescription_DocumentName(), ecorePackage.getEString(), "documentName", null, 0, 1, DocumentDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentDescription_StorageType(), ecorePackage.getEString(), "storageType", null, 0, 1, DocumentDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentDescription_DocumentModel(), ecorePackage.getEJavaObject(), "documentModel", null, 0, 1, DocumentDescription.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentDescription_SspChids(), this.getDocumentDescriptionChId(), null, "sspChids", null, 0, -1, DocumentDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentDescriptionChIdEClass, DocumentDescriptionChId.class, "DocumentDescriptionChId", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocumentDescriptionChId_ChannelId(), ecorePackage.getEInt(), "channelId", null, 0, 1, DocumentDescriptionChId.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentDescriptionChId_Fsst(), theModelPackage.getFsst(), "fsst", null, 0, 1, DocumentDescriptionChId.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentDescriptionChId_SppIdMd5(), ecorePackage.getEByteArray(), "sppIdMd5", null, 0, 1, DocumentDescriptionChId.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentDescriptionChId_ProjectServerReferenceAlgorithm(), ecorePackage.getEJavaObject(), "projectServerReferenceAlgorithm", null, 0, 1, DocumentDescriptionChId.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //PSPackageImpl
