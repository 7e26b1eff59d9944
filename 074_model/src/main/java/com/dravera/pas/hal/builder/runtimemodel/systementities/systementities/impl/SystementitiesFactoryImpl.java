/*
 * Creates instances and converts enum values for the systementities model package. init returns
 * the factory already registered for the package's namespace URI, or a new factory if none is
 * registered. create and the two string-conversion methods dispatch on the classifier ID of the
 * given EClass or EDataType. Only POUProtectionProperty can be instantiated, and only the
 * POULanguage and ProtectionStatus enums can be converted from or to strings; any other classifier
 * raises IllegalArgumentException.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class SystementitiesFactoryImpl extends EFactoryImpl implements SystementitiesFactory {
	public static SystementitiesFactory init() {
		try {
			// The registry may already hold a factory for this namespace URI. Returning that one
			// keeps a single shared instance instead of creating another.
			SystementitiesFactory theSystementitiesFactory = (SystementitiesFactory) EPackage.Registry.INSTANCE.getEFactory(SystementitiesPackage.eNS_URI);
			if (theSystementitiesFactory != null) {
				return theSystementitiesFactory;
			}
		} catch (Exception exception) {
			// A lookup failure is logged rather than rethrown, and the method falls through to
			// create a new factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SystementitiesFactoryImpl();
	}

	public SystementitiesFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// HalPouSource has no case here because the package declares it abstract and an interface.
		// Asking for it therefore throws, like any unknown class.
		switch (eClass.getClassifierID()) {
		case SystementitiesPackage.POU_PROTECTION_PROPERTY:
			return createPOUProtectionProperty();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case SystementitiesPackage.POU_LANGUAGE:
			return createPOULanguageFromString(eDataType, initialValue);
		case SystementitiesPackage.PROTECTION_STATUS:
			return createProtectionStatusFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case SystementitiesPackage.POU_LANGUAGE:
			return convertPOULanguageToString(eDataType, instanceValue);
		case SystementitiesPackage.PROTECTION_STATUS:
			return convertProtectionStatusToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public POUProtectionProperty createPOUProtectionProperty() {
		POUProtectionPropertyImpl pOUProtectionProperty = new POUProtectionPropertyImpl();
		return pOUProtectionProperty;
	}

	public POULanguage createPOULanguageFromString(EDataType eDataType, String initialValue) {
		// When the lookup matches nothing it yields null. That null is turned into an exception
		// naming both the input and the data type, so callers never receive null from this method.
		POULanguage result = POULanguage.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertPOULanguageToString(EDataType eDataType, Object instanceValue) {
		// Null converts to null; any other value is converted with its own toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ProtectionStatus createProtectionStatusFromString(EDataType eDataType, String initialValue) {
		ProtectionStatus result = ProtectionStatus.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertProtectionStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public SystementitiesPackage getSystementitiesPackage() {
		// The cast relies on this factory being attached to the systementities package.
		return (SystementitiesPackage) getEPackage();
	}
} //SystementitiesFactoryImpl
