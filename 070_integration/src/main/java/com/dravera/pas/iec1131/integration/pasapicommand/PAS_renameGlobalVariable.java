/*
 * Renames a variable declared in the project's global variables, using the rename machinery
 * inherited from PAS_renamePOUBase. The caller supplies OldName, NewName, and the Line and Pos
 * that locate the variable in the global variables AST. Before the rename, the error count of the
 * global variables POU and the total error count of every POU that references the variable as
 * external are recorded. After the rename, validateRename requires the old name gone, the new name
 * present and both counts unchanged.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.IEC1131TypeFromOffsetVisitor;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.refactoring.VarGetterVisitor;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PAS_renameGlobalVariable extends PAS_renamePOUBase {

	/**
	 * Position of the variable occurrence; -1 until read from the parameters. Both AST visitors
	 * use it to find the right node.
	 */
	private int _line = -1;
	private int _pos = -1;

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.renameGlobalVariable";
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_renameGlobalVariable :: startCommand () method.");

		Map<String, Object> methodResult = new HashMap<String, Object>();
		_errorMsg = "";
		try {
			// All four parameters are required; if any is missing, the command returns
			// PARAM_NOT_PROVIDED without touching the project.
			if (getParamData().get("OldName") == null || getParamData().get("NewName") == null
					|| getParamData().get("Line") == null || getParamData().get("Pos") == null) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED);
				return methodResult;
			}

			_oldName = (String) getParamData().get("OldName");
			_newName = (String) getParamData().get("NewName");
			// Line and Pos must arrive as Integer objects. Any other type throws
			// ClassCastException, which the catch below turns into a failed result.
			_line = (Integer) getParamData().get("Line");
			_pos = (Integer) getParamData().get("Pos");

			Project project =  PlatformLogicPlugin.getProjectManager().getActiveProject();
			GlobalVariables globalPOU = ProjectNavigation.getGlobalVariable(project);

			if (_line < 0 || _pos < 0) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", "Line or Pos must be >= 0");
				return methodResult;
			}

			// get error count from Global Variables
			int noOfGlobalErrors = EditPOUUtils.getErrorCount(globalPOU);
			// get error count from the referencing pous.
			int noOfPouErrors = getNoOfErrorsInReferencingPOUs(globalPOU, _oldName);

			// The base class builds the rename info for the global variables POU; updateRenameInfo
			// then points it at the variable node found at Line and Pos.
			RenameInfo info = createRenameInfo(globalPOU);
			updateRenameInfo(project, info, globalPOU);

			boolean result = renamePOU(info);
			// Validation runs only when the rename itself reports success.
			if (result)
				result = validateRename(globalPOU, noOfGlobalErrors, noOfPouErrors);
			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);
			Activator.getLogger().debug("End PAS_renameGlobalVariable :: startCommand () method.");
			return methodResult;

		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e.getMessage());
			return methodResult;
		}
	}

	private void updateRenameInfo(Project project, RenameInfo info, GlobalVariables globPou) {
		info.setType(LogicTypes.L1131_VARIABLE);
		PElem astNode = (AccessHalUtility.getInstance().getCorrrectAstNode(globPou));
		IEC1131TypeFromOffsetVisitor visitor = new IEC1131TypeFromOffsetVisitor(project, _line, _pos, _oldName);
		// The visitor walks the global variables AST looking for the old name at _line and _pos;
		// the node it reports becomes the rename target.
		astNode.apply(visitor);
		info.setNode(visitor.getNode());

	}

	private int getNoOfErrorsInReferencingPOUs(GlobalVariables globalPOU, String name) {
		int noOfErrorsInReferencingPOUs = 0;
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(globalPOU);
		// Finds the declaration of name at _line and _pos. If none is found, the count stays 0.
		VarGetterVisitor varVisitor = new VarGetterVisitor(_line, _pos, name);
		astNode.apply(varVisitor);

		PVariable globalVar = varVisitor.getVar();
		if (globalVar != null) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(globalPOU);

			ArrayList<PExternalVariable> externalVars = globalVar.getGlobalDeclRef();
			for (PExternalVariable externalVar : externalVars) {
				try {
					// The third ancestor of the external declaration is taken as its POU. A failed
					// cast or lookup is logged and that reference adds nothing to the total.
					PPou pouElem = (PPou) externalVar.parent().parent().parent();
					String id = pouElem.getId();
					POU pou = ProjectNavigation.getProgramFromID(id, pasProject.getModel());
					noOfErrorsInReferencingPOUs += EditPOUUtils.getErrorCount(pou);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
			return noOfErrorsInReferencingPOUs;
		}

		return noOfErrorsInReferencingPOUs;
	}

	/**
	 * The checks run in order and the first failure sets _errorMsg. Both names are looked up in
	 * the global variables POU, and both error counts must match exactly.
	 */
	private boolean validateRename(GlobalVariables pou, int noOfGlobalErrors, int noOfPouErrors) {

		if (EditPOUUtils.isVarNameInUse(pou, _oldName)) {
			_errorMsg = "The old variable was not removed from the AST";
			return false;
		}

		if (!EditPOUUtils.isVarNameInUse(pou, _newName)) {
			_errorMsg = "The AST was not updated with the new name";
			return false;
		}

		if (EditPOUUtils.getErrorCount(pou) != noOfGlobalErrors) {
			_errorMsg = "PAS_renamePOU :: The renamed POU has new HAL errors";
			Activator.getLogger().debug(_errorMsg);
			return false;
		}

		// The referencing POUs are counted again with the new name at the same line and position.
		// So the renamed declaration must still sit there for the totals to match.
		if (getNoOfErrorsInReferencingPOUs(pou, _newName) != noOfPouErrors) {
			_errorMsg = "PAS_renamePOU :: The Caller Tree of the renamed POU has new HAL errors";
			Activator.getLogger().debug(_errorMsg);
			return false;
		}

		return true;
	}

}
