/*
 * Fills in the two POU steps of MultiCommonProtectionController for write protection, using the
 * protection status the caller gives. Both the check and the protection go through the facade with
 * the same protection context.
 */
package com.dravera.pas.pmulti.logic.protection;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;

import java.util.Set;

/**
 * Write protection of a pmulti page and the POUs of its aspect blocks.
 */
public class MultiWriteProtectionController extends MultiCommonProtectionController {

	public MultiWriteProtectionController(Page rootPage, ProtectionStatus protectionStatus) {
		super(rootPage, protectionStatus);
	}

	@Override
	protected String checkPOUs(Set<POU> pous) {
		// The check's messages are joined with no separator: "A." and "B." give "A.B.", and no
		// messages give an empty string.
		return String.join("", getFacade().canWriteProtectPOUs(pous, getProtectionContext())); //$NON-NLS-1$
	}

	@Override
	protected void protectPOUs(Set<POU> pous) {
		getFacade().performWriteProtection(pous, getProtectedBy(), getProtectedOnDate(), getProtectionContext());
	}
}
