/*
 * Reconciles the two text parts of a split editor together. On each reconcile, both current editor
 * texts are sent to the AST as one POU, the problem markers are renewed and both parts are
 * recoloured. This editor's section id decides which text counts as the declarations.
 */
package com.dravera.pas.iec1131.gui.editor.logic.split;

import com.dravera.pas.hal.Sources;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.text.IRegion;
import org.eclipse.ui.IEditorPart;

/**
 * Reconciler of a split editor of two text parts (declarations above ST or IL code; the split
 * editor uses it only for two text parts): each part's input gets one, for its own editor, linked
 * to the other part. A change in either part sends both
 * parts' texts, as they stand in the editors, to the AST, renews the problem markers and colours
 * both parts.
 */
public class SplitReconciler extends Reconciler {

	private final IEditorPart _linkedEditor;

	private final IEditorPart _editor;

	public SplitReconciler(IEditorPart editor, IEditorPart linkedEditor, POU pou) {
		// The base reconciler gets the editor only when it is an A1131TextEditor, and null
		// otherwise.
		super(pou, editor instanceof A1131TextEditor ? (A1131TextEditor) editor : null);
		_editor = editor;
		_linkedEditor = linkedEditor;
	}

	@Override
	public void reconcile(IRegion partition) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
		// Nothing happens for a project that the project manager does not know or that is not
		// active: no AST update, no markers, no colouring.
		if (pasProject == null || !pasProject.isActive()) {
			return;
		}
		sendSourcesToAST();
		updateProblemMarkers(_project);
		if (_editor instanceof A1131TextEditor) {
			fancify(getPou(), (A1131TextEditor) _editor, true);
		}
		// The linked part is coloured as well, so both parts reflect the same AST state.
		if (_linkedEditor instanceof A1131TextEditor) {
			fancify(getPou(), (A1131TextEditor) _linkedEditor, true);
		}
	}

	/**
	 * Both parts' texts as the editors hold them: the declarations and the code.
	 */
	private void sendSourcesToAST() {
		A1131TextEditor editor = (A1131TextEditor) _editor;
		String first = SourceFileUtils.getOpenEditorSources(editor);
		String second = SourceFileUtils.getOpenEditorSources((A1131TextEditor) _linkedEditor);
		// If this editor holds CODE_SECTION, the linked editor's text is the declarations;
		// otherwise this editor's text is. For example, from the variable part, first is the
		// declarations and second the code.
		boolean editorHoldsCode = EditorSections.CODE_SECTION.name().equals(editor.getPouHalId());
		Sources sources = new Sources();
		AccessHalUtility.addPOUToSources(getPou(), editorHoldsCode ? second : first, editorHoldsCode ? first : second,
				sources);
		SyncManager.getInstance().update(SyncManager.getAstInterface(_project), sources);
	}
}
