package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticBase;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 * @generated
 */
public class DiagnosticFactoryImpl extends EFactoryImpl implements DiagnosticFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static DiagnosticFactory init() {
		try {
			DiagnosticFactory theDiagnosticFactory = (DiagnosticFactory) EPackage.Registry.INSTANCE
					.getEFactory(DiagnosticPackage.eNS_URI);
			if (theDiagnosticFactory != null) {
				return theDiagnosticFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DiagnosticFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public DiagnosticFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case DiagnosticPackage.DIAGNOSTIC_ASPECT:
			return createDiagnosticAspect();
		case DiagnosticPackage.DIAGNOSTIC_ITEM:
			return createDiagnosticItem();
		case DiagnosticPackage.DIAGNOSTIC_INFO_DECIDER_CONFIG:
			return createDiagnosticInfoDeciderConfig();
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION:
			return createDiagnosticInformation();
		case DiagnosticPackage.PSR_LIST_ITEM:
			return createPSRListItem();
		case DiagnosticPackage.REMEDY_LIST:
			return createRemedyList();
		case DiagnosticPackage.REMEDY:
			return createRemedy();
		case DiagnosticPackage.LOCATION_INFORMATION:
			return createLocationInformation();
		case DiagnosticPackage.CONDITION:
			return createCondition();
		case DiagnosticPackage.DIAGNOSTIC_ID:
			return createDiagnosticID();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case DiagnosticPackage.CONDITION_TYPE:
			return createConditionTypeFromString(eDataType, initialValue);
		case DiagnosticPackage.ELINK:
			return createELinkFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case DiagnosticPackage.CONDITION_TYPE:
			return convertConditionTypeToString(eDataType, instanceValue);
		case DiagnosticPackage.ELINK:
			return convertELinkToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @generated
	 */
	public DiagnosticAspect createDiagnosticAspect() {
		DiagnosticAspectImpl diagnosticAspect = new DiagnosticAspectImpl();
		return diagnosticAspect;
	}

	/**
	 * @generated
	 */
	public DiagnosticItem createDiagnosticItem() {
		DiagnosticItemImpl diagnosticItem = new DiagnosticItemImpl();
		return diagnosticItem;
	}

	/**
	 * @generated
	 */
	public DiagnosticInfoDeciderConfig createDiagnosticInfoDeciderConfig() {
		DiagnosticInfoDeciderConfigImpl diagnosticInfoDeciderConfig = new DiagnosticInfoDeciderConfigImpl();
		return diagnosticInfoDeciderConfig;
	}

	/**
	 * @generated
	 */
	public DiagnosticInformation createDiagnosticInformation() {
		DiagnosticInformationImpl diagnosticInformation = new DiagnosticInformationImpl();
		return diagnosticInformation;
	}

	/**
	 * @generated
	 */
	public PSRListItem createPSRListItem() {
		PSRListItemImpl pSRListItem = new PSRListItemImpl();
		return pSRListItem;
	}

	/**
	 * @generated
	 */
	public RemedyList createRemedyList() {
		RemedyListImpl remedyList = new RemedyListImpl();
		return remedyList;
	}

	/**
	 * @generated
	 */
	public Remedy createRemedy() {
		RemedyImpl remedy = new RemedyImpl();
		return remedy;
	}

	/**
	 * @generated
	 */
	public LocationInformation createLocationInformation() {
		LocationInformationImpl locationInformation = new LocationInformationImpl();
		return locationInformation;
	}

	/**
	 * @generated
	 */
	public Condition createCondition() {
		ConditionImpl condition = new ConditionImpl();
		return condition;
	}

	/**
	 * @generated
	 */
	public DiagnosticID createDiagnosticID() {
		DiagnosticIDImpl diagnosticID = new DiagnosticIDImpl();
		return diagnosticID;
	}

	/**
	 * @generated
	 */
	public ConditionType createConditionTypeFromString(EDataType eDataType, String initialValue) {
		ConditionType result = ConditionType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return result;
	}

	/**
	 * @generated
	 */
	public String convertConditionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * A link is stored as its logical address.
	 */
	public Link createELinkFromString(EDataType eDataType, String initialValue) {
		return initialValue == null ? null : new Link(initialValue);
	}

	public String convertELinkToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public DiagnosticPackage getDiagnosticPackage() {
		return (DiagnosticPackage) getEPackage();
	}

} // DiagnosticFactoryImpl
