/*
 * Declares validate() for a whole interface decoration, plus checks on its path and its interRes
 * and loopBack boolean flags.
 */
package com.dravera.pas.pmulti.migration.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MInterfaceDecoration}.
 */
public interface MInterfaceDecorationValidator {
	boolean validate();

	boolean validatePath(String value);
	boolean validateInterRes(boolean value);
	boolean validateLoopBack(boolean value);
}
