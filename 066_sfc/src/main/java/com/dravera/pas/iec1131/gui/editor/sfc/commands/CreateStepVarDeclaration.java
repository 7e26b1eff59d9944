/*
 * Writes SFC step variable declarations into the text of a POU's variable section.
 * insertNewStepVarDeclaration first drops names the POU already declares, either as locals or
 * externals, ignoring case. It then runs a visitor over the POU's AST to find the existing step
 * variables. insertText either adds one line per name after the last of those variables or appends
 * a new step variable block to the end of the document. When text is written, the POU's editor is
 * activated.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.SFCStepVariableLocationVisitor;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.NewPOUFile;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * This class inserts declarations of step variables into the variable
 * section of the given POU.
 */
public class CreateStepVarDeclaration {
	/**
	 * This is the very set the caller passed in, and already-declared names are removed from it in
	 * place.
	 */
	private Set<String> _stepNames;
	private POU _pou;

	public CreateStepVarDeclaration(POU pou, Set<String> stepNames) {
		_stepNames = stepNames;
		_pou = pou;
	}

	public void insertNewStepVarDeclaration() {

		SFCStepVariableLocationVisitor variableVisitor = new SFCStepVariableLocationVisitor();
		// The AST node can be null; it is then still passed to varAlreadyExist, and the visitor is
		// not applied to it.
		PElem pElem = AccessHalUtility.getInstance().getCorrrectAstNode(_pou);
		Iterator<String> iterator = _stepNames.iterator();
		while (iterator.hasNext()) {
			String stepVarName = iterator.next();
			// Names are removed through the iterator, which avoids a
			// ConcurrentModificationException while looping over the set.
			if (varAlreadyExist(pElem, stepVarName))
				iterator.remove();
		}
		if (pElem != null)
			pElem.apply(variableVisitor);
		insertText(variableVisitor, _stepNames);
	}

	private void insertText(SFCStepVariableLocationVisitor variableVisitor, Set<String> stepVarsToDec) {
		IDocument doc;
		String insertText = "";
		int startLine = -1;
		try {
			doc = SourceFileUtils.getDocumentsForEditorSection(_pou, EditorSections.VAR_SECTION);
			// -1 means the visitor found no step variable, which leads to the branch that appends
			// a whole block.
			startLine = getLineNo(variableVisitor);
			boolean continueOn = false;
			if (startLine != -1) {
				// Insert each new declaration after the existing step variables
				int lineOffset = -1;
				Iterator<String> stepVarsIterator = stepVarsToDec.iterator();
				for (int i = 0; i < stepVarsToDec.size(); i++) {
					lineOffset = doc.getLineOffset(startLine + i);
					insertText = stepVarsIterator.next() + " : " + "SFC_STEP" + ";" + System.getProperty("line.separator");
					// A replace of length zero is a pure insertion; no existing text is
					// overwritten.
					doc.replace(lineOffset, 0, insertText);
				}
			    continueOn = true;
			} else {
				// No step variables found, append a new step variable block
				TextNode node = variableVisitor.getPouNode();
				// An unrecognised POU node leads to no insertion, and continueOn stays false, so
				// the editor is not activated.
				if (!((Object) node instanceof AUnrecognisedElem)) {
					startLine = node.getLineEnd();
					insertText = getStepVarBlockDefinition(stepVarsToDec);
					StringBuffer text = new StringBuffer();
					text.append(doc.get().substring(0));
					text.append(insertText);
					// The document is set to its previous content followed by the new block, which
					// places the block at the very end.
					doc.set(text.toString());
					continueOn = true;
				}
			}
			if (continueOn) {
				IEditorReference ref = EditorController.getCurrentEditorRef(_pou);
				// getPart(true) restores the editor part if needed, so the page can activate the
				// editor holding the new declarations.
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().activate(ref.getPart(true));
			}
		} catch (BadLocationException e) {
			// A bad line offset is logged and not thrown, and any lines already inserted in the
			// loop stay in the document.
			ExceptionLogger.logException(e);
		}
	}

	private boolean varAlreadyExist(PElem pElem, String stepVar) {
		// Locals and externals come from the project's AST controller; a null map from either
		// lookup counts as having no names.
		AstController astController = AstControllerFactory.getInstance().getAstController(_pou.getProject());
		VariableDeclCollectorProxy varDeclProxy = astController.getVariableDeclCollectorProxy();
		Collection<String> existingVarNames = new HashSet<String>();
		HashMap<String, ArrayList<PExternalVariable>> externals = varDeclProxy.getExternalsFor(pElem);
		existingVarNames.addAll(externals == null ? Collections.<String>emptySet() : externals.keySet());
		HashMap<String, ArrayList<PVariable>> locals = varDeclProxy.getLocalsFor(pElem);
		existingVarNames.addAll(locals == null ? Collections.<String>emptySet() : locals.keySet());
		// Both sides are upper-cased, so "Step1" matches an existing "STEP1".
		existingVarNames = existingVarNames.stream().map(v -> v.toUpperCase()).collect(Collectors.toSet());
		if (existingVarNames.contains(stepVar.toUpperCase()))
			return true;
		return false;
	}

	/**
	 * Step variable region, if its not already available
	 */
	private String getStepVarBlockDefinition(Set<String> stepVarsToDec) {
		// The block text comes from NewPOUFile, so it matches the layout used when a new POU file
		// is created.
		return NewPOUFile.createStepVarDeclarationArea(stepVarsToDec).toString();
	}

	/**
	 * Line number of the last declared step variable.
	 */

	public int getLineNo(SFCStepVariableLocationVisitor variableVisitor) {
		int lineNo = -1;
		List<PVariable> nodes = variableVisitor.getStepVars();
		// If region not exist return -1
		if (nodes.size() != 0) {
			// The last element the visitor collected is taken as the last step variable, so the
			// result depends on the visitor's list order.
			TextNode node = (TextNode) nodes.get(nodes.size() - 1);
			lineNo = node.getLine();
		}

		// Returns -1 when no step variables exist; otherwise it returns the line the text node
		// reports.
		return lineNo;
	}
}
