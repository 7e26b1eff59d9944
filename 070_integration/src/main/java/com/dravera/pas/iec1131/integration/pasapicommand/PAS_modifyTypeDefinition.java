/*
 * Edits the type-definition section of a named TypeDefinitions object and returns that section's
 * text. The request supplies the type name, the text to add, and completeOverwrite. On the
 * insertion path the text goes in at a line taken from the AST node of the named data type; on the
 * overwrite path it replaces the whole section. After a successful write the project is updated,
 * and on overwrite the name is corrected. The error text is kept in the instance field _errorMsg,
 * set during insertDefinition and read back in startCommand.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

public class PAS_modifyTypeDefinition extends BasePASAPICommand{

	/**
	 * Only the generic Exception path sets this; a BadLocationException leaves it empty, so the
	 * response can carry MethodResult false with an empty message.
	 */
	private String _errorMsg = "";

	@Override
	public String getCommandNamespace() {
		
		return "pas.server.api.project.modifyTypeDefinition";
	}
	
	
	@Override 
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		
		Activator.getLogger().debug("Start PAS_modifyTypeDefinition :: startCommand () method.");
		System.err.println("Got to the start of PAS_modifyTypeDefinition");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		String typeDefnName = (String) this.getParamData().get("Name");
		String lines = (String) this.getParamData().get("types");
		// Unboxed inside insertDefinition's try block, so a missing completeOverwrite raises a
		// NullPointerException that is caught there and reported as a document update error.
		Boolean completeOverwrite = (Boolean) this.getParamData().get("completeOverwrite");
		
		TypeDefinitions type = ProjectNavigation.getTypeDefinitionByName(typeDefnName);
		
		boolean result = addType(type, lines, completeOverwrite);
		
		methodResult.put("MethodResult", result);
		methodResult.put("MethodMessage", _errorMsg);
		
		// The section file is read back whether or not the write succeeded, so the type entry
		// always shows the section's current content.
		StringBuffer typeContent = new StringBuffer();
		IFile file = type.getFolder().getFile(type.getVarFileLocation());
		HalPouSourceUtils.loadFileContents(type.getId(), EditorSections.TYPE_SECTION.name(), file, typeContent);
		methodResult.put("type", typeContent.toString());
		
		Activator.getLogger().debug("End PAS_modifyTypeDefinition :: startCommand () method.");
		
		return methodResult;
	
	}

	/**
	 * The project update and name correction run only after the text has been written to the file;
	 * a failed write returns false without either.
	 */
	public boolean addType(TypeDefinitions type, String lines, Boolean completeOverwrite) {
		
		if(insertDefinition(type, lines, completeOverwrite)) {
			EditPOUUtils.updateProject(type);
			// Only a full overwrite can change the declared name, so ensureCorrectName runs on
			// that path alone.
			if (completeOverwrite) {
				LogicUtils.ensureCorrectName(type);
			}
			return true;
		}
		return false;
	}
	
	
	private boolean insertDefinition(TypeDefinitions pou, String text, Boolean completeOverwrite) {
		
		IDocument doc = null;
		
		try {
			EditorSections section = EditorSections.TYPE_SECTION;
			doc = SourceFileUtils.getDocumentsForEditorSection(pou, section);
			
			if (!completeOverwrite) {
				// The AST line number is passed unchanged to IDocument.getLineOffset, which counts
				// from zero. For a structure type a value of 4 becomes 5, so the text lands one
				// line further down, at the start of document line index 5.
				int lineNumber = getLineNo(pou);
				int lineOffset = doc.getLineOffset(lineNumber);
				// Replacing a zero-length range inserts the text without removing anything.
				doc.replace(lineOffset, 0, text);
			}
			else {
				
				doc.replace(0, doc.getLength(), text);
			}
			
			// The whole edited document is written back to the section's file, not just the
			// inserted part.
			SourceFileUtils.writeToFile(pou, section, doc.get());
			
			return true;
			
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			return false;	
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "There was an error updating the document";
			return false;
		}
	} 
	
	/**
	 * Finds the element by the POU's id in the project AST, searches it for the named data type,
	 * and returns that type's line, plus one when it is a structure type.
	 */
	private int getLineNo(POU pou) {
		
		AstController astCtrl = AstControllerFactory.getInstance().getAstController(pou.getProject());
		PElem node = astCtrl.getElemById(pou.getId());
		NamedPouGetter npg = new NamedPouGetter(pou.getName());
		node.apply(npg);
		int lineNo = npg.getNamedDDT().getLine();
		if (npg.getNamedDDT() instanceof AStructureType) {
			lineNo = lineNo + 1;
		}
		return lineNo;
	}
}
