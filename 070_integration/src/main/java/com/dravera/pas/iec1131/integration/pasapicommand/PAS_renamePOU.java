/*
 * Renames a POU or type, found by its current name, using the rename machinery inherited from
 * PAS_renamePOUBase. The new name is checked against the POU's parent. The error counts of the POU
 * and of its caller tree are recorded, and the rename info is pointed at the POU's AST node with a
 * type chosen from the program type. After renaming, validateRename checks the model and the AST
 * and compares the error counts with those taken before.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

public class PAS_renamePOU extends PAS_renamePOUBase {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.renamePOU";
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_renamePOU :: startCommand () method.");

		Map<String, Object> methodResult = new HashMap<String, Object>();
		_errorMsg = "";

		try {
			// Both names are required; if either is missing, the command returns
			// PARAM_NOT_PROVIDED.
			if (getParamData().get("POUName") == null || getParamData().get("NewPOUName") == null) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED);
				return methodResult;
			}

			_oldName = (String) getParamData().get("POUName");
			_newName = (String) getParamData().get("NewPOUName");

			Program pou = ProjectNavigation.getPOUOrTypeFromName(_oldName);

			// A name that matches neither a POU nor a type returns POU_DOES_NOT_EXIST.
			if (pou == null) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", EditPOUUtils.POU_DOES_NOT_EXIST);
				return methodResult;
			}

			A61131NameValidation nameValidation = new A61131NameValidation();
			boolean isValid = nameValidation.isPathAndNameValid(_newName, pou.getParent());

			// an invalid name is only accepted when it differs from the old name in case alone
			if (!isValid && !_newName.equalsIgnoreCase(_oldName)) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", _errorMsg);
				return methodResult;
			}

			// get error count from the POU
			int noOfErrorsinPou = EditPOUUtils.getErrorCount(pou);
			// get error count from the calling pous
			int noOfErrorsInCallerTree = getNoOfErrorsInCallerTree(pou);

			// The info is built and given its type and node before renamePOU, which acts on
			// whatever the info describes.
			RenameInfo info = createRenameInfo(pou);

			updateRenameInfo(info, pou);
			boolean result = renamePOU(info);

			if (result)
				result = validateRename(noOfErrorsinPou, noOfErrorsInCallerTree);

			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);
			Activator.getLogger().debug("End PAS_renamePOU :: startCommand () method.");
			return methodResult;

		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e.getMessage());
			return methodResult;
		}
	}

	private void updateRenameInfo(RenameInfo info, POU pou) {
		// Functions are registered as L1131_FUNCTION and every other program type as
		// L1131_POUDESCRIPTOR. The cast holds because startCommand passes a Program.
		if (((Program) pou).getType() != ProgramType.FUNCTION_LITERAL) {
			info.setType(LogicTypes.L1131_POUDESCRIPTOR);
		} else {
			info.setType(LogicTypes.L1131_FUNCTION);
		}
		PElem astNode = (AccessHalUtility.getInstance().getCorrrectAstNode(pou));
		info.setNode(astNode);
	}

	/**
	 * The new name must resolve in the model, the old name must not, and the renamed POU must have
	 * an AST node.
	 */
	private boolean validateRename(int noOfErrorsInPou, int noOfErrorsInCallerTree) {
		Program newPou = ProjectNavigation.getPOUByName(_newName);

		if (newPou == null) {
			_errorMsg = "PAS_renamePOU :: POU is not in the EMF model";
			Activator.getLogger().debug(_errorMsg);
			return false;
		}

		Program oldPou = ProjectNavigation.getPOUByName(_oldName);
		if (oldPou != null) {
			_errorMsg = "PAS_renamePOU :: POU was not renames correctly";
			Activator.getLogger().debug(_errorMsg);
			return false;
		}

		PElem node = AccessHalUtility.getInstance().getCorrrectAstNode(newPou);

		if (node == null) {
			_errorMsg = "PAS_copyPOU :: POU is not in the AST";
			Activator.getLogger().debug(_errorMsg);
			return false;
		}

		// The POU's own error count may fall but not rise: 3 before and 2 after passes, 3 before
		// and 4 after fails. The caller tree count below must match exactly.
		if (EditPOUUtils.getErrorCount(newPou) > noOfErrorsInPou) {
			_errorMsg = "PAS_renamePOU :: The renamed POU has new HAL errors";
			Activator.getLogger().debug(_errorMsg);
			return false;
		}

		if (getNoOfErrorsInCallerTree(newPou) != noOfErrorsInCallerTree) {
			_errorMsg = "PAS_renamePOU :: The Caller Tree of the renamed POU has new HAL errors";
			Activator.getLogger().debug(_errorMsg);
			return false;
		}
		return true;
	}
}
