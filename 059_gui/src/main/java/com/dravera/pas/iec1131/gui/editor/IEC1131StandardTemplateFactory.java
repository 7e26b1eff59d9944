package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouGetterVisitor;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorPart;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Base for template support; it reads the POU, variables and current word from the active editor.
 */
public class IEC1131StandardTemplateFactory {

	protected AstController _controller = null;

	private static Logger logger = null;

	public static Logger getLogger() {

		if (logger == null) {

			// the core plug in system is used for the logger
			logger = PlatformCorePlugin
					.getLogger(IEC1131StandardTemplateFactory.class);

		}

		return logger;
	}

	protected POU getPou() {
		// POU that the user has chosen to edit at this time
		IEditorPart editorPart = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		EditorCollection editorsControllers = (EditorCollection) editorPart
				.getAdapter(EditorCollection.class);
		List<IEditorPart> editors = editorsControllers.getEditorParts();

		// The first editor part is expected to be the source editor holding the POU; otherwise
		// null is returned.
		if (editors.get(0) instanceof ASourceEditor) {

			ASourceEditor anEditor = (ASourceEditor) editors.get(0);

			return (POU) anEditor.getPOU();

		}
		return null;
	}

	/**
	 * The code templates of the language for the given POU; the languages' factories give them.
	 */
	public Template[] generateAllTemplates(String whiteSpace, POU pou) {
		return new Template[0];
	}

	/**
	 * The code templates of the language for the POU of the active editor.
	 */
	public Template[] generateAllTemplates(String whiteSpace) {
		return generateAllTemplates(whiteSpace, getPou());
	}

	/**
	 * Returns an empty set when the id is null or no ordinary variables are collected; never
	 * returns null.
	 */
	protected Set<PVariable> getFbVars(POU pou, AstController controller) {
		// Build a set of the ordinary variables of function block type
		Set<PVariable> fbPOUVars = new HashSet<PVariable>();
		if (pou instanceof POU) {
			if (pou.getId() != null) {
				PElem elem = controller.getElemById(pou.getId());
				HashMap<String, ArrayList<PVariable>> orginaryVars = controller
						.getVariableDeclCollectorProxy().getOrdinaryFor(elem);

				if (orginaryVars != null) {
					for (ArrayList<PVariable> vars : orginaryVars.values()) {

						for (PVariable var : vars) {

							// extract those that are of type Function block
							// program
							if (var.getType() instanceof AFunctionblockPou) {
								fbPOUVars.add(var);
							}
						}
					}
				}
			}
		}
		return fbPOUVars;
	}

	/**
	 * Returns null when no controller is set; callers must handle that case.
	 */
	protected HashMap<String, ArrayList<AFunctionVarSection>> getFunctionsFromAST() {

		PouGetterVisitor visitor = new PouGetterVisitor(_controller);
		HashMap<String, ArrayList<AFunctionVarSection>> map = null;
		if (_controller!=null) {
			_controller.apply(visitor);
			map =visitor.getFunctions();
		}
		return map;
	}

	protected boolean isNonWordCharacter(char ch) {
	
		// Character.isWhitespace already covers '\n', so only whitespace ends a word.
		if (Character.isWhitespace(ch) || ch == '\n') {
			return true;
		}
		
		return false;
	}
	
	protected String getCurrentWord() {

		String currentWord = "";

		try {
			IWorkbenchWindow activeWindow = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow();
			if (activeWindow != null) {

				IEditorPart editorPart = activeWindow.getActivePage()
						.getActiveEditor();
				EditorCollection activeEditor = (EditorCollection) editorPart
						.getAdapter(EditorCollection.class);

				// The text editor is taken as the second editor part; a collection with fewer
				// parts throws IndexOutOfBoundsException, which is not caught.
				A1131TextEditor editor = (A1131TextEditor) activeEditor
						.getEditorParts().get(1);

				IDocument doc = editor.getDocument();

				int offset = editor.getCaretOffset();
				char ch;
				
				// Walk backwards from the caret; the offset may be 0, so the
				// loop stops before reading in front of the document start
				for (int i = offset; i > 0 ; i--) {
					ch = doc.getChar(i - 1);
					
					if (isNonWordCharacter(ch)) {
						break;
					}
					
					// Skip the ( character
					if (ch != '(') {

						// Characters are prepended, so with "foo(" before the caret the word
						// becomes "foo"; '(' is dropped anywhere in the word.
						currentWord = ch + currentWord;
					}
				}

			}

		} catch (NullPointerException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e.fillInStackTrace());
			e.printStackTrace();
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e.fillInStackTrace());
			e.printStackTrace();
		} catch (IllegalStateException e){
			// IllegalStateException is logged but not written to this class's logger.
			ExceptionLogger.logException(e);		}

		return currentWord;
	}
}
