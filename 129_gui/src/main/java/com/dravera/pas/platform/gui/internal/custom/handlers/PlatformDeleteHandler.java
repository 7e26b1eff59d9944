/*
 * Deletes the model objects selected in the project navigator, or a selection set beforehand, when
 * the delete command runs. execute turns the selection into PBaseObject nodes and runs the
 * contributed pre-delete validators in PlatformDeleteJob, which sets the shared _delete and
 * _isShowBasicDeleteConfirmDialog flags. It then asks for confirmation, closes editors and runs
 * PlatformPostDeleteJob. That job deletes whole projects through the project manager; for other
 * nodes it runs post-delete validators, trims the clipboard and executes an EMF delete command,
 * then saves and refreshes. Both jobs read handler fields that execute fills first (selectedNodes,
 * type, isOfTypeProject, deleteAction), so they must only run from execute, in that order.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.internal.search.TextSearchPageUtils;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.internal.view.properties.PlatformPropertySheet;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.PostEditUtil;
import com.dravera.pas.platform.gui.util.ProjectSortUtil;
import com.dravera.pas.platform.gui.util.ViewUtils;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.gui.validation.IPreDeleteValidation;
import com.dravera.pas.platform.logic.ISSPConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.ui.action.DeleteAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.part.WorkbenchPart;

/**
 * The delete handler allows the deletion of resources.
 */
public class PlatformDeleteHandler extends AbstractHandler {

	/**
	 * Set true by execute before pre-validation and cleared by PlatformDeleteJob when a veto
	 * dialog returned CANCEL; execute returns null as soon as it is false.
	 */
	protected boolean      _delete = true;

	/**
	 * When false, confirmDelete returns true without showing its dialog; PlatformDeleteJob sets it
	 * false after any veto dialog answered OK or CANCEL, so the user is not asked twice.
	 */
	protected boolean      _isShowBasicDeleteConfirmDialog = true;

	/**
	 * If this flag is set then the delete operation will not prompt the user for
	 * confirmation. This flag is set by executeWithNoDeleteConfirmation.
	 */
	private boolean ignoreConfirmation = false;

	/**
	 * If this flag is set then the delete operation is carried out as part of a drag and drop.
	 * This ensures that when an object is moved vetoing via {@link IPreDeleteValidation} is performed 
	 */
	private boolean movingAsPartOfDragAndDrop = false;

	/**
	 * Reloaded from the extension registry on each execute and walked in registry order by
	 * PlatformDeleteJob.
	 */
	List<IPreDeleteValidation> preDeleteValidators;
	
	/**
	 * The selection on the viewer for which delete is performed.
	 */
	protected IStructuredSelection selection;
	
	/**
	 * The type of the selected element of the container.
	 */
	private String type;
	
	/**
	 * Type project flag.
	 */
	private boolean isOfTypeProject;

	/**
	 * The children of the selected nodes, used when a structural folder is deleted.
	 */
	private List<PBaseObject> onlyChildrenOfSelectedNodes;

	/**
	 * The action used to create the delete command.
	 */
	private DeleteAction deleteAction;

	/**
	 * The selected objects.
	 */
	private List<PBaseObject> selectedNodes;
	
	/**
	 * The first selected (for cases when if all should be the same).
	 */
	private PObject selectedPObject;

	/**
	 * Value returned by execute: reset to null on each call, set to true by PlatformPostDeleteJob
	 * on success and false when it fails; it stays null when the user declines or a veto cancels.
	 */
	private Object result;


	/**
	 * Returns the logger for this class.<br>
	 * <br>
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PlatformDeleteHandler.class);
	}

	/**
	 * When true, getSelection returns only the stored selection, and in the workbench execute
	 * skips pre-validation unless a drag and drop move is in progress.
	 */
	private boolean replaceDelete=false;
	
	/**
	 * Runs PlatformDeleteJob, which works on the handler's selectedNodes field and leaves its
	 * verdict in _delete and _isShowBasicDeleteConfirmDialog.
	 */
	private void runPreValidation(Shell shell, List<PBaseObject> selectedNodes) {

		// Obtain a display object - or null
		Display display = shell == null ? null : shell.getDisplay();

		// Run the job in a progress dialog when a shell is available, otherwise run it directly.
		PlatformDeleteJob pdj = new PlatformDeleteJob(display);
		try {
			if (shell != null) {

				NoCancelButtonProgressMonitor dlg = new NoCancelButtonProgressMonitor(shell);
				// The job shows its veto dialogs through Display.syncExec, so it can run inside
				// the progress dialog away from the UI thread.
				dlg.run(true, false, pdj);

			} else {
				// With no shell there is no display, so no veto dialog is shown, the result list
				// stays empty and both flags end up true.
				pdj.run(null);
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			// A failure is logged and rethrown unchecked, so execute stops before any confirmation
			// or deletion.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Executes this delete handler.<br>
	 * <br>
	 * (Inherit doc. from super class)
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {

		Shell shell = HandlerUtil.getActiveShell(event);

		result = null;
		
		// Reads the navigator's current selection unless a selection was set through setSelection
		// or replaceDelete is on.
		IStructuredSelection selection = getSelection();

		PlatformCorePlugin.getUserActionsLogger().log( Level.toLevel("USER_ACTION"), "Deleting " + selection );
		
		// An empty selection returns null before any other field is touched.
		if (selection == null || selection.size() == 0) {
			getLogger().warn("no object selected");
			return result;
		}

		selectedNodes = new ArrayList<PBaseObject>();
		selectedPObject = null;
		// A project-properties element is replaced by its model Project so that the project
		// deletion path runs; only the first element is taken and the rest of the selection is not
		// added.
		if (PasProjectPackage.eINSTANCE.getProjectProperties().isInstance(selection.getFirstElement())) {
			PasProject pasProject = (PasProject) selection.getFirstElement();
			Project project = pasProject.getModel();
			selectedNodes.add(project);
			selectedPObject = project;
		} else {
			// Elements that do not adapt to PObject are dropped; if none adapt there is nothing to
			// delete.
			selectedNodes = adaptSelection(selection);
			if (selectedNodes == null || selectedNodes.isEmpty()) {
				return null;
			}
			// The first node supplies the type and the name used later; the cast holds because the
			// base adaptSelection adds only PObject instances.
			selectedPObject = (PObject) selectedNodes.get(0);
		}
		
		// These flags keep the values of the previous call, where a veto may have cleared them, so
		// they are reset before validation.
		_delete = true;
		_isShowBasicDeleteConfirmDialog = true;

		preDeleteValidators = getPreDeleteValidators();
		
		type = selectedPObject.getObjectType();
		// Equivalent to selectedPObject instanceof Project.
		isOfTypeProject = !((selectedPObject instanceof Project) == false);
		if(PlatformUI.isWorkbenchRunning()){
			// In the workbench, validators run for non-project deletes that are neither
			// confirmation-free nor replacements, and always for drag and drop moves. For example,
			// executeWithNoDeleteConfirmation on a plain delete skips them, while the same call
			// during a move runs them. Outside the workbench they always run.
			if((!isIgnoreConfirmation() && !isOfTypeProject && !replaceDelete) || isMovingAsPartOfDragAndDrop()){
				runPreValidation(shell, selectedNodes);
			}
		} else {
			runPreValidation(shell, selectedNodes);
		}
		if (!_delete) {
			return null;
		}
		
		// Returns true without asking when a veto dialog was already confirmed, confirmation is
		// ignored, or there is no workbench or shell.
		if (confirmDelete(shell, selectedNodes, selectedPObject, isIgnoreConfirmation())) {
			PlatformCorePlugin.getUserActionsLogger().log( Level.toLevel("USER_ACTION"), "OK pressed, Deletion confirmed" );

			// Editors are closed for the nodes and all their descendants before the model objects
			// disappear.
			closeEditors(selectedNodes);

			// The true argument makes the EMF DeleteAction also remove references to the deleted
			// objects.
			deleteAction = new DeleteAction(PlatformTransactionUtils.getWorkspaceEditingDomain(), true);

			onlyChildrenOfSelectedNodes = new ArrayList<PBaseObject>();
			// For a structural folder type, taken from the first node only, the folders themselves
			// stay and their direct children are deleted instead. Two folders with 3 and 2
			// children give a selectedNodes of 5 children.
			if (MetaDataReader.INSTANCE.isStructuralFolder(type)) {
				for (PBaseObject selectedNode : selectedNodes) {
					List<PBaseObject> children = selectedNode.getChildren();
					for (PBaseObject child : children) {
						onlyChildrenOfSelectedNodes.add(child);
					}
				}
				selectedNodes = onlyChildrenOfSelectedNodes;
			}

			// Obtain a display object - or null
			Display display = shell == null ? null : shell.getDisplay();

			// Run the job in a progress dialog when a shell is available, otherwise run it directly.
			PlatformPostDeleteJob ppdj = new PlatformPostDeleteJob(display);
			try {
				if (shell != null) {

					NoCancelButtonProgressMonitor dlg = new NoCancelButtonProgressMonitor(shell);
					// Same run pattern as pre-validation: a progress dialog with a shell, a direct
					// call without one.
					dlg.run(true, false, ppdj);

				} else {
					ppdj.run(null);
				}

			} catch (Exception e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}

			// The navigator is refreshed only when the problems view exists.
			if (PlatformUI.isWorkbenchRunning()) {
				
				PlatformProblemView problemsViewer = PlatformProblemView.getReferenceToProblemsView();

				if (problemsViewer != null) {
					problemsViewer.refreshViewer();
					refreshNavTree();
				}				
			}

		}
		
		// Reached after a decline as well as after a delete, so the search page is refreshed
		// either way.
		TextSearchPageUtils.INS.refresh();		
		return result;
	}

	/**
	 * Uses the platform adapter manager on each element and keeps the PObject adapters in
	 * selection order; elements with no such adapter are skipped, so the list can be shorter or
	 * empty.
	 */
	protected List<PBaseObject> adaptSelection(IStructuredSelection initialSelection) {
		List<PBaseObject> result = new ArrayList<PBaseObject>();
		List<?> elements = initialSelection.toList();
		for (Object element : elements) {
			Object adapter = Platform.getAdapterManager().getAdapter(element, PObject.class);
			if (FrameworkPackage.eINSTANCE.getPObject().isInstance(adapter)) {
				result.add((PObject) adapter);
			}
		}
		return result;
	}

	/**
	 * Finds the navigator view by id in the active page of the active workbench window and
	 * refreshes its viewer.
	 */
	private static void refreshNavTree() {
		
		if (PlatformUI.isWorkbenchRunning()) {
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
			IViewPart view = workbenchWindow.getActivePage().findView("com.dravera.pas.platform.cnf.view");
			CommonNavigator commonNavigator = (CommonNavigator) view;
			CommonViewer vw = commonNavigator.getCommonViewer();
			vw.refresh();
		}
	}

	/**
	 * Builds a single EMF delete command for all nodes and runs it on the workspace editing
	 * domain's command stack inside a PASAbstractEMFOperation; any failure is logged and rethrown
	 * unchecked.
	 */
	public static void deleteCollectionOfProjectSubNodes(DeleteAction deleteAction, List<PBaseObject> selectedNodes) throws ExecutionException {
		final Command deleteCommand = deleteAction.createCommand(selectedNodes);
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformUIPlugin.getProjectManager()
				.getWorkspaceEditingDomain(), "DeleteHandler") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

				// The command is created before the operation and captured as final, so only
				// execution happens inside the operation.
				PlatformTransactionUtils.getWorkspaceEditingDomain().getCommandStack().execute(deleteCommand);
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("cannot run delete command - Project sub nodes", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Depth first: each node is validated before its children, and recursion ends at nodes with no
	 * children. Nodes A(B, C) are visited in the order A, B, B's descendants, then C.
	 */
	public static void callValidatePostDelete(List<PBaseObject> selectedNodes) {
		int size = selectedNodes.size();
		if (size > 0) {
			for (PBaseObject deletedObject : selectedNodes) {
				validatePostDelete(deletedObject);
				callValidatePostDelete(deletedObject.getChildren());
			}
		}
	}

	/**
	 * The flag is never reset here, so later execute calls on this instance also skip
	 * confirmation.
	 */
	public Object executeWithNoDeleteConfirmation(ExecutionEvent event) throws ExecutionException {
		setIgnoreConfirmation(true);
		return execute(event);
	}

	/**
	 * Determines whether to display a delete confirmation dialog. If the dialog
	 * is not shown, it always returns true (indicating confirmation). If the
	 * dialog is shown, it returns the user result.<br>
	 * <br>
	 * 
	 * @return true if delete is confirmed and false if the user declined the
	 *         confirmation dialog.
	 */
	protected boolean confirmDelete(Shell shell, List<PBaseObject> selectedNodes, PObject selectedPObject, boolean ignoreConfirmation) {
		// Without a running workbench or a shell no dialog can be shown, so deletion counts as
		// confirmed.
		if (PlatformUI.isWorkbenchRunning() && shell != null) {	
			if (!_isShowBasicDeleteConfirmDialog) {
				return true;
			}
			if (ignoreConfirmation) {
				return true;
			}
			String message = getDialogMessage(selectedNodes, selectedPObject);
			return MessageDialog.openConfirm(shell, PASMessages.DeleteConfirmDialog_TITLE, message);
		} else
			return true;
	}

	/**
	 * Same depth-first walk as callValidatePostDelete; it does nothing when the workbench is not
	 * running.
	 */
	public static  void closeEditors(List<PBaseObject> selectedNodes) {
		if (PlatformUI.isWorkbenchRunning()){
			int size = selectedNodes.size();
			if (size > 0) {
				for (PBaseObject deletedObject : selectedNodes) {
					EditorLinkUtil.closeEditor(deletedObject);
					closeEditors(deletedObject.getChildren());
				}
			}
		}
	}
	
	public boolean isIgnoreConfirmation() {
		return ignoreConfirmation;
	}

	public void setIgnoreConfirmation(boolean ignoreConfirmation) {
		this.ignoreConfirmation = ignoreConfirmation;
	}

	public boolean isMovingAsPartOfDragAndDrop() {
		return movingAsPartOfDragAndDrop;
	}

	public void setMovingAsPartOfDragAndDrop(boolean movingAsPartOfDragAndDrop) {
		this.movingAsPartOfDragAndDrop = movingAsPartOfDragAndDrop;
	}

	/**
	 * Collects one DomainDialogResult from each pre-delete validator's dialog and turns them into
	 * the handler's flags. A CANCEL stops deletion and suppresses the basic dialog; any OK allows
	 * deletion without the basic dialog; no result allows deletion with it.
	 */
	class PlatformDeleteJob implements IRunnableWithProgress {
		
		private Display _display = null;

		public PlatformDeleteJob(Display display) {
			_display = display;
		}

		@Override
		public void run(IProgressMonitor monitor) throws RuntimeException {

			if (PlatformUI.isWorkbenchRunning()) {
				if (monitor != null) {
					monitor.beginTask(PASMessages.DeleteHandlerDialog_Delete, IProgressMonitor.UNKNOWN);
				}
			}

			getLogger().trace("Run the pre delete validators..");
			
			List<IPreDeleteValidation.DomainDialogResult> resultsOfVetos = new ArrayList<IPreDeleteValidation.DomainDialogResult>();

			// The cancel check comes before each dialog, so a CANCEL stops later validators from
			// showing theirs; a CANCEL from the last validator is caught by the check after the
			// loop.
			for (IPreDeleteValidation preValidator : PlatformDeleteHandler.this.preDeleteValidators) {

				Assert.isNotNull(preValidator);

				if (hasUserCancelledViaVeto(resultsOfVetos)) {
					
					getLogger().trace("User has cancelled, setup triggers to exit gracefully");
					
					// User has cancelled via veto dialog
					PlatformDeleteHandler.this._isShowBasicDeleteConfirmDialog = false;
					PlatformDeleteHandler.this._delete = false;
					return;
				}

				if (_display != null) {
					// syncExec waits until the dialog closes, so its result is in the list before
					// the next cancel check. Without a display no dialog runs and the list stays
					// empty.
					_display.syncExec(showDomainVetoingDeleteDialog(resultsOfVetos, preValidator, selectedNodes));
				}

			}
			
			getLogger().trace("Analyze accumulated vetos");
			
			// Analyze when all iteration over veto's is complete, work out if the user saw anything and if they
			// indicated that the operation should be cancelled or not.
			if (hasUserCancelledViaVeto(resultsOfVetos)) {
				
				getLogger().trace("User has cancelled, setup triggers to exit gracefully");
				
				PlatformDeleteHandler.this._isShowBasicDeleteConfirmDialog = false;
				PlatformDeleteHandler.this._delete = false;
				
			} else if (hasAnyVetoBeenDisplayed(resultsOfVetos)) {

				getLogger().trace("Analysis states that user seen a veto dialog");
				
				// A veto dialog has already been confirmed, so the basic confirm dialog is not shown again
				PlatformDeleteHandler.this._isShowBasicDeleteConfirmDialog = false;
				PlatformDeleteHandler.this._delete = true;

			} else {
			
				getLogger().trace("Analysis states that user did not see a veto dialog");

				// As the user hasnt seen any veto, its ok to display a normal delete confirm dialog
				PlatformDeleteHandler.this._isShowBasicDeleteConfirmDialog = true;
				PlatformDeleteHandler.this._delete = true;
			}			
		}
		
		
		/**
		 * True if any validator dialog returned CANCEL.
		 */
		private boolean hasUserCancelledViaVeto(List<IPreDeleteValidation.DomainDialogResult> resultsOfVetos) {
			for (IPreDeleteValidation.DomainDialogResult result : resultsOfVetos) {
				if(result == IPreDeleteValidation.DomainDialogResult.CANCEL) {
					return true;
				}
			}
			
			return false;
		}

		/**
		 * True if any validator dialog returned OK, meaning the user has already confirmed through
		 * a veto dialog.
		 */
		private boolean hasAnyVetoBeenDisplayed(List<IPreDeleteValidation.DomainDialogResult> resultsOfVetos) {
			for (IPreDeleteValidation.DomainDialogResult result : resultsOfVetos) {
				if(result == IPreDeleteValidation.DomainDialogResult.OK) {
					return true;
				}
			}
			
			return false;
		}
	}

	/**
	 * Performs the deletion after confirmation and records success or failure in the handler's
	 * result field.
	 */
	class PlatformPostDeleteJob implements IRunnableWithProgress {
		private static final String PROPERTY_SHEET_VIEW = "com.dravera.pas.PropertySheet";
		private Display _display = null;

		public PlatformPostDeleteJob(Display display) {
			_display = display;
		}

		@Override
		public void run(IProgressMonitor monitor) throws RuntimeException {
			try {
				if (PlatformUI.isWorkbenchRunning()) {
					if (monitor != null) {
						monitor.beginTask(PASMessages.Deleting_MESSAGE, IProgressMonitor.UNKNOWN);
					}
					
					if (_display != null) {
						// Editors are closed again on the UI thread, this time for selectedNodes
						// after folders may have been replaced by their children.
						_display.syncExec(closeEditors());
					}
				}

				// if the selection is a project, delete it via the project manager
				if (isOfTypeProject) {
					
					// Each selected project is removed through the project manager rather than
					// through the EMF delete command.
					for (PBaseObject project : selectedNodes) {
						IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
						IPasProject proj = projectManager.getPasProject(project);
						projectManager.deleteProject(proj, true);
					}
					
					
				} else {
	
					if (_display != null) {
						// Post-delete validators run through syncExec on the UI thread when a
						// display exists, and directly otherwise.
						_display.syncExec(validatePostDelete());
					} else {
						callValidatePostDelete(selectedNodes);
					}					
	
					// The property sheet is marked with DELINPROGRESS true while the command runs
					// and set back to false afterwards.
					IWorkbenchPart propertyview = ViewUtils.getView(PROPERTY_SHEET_VIEW);
					if (propertyview != null & propertyview instanceof PlatformPropertySheet) {
						((WorkbenchPart)propertyview).setPartProperty("DELINPROGRESS", Boolean.TRUE.toString());
					}
					
					PostEditUtil.validatePostDelete(selectedNodes);
		
					Collection<?> clipboard = PlatformLogicPlugin.getProjectManager().getClipboard();
					
					// The deleted nodes are removed from a copy of the clipboard, compared with
					// equals, and the copy replaces the clipboard.
					if (Objects.nonNull(clipboard)) {
						List<?> clipboardContents = new ArrayList<Object>(clipboard);
						clipboardContents.removeAll(selectedNodes);
						PlatformLogicPlugin.getProjectManager().setClipboard(clipboardContents);
					}
					
					deleteCollectionOfProjectSubNodes(deleteAction, selectedNodes);
	
					if (propertyview != null & propertyview instanceof PlatformPropertySheet) {
						((WorkbenchPart)propertyview).setPartProperty("DELINPROGRESS", Boolean.FALSE.toString());
					}
				}

				if (isOfTypeProject) {
					// After a project delete, the first project in sorted order becomes active;
					// when none are left, the window title goes back to the application title.
					List<IPasProject> projects = ProjectSortUtil.getAllProjectsSorted();
					if ( ! projects.isEmpty()) {
						IPasProject firstProjectInList = projects.get(0);
						ActivateProjectHandler.activateProjectAction(null, firstProjectInList);;
					} else {
						if (PlatformUI.isWorkbenchRunning()) {
							Runnable titleRunnable = new Runnable() {
								public void run() {
									PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().setText(ISSPConstants.PAS_APP_TITLE);
								}
							};
							if (_display == null) {
								titleRunnable.run();
							} else {
								_display.syncExec(titleRunnable);
							}
						}
					}
				} else {
					// selectedPObject is still the first selected object even when selectedNodes
					// now holds a folder's children, so its project is the one saved.
					PlatformLogicPlugin.getProjectManager().getPasProject(selectedPObject).save(null);
					refreshPostDelete();
				}
				// Reached only after every step has passed; any exception sets false and is
				// rethrown.
				result = true;
				
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				result = false;
				throw new RuntimeException(e);
			}
		}

		private Runnable validatePostDelete() {
			Runnable validateRunnable = new Runnable() {
				public void run() {
					callValidatePostDelete(selectedNodes);
				}
			};
			return validateRunnable;
		}
		
		private void refreshPostDelete() {
			Runnable refreshRunnable = new Runnable() {
				public void run() {
					PostEditUtil.refreshPostDelete();
				}
			};
			
			if (_display == null) {
				refreshRunnable.run();
			} else {
				_display.syncExec( refreshRunnable );
			}
		}
		
		private  Runnable closeEditors() {
			Runnable validateRunnable = new Runnable() {
				public void run() {
					PlatformDeleteHandler.closeEditors(selectedNodes);
				}
			};

			return validateRunnable;
		}
	}
	
	/**
	 * The runnable adds the validator's dialog answer to the list owned by PlatformDeleteJob; it
	 * runs through syncExec, so the append finishes before the job reads the list.
	 */
	private Runnable showDomainVetoingDeleteDialog(final List<IPreDeleteValidation.DomainDialogResult> resultsOfVetos,
			final IPreDeleteValidation pre,
			final List<PBaseObject> objectsToBeDeleted) {
		Runnable validateRunnable = new Runnable() {
			public void run() {
				resultsOfVetos.add( pre.showDomainDeleteDialog(objectsToBeDeleted) );
			}
		};
		return validateRunnable;
	}
	
	/**
	 * Several nodes give the count message, for example 3 nodes bind 3 into the sub-items text.
	 * Exactly one node gives the named message, or the no-name text when the name is null. For
	 * folders the count is of the selected folders, because this is called before they are
	 * replaced by their children.
	 */
	protected String getDialogMessage(List<PBaseObject> selection, PObject selectedPObject) {
		int noOfObjectsSelected = selection.size();
		String message = NLS.bind(PASMessages.DeleteConfirmDialog_LABEL_DeleteSubItems, noOfObjectsSelected);
		if (noOfObjectsSelected == 1) {
			String name = selectedPObject.getName();
			if (name != null) {
				message = NLS.bind(PASMessages.DeleteConfirmDialog_LABEL_DeleteItem, name);
			} else {
				message = PASMessages.DeleteConfirmDialog_LABEL_DeleteItemNoName;
			}
		}
		return message;
	}


	/**
	 * Adds one entry per configuration element, in registry order; an element without the class
	 * attribute, or whose class cannot be created, adds null as it is.
	 */
	public static List<IPreDeleteValidation> getPreDeleteValidators() {

		List<IPreDeleteValidation> preDeleteValidators = new ArrayList<IPreDeleteValidation>();


		IConfigurationElement[] implementorsValidatePreDelete = getConfigurationElementsPre();
		if (implementorsValidatePreDelete != null) {

			for (IConfigurationElement configurationElement : implementorsValidatePreDelete) {
				preDeleteValidators.add ( getExtensionImplementationPre(configurationElement) );
			}
		}

		return preDeleteValidators;
	}
	/**
	 * Runs all registered post delete validation providers on the deleted object.
	 * 
	 * @param deletedObject
	 */
	private static void validatePostDelete(PBaseObject deletedObject) {
		// Providers are created again from the registry for each deleted object, once per
		// configuration element.
		IConfigurationElement[] implementorsValidatePostDelete = getConfigurationElements();
		if (implementorsValidatePostDelete != null) {
			for (IConfigurationElement configurationElement : implementorsValidatePostDelete) {
				IPostDeleteValidation postDeleteValidationProvider = getExtensionImplementation(configurationElement);
				postDeleteValidationProvider.validatePostDelete(deletedObject);
			}
		}
	}

	/**
	 * Instantiates the class named by the provider attribute; a CoreException is logged and gives
	 * null.
	 */
	private static IPostDeleteValidation getExtensionImplementation(IConfigurationElement configurationElement) {
		if (configurationElement.getAttribute("validatePostDeleteProviderClass") != null) {
			IPostDeleteValidation postDeleteValidationProvider;
			try {
				postDeleteValidationProvider = (IPostDeleteValidation) configurationElement
						.createExecutableExtension("validatePostDeleteProviderClass");
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger().error("Failed to get Post Delete Validation Provider by using Extension Point.", e);
				return null;
			}
			return postDeleteValidationProvider;
		}
		return null;
	}

	/**
	 * Same as getExtensionImplementation for the pre-delete provider attribute.
	 */
	private static IPreDeleteValidation getExtensionImplementationPre(IConfigurationElement configurationElement) {
		if (configurationElement.getAttribute("validatePreDeleteProviderClass") != null) {
			IPreDeleteValidation preDeleteValidationProvider;
			try {
				preDeleteValidationProvider = (IPreDeleteValidation) configurationElement.createExecutableExtension("validatePreDeleteProviderClass");
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger().error("Failed to get Pre Delete Validation Provider by using Extension Point.", e);
				return null;
			}
			return preDeleteValidationProvider;
		}
		return null;
	}

	/**
	 * Returns null when there is no extension registry, and callers then skip validation.
	 */
	private static IConfigurationElement[] getConfigurationElements() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.VALIDATION_POST_DELETE_PROVIDER);
		return extensionPoint.getConfigurationElements();
	}

	private static IConfigurationElement[] getConfigurationElementsPre() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.VALIDATION_PRE_DELETE_PROVIDER);
		return extensionPoint.getConfigurationElements();
	}

	/**
	 * @return the selection
	 */
	public IStructuredSelection getSelection() {
		// A selection stored through setSelection takes priority; with replaceDelete on, or
		// outside the workbench, only the stored one is used, which may be null.
		if(PlatformUI.isWorkbenchRunning() && !replaceDelete) {
			if(selection==null){
				return (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
			} 			
		}
		return selection;
	}

	/**
	 * @param selection the selection to set
	 */
	public void setSelection(StructuredSelection selection) {
		this.selection = selection;
	}
	
	public void setReplaceDelete(boolean replaceDelete) {
		this.replaceDelete = replaceDelete;
	}

}
