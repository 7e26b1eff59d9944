/*
 * Finds the declaring line with EditPOUUtils.getLineNoForType and removes that line from the type
 * section's IDocument. It then writes the document back to the type definition's source file,
 * updates the project, and looks the name up again to confirm it is gone. Because the type is
 * located by its line in the text, the whole line holding the declaration is deleted. Each failure
 * ends the command early with MethodResult false and its own message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * Deletes the line declaring "TypeName" (a structure element or an array type) from the type
 * definition named "TypeDefinitionName" of the active project, and checks that the type section
 * no longer declares it.
 */
public class PAS_deleteType extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.deleteDataType";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_deleteType :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// The key is TypeDefinitionName here, where PAS_addType reads TypeDefnName.
		String typeDefnName = (String) getParamData().get("TypeDefinitionName");
		String typeName = (String) getParamData().get("TypeName");

		if (typeDefnName == null || typeName == null) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED);
			return methodResult;
		}

		TypeDefinitions typeDefinition = ProjectNavigation.getTypeDefinitionByName(typeDefnName);
		if (typeDefinition == null) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "The type definition " + typeDefnName + " does not exist");
			return methodResult;
		}

		// The type section's line, counted from 0 as IDocument counts them
		int lineNo = EditPOUUtils.getLineNoForType(typeDefinition, typeName);
		// A name the section does not declare, including one already deleted, fails here before
		// the document is touched.
		if (lineNo == -1) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "This type is not in the type definition");
			return methodResult;
		}

		try {
			IDocument doc = SourceFileUtils.getDocumentsForEditorSection(typeDefinition, EditorSections.TYPE_SECTION);
			// getLineLength counts the line delimiter, so the line and its line break go together;
			// for "\tspeed : INT := 5;\r\n" 20 characters are replaced by nothing and the next
			// line moves up.
			doc.replace(doc.getLineOffset(lineNo), doc.getLineLength(lineNo), "");
			SourceFileUtils.writeToFile(typeDefinition, EditorSections.TYPE_SECTION, doc.get());
			// The re-check below looks the type up after this update, so the update has to follow
			// the write to the file.
			EditPOUUtils.updateProject(typeDefinition);
		}
		catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "There was an error deleting the type in the document");
			return methodResult;
		}

		// A line still found means the declarations kept the type even though its line was
		// removed.
		if (EditPOUUtils.getLineNoForType(typeDefinition, typeName) != -1) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "The type was not removed from the AST");
			return methodResult;
		}

		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "");
		Activator.getLogger().debug("End PAS_deleteType :: startCommand () method.");
		return methodResult;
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
