/*
 * Removes the mappings that are in error from a project. It can be reached in two ways: as an
 * editor cleanup handler for the active MappingMultiPageEditor, or as an action delegate driven by
 * a structured selection whose first element is a MappingNode. selectionChanged stores that
 * selection in _selection and sets whether the action is enabled, and run later reads the same
 * stored selection, so run only acts after selectionChanged has supplied one. Both paths call
 * isEnabled(IPasProject), which requires an error-severity marker on the project and the
 * "EDIT_FS_ST_PROJECT" feature permission. Each deletion waits for a confirmation dialog, and
 * cancelling it deletes nothing.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.allmappings.handlers;

import com.dravera.pas.platform.gui.commands.ICleanupErrorsInEditorHandler;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.interaspect.mapping.project.tree.MappingNode;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Handler implementation for the command to remove all mappings in error in 
 * the mapping views.
 */
public class AllMappingViewCleanUpErrorsHandler implements ICleanupErrorsInEditorHandler, IEditorActionDelegate {

	/**
	 * Holds the last structured selection passed to selectionChanged. It stays null until one
	 * arrives and is left as it was when a non-structured selection comes in.
	 */
	private IStructuredSelection _selection = null;
	
	/**
	 * Default constructor.
	 */
	public AllMappingViewCleanUpErrorsHandler() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.commands.ICleanupErrorsInEditorHandler#cleanUpErrors(org.eclipse.ui.IEditorPart)
	 */
	@Override
	public void cleanUpErrors(IEditorPart activeEditor) {
		// Any other kind of editor makes this call do nothing.
		if(activeEditor instanceof MappingMultiPageEditor) {
			MappingMultiPageEditor editor = (MappingMultiPageEditor) activeEditor;
			// The cast assumes that a MappingMultiPageEditor always carries an
			// ICMMappingEditorInput.
			ICMMappingEditorInput input = (ICMMappingEditorInput)editor.getEditorInput();
			Project proj = input.getProject();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(proj);
			
			// The window's shell title is reused as the title of the confirmation dialog.
			Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			
			// With the agree-mapping state loaded, agree mappings are checked one at a time.
			// Otherwise whole mapping types are cleaned by severity.
			if (editor.is_agreeMappingEditorStateLoaded()) {
				// Show question dialog
				if(MessageDialog.openConfirm(
						shell,
						shell.getText(),
						PluginTexts.ICMAgreeEditor_RemoveAllConfirmMessage)) {
					// delete all errors
					IMapper mapper = MapperFactory.getMapper(pasProject);
					// Erroneous mappings are collected first and then removed in a single
					// deleteMappings call, which keeps the deletion out of the loop over the
					// mapper's agree mappings.
					List<BaseMapping> mappingsWithError = new ArrayList<BaseMapping>();
					for (AgreeMapping mapping : mapper.getAgreeMappings()) {
						if (MappingMarkerUtil.isInError(pasProject, mapping)) {
							mappingsWithError.add(mapping);
						}
					}
					mapper.deleteMappings(mappingsWithError);
				}
			}
			else {
				// Show question dialog
				if(MessageDialog.openConfirm(
						shell,
						shell.getText(),
						PluginTexts.ICMGeneralEditor_RemoveAllConfirmMessage)) {
					// delete all errors
					IMapper mapper = MapperFactory.getMapper(pasProject);
					// Only types whose severity is exactly SEVERITY_ERROR get a
					// deleteErrorMappings call. For example, if one type reports an error and the
					// rest report warnings, the mapper is called once.
					for (MappingType type : MappingType.values()) {
						int severity = MappingMarkerUtil.getSeverity(pasProject, type);
						if (severity == IMarker.SEVERITY_ERROR) {
							mapper.deleteErrorMappings(pasProject, type);
						}
					}
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.commands.ICleanupErrorsInEditorHandler#isEnabled(org.eclipse.ui.IEditorPart)
	 */
	@Override
	public boolean isEnabled(IEditorPart activeEditor) {
		// Stays false for any editor that is not a MappingMultiPageEditor.
		boolean result = false;
		if(activeEditor instanceof MappingMultiPageEditor) {
			MappingMultiPageEditor editor = (MappingMultiPageEditor) activeEditor;
			ICMMappingEditorInput input = (ICMMappingEditorInput)editor.getEditorInput();
			Project proj = input.getProject();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(proj);

			result = isEnabled(pasProject);
		}
		
		return result;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		
		// Without a stored selection, or when its first element is not a MappingNode, no dialog
		// opens and nothing is deleted.
		if (_selection != null && _selection.getFirstElement() instanceof MappingNode) {
			// Show question dialog
			if(MessageDialog.openConfirm(
					shell,
					shell.getText(),
					PluginTexts.ICMGeneralEditor_RemoveAllConfirmMessage)) {

				MappingNode mappingNode = (MappingNode) _selection.getFirstElement();
				IMapper mapper = MapperFactory.getMapper(mappingNode.getProject());
				// Unlike the editor path, this removes error mappings across the whole project in
				// one call, without checking the severity of each type.
				mapper.deleteAllErrorMappings(mappingNode.getProject());
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// The instanceof test is already false for null, so a null selection leaves both
		// _selection and the action state untouched.
		if (selection != null  && selection instanceof IStructuredSelection) {
			_selection = (IStructuredSelection) selection;
			// An empty selection disables the action. A non-empty selection whose first element is
			// not a MappingNode keeps its previous enablement.
			if (_selection.isEmpty()) {
				action.setEnabled(false);
			} else if (_selection.getFirstElement() instanceof MappingNode) {
				MappingNode mappingNode = (MappingNode) _selection.getFirstElement();
				IPasProject pasProject = mappingNode.getProject();
				// An inactive project disables the action without asking for permissions or marker
				// severity.
				if (pasProject.isActive()) {
					action.setEnabled(isEnabled(pasProject));
				} else {
					action.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Determines whether the mappings in error of the specified {@link IPasProject} can be removed or not.
	 * 
	 * @param pasProject The {@link IPasProject} to be checked
	 * @return <code>true</code> if the project has errors and may be edited; <br>
	 *         <code>false</code> otherwise.
	 */
	public boolean isEnabled(IPasProject pasProject) {
		IAuthenticationService service = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
		boolean deleteAllPermitted = service.evaluateFeatureExpression(
				pasProject,
				"EDIT_FS_ST_PROJECT", false);
		// Uses the severity of the whole project, while cleanUpErrors checks each MappingType on
		// its own.
		int severity = MappingMarkerUtil.getSeverity(pasProject);
		
		// Enabled only if errors exist and editing is permitted
		if (severity == IMarker.SEVERITY_ERROR && deleteAllPermitted) {
			return true;
		}
		
		// Reached when only warnings exist, or when errors exist but the edit permission is
		// missing.
		return false;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorActionDelegate#setActiveEditor(org.eclipse.jface.action.IAction, org.eclipse.ui.IEditorPart)
	 */
	@Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
	}

}
