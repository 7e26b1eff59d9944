/*
 * Predicate over elements that passes those whose id has no status or status NOT_PROTECTED in the
 * map set by setProtectionStatusMap; until that is called the map is empty and every non-null
 * element passes.
 */
package com.dravera.pas.hal.errorhandling.custom;

import java.util.Collections;
import java.util.Map;
import java.util.function.Predicate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

/**
 * Keeps the elements whose sources the user may see: compliance-rule errors are not reported on
 * protected POUs. The protection status per element id comes from the data service as the ordinal
 * of ProtectionStatus (0 = NONE, 1 = WRITE, 2 = READ, 3 = READ_CERTIFY); an id without a status
 * (library elements, user types, no project model) counts as unprotected.
 */
public class NonProtectedPElemFilter implements Predicate<PElem> {

	/** Ordinal of ProtectionStatus.NONE. */
	public static final int NOT_PROTECTED = 0;

	private final AstController controller;
	/**
	 * Held as given, not copied, and replaced as a whole by setProtectionStatusMap.
	 */
	private Map<String, Integer> protectionStatusMap = Collections.emptyMap();

	public NonProtectedPElemFilter(AstController controller) {
		this.controller = controller;
	}

	public void setProtectionStatusMap(Map<String, Integer> protectionStatusMap) {
		// Null is taken as no statuses known, so every element then counts as unprotected.
		this.protectionStatusMap = protectionStatusMap != null ? protectionStatusMap
				: Collections.<String, Integer> emptyMap();
	}

	public AstController getController() {
		return controller;
	}

	@Override
	public boolean test(PElem elem) {
		if (elem == null) {
			return false;
		}
		// Status 0 or no entry gives true; status 2 gives false.
		Integer status = protectionStatusMap.get(elem.getId());
		return status == null || status.intValue() == NOT_PROTECTED;
	}
}
