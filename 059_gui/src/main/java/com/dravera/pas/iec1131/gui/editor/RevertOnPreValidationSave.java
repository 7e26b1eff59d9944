/*
 * Refreshes the compiler's view of POUs after a save whose post-validation failed, so the AST and
 * problem markers are rebuilt from each edited POU rather than from the rejected editor content.
 * Only noftifyOfSave does work; the other pre-save hooks accept the save, do nothing or return
 * null. POUs are first gathered from every editor part into one set, then each one that belongs to
 * an active project and is already known to that project's AST is resynchronised and has its
 * markers recomputed.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.compare.CompareItemsCollection;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

public class RevertOnPreValidationSave implements IPreSaveValidation {

	@Override
	public void validateSave(List<IEditorPart> editorParts) {
		//Nothing to do in Design Phase
		return;
	}

	@Override
	public boolean okToContinueSave(List<IEditorPart> editorParts) {
		// Never blocks a save, so the save always goes ahead and only noftifyOfSave reacts to the
		// result.
		return true;
	}

	@Override
	public void notifyOfCancel(List<IEditorPart> editorParts) {
		return;
	}

	@Override
	public void noftifyOfSave(boolean postValidationSuccessfull,
							  List<IEditorPart> editorParts) {

		// A set, so a POU open in several editors, or shown on both sides of a compare, is
		// resynchronised only once.
		HashSet<POU> allPOUs = new HashSet<POU>();

		// A successful validation leaves the AST as it is; only a failed one triggers the revert
		// below.
		if (postValidationSuccessfull == true) {
			return;
		}
		
		for (IEditorPart currentPart : editorParts) {
			IEditorInput input = currentPart.getEditorInput();
			PBaseObject objectEdited = null;
			
			if (input instanceof SplitEditorInput) {
				SplitEditorInput currentEditorInput = (SplitEditorInput)input;
				IEditorInput[] currentInputs = currentEditorInput.getEditorInputs();
				// The second input of a split editor is the one whose POU is taken; the cast
				// assumes at least two inputs and that the second is a POUEditorInput.
				POUEditorInput thisBottomEditorInput = (POUEditorInput) currentInputs[1];
				objectEdited = thisBottomEditorInput.getPOU();

				// Ladder and SFC code sections have generated resources, which are removed before
				// the POU is reloaded; the cast to Program means such a POU is expected to be a
				// Program.
				if (SourceFileUtils.isLadderEditor( (POU)objectEdited, EditorSections.CODE_SECTION) || SourceFileUtils.isSFCEditor( (POU)objectEdited, EditorSections.CODE_SECTION) ) {
					//remove previously generated ladder sfc resources
					SourceFileUtils.removeLdSfcResourceBeforeLoad( (Program)objectEdited );
				}
				
				allPOUs.add( (POU)objectEdited );
			} else if (input instanceof POUEditorInput) {
				POUEditorInput pouInput = (POUEditorInput) input;
				objectEdited = pouInput.getPOU();
				
				allPOUs.add( (POU)objectEdited );
			} else if( input instanceof CompareEditorInput ) {
				//collect the compared POUs that belong to an active project
				CompareItemsCollection items = (CompareItemsCollection) input.getAdapter(CompareItemsCollection.class);
				// Both sides are read once the collection is non-empty, and each is kept only when
				// its project is active, so a compare against an inactive project reverts just the
				// active side.
				if(items != null && items.isEmpty() != true) {
					POU pou = items.getLeftPOU();
					if(pou.getProject().isActive()) { allPOUs.add(pou); }
					
					pou = items.getRightPOU();
					if(pou.getProject().isActive()) { allPOUs.add(pou); }
				}
			}
		}
		
		ProblemMarkerUtils utils = new ProblemMarkerUtils();
		for (POU pou : allPOUs) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
			if (pasProject != null && pasProject.isActive()) {
				AstController astCtrlr = AstControllerFactory.getInstance()
						.getAstController( pasProject.getModel() );
				
				// POUs that are absent from the AST are skipped, so nothing is added to it here.
				if (astCtrlr.getElemById(pou.getId()) != null) {
					SyncManager sManager = SyncManager.getInstance();
					sManager.updateASTWithClosedPOU( pou.getProject(), pou);
					
					utils.updateProblemMarkers(pasProject.getModel(), pou);
				}
				
			}
		}
		
	}

	@Override
	public Map<IEditorPart, List<String>> getDependentEditorList(List<IEditorPart> editorParts) {
		return null;
	}

	@Override
	public void continueWithoutSave(List<IEditorPart> editorParts) {
		return;
	}
	
	@Override
	public List<IEditorPart> getEditorsWithErrors(IEditorPart[] editorParts) {
		return null;
	}

}
