/*
 * Handles the API command that removes a given code snippet from the code section of a POU found
 * by its name. Either every occurrence of the snippet is removed, or only the first one, as the
 * `DeleteAll` flag chooses. The edited text is set back into the section's document, written to
 * file, and the project is then updated. An unknown POU or a snippet that is not found gives a
 * false `MethodResult` with a message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.IDocument;

public class PAS_deleteCodeFromPOU extends BasePASAPICommand{
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.deleteCodeFromPOU";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_deleteCodeFromPOU::startCommand() - Start.");
		String pouName = (String) getParamData().get("POUName");
		POU pou = ProjectNavigation.getPOUByName(pouName);
		if (pou == null)
		{
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "The specified POU does not exist.");
			return result;
		}
		
		String code = (String) getParamData().get("Code");
		Boolean deleteAll= (Boolean) getParamData().get("DeleteAll");
		
		IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
		
		String source=doc.get();
		// All occurrences are removed, and "not found" is detected by an unchanged length. For
		// source "a:=1;b:=2;a:=1;" and code "a:=1;", the result is "b:=2;". An empty snippet
		// leaves the length unchanged, so it is reported as not found.
		if (deleteAll)
		{
			int oldSrcLength=source.length();
			source=source.replace(code, "");
			if (oldSrcLength == source.length())
			{
				Map<String, Object> result = new HashMap<String, Object>();
				result.put("MethodResult", Boolean.FALSE);
				result.put("MethodMessage", "The specified chunk of code can not be found in the specified POU source.");
				return result;
				
			}
		}
		else
		{
			// Only the first occurrence is cut out, from `codeStart` to `codeStart` plus the
			// snippet length. The same example gives "b:=2;a:=1;". An empty snippet matches at 0,
			// deletes nothing and still reports success.
			int codeStart = source.indexOf(code);
			if (-1 == codeStart)
			{
				Map<String, Object> result = new HashMap<String, Object>();
				result.put("MethodResult", Boolean.FALSE);
				result.put("MethodMessage", "The specified chunk of code can not be found in the specified POU source.");
				return result;
			}
			int codeFinish = codeStart + code.length();
			StringBuffer strBuf = new StringBuffer(source);
			source=strBuf.delete(codeStart, codeFinish).toString();
		}
		
		// The document is updated first, and the file is written from the document's text. The
		// project update follows, so it sees the saved source.
		doc.set(source);
		SourceFileUtils.writeToFile(pou, EditorSections.CODE_SECTION, doc.get());
		EditPOUUtils.updateProject(pou);
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("MethodResult", Boolean.TRUE);
		result.put("MethodMessage", "");
		return result;
	}
	
	

}
