/*
 * Builds the compliance model's objects for EMF and converts its two enum data types to and from
 * strings. The package's classifier IDs drive every switch here: 0 is the rule container, 1 the
 * compliance rule, 2 the string-to-object map entry, and 3 and 4 are the rule type and rule state
 * enums. These IDs must stay in step with the numbers CRModelPackageImpl passes to createEClass
 * and createEEnum. A factory already registered under the package namespace URI takes precedence
 * over a new instance.
 */
package com.dravera.pas.platform.compliance.model.impl;

import com.dravera.pas.platform.compliance.model.CRModelFactory;
import com.dravera.pas.platform.compliance.model.CRModelPackage;
import com.dravera.pas.platform.compliance.model.CRuleContainer;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class CRModelFactoryImpl extends EFactoryImpl implements CRModelFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static CRModelFactory init() {
		// Any exception from the registry lookup or the cast is logged rather than thrown, so the
		// caller still gets a usable factory.
		try {
			CRModelFactory theCRModelFactory = (CRModelFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/platform/compliance/model/1.0.0");
			if (theCRModelFactory != null) {
				return theCRModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup failed; the new instance is not
		// registered here.
		return new CRModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public CRModelFactoryImpl() {
		super();
	}

	/**
	 * Only class IDs 0 to 2 can be instantiated; the enum IDs 3 and 4, or any unknown ID, throw
	 * IllegalArgumentException naming the class.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createCRuleContainer();
			case 1: return createComplianceRule();
			// The entry is typed as Map.Entry, so it is cast back to EObject for the reflective
			// API.
			case 2: return (EObject)createStringObjectMapEntry();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Only the enum data types can be parsed from text; class IDs such as 0 to 2 fall to the
	 * exception.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 3:
				return createCRuleTypeFromString(eDataType, initialValue);
			case 4:
				return createCRuleStateFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 3:
				return convertCRuleTypeToString(eDataType, instanceValue);
			case 4:
				return convertCRuleStateToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public CRuleContainer createCRuleContainer() {
		CRuleContainerImpl cRuleContainer = new CRuleContainerImpl();
		return cRuleContainer;
	}

	public ComplianceRule createComplianceRule() {
		ComplianceRuleImpl complianceRule = new ComplianceRuleImpl();
		return complianceRule;
	}

	public Map.Entry<String, Object> createStringObjectMapEntry() {
		StringObjectMapEntryImpl stringObjectMapEntry = new StringObjectMapEntryImpl();
		return stringObjectMapEntry;
	}

	public CRuleType createCRuleTypeFromString(EDataType eDataType, String initialValue) {
		// The enum's own lookup yields null for text it does not recognise, and that null is
		// turned into an IllegalArgumentException naming both the bad value and the data type.
		CRuleType result = CRuleType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCRuleTypeToString(EDataType eDataType, Object instanceValue) {
		// A null value becomes a null string instead of failing; any other value uses its
		// toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CRuleState createCRuleStateFromString(EDataType eDataType, String initialValue) {
		CRuleState result = CRuleState.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCRuleStateToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CRModelPackage getCRModelPackage() {
		return (CRModelPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static CRModelPackage getPackage() {
		// Reads the singleton package constant instead of the package bound to this factory
		// instance.
		return CRModelPackage.eINSTANCE;
	}

} // CRModelFactoryImpl
