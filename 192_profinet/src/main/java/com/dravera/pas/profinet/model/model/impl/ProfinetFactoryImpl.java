/*
 * Creates instances of the PROFINET model's classes and converts its enumeration datatype to and
 * from strings, choosing the case by the classifier ID defined in ProfinetPackage. init prefers
 * the factory already registered for the package namespace URI. It only constructs a new one when
 * none is registered or the lookup fails. Reflective callers go through create, createFromString
 * and convertToString, while typed callers use the specific create methods, each of which returns
 * a fresh instance with default field values. Any classifier ID not handled here is rejected with
 * IllegalArgumentException.
 */
package com.dravera.pas.profinet.model.model.impl;

import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup;
import com.dravera.pas.profinet.model.model.ProfinetFactory;
import com.dravera.pas.profinet.model.model.ProfinetIMVariable;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ProfinetFactoryImpl extends EFactoryImpl implements ProfinetFactory {

	/**
	 * Creates the default factory implementation.
	 */
	public static ProfinetFactory init() {
		try {
			// Looking up the registry first lets all callers share the factory bound to the
			// namespace URI. An exception during the lookup is logged and does not propagate.
			ProfinetFactory theProfinetFactory = (ProfinetFactory)EPackage.Registry.INSTANCE.getEFactory(ProfinetPackage.eNS_URI);
			if (theProfinetFactory != null) {
				return theProfinetFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup threw. The new factory is returned as
		// is and is not added to the registry here.
		return new ProfinetFactoryImpl();
	}

	public ProfinetFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Each case returns a new object with default values. For example, an EClass with ID
		// PROFINET_DIAGNOSTIC_ELEMENT yields an element whose enabled flag is false.
		switch (eClass.getClassifierID()) {
			case ProfinetPackage.PROFINET_CONFIGURATION: return createProfinetConfiguration();
			case ProfinetPackage.PROFINET_MODULE_CCA: return createProfinetModuleCCA();
			case ProfinetPackage.PROFINET_IM_VARIABLE: return createProfinetIMVariable();
			case ProfinetPackage.PROFINET_IO_POINT: return createProfinetIOPoint();
			case ProfinetPackage.PROFINET_DIAGNOSTIC_GROUP: return createProfinetDiagnosticGroup();
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT: return createProfinetDiagnosticElement();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ENUM: {
				// When no enumerator matches the given string, the null result is turned into an
				// IllegalArgumentException naming the value and the datatype, so callers never
				// receive null from this case.
				ProfinetDiagnosticEnum result = ProfinetDiagnosticEnum.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return result;
			}
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ENUM:
				// Null converts to null rather than to the text "null", so an absent value stays
				// absent when written out.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public ProfinetConfiguration createProfinetConfiguration() {
		return new ProfinetConfigurationImpl();
	}

	@Override
	public ProfinetModuleCCA createProfinetModuleCCA() {
		return new ProfinetModuleCCAImpl();
	}

	@Override
	public ProfinetIMVariable createProfinetIMVariable() {
		return new ProfinetIMVariableImpl();
	}

	@Override
	public ProfinetIOPoint createProfinetIOPoint() {
		return new ProfinetIOPointImpl();
	}

	@Override
	public ProfinetDiagnosticGroup createProfinetDiagnosticGroup() {
		return new ProfinetDiagnosticGroupImpl();
	}

	@Override
	public ProfinetDiagnosticElement createProfinetDiagnosticElement() {
		return new ProfinetDiagnosticElementImpl();
	}

	@Override
	public ProfinetPackage getProfinetPackage() {
		return (ProfinetPackage)getEPackage();
	}

} //ProfinetFactoryImpl
