/*
 * Declares validate() for a whole program, plus checks on three lists. Loop-backs and interRes
 * both take EList of MInterfaceDecoration, so only the method name tells those two checks apart.
 */
package com.dravera.pas.pmulti.migration.model.validation;

import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MProgram}.
 */
public interface MProgramValidator {
	boolean validate();

	boolean validateExpectedSeqNums(EList<MExpectedSeqNum> value);
	boolean validateExpectedLoopBacks(EList<MInterfaceDecoration> value);
	boolean validateExpectedInterRes(EList<MInterfaceDecoration> value);
}
