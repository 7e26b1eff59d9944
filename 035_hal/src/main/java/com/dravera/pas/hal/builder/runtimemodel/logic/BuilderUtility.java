/*
 * Static helpers over the POU sources of a project model: collecting them from a subtree,
 * filtering their names by protection, and mapping a protection status to the compiler's
 * protection state.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.ssp.compiler.constants.EProtectionState;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.util.EList;

/**
 * Helpers of the builder over the POU sources of a project model.
 */
public class BuilderUtility {

	/**
	 * Adds every POU source (program, function block, function, type definitions) found under the
	 * object, at any depth, to results.
	 */
	public static void getHalSourceObjects(Collection<HalPouSource> results, PBaseObject object) {
		// A null child list ends this branch quietly.
		EList<PBaseObject> children = object.getChildren();
		if (children == null) {
			return;
		}
		for (PBaseObject child : children) {
			// Children of a POU source are not searched, so a source nested inside another is not
			// collected.
			if (child instanceof HalPouSource) {
				results.add((HalPouSource) child);
			} else {
				// Recurses into every other child, so the depth is limited only by the call stack.
				getHalSourceObjects(results, child);
			}
		}
	}

	/**
	 * @return the names of the POUs that have exactly this protection
	 */
	public static Collection<String> getPousByProtection(Collection<HalPouSource> pous, ProtectionStatus status) {
		Collection<String> names = new ArrayList<String>();
		for (HalPouSource pou : pous) {
			POUProtectionProperty property = pou.getPouProtectionProperty();
			// POUs without a protection property are left out even when status is NONE.
			if (property != null && property.getProtectionStatus() == status) {
				names.add(pou.getName());
			}
		}
		return names;
	}

	/**
	 * The protection a POU's code gets in the controller's configuration: write protected POUs
	 * stay readable, read protected ones are neither readable nor writable, certified ones are
	 * sealed.
	 */
	public static EProtectionState getEProtectionState(ProtectionStatus status) {
		// No status means unprotected, the same as NONE.
		if (status == null) {
			return EProtectionState.UNPROTECTED;
		}
		// Example: READ gives READ_WRITE_PROTECTED, not READ_PROTECTED; any value without a case
		// falls to UNPROTECTED.
		switch (status) {
		case WRITE:
			return EProtectionState.WRITE_PROTECTED;
		case READ:
			return EProtectionState.READ_WRITE_PROTECTED;
		case READ_CERTIFY:
			return EProtectionState.SEALED;
		case NONE:
		default:
			return EProtectionState.UNPROTECTED;
		}
	}
}
