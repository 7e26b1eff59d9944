/*
 * Holds the shared state and steps for variable-deletion commands: the target variable name, the
 * last error message and a result map. Its methods read and check the VarName parameter, remove
 * the variable's declaration line from the POU source, and confirm the variable is gone.
 * PAS_deleteVariable calls getMandatoryParams first to fill _varName, then checkMandatoryParams,
 * deleteVar and validate in that order. Its own namespace is empty and its startCommand returns
 * null, so a working command comes from a subclass.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

public class PAS_deleteVariableBase extends BasePASAPICommand {

	/**
	 * Starts empty and is set only by getMandatoryParams; checkMandatoryParams and validate read
	 * it, so calling them first checks against an empty name.
	 */
	String _varName = "";
	/**
	 * Set by deleteVar and validate and reported by the subclass as MethodMessage; an empty string
	 * means no error.
	 */
	protected String _errorMsg = "";
	protected Map<String, Object> _methodResult = new HashMap<>();

	@Override
	public String getCommandNamespace() {
		return "";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		return null;
	}

	/***********************************************************************************************
	 * FUNCTION: getMandatoryParams
	 */
	protected boolean getMandatoryParams() {
		// A missing VarName leaves _varName unchanged, records the not-provided message in
		// _methodResult and returns false.
		if (getParamData().get("VarName") == null) {
			_methodResult.put("MethodResult", Boolean.FALSE);
			_methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED);
			return false;
		} else
			_varName = (String) getParamData().get("VarName");

		return true;
	}

/***********************************************************************************************
* FUNCTION: checkMandatoryParams
*/
protected boolean checkMandatoryParams(POU pou) {
	
	// Fails when the name is not in use in the POU, so the variable to delete must already exist;
	// the error text comes from EditPOUUtils' last error.
	if (!EditPOUUtils.isVarNameInUse(pou, _varName)) {
		_methodResult.put("MethodResult", Boolean.FALSE);
		_methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
		return false;
	}

	return true;
}
	
	/***********************************************************************************************
	 * FUNCTION: deleteVar
	 */
	protected boolean deleteVar(POU pou, String varName, boolean isGlobal) {
		// Get the line number of the variable from the AST
		int lineNo = EditPOUUtils.getLineNo(pou, varName);
		// -1 means the variable was not found, so nothing is edited or written.
		if (lineNo == -1) {
			_errorMsg = "This variable is not in the POU";
			return false;
		}

		EditorSections section = EditorSections.VAR_SECTION;
		// Global variable lists keep their declarations in the global section and all other POUs
		// in the var section; both the edited document and the written file use this choice.
		if (pou instanceof GlobalVariablesImpl)
			section = EditorSections.GLOBAL_SECTION;

		// Get the document for the var
		IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, section);

		// Try to delete the line from the variable section
		try {
			int len = doc.getLineLength(lineNo - 1);
			int offset = doc.getLineOffset(lineNo - 1);
			doc.replace(offset, len, "");
			// The whole edited document replaces the section file's content, and only after that
			// is the project updated.
			SourceFileUtils.writeToFile(pou, section, doc.get());
			updateProject(pou, varName, isGlobal);

			return true;
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "There was an error changing the variable name in the document";
			return false;
		}
	}

	/***********************************************************************************************
	 * FUNCTION: validate
	 */
	protected boolean validate(POU pou, boolean isGlobalVar) {
		// Re-queries the POU after the edit; if the name is still in use, the deletion did not
		// take effect.
		if (EditPOUUtils.isVarNameInUse(pou, this._varName)) {
			_errorMsg = "The old variable was not removed from the AST";
			return false;
		}

		_errorMsg = "";
		return true;
	}

	/***********************************************************************************************
	 * FUNCTION: updateProject
	 */
	protected void updateProject(POU pou, String varName, boolean isGlobalVar) {
		// Refreshes the project model for the edited POU, then builds the variable's qualified
		// name: the POU display name, a dot and the variable name for non-global variables (for
		// example Main.Count), or the bare name for globals.
		EditPOUUtils.updateProject(pou);

		// Get the icmName for the variable
		String icmName = varName;
		if (!isGlobalVar)
			icmName = pou.getDisplayName() + "." + icmName;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
