/*
 * Replaces the declared return type of an IEC 1131 function in the text of its variable section.
 * startCommand checks that the named POU exists and is a function, and that
 * FunctionReturnTypeValidator accepts the new type. changeFunctionReturnType then finds the first
 * and last character of the current return type, splices the new type in, writes the text back to
 * the POU's file and updates the project. Each index lookup parses the whole section with
 * AstController and walks the tree with FunctionVarSectionVisitor to get the return variable's
 * line and end position, reporting -1 when it cannot be placed.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.validation.FunctionReturnTypeValidator;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

public class PAS_changeFunctionReturnType extends BasePASAPICommand {
	/**
	 * Records where the return type ends; each visit overwrites the values, so the last function
	 * var section visited wins. Both stay -1 if the tree holds none.
	 */
	private class FunctionVarSectionVisitor extends DepthFirstAdapter {
		private int _returnTypeLastCharIndex = -1;
		private int _returnTypeLineIndex = -1;
		
		@Override
		public void caseAFunctionVarSection(AFunctionVarSection node) {		
			// The position is relative to its line, and the line is 1-based: callers subtract 1
			// before the 0-based IDocument.getLineOffset and add that offset.
			_returnTypeLastCharIndex = node.getReturnVariable().getPosEnd();
			_returnTypeLastCharIndex -= 2; //shift the end position back onto the last char of the return type
			_returnTypeLineIndex = node.getReturnVariable().getLine();
		}
		
		
		public int getReturnTypeLastCharIndex(){
			return _returnTypeLastCharIndex;
		}
		
		public int getReturnTypeLineIndex(){
			return _returnTypeLineIndex;
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.changeFunctionReturnType";
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_changeFunctionReturnType::startCommand() - Start.");
		
		String funcName = (String) getParamData().get("FunctionName");
		
		Program prog = ProjectNavigation.getPOUByName(funcName);
		
		Map<String, Object> result = new HashMap<String, Object>();
		
		if (null == prog || prog.getType() != ProgramType.FUNCTION_LITERAL) {
			result.put("MethodResult", Boolean.FALSE);;
			result.put("MethodMessage", funcName + " function does not exist.");				
		}
		else
		{	
			String returnType = (String) getParamData().get("ReturnType");
			FunctionReturnTypeValidator validator = new FunctionReturnTypeValidator();
			// On rejection the validator's own message is returned, and the document is not
			// touched.
			if (validator.isValid(returnType))
			{
				result = changeFunctionReturnType(prog, returnType);
			}
				else
				{				
					result.put("MethodResult", Boolean.FALSE);;
					result.put("MethodMessage", validator.getMessage());				
				}			
		}
		
		Activator.getLogger().debug("PAS_changeFunctionReturnType::startCommand() - Finish.");
		return result;
	}
	
	/**
	 * Returns the absolute offset of the return type's last character, which is the visitor's
	 * in-line index plus the offset of its line; for example, index 12 on a line starting at
	 * offset 40 gives 52. With no section found, the line stays -1, so getLineOffset(-2) throws
	 * BadLocationException and -1 is returned.
	 */
	private int getReturnTypeLastCharIndex(IDocument doc){
		String src = doc.get();
		
		Map<String, String> varSources = new HashMap<String, String>();
		varSources.put("0", src);
		AstController astController = new AstController();				
		astController.update( null, null, varSources, null );	
		FunctionVarSectionVisitor visitor = new FunctionVarSectionVisitor();
		astController.getAstRoot().apply(visitor);
		
		int returnTypeLastCharIndex = visitor.getReturnTypeLastCharIndex();
		int returnTypeLineIndex = visitor.getReturnTypeLineIndex();
		
		try {
			returnTypeLastCharIndex += doc.getLineOffset(returnTypeLineIndex - 1);
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);		
			returnTypeLastCharIndex = -1;
		}
		
		return returnTypeLastCharIndex;
	}
	
	/**
	 * Finds the last character as above, then scans backwards to the nearest space, colon or
	 * closing parenthesis and returns the position just after it. For example, in "...) : INT"
	 * with T at 52, the scan stops at the space at 49 and returns 50. Returns -1 if the line
	 * cannot be located or no delimiter is found above position 0.
	 */
	private int getReturnTypeFirstCharIndex(IDocument doc){
		String src = doc.get();
		
		Map<String, String> varSources = new HashMap<String, String>();
		varSources.put("0", src);
		AstController astController = new AstController();				
		astController.update( null, null, varSources, null );	
		FunctionVarSectionVisitor visitor = new FunctionVarSectionVisitor();
		astController.getAstRoot().apply(visitor);
		
		int returnTypeLineIndex = visitor.getReturnTypeLineIndex();
		int returnTypeLastCharIndex = -1;
		
		try {
			returnTypeLastCharIndex = doc.getLineOffset(returnTypeLineIndex - 1);
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);		
			return returnTypeLastCharIndex;
		}			
		
		returnTypeLastCharIndex += visitor.getReturnTypeLastCharIndex();
		// The cut keeps the type's last character, which is where the backward scan starts.
		CharSequence funcDeclaration = src.subSequence(0, returnTypeLastCharIndex + 1);
		
		for (int i = returnTypeLastCharIndex; i > 0; i--) {
			if (' ' == funcDeclaration.charAt(i)
				|| ':' == funcDeclaration.charAt(i)
				|| ')' == funcDeclaration.charAt(i))
			{
				return i + 1;
			}
		}
		
		return -1;
	}
	
	private Map<String, Object> changeFunctionReturnType(Program prog, String returnType)
	{
		IDocument doc = SourceFileUtils.getDocumentsForEditorSection(prog, EditorSections.VAR_SECTION);

		int returnTypeFirstCharIndex = getReturnTypeFirstCharIndex(doc);

		Map<String, Object> result = new HashMap<String, Object>();
		
		// The first index is checked before the second parse, so a section that cannot be located
		// is reported without parsing it again.
		if (-1 == returnTypeFirstCharIndex)
		{
			result.put("MethodResult", Boolean.FALSE);;
			result.put("MethodMessage", "Function is not declared.");
			return result;
		}
		
		int returnTypeLastCharIndex = getReturnTypeLastCharIndex(doc);		
		
		if (-1 == returnTypeLastCharIndex)
		{
			result.put("MethodResult", Boolean.FALSE);;
			result.put("MethodMessage", "Function is not declared.");
			return result;
		}		

		StringBuffer newVarSource = new StringBuffer(doc.get());
		// StringBuffer.replace takes an exclusive end, hence the +1: with first 50 and last 52,
		// "INT" is replaced by the new type, whatever its length.
		newVarSource.replace(returnTypeFirstCharIndex, returnTypeLastCharIndex + 1, returnType);
		// The document is set before it is written out, so the file and the document hold the same
		// text when the project is updated.
		doc.set(newVarSource.toString());			
		SourceFileUtils.writeToFile(prog, EditorSections.VAR_SECTION, doc.get());
		
		//update project now that there is a change
		EditPOUUtils.updateProject(prog);		

		result.put("MethodResult", Boolean.TRUE);;
		result.put("MethodMessage", "");
		
		return result;
	}	

}
