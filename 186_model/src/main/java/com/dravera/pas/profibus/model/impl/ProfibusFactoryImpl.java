/*
 * Creates the PROFIBUS model objects and converts the two model enums to and from text. create()
 * switches on a class's classifier id from ProfibusPackage and calls the matching create method,
 * which returns a new Impl instance holding its defaults. createFromString and convertToString
 * switch the same way for the enum data types. init() prefers the factory already registered under
 * the package namespace URI, so callers share one instance once the package is registered.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
import com.dravera.pas.profibus.model.ProfibusDiagnosticGroup;
import com.dravera.pas.profibus.model.ProfibusDiagnoticsEnum;
import com.dravera.pas.profibus.model.ProfibusEndianessEnum;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ProfibusFactoryImpl extends EFactoryImpl implements ProfibusFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static ProfibusFactory init() {
		try {
			// The lookup can throw, for example a ClassCastException when the registered factory
			// is not a ProfibusFactory; any exception is logged and a new factory is built
			// instead.
			ProfibusFactory theProfibusFactory = (ProfibusFactory)EPackage.Registry.INSTANCE.getEFactory(ProfibusPackage.eNS_URI);
			if (theProfibusFactory != null) {
				return theProfibusFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup failed; the new factory is returned
		// without being registered.
		return new ProfibusFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public ProfibusFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier ids 0 to 9 are classes. The enum ids 10 and 11, and any other id, fall to the
		// default and throw IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			case ProfibusPackage.PROFIBUS_CONFIGURATION: return createProfibusConfiguration();
			case ProfibusPackage.PROFIBUS_MODULE: return createProfibusModule();
			case ProfibusPackage.PROFIBUS_IO_POINT: return createProfibusIOPoint();
			case ProfibusPackage.PROFIBUS_OUTPUT: return createProfibusOutput();
			case ProfibusPackage.PROFIBUS_INPUT: return createProfibusInput();
			case ProfibusPackage.PROFIBUS_IM_VARIABLE: return createProfibusIMVariable();
			case ProfibusPackage.PROFIBUS_IM_VARIABLE_EXTENSION: return createProfibusIMVariableExtension();
			case ProfibusPackage.PROFIBUS_FAILSAFE_MODULE: return createProfibusFailsafeModule();
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_GROUP: return createProfibusDiagnosticGroup();
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_ELEMENT: return createProfibusDiagnosticElement();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the two enum data types can be parsed from text; each case delegates to its enum's
		// get lookup.
		switch (eDataType.getClassifierID()) {
			case ProfibusPackage.PROFIBUS_DIAGNOTICS_ENUM:
				return createProfibusDiagnoticsEnumFromString(eDataType, initialValue);
			case ProfibusPackage.PROFIBUS_ENDIANESS_ENUM:
				return createProfibusEndianessEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case ProfibusPackage.PROFIBUS_DIAGNOTICS_ENUM:
			case ProfibusPackage.PROFIBUS_ENDIANESS_ENUM:
				// A null value converts to null rather than throwing; any other value is written
				// with its toString().
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public ProfibusDiagnoticsEnum createProfibusDiagnoticsEnumFromString(EDataType eDataType, String initialValue) {
		ProfibusDiagnoticsEnum result = ProfibusDiagnoticsEnum.get(initialValue);
		// get returns null for text that matches no enumerator, and that becomes an
		// IllegalArgumentException naming both the bad text and the data type.
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	public ProfibusEndianessEnum createProfibusEndianessEnumFromString(EDataType eDataType, String initialValue) {
		// Same lookup and the same failure rule as for the diagnostics enum.
		ProfibusEndianessEnum result = ProfibusEndianessEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	@Override
	public ProfibusConfiguration createProfibusConfiguration() {
		// The Impl constructors are protected, so outside this package and its subclasses the
		// factory is the way to create model objects.
		ProfibusConfigurationImpl profibusConfiguration = new ProfibusConfigurationImpl();
		return profibusConfiguration;
	}

	@Override
	public ProfibusModule createProfibusModule() {
		ProfibusModuleImpl profibusModule = new ProfibusModuleImpl();
		return profibusModule;
	}

	@Override
	public ProfibusIOPoint createProfibusIOPoint() {
		ProfibusIOPointImpl profibusIOPoint = new ProfibusIOPointImpl();
		return profibusIOPoint;
	}

	@Override
	public ProfibusOutput createProfibusOutput() {
		ProfibusOutputImpl profibusOutput = new ProfibusOutputImpl();
		return profibusOutput;
	}

	@Override
	public ProfibusInput createProfibusInput() {
		ProfibusInputImpl profibusInput = new ProfibusInputImpl();
		return profibusInput;
	}

	@Override
	public ProfibusIMVariable createProfibusIMVariable() {
		ProfibusIMVariableImpl profibusIMVariable = new ProfibusIMVariableImpl();
		return profibusIMVariable;
	}

	@Override
	public ProfibusIMVariableExtension createProfibusIMVariableExtension() {
		ProfibusIMVariableExtensionImpl profibusIMVariableExtension = new ProfibusIMVariableExtensionImpl();
		return profibusIMVariableExtension;
	}

	@Override
	public ProfibusFailsafeModule createProfibusFailsafeModule() {
		// create() picks this for classifier id 7, so an object of that class comes back as the
		// failsafe subclass, with its sub modules and address.
		ProfibusFailsafeModuleImpl profibusFailsafeModule = new ProfibusFailsafeModuleImpl();
		return profibusFailsafeModule;
	}

	@Override
	public ProfibusDiagnosticGroup createProfibusDiagnosticGroup() {
		ProfibusDiagnosticGroupImpl profibusDiagnosticGroup = new ProfibusDiagnosticGroupImpl();
		return profibusDiagnosticGroup;
	}

	@Override
	public ProfibusDiagnosticElement createProfibusDiagnosticElement() {
		ProfibusDiagnosticElementImpl profibusDiagnosticElement = new ProfibusDiagnosticElementImpl();
		return profibusDiagnosticElement;
	}

	@Override
	public ProfibusPackage getProfibusPackage() {
		// The package this factory is attached to, cast to the model's package type.
		return (ProfibusPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static ProfibusPackage getPackage() {
		// Goes through eINSTANCE, so the first call can trigger ProfibusPackageImpl.init().
		return ProfibusPackage.eINSTANCE;
	}

} //ProfibusFactoryImpl
