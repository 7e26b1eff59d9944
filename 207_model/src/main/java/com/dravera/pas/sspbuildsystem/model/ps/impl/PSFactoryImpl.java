package com.dravera.pas.sspbuildsystem.model.ps.impl;

import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.model.ps.PSFactory;
import com.dravera.pas.sspbuildsystem.model.ps.PSPackage;
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;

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
public class PSFactoryImpl extends EFactoryImpl implements PSFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static PSFactory init() {
		try {
			PSFactory thePSFactory = (PSFactory)EPackage.Registry.INSTANCE.getEFactory(PSPackage.eNS_URI);
			if (thePSFactory != null) {
				return thePSFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PSFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public PSFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case PSPackage.PROJECT_SERVER: return createProjectServer();
			case PSPackage.DOCUMENT_DESCRIPTION: return createDocumentDescription();
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID: return createDocumentDescriptionChId();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public ProjectServer createProjectServer() {
		ProjectServerImpl projectServer = new ProjectServerImpl();
		return projectServer;
	}

	/**
	 * @generated
	 */
	@Override
	public DocumentDescription createDocumentDescription() {
		DocumentDescriptionImpl documentDescription = new DocumentDescriptionImpl();
		return documentDescription;
	}

	/**
	 * @generated
	 */
	@Override
	public DocumentDescriptionChId createDocumentDescriptionChId() {
		DocumentDescriptionChIdImpl documentDescriptionChId = new DocumentDescriptionChIdImpl();
		return documentDescriptionChId;
	}

	/**
	 * @generated
	 */
	@Override
	public PSPackage getPSPackage() {
		return (PSPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static PSPackage getPackage() {
		return PSPackage.eINSTANCE;
	}

} //PSFactoryImpl
