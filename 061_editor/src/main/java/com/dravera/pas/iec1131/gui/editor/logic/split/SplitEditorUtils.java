package com.dravera.pas.iec1131.gui.editor.logic.split;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

public class SplitEditorUtils {

	/**
	 * Performs the fancification on the open editors of the other POUs affected by errors.
	 * @param astController AstController
	 * @param pouConcerned  POU whose own editors are left out.
	 */
	public static void fancifyEffectedEditors(AstController astController, POU pouConcerned){
		// Keys are POU ids whose errors changed; null or empty means no other editor is fancified.
		Map<String, ArrayList<TextError>> affectedErrors =  astController.getEffectedErrors();
		if(affectedErrors != null && !affectedErrors.isEmpty()){
			Map<A1131TextEditor, POU> editorsToBeFancified = new HashMap<A1131TextEditor, POU>();
			
			//Collect the parent editors to get fancified 
			for(String pouId : affectedErrors.keySet()){
				POU pou = ProjectNavigation.getPOUByID(pouConcerned.getProject(), pouId);
				IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
				// The POU's own editors are left out; its reconciler fancifies them after this
				// call.
				if(!pouConcerned.equals(pou) && editorRef != null){
					IEditorPart editor = editorRef.getEditor(false);
					if(editor != null){
						// The editor must adapt to EditorCollection; all its text editors are
						// fancified, not only the active one.
						EditorCollection editorCollection = (EditorCollection) editor.getAdapter(EditorCollection.class);
						List<IEditorPart> editors = editorCollection.getEditorParts();
						
						// A map, so an editor listed under several POU ids is fancified only once.
						editors.stream().filter(e -> e instanceof A1131TextEditor).forEach(e -> editorsToBeFancified.put((A1131TextEditor)e,pou));
					}
				}
			}
			
			//Refresh the editors to show the new error information.			
			for(A1131TextEditor e : editorsToBeFancified.keySet()){
				Reconciler reconciler = (Reconciler) e.getReconciler();
				// Folding is not updated, since only error colouring changed in those editors.
				reconciler.fancify(editorsToBeFancified.get(e), e, false);
			}
		}
	}
}
