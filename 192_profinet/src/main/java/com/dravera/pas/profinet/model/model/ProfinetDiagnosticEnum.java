/*
 * Lists the eight diagnostics as a model enumeration whose integer values run from 0 to 7 in
 * declaration order. Each has a name equal to its constant identifier and a camel-case literal.
 * The static lookups turn serialized text or stored numbers back into constants. The value also
 * serves as the index into the diagnostic group's element list.
 */
package com.dravera.pas.profinet.model.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The diagnostics of a PROFINET configuration. A value is the position of its element in the
 * configuration's diagnostic group; the first switches the device's diagnostics on as a whole.
 */
public enum ProfinetDiagnosticEnum implements Enumerator {
	ENABLE_DIAGNOSTICS_ON_DEVICE(0, "ENABLE_DIAGNOSTICS_ON_DEVICE", "EnableDiagnosticsOnDevice"), //$NON-NLS-1$ //$NON-NLS-2$
	ERR_MSG_FOR_DEVICE(1, "ERR_MSG_FOR_DEVICE", "ErrMsgForDevice"), //$NON-NLS-1$ //$NON-NLS-2$
	ERR_ON_MODULEBUS(2, "ERR_ON_MODULEBUS", "ErrOnModulebus"), //$NON-NLS-1$ //$NON-NLS-2$
	ERR_ON_FS_SN_P(3, "ERR_ON_FS_SN_P", "ErrOnFsSnP"), //$NON-NLS-1$ //$NON-NLS-2$
	ERR_ON_ST_SN_P(4, "ERR_ON_ST_SN_P", "ErrOnStSnP"), //$NON-NLS-1$ //$NON-NLS-2$
	WARN_MSG_FOR_DEVICE(5, "WARN_MSG_FOR_DEVICE", "WarnMsgForDevice"), //$NON-NLS-1$ //$NON-NLS-2$
	FORCING_ON_FS(6, "FORCING_ON_FS", "ForcingOnFs"), //$NON-NLS-1$ //$NON-NLS-2$
	FORCING_ON_ST(7, "FORCING_ON_ST", "ForcingOnSt"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * A fixed-order, read-only view of the constants, so callers can iterate without the new array
	 * that values() returns on each call.
	 */
	public static final List<ProfinetDiagnosticEnum> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

	private final int value;

	private final String name;

	private final String literal;

	private ProfinetDiagnosticEnum(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the diagnostic with the given literal or name, or null.
	 */
	public static ProfinetDiagnosticEnum get(String literal) {
		for (ProfinetDiagnosticEnum result : values()) {
			// The literal is compared before the name, so both "ErrMsgForDevice" and
			// "ERR_MSG_FOR_DEVICE" give ERR_MSG_FOR_DEVICE. A null argument matches nothing and
			// gives null.
			if (result.literal.equals(literal) || result.name.equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the diagnostic with the given name, or null.
	 */
	public static ProfinetDiagnosticEnum getByName(String name) {
		for (ProfinetDiagnosticEnum result : values()) {
			if (result.name.equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the diagnostic with the given value, or null.
	 */
	public static ProfinetDiagnosticEnum get(int value) {
		// The values here equal the declaration positions, so get(3) gives ERR_ON_FS_SN_P and
		// anything outside 0 to 7 gives null.
		for (ProfinetDiagnosticEnum result : values()) {
			if (result.value == value) {
				return result;
			}
		}
		return null;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		// Printing a constant gives its literal, such as "ForcingOnFs", rather than its
		// identifier.
		return literal;
	}
}
