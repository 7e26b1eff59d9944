/*
 * Renames a block or page definition through a refactoring wizard, then refreshes the property
 * view and restores the previous selection. selectionChanged(IAction, ISelection) stores the
 * selection and disables the action when the user is not authorised or the selected block cannot
 * be edited. run(IAction) turns the first selected block edit part into the object to rename.
 * run(PObject) saves dirty editors, checks the EDIT_FS_ST_PROJECT feature, fills the shared
 * RenameInfo and opens the page if no editor shows it. It then runs the wizard and, on OK,
 * post-rename validation. The run methods and the selection listener share the selection and
 * selectedPObject fields.
 */
package com.dravera.pas.pmulti.diagram.gui.refactoring.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.validation.PMultiPostRenameValidation;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.gui.refactoring.wizards.RenameDelegate;
import com.dravera.pas.pmulti.diagram.gui.refactoring.wizards.RenameInfo;
import com.dravera.pas.pmulti.diagram.gui.refactoring.wizards.RenameWizard;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ltk.ui.refactoring.RefactoringWizardOpenOperation;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Action for renaming blocks and page definitions.
 * 
 */
public class RefactorPMultiRenameAction extends Action implements
		ISelectionChangedListener, IAction, IActionDelegate,
		IViewActionDelegate, IWorkbenchWindowActionDelegate {

	/**
	 * Last selection from either selectionChanged method; run(IAction) reads it, and run(PObject)
	 * restores it into the diagram and project viewers.
	 */
	private ISelection selection;
	/**
	 * Object to rename; set by run(IAction) or run(PObject), and cleared by the event-based
	 * selectionChanged.
	 */
	private PObject selectedPObject;
	/**
	 * One RenameInfo serves every run; setupRenameObject overwrites its fields before the wizard
	 * and delegate, which both receive it, are created.
	 */
	private final RenameInfo info = new RenameInfo();
	/**
	 * Created once in the constructor and reused for every successful rename.
	 */
	private PMultiPostRenameValidation _validator = null;
	/**
	 * Shared by all instances and created on the first getLogger call.
	 */
	private static Logger logger = null;

	/**
	 * Returns the logger for this class. Uses lazy initialization.
	 * 
	 * @return {@link Logger}
	 */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin
					.getLogger(RefactorPMultiRenameAction.class);

		return logger;
	}

	/**
	 * Constructor.
	 * 
	 */
	public RefactorPMultiRenameAction() {
		super(PASmultiMessages.RenameDialog_TITLE);
		_validator = new PMultiPostRenameValidation();
	}

	/**
	 * Convenience method to shorten access to the active workbench window's
	 * shell.
	 * 
	 * @return Shell
	 */
	private Shell getShell() {
		// Looked up on each call, so the wizard is parented to whichever window is active when it
		// opens.
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
	}

	/**
	 * Initialise the renaming wizard and ask for the new name.
	 * 
	 * @return boolean
	 */
	private boolean openRenameWizard() {

		// Starts as CANCEL, so an interrupted wizard counts as cancelled.
		int dialogId = IDialogConstants.CANCEL_ID;
		RenameDelegate refactoring = new RenameDelegate(info);
		RenameWizard wizard = new RenameWizard(refactoring, info);
		wizard.setNeedsProgressMonitor(false);

		RefactoringWizardOpenOperation op = new RefactoringWizardOpenOperation(
				wizard);
		try {
			dialogId = op.run(getShell(), ""); //$NON-NLS-1$
		} catch (InterruptedException irex) {
			ExceptionLogger.handledException(
					"openRenameWizard: operation was cancelled", irex); //$NON-NLS-1$
		}
		// Post-rename validation runs only when the wizard ends with OK.
		if (dialogId == IDialogConstants.OK_ID) {
			_validator.validatePostRename(selectedPObject);
		}

		if (dialogId == IDialogConstants.OK_ID) {
			return true;
		}
		return false;
	}

	/**
	 * Renames the given object via the rename wizard if the user is
	 * authorised to edit it, then refreshes the property view and restores
	 * the selection. If user is not authorised to rename the object, exit.
	 * 
	 * @param obj
	 *            {@link PObject}
	 */
	public void run(PObject obj) {
		// A null object returns before any saving or logging.
		if (obj == null)
			// This should not happen since contextual menu item is disabled
			// when nothing is selected to rename
			return;

		// Nothing is renamed when saveAllDirtyEditors returns false.
		if (!EditorLinkUtil.saveAllDirtyEditors())
			return;

		PlatformCorePlugin.getUserActionsLogger().log(
				Level.toLevel("USER_ACTION"), "Renaming " + obj); //$NON-NLS-1$ //$NON-NLS-2$

		Page page = null;
		PmultiDiagramEditor editor = null;

		this.selectedPObject = obj;
		IWorkbench workbench = PmultiDiagramEditorPlugin.getInstance()
				.getWorkbench();
		IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
		ISelectionService selectionService = workbenchWindow
				.getSelectionService();
		// Captured before the wizard so the property view can be set back to it afterwards.
		ISelection selectionItem = selectionService.getSelection();

		// A page definition gives its page directly; a block's page is taken two containment
		// levels up, which the cast requires to be a Page.
		if (selectedPObject instanceof PageDefinition) {
			page = ((PageDefinition) selectedPObject).getPage();
		} else if (selectedPObject instanceof AbstractBlock) {
			page = (Page) selectedPObject.eContainer().eContainer();
		}

		// When no open editor shows the page, it is opened before the wizard runs.
		if (page != null)
			editor = PmultiGUIUtil.getOpenEditorWithGivenPage(page);

		// Evaluate feature EDIT_FS_ST_PROJECT to prevent unauthorised
		// renaming of blocks and types.
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class);
		// Without the feature the method returns with nothing renamed.
		boolean canEdit = authenticationService.evaluateFeatureExpression(obj,
				"EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$
		if (canEdit) {
			// The wizard starts with the current name as both old and new name.
			setupRenameObject(this.selectedPObject);
			if (page != null && editor == null) {
				OpenPageAction openPageAction = new OpenPageAction();
				openPageAction.open(page.getPageDefinition());
			}

			boolean result = openRenameWizard();

			if (result) {

				TabbedPropertySheetPage activePropertySheet = PageUpdater
						.getActivePropertySheet();

				// The refresh is skipped when nothing was selected before the rename.
				if (activePropertySheet != null && selectionItem != null
						&& !selectionItem.isEmpty()) {
					// making the property view refresh.
					activePropertySheet.selectionChanged(editor,
							new StructuredSelection());

					activePropertySheet.selectionChanged(editor,
							selectionItem);
				}
			}

			// This runs whether or not the wizard was confirmed, putting the stored selection back
			// into the current diagram viewer and the project viewer.
			if (PmultiDiagramEditor.getCurrent() != null) {
				GraphicalViewer graphicalViewer = PmultiDiagramEditor
						.getCurrent().getViewer();
				graphicalViewer.setSelection(this.selection);
				ProjectViewManager.getCommonViewer().setSelection(this.selection);
		
			}
		}
	}

	/*
	 * (non-javadoc)
	 * 
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	@Override
	public void run() {
		// After an event-based selection change selectedPObject is null, so this returns at once
		// until another run method sets it.
		run(selectedPObject);
	}

	/**
	 * Setup RenameInfo object from user input.
	 * 
	 * @param name
	 *            {@link String}which is the name of the block which has to be
	 *            renamed.
	 */
	private void setupRenameObject(String name) {
		// Old and new name start equal; the wizard supplies the new one.
		info.setOldName(name);
		info.setNewName(name);
		info.setBlk(selectedPObject);
	}

	/**
	 * Setup RenameInfo object from user input.
	 * 
	 * @param obj
	 *            {@link PObject}which is the block which has to be renamed.
	 */
	private void setupRenameObject(PObject obj) {
		setupRenameObject(obj.getName());
	}

	/*
	 * (non-javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
	 * .IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection s) {
		// Stored before any check, so run(IAction) sees it even when the action ends up disabled.
		this.selection = s;

		// This method only ever disables the action and never re-enables it; a selection that is
		// not a block edit part leaves the state as it was.
		if (!MultiUtils.isUserAuthorised()) {
			action.setEnabled(false);
			return;
		}
		Assert.isTrue(s instanceof IStructuredSelection);
		Object selectedObj = ((StructuredSelection) s).getFirstElement();
		if (selectedObj instanceof AbstractBlockEditPart) {
			AbstractBlockEditPart abep = (AbstractBlockEditPart) selectedObj;
			if (!abep.isEditModeEnabled()) {
				action.setEnabled(false);
				return;
			}
			// A block edit part's model is a notation Node whose element is the model object
			// checked below.
			Node node = (Node) abep.getModel();
			PObject selectedPObj = (PObject) node.getElement();
			if (selectedPObj instanceof AbstractBlock) {
				AbstractBlock block = (AbstractBlock) selectedPObj;
				Page page = block.getPage();
				if (MultiModelUtils.checkProtection(page)) {
					action.setEnabled(false);
					return;
				}

			}
			// This disables the action without returning, so the next check still runs but cannot
			// enable it again.
			if (selectedPObj instanceof PBaseObject
					&& !MultiUtils.isChildOfWritableProject(selectedPObj)) {
				action.setEnabled(false);
			}
			// The block edit part's grandparent is cast to PageEditPart for the variable-watch
			// controller check.
			if (PmultiVwController.getInstance().isPepOpen(
					(PageEditPart) abep.getParent().getParent())) {
				action.setEnabled(false);
				return;
			}
		}
	}

	/*
	 * (non-javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(
	 * org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// Clearing selectedPObject makes a later run() a no-op until a run method sets it again.
		selection = event.getSelection();
		this.selectedPObject = null;
		Assert.isTrue(selection instanceof IStructuredSelection);
	}

	/**
	 * Standard action.
	 * 
	 * @param action
	 *            {@link IAction}
	 */
	public void run(IAction action) {
		// Only the first element counts; if it is not a block edit part, the previously stored
		// selectedPObject is renamed instead.
		StructuredSelection sSelection = (StructuredSelection) this.selection;
		Object[] selections = sSelection.toArray();
		Object obj = selections[ 0 ];
		if (obj instanceof AbstractBlockEditPart) {
			AbstractBlockEditPart selectedObj = (AbstractBlockEditPart) obj;
			Node node = (Node) selectedObj.getModel();
			AbstractBlock block = (AbstractBlock) node.getElement();
			this.selectedPObject = block;
		}
		run(this.selectedPObject);
	}

	/**
	 * initialization
	 */
	public void init(IViewPart view) {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	@Override
	public void dispose() {
	
	}
	/*
	 * (non-javadoc)
	 * @see org
	 * .eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow
	 * )
	 */
	@Override
	public void init(IWorkbenchWindow window) {
	}


}
