/*
 * Fills in the two POU steps of MultiCommonProtectionController for read protection. The base
 * class is created with ProtectionStatus.READ. checkPOUs hands the POUs to the given
 * CheckReadWriteProtectPOUs, and protectPOUs hands them to the facade's read-write protection;
 * both use the same protection context.
 */
package com.dravera.pas.pmulti.logic.protection;

import com.dravera.pas.iec1131.dataservices.CheckReadWriteProtectPOUs;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;

import java.util.Set;

/**
 * Read (and write) protection of a pmulti page and the POUs of its aspect blocks; the check of the
 * POUs may ask the user whether to go on.
 */
public class MultiReadWriteProtectionController extends MultiCommonProtectionController {

	private final CheckReadWriteProtectPOUs _pouCheck;

	/**
	 * The check object comes from the caller, so the caller decides which check runs.
	 */
	public MultiReadWriteProtectionController(Page rootPage, CheckReadWriteProtectPOUs pouCheck) {
		super(rootPage, ProtectionStatus.READ);
		_pouCheck = pouCheck;
	}

	@Override
	protected String checkPOUs(Set<POU> pous) {
		// The check's text is passed back unchanged.
		return _pouCheck.canReadProtectPOUs(pous, getProtectionContext());
	}

	@Override
	protected void protectPOUs(Set<POU> pous) {
		getFacade().performReadWriteProtection(pous, getProtectedBy(), getProtectedOnDate(), getProtectionContext());
	}
}
