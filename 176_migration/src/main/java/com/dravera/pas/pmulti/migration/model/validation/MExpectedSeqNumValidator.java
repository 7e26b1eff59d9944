/*
 * Declares validate() for a whole MExpectedSeqNum, plus checks on its String sequence number,
 * end-block flag, interface decoration list and instance path.
 */
package com.dravera.pas.pmulti.migration.model.validation;

import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MExpectedSeqNum}.
 */
public interface MExpectedSeqNumValidator {
	boolean validate();

	boolean validateExeSeqNum(String value);
	boolean validateEndBlock(boolean value);
	boolean validateInterfaces(EList<MInterfaceDecoration> value);
	boolean validateInstancePath(String value);
}
