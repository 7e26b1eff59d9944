/*
 * Looks through a list of objects about to be deleted and returns the first one whose deletion
 * would leave the project's pmulti program broken, or null when none would. A POU counts when the
 * program has a block in the aspect block category whose type is the POU's name. A data type
 * counts when StructUtils reports it as used by the component block types.
 */
package com.dravera.pas.pmulti.logic.utils;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.services.core.logic.interfaces.MultiPouDDTUsageService;

import java.util.List;

/**
 * Tells which of the IEC 61131 objects to be deleted the pages of the project's PASmulti program
 * still use: a POU by a block of its type (the block's type category and type id, as the page
 * saves them), a data type by an input or output of a component block type's page.
 */
public class MultiPouDDTUsageServiceImpl implements MultiPouDDTUsageService {

	@Override
	public PBaseObject getPOUCausingErrorInMultiAfterDeletion(List<PBaseObject> objectsToBeDeleted) {
		for (PBaseObject object : objectsToBeDeleted) {
			// TypeDefinitions objects are excluded even though they pass the Program test. The
			// pmulti program test comes first, so the types controller is asked only for projects
			// that have a pmulti program.
			if (object instanceof Program && !(object instanceof TypeDefinitions)
					&& MultiModelUtils.getPasMultiProgram(object.getProject()) != null
					&& TypesController.getInstance(object).hasBlockOfType(TypeCategory.ASPECT_BLOCK.getLiteral(), ((Program) object).getName())) {
				return object;
			}
		}
		// Null for an empty list, or when no program in the list is used by a block.
		return null;
	}

	@Override
	public PBaseObject getDDTCausingErrorInMultiAfterDeletion(List<PBaseObject> objectsToBeDeleted) {
		for (PBaseObject object : objectsToBeDeleted) {
			// The first used object in list order wins; the rest are not checked.
			if (StructUtils.isDDTUsedInMultiCBs(object)) {
				return object;
			}
		}
		return null;
	}
}
