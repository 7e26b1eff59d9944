/*
 * Adds a variable declaration to a POU's variable-section document as a quick fix. A caller first
 * sets the variable class, the single declaration and the full block text, then calls
 * insertText(POU). That runs a VariableLocationVisitor over the POU's AST and uses getLineNo to
 * find the first existing declaration of the matching class. It then inserts the single
 * declaration at that line, or the whole block at the POU node's line when no matching declaration
 * exists, and brings the POU's editor to the front. The marker and the fix flag are only held here
 * for callers.
 */
package com.dravera.pas.iec1131.gui.quickfix;

import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.VariableLocationVisitor;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class QuickFixGUIHelper {
	private static Logger logger = null;
	private IMarker _marker;
	
	/**
	 * Creates the shared logger on first use and returns the same instance afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(QuickFixGUIHelper.class);
		}
		return logger;
	}

	
	/** Class of variable (VAR, VAR RETAIN etc.)*/ 
	private String _variableClassDefinition = null;
	/** Definition of variable (POSeconds: DINT;)*/
	private String _variableDefinition = null;
	/** Definition of new block (VAR... END_VAR)*/
	private String _fullBlockDefinition = null;
	/** Shall the editor insert the definition or only mark the sections*/
	private boolean _fix = false;
	
	public QuickFixGUIHelper(IMarker marker) {
		_marker = marker;
	}
	
	public void setVariableClassDefinition(String variableClassDefinition) {
		_variableClassDefinition = variableClassDefinition;
	}

	private String getVariableClassDefinition() {
		return _variableClassDefinition;
	}

	private String getVarDefinition() {
		return _variableDefinition;
	}

	public void setVarDefinition(String variableDefinition) {
		_variableDefinition = variableDefinition;
	}

	private String getFullBlockDefinition() {
		return _fullBlockDefinition;
	}

	public void setFullBlockDefinition(String fullBlockDefinition) {
		_fullBlockDefinition = fullBlockDefinition;
	}

	/**
	 * Returns the line number the inserted variable shall get. If there are no variable blocks
	 * in the source -1 is returned
	 * @param variableVisitor
	 * @return line, 0 based
	 */
	public int getLineNo(VariableLocationVisitor variableVisitor) {
		// Stays -1 when the class matches no branch or the matching list is empty.
		int lineNo = -1;
		
		// Must be set before this call, because a null value throws a NullPointerException at the
		// first comparison.
		String varClass = getVariableClassDefinition();
		
		ArrayList<? extends TextNode> nodes = new ArrayList<TextNode>();
		
		// The VAR CONSTANT and VAR RETAIN branches use contains rather than an exact match. VAR
		// RETAIN PERSISTENT must therefore be tested before VAR RETAIN, since it also contains
		// that text.
		if (varClass.equalsIgnoreCase("VAR")) {
			nodes = variableVisitor.getVars();
		}
		
		else if (varClass.contains("VAR CONSTANT")) {
			nodes = variableVisitor.getLocalConstantVars();
		}
		else if (varClass.contains("VAR RETAIN PERSISTENT")) {
			nodes = variableVisitor.getRetainPerVars();
		}
		
		else if (varClass.contains("VAR RETAIN")){
			nodes = variableVisitor.getRetainVars(); 
		}		
	
		else if (varClass.equalsIgnoreCase("VAR_INPUT")){
			nodes = variableVisitor.getInputVars();
		}	
		else if (varClass.equalsIgnoreCase("VAR_INPUT RETAIN PERSISTENT")){
			nodes = variableVisitor.getInputRetainPerVars();
		}	
		else if (varClass.equalsIgnoreCase("VAR_INPUT RETAIN")){
			nodes = variableVisitor.getInputRetainVars();
		}	
		else if (varClass.equalsIgnoreCase("VAR_OUTPUT")){
			nodes = variableVisitor.getOutputVars();
		}	
		else if (varClass.equalsIgnoreCase("VAR_OUTPUT RETAIN PERSISTENT")){
			nodes = variableVisitor.getOutputRetainPerVars(); 
		}	
		else if (varClass.equalsIgnoreCase("VAR_OUTPUT RETAIN")){
			nodes = variableVisitor.getOutputRetainVars();
		}	
		else if (varClass.equalsIgnoreCase("VAR_IN_OUT")){
			nodes = variableVisitor.getIOVars();
		}	
		else if (varClass.equalsIgnoreCase("VAR_EXTERNAL")){
			nodes = variableVisitor.getExternalVars();
		}	
		else if (varClass.equalsIgnoreCase("VAR_EXTERNAL CONSTANT")){
			nodes = variableVisitor.getExternalConstantVars();
		}	
		else if (varClass.equalsIgnoreCase("VAR_GLOBAL")){
			nodes = variableVisitor.getGlobalVars();		
		}
		else if (varClass.equalsIgnoreCase("VAR_GLOBAL CONSTANT")){
			nodes = variableVisitor.getGlobalConstantVars();
		}
		else if (varClass.equalsIgnoreCase("VAR_GLOBAL RETAIN PERSISTENT")){
			nodes = variableVisitor.getGlobalRetainPerVars();
		}
		else if (varClass.equalsIgnoreCase("VAR_GLOBAL RETAIN")){
			nodes = variableVisitor.getGlobalRetainVars();
		}
		else if (varClass.equalsIgnoreCase("VAR_TEMP")){
			nodes = variableVisitor.getTempVars();
		}	
			
		// Uses the line of the first declaration in the list, so the new line goes in front of it
		// inside the existing block.
		if (nodes.size() != 0) {
			TextNode node = nodes.get(0);
			lineNo = node.getLine();
		}
		return lineNo;
	}
	
	/**
	 * Passes offset 0, so the text goes exactly on the line that getLineNo reports.
	 */
	public void insertText(POU pou) {
		VariableLocationVisitor variableVisitor = new VariableLocationVisitor();
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		// When no AST node is found, the visitor is not applied and is passed on unvisited.
		if (astNode != null) {
			astNode.apply(variableVisitor);
		}
		
		insertText(variableVisitor, pou, 0);
	}
	
	/**
	 * Inserts the var definition as text at the given line offset to the current document
	 * @param variableVisitor AST-Visitor to navigate to the correct lines
	 * @param offset define an optional offset to the line numbers returned by the {@link QuickFixGUIHelper#getLineNo(VariableLocationVisitor)} method
	 * @param pou pou to insert text into
	 */
	private void insertText(VariableLocationVisitor variableVisitor, POU pou,int offset) {
		String insertText = "";
		int startLine = -1;
		
		try {
			IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.VAR_SECTION);
		
		    // The offset is added before the -1 test. With offset 0, -1 still means that no
		    // matching block exists.
		    startLine = getLineNo(variableVisitor) + offset ; 
			boolean continueOn = false; 
			
			// The platform line separator keeps the declaration on its own line, because the
			// insertion point is the start of an existing line.
			if ( startLine != -1) 
			{
				insertText = getVarDefinition() + System.getProperty("line.separator");
				continueOn = true; 
			}
			else {
				// Fallback path: a whole VAR...END_VAR block goes at the POU node's line. Nothing
				// is inserted if that node is unrecognised.
				TextNode node = variableVisitor.getPouNode();				
				if (!(node instanceof AUnrecognisedElem)) {
					startLine = node.getLine();
					insertText = getFullBlockDefinition();
					continueOn = true;
				}
				
			}
			if (continueOn) {
				int lineOffset = doc.getLineOffset(startLine);				
				doc.replace(lineOffset, 0, insertText);
				
				// activate the editor to view the changes of the quick fix
				IEditorReference ref = EditorController.getCurrentEditorRef(pou);
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().activate(ref.getPart(true));

			}
			
		} catch (BadLocationException e) {
			// A line past the end of the document ends up here. The insertion and the editor
			// activation are then both skipped.
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
	}
	
	/**
	 * Reports whether the editor should insert the definition or only mark the sections.
	 */
	public boolean isFix() {
		return _fix;
	}

	public void setFix(boolean _fix) {
		this._fix = _fix;
	}

	public IMarker getMarker() {
		return _marker;
	}

	public void setMarker(IMarker _marker) {
		this._marker = _marker;
	}


}
