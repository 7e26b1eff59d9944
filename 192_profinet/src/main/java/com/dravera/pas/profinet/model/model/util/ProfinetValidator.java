/*
 * Adds a length check for long strings to EMF's basic object validation. Failures are reported as
 * error diagnostics, and the check is used through the shared INSTANCE.
 */
package com.dravera.pas.profinet.model.model.util;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * The <b>Validator</b> of the PROFINET configuration model: the long strings of the model (a
 * module's comment) hold at most 1000 characters, as the device model's.
 */
public class ProfinetValidator extends EObjectValidator {

	/**
	 * The shared validator instance.
	 */
	public static final ProfinetValidator INSTANCE = new ProfinetValidator();

	public static final String DIAGNOSTIC_SOURCE = "com.dravera.pas.profinet.model"; //$NON-NLS-1$

	private static final int LONG_STRING_MAX_LENGTH = 1000;

	public boolean validateLongString(String longString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// A null string counts as length 0, so it always passes.
		int length = longString == null ? 0 : longString.length();
		// The bound is inclusive: 1000 characters pass and 1001 fail.
		boolean result = length <= LONG_STRING_MAX_LENGTH;
		// With a null diagnostics chain, only the returned boolean reports the failure.
		if (!result && diagnostics != null) {
			// The message gets the actual length and the limit as substitutions, with the
			// offending string attached as related data.
			diagnostics.add(createDiagnostic(org.eclipse.emf.common.util.Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
					"_UI_MaxLengthConstraint_diagnostic", //$NON-NLS-1$
					new Object[] { length, LONG_STRING_MAX_LENGTH }, new Object[] { longString }, context));
		}
		return result;
	}

	@Override
	public org.eclipse.emf.common.util.ResourceLocator getResourceLocator() {
		// Message keys such as the max-length one are resolved from the resources of EMF's Ecore
		// plugin.
		return EcorePlugin.INSTANCE;
	}

} //ProfinetValidator
