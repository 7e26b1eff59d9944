/*
 * Declares validate() for a whole block, plus one boolean check for each value passed in:
 * coordinates, names, parameter and per-instance maps, info, input and output interface lists,
 * comment and block type.
 */
package com.dravera.pas.pmulti.migration.model.validation;

import com.dravera.pas.pmulti.migration.model.MBlockType;
import com.dravera.pas.pmulti.migration.model.MInfo;
import com.dravera.pas.pmulti.migration.model.MInterface;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MBlock}.
 */
public interface MBlockValidator {
	boolean validate();

	boolean validateX(int value);
	boolean validateY(int value);
	boolean validateComponentName(String value);
	boolean validatePouName(String value);
	boolean validatePredefinedBlockName(String value);
	boolean validateParameters(EMap<String, String> value);
	boolean validateLibraryVersion(String value);
	/**
	 * Overloaded with validateBlockType(MBlockType). A call with an int argument selects this
	 * method; an MBlockType argument or a null literal selects the other, since an int cannot be
	 * null.
	 */
	boolean validateBlockType(int value);
	boolean validateInstanceComment(EMap<String, String> value);
	boolean validateInfo(MInfo value);
	boolean validateInstanceModificationDate(EMap<String, String> value);
	boolean validateInstanceAuthor(EMap<String, String> value);
	boolean validateInstanceModifiedTime(EMap<String, String> value);
	boolean validateInputs(EList<MInterface> value);
	boolean validateOutputs(EList<MInterface> value);
	boolean validateComment(String value);
	boolean validateBlockType(MBlockType value);
	boolean validateInstanceComments(EMap<String, String> value);
}
