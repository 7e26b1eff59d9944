package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterfaceType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class InterfaceModelFactoryImpl extends EFactoryImpl implements InterfaceModelFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static InterfaceModelFactory init() {
		try {
			InterfaceModelFactory theInterfaceModelFactory = (InterfaceModelFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
			if (theInterfaceModelFactory != null) {
				return theInterfaceModelFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new InterfaceModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public InterfaceModelFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		// classifier IDs: 0 = InterfaceModelRoot, 6 = IMVisitor, 11 = ArrayIndexVarProxy
		switch (eClass.getClassifierID()) {
			case 0:
				return createInterfaceModelRoot();
			case 6:
				return (EObject) createIMVisitor();
			case 11:
				return createArrayIndexVarProxy();
			case InterfaceModelPackage.ICM_INTERFACE:
				return createICMInterface();
			case InterfaceModelPackage.ICM_AGREE_INTERFACE:
				return createICMAgreeInterface();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// classifier IDs: 14 = Safetytype, 15 = IMInterfaceType, 16 = ExtensionType, 17 = ELink
		switch (eDataType.getClassifierID()) {
			case 14:
				return createSafetytypeFromString(eDataType, initialValue);
			case 15:
				return createIMInterfaceTypeFromString(eDataType, initialValue);
			case 16:
				return createExtensionTypeFromString(eDataType, initialValue);
			case 17:
				return createELinkFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 14:
				return convertSafetytypeToString(eDataType, instanceValue);
			case 15:
				return convertIMInterfaceTypeToString(eDataType, instanceValue);
			case 16:
				return convertExtensionTypeToString(eDataType, instanceValue);
			case 17:
				return convertELinkToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public InterfaceModelRoot createInterfaceModelRoot() {
		InterfaceModelRootImpl interfaceModelRoot = new InterfaceModelRootImpl();
		return interfaceModelRoot;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IMVisitor createIMVisitor() {
		IMVisitorImpl imVisitor = new IMVisitorImpl();
		return imVisitor;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ArrayIndexVarProxy createArrayIndexVarProxy() {
		ArrayIndexVarProxyImpl arrayIndexVarProxy = new ArrayIndexVarProxyImpl();
		return arrayIndexVarProxy;
	}

	/**
	 * @generated
	 */
	@Override
	public ICMInterface createICMInterface() {
		ICMInterfaceImpl icmInterface = new ICMInterfaceImpl();
		return icmInterface;
	}

	/**
	 * @generated
	 */
	@Override
	public ICMAgreeInterface createICMAgreeInterface() {
		ICMAgreeInterfaceImpl icmAgreeInterface = new ICMAgreeInterfaceImpl();
		return icmAgreeInterface;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Safetytype createSafetytypeFromString(EDataType eDataType, String initialValue) {
		Safetytype result = Safetytype.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String convertSafetytypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public IMInterfaceType createIMInterfaceTypeFromString(EDataType eDataType, String initialValue) {
		IMInterfaceType result = IMInterfaceType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String convertIMInterfaceTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ExtensionType createExtensionTypeFromString(EDataType eDataType, String initialValue) {
		ExtensionType result = ExtensionType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String convertExtensionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Link createELinkFromString(EDataType eDataType, String initialValue) {
		return (initialValue == null) ? null : new Link(initialValue.toString());
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String convertELinkToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : ((Link) instanceValue).toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public InterfaceModelPackage getInterfaceModelPackage() {
		return (InterfaceModelPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static InterfaceModelPackage getPackage() {
		return InterfaceModelPackage.eINSTANCE;
	}

} // InterfaceModelFactoryImpl
