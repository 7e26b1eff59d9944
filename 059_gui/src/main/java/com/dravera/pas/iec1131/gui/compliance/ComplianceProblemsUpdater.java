package com.dravera.pas.iec1131.gui.compliance;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

/**
 * This class is responsible for updating the problem markers on POUs
 */
public class ComplianceProblemsUpdater
{
	private IPasProject _pasProject;
	private ProblemMarkerUtils _pmu;

	public ComplianceProblemsUpdater(IPasProject pasProject)
	{
		_pasProject = pasProject;
		_pmu = new ProblemMarkerUtils();
	}
	
	/**
	 * Update the problem markers for the POUs whose ids appear in the input set.
	 * In addition, this function also fancifies the editor to refresh the highlighting
	 * and error annotations on the graphical editor 
	 * @param affectedIds ids of the POUs to update
	 */
	public void updateMarkers(Set<String> affectedIds){
		// Ids are looked up in this project's model only, so the set of POUs can be smaller than
		// the set of ids when several ids resolve to the same POU.
		Project projectModel = _pasProject.getModel();

		//get the POUs whose markers need to be updated!
		//The input set contains the list of POU Ids!
		Set<POU> pousToUpdate = affectedIds.stream()
				.map(id-> ProjectNavigation.getPOUByID(projectModel, id))
				.collect(Collectors.toSet());

		//update the markers for the POUs
		_pmu.updateProblemMarkers(pousToUpdate);

		//refresh the fanciness of the Ld graphical editors
		fancifyLdPous(pousToUpdate);

		//refresh the navigation tree
		POUController.refreshNavTree();
    }
	
	/**
	 * Fancify ld pous to show red squiggilies in the graphical editor
	 */
	private void fancifyLdPous(Collection<POU> pous)
	{
		// This runs after the markers are updated, so the redraw picks up the new problem state.
		for(POU pou : pous)
		{
            if( pou instanceof HalPouSource )
            {
                // Only LD sources are refreshed here because the graphical editor is the one that
                // needs its highlighting and error annotations redrawn after the markers change.
                if( ((HalPouSource)pou).getLanguage() == POULanguage.LD )
                {
                	// A null reference means the POU has no open editor, so there is nothing to
                	// refresh.
                	IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
                	if( editorRef != null){
                		// Passing false keeps an editor that has not been restored yet from being
                		// instantiated just to refresh it.
                		IEditorPart editorPart = editorRef.getEditor(false);
                		if( editorPart == null )
                		{
                			continue;
                		}
                		EditorCollection editors = (EditorCollection) editorPart.getAdapter(EditorCollection.class);
                		// The editor part can hold several sub-editors, and only the source
                		// editors among them carry a reconciler that can redraw the annotations.
                		for(IEditorPart element : editors.getEditorParts()) {
                			if(element instanceof ASourceEditor)
                			{
                				ASourceEditor editor = (ASourceEditor) element;
                				Reconciler r = (Reconciler) editor.getReconciler();
                				r.fancify(pou,null,false);
                			}
                		}
                	}
                }
            }
        }
	}
}
