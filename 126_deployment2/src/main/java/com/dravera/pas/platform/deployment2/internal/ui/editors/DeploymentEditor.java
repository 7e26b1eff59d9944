package com.dravera.pas.platform.deployment2.internal.ui.editors;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.commands.operations.UndoContext;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * <p>
 * The editor of the deployment editing UI. It is the root UI element shown when
 * a deployment is opened.
 * </p>
 */
public class DeploymentEditor extends FormEditor implements ITabbedPropertySheetPageContributor,
		IPasEventListener, IOperationHistoryListener, IEditingDomainProvider
{
	/**
	 * Also returned as the contributor id for the tabbed property sheet, so property contributions
	 * must be registered under this value.
	 */
	public static final String ID = "com.dravera.pas.platform.deployment2.ui.editors.deploymentEditor";

	/** The one and only page in this editor. */
	private MainDeploymentPage _deploymentPage;

	private IUndoContext _undoContext;

	public static final String RESOURCE_ASSIGNMENT_IMAGE = "editor.png";

	/** The edit policy of this editor. It has influence on the header banner */
	private EditPolicy _editPolicy;

	/**
	 * The different edit policies of a Deployment Editor.
	 */
	public static enum EditPolicy
	{
		/**
		 * Everything is OK. It shall be the normal editable state of a
		 * deployment editor.
		 */
		OK(null),

		/**
		 * The deployment is inactive.
		 */
		INACTIVE_PROJECT(Messages.DeploymentEditor_MAIN_SECTION_INACTIVE_WARNING),

		/** The user may view the deployment, but has no rights to change anything
		 */
		INSUFFICIENT_ACCESS(Messages.DeploymentEditor_MAIN_SECTION_INSUFFICIENT_ACCESS_WARNING);

		private final String _message;

		private EditPolicy(String message)
		{
			_message = message;
		}

		public String getMessage()
		{
			return _message;
		}
	}

	/*
	 * @override
	 */
	protected void setInput(IEditorInput input)
	{
		super.setInput(input);

		updateDeploymentEditPolicy(null);
	}

	public DeploymentEditor()
	{
	}

	/**
	 * Listeners are removed in the reverse order of addPages, and the command stack is flushed so
	 * no undo entries outlive the editor.
	 */
	public void dispose()
	{
		PlatformTransactionUtils.getWorkspaceOperationHistory().
				removeOperationHistoryListener(this);

		PasNotifier.getInstance().removeListener(this, EVENTS);

		// clear the command stack
		this.getEditingDomain().getCommandStack().flush();

		super.dispose();
	}

	/**
	 * Listeners are attached here rather than in the constructor because the editor input, and so
	 * the project, is only available at this point.
	 */
	protected void addPages()
	{
		// The UI name of the deployment editor is the project name
		// concatenated with the editor title
		this.setPartName(
                getPasProject().getName() +
				": " + Messages.DeploymentEditor_TITLE);

		PasNotifier.getInstance().addListener(this, EVENTS);

		PlatformTransactionUtils.getWorkspaceOperationHistory().
				addOperationHistoryListener(this);

		_deploymentPage = new MainDeploymentPage(this, getPasProject());
		try
		{
			addPage(_deploymentPage);
		}
		catch (PartInitException e)
		{
			// A failed page leaves _deploymentPage set but not added; the editor stays open with
			// no page.
			e.printStackTrace();
            ExceptionLogger.logException(e);
        }
    }

	/*
	 * @override
	 */
	protected void pageChange(int newPageIndex)
	{
		super.pageChange(newPageIndex);

		updateDeploymentEditPolicy(null);
	}

	public IPasProject getPasProject()
	{
		// Assumes the input is always a DeploymentEditorInput; any other input type throws
		// ClassCastException.
		return (IPasProject) ((DeploymentEditorInput) getEditorInput()).getPasProject();
	}

	public void doSave(IProgressMonitor monitor)
	{
	}

	public void doSaveAs()
	{

	}

	public boolean isSaveAsAllowed()
	{
		return false;
	}

	public String getContributorId()
	{
		return ID;
	}

	/**
	 * A new tabbed property sheet page is created on each request, using this editor as
	 * contributor.
	 */
	public Object getAdapter(Class adapter)
	{
		if (adapter == IPropertySheetPage.class)
			return new TabbedPropertySheetPage(this);

		return super.getAdapter(adapter);
	}

	public void closeProjectFinalisation(IPasProject pasProject)
	{
		Project currentProject = ((DeploymentEditorInput) getEditorInput()).getPasProject().
				getModel();

		if ((currentProject != null) && (pasProject != null))
		{
			// Projects are matched by instance id instead of reference, so a different wrapper
			// object for the same project still closes this editor.
			if (currentProject.getIdUniquePerInstance().compareTo(
					pasProject.getModel().getIdUniquePerInstance()) == 0)
			{
				PlatformUI.getWorkbench().
						getActiveWorkbenchWindow().
						getActivePage().
						closeEditor(this, false);
			}
		}
	}

	public void activateProjectInitialisation(IPasProject pasProject)
	{
		IPasProject currentProject = ((DeploymentEditorInput) getEditorInput()).
				getPasProject();
		// Matching here is by reference, unlike close and delete, so a project given as a
		// different object is ignored.
		if (currentProject == pasProject)
		{
			// Queued to the UI thread because events may arrive on another thread and the policy
			// update redraws widgets.
			Display.getDefault().asyncExec(new Runnable()
			{
				public void run()
				{
					updateDeploymentEditPolicy(EditPolicy.OK);
				}
			});
		}
	}

	public void inactiveProjectFinalisation(IPasProject pasProject)
	{
		IPasProject currentProject = ((DeploymentEditorInput) getEditorInput()).
				getPasProject();
		if (currentProject == pasProject)
		{
			Display.getDefault().asyncExec(new Runnable()
			{
				public void run()
				{
					updateDeploymentEditPolicy(EditPolicy.INACTIVE_PROJECT);
				}
			});
		}
	}

	public void prePasProjectDelete(IPasProject pasProjectDeleted)
	{
		Project currentProject = ((DeploymentEditorInput) getEditorInput()).getPasProject().
				getModel();

		if ((currentProject != null) && (pasProjectDeleted != null))
		{
			if (currentProject.getIdUniquePerInstance().compareTo(
					pasProjectDeleted.getModel().getIdUniquePerInstance()) == 0)
			{
				PlatformUI.getWorkbench().
						getActiveWorkbenchWindow().
						getActivePage().
						closeEditor(this, false);
			}
		}
	}

	/** Updates the title image.
	 *
	 */
	public void updateTitleImage()
	{
		boolean active = getEditPolicy() != EditPolicy.INACTIVE_PROJECT;

		// The inactive image is chosen only for INACTIVE_PROJECT; OK and INSUFFICIENT_ACCESS both
		// use the normal image.
		String imageFile = active ? RESOURCE_ASSIGNMENT_IMAGE : "editor_inactive.gif";
		Image titleImage = ImageUtils.getImageFromRegistry(
                "/images//obj16/" + imageFile);

        // The base image is overlaid with the worst marker severity of the project.
        titleImage = ImageUtils.markImageWithWorstError(getPasProject(),
                titleImage);

		setTitleImage(titleImage);
	}

	/**
	 * @param editPolicy If null is given, it tries to find out a suitable edit
	 * policy. Otherwise the editPolicy is set.
	 */
	public void updateDeploymentEditPolicy(EditPolicy editPolicy)
	{
        // A null policy is derived from whether this project is the active one; a policy passed in
        // explicitly is used as given.
        if (editPolicy == null)
		{
	        // Active Project
			editPolicy = EditPolicy.OK;
			if(!isProjectActive())
			{
				editPolicy = EditPolicy.INACTIVE_PROJECT;
			}

		}

		// Access rights are only checked if the policy is OK
		if(editPolicy == EditPolicy.OK)
		{
			IPasProject currentProject = (IPasProject) ((DeploymentEditorInput) getEditorInput()).getPasProject();
			IAuthenticationService authenticationService =
		            (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class);
			// An explicit OK is still checked for edit rights, so a login or activate event can
			// yield INSUFFICIENT_ACCESS.
			boolean isEnable = authenticationService.evaluateFeatureExpression(
					currentProject, "EDIT_FS_ST_PROJECT", false);
			if(!isEnable)
			{
				editPolicy = EditPolicy.INSUFFICIENT_ACCESS;
			}
		}

		// Redraw and image refresh happen only on a real change, because this runs on every focus
		// and page change.
		if (_editPolicy != editPolicy)
		{
			_editPolicy = editPolicy;
			if(_deploymentPage != null) 	_deploymentPage.scheduleRedraw();
			updateTitleImage();
		}
	}

	public boolean isProjectActive()
	{
		IPasProject activeProject = PlatformUIPlugin.getProjectManager().getActivePasProject();
		IPasProject currentProject = ((DeploymentEditorInput) getEditorInput()).getPasProject();
		if (currentProject == activeProject) return true;
		return false;
	}

	public EditPolicy getEditPolicy()
	{
		return _editPolicy;
	}

	/**
	 * Package-visible and unused in this class.
	 */
	IUndoableOperation rootOperation = null;

	/**
	 * Adds the undo contexts of this editor to newly added operations of its
	 * editing domain and updates the action bar contributor.
	 */
	public void historyNotification(OperationHistoryEvent anEvent)
	{
		// without a command stack there is nothing to do
		if (this.getEditingDomain().getCommandStack() == null)
		{
			return;
		}

		IUndoableOperation theOperation = anEvent.getOperation();
		// Only newly added EMF operations get the extra contexts; undo, redo and other events just
		// trigger the contributor refresh below.
		if ((anEvent.getEventType() == OperationHistoryEvent.OPERATION_ADDED) &&
				(theOperation instanceof AbstractEMFOperation))
		{
			AbstractEMFOperation emfOperation = (AbstractEMFOperation) theOperation;
			EditingDomain lcl_dom = DeploymentController.getInstance(getPasProject()).
					getEditingDomain();
			// check if the current EMFOperation belongs to the editing domain
			// of this editor.
			// If yes, we combine the contexts of the normal EMF stack
			// and our own Undo/Redo stack
			// otherwise we accept the global undo/redo context and go on
			if (lcl_dom == emfOperation.getEditingDomain())
			{
				// Adding both the stack's default context and this editor's own context makes the
				// operation undoable from either context.
				theOperation.addContext(((IWorkspaceCommandStack) getEditingDomain().getCommandStack()).getDefaultUndoContext());
				theOperation.addContext(getUndoContext());
			}
		}
		// Update the contributor if it has an active editor
		if (getActionBarContributor().getActiveEditor() != null)
		{
			getActionBarContributor().update();
		}
	}

	/**
	 * Created lazily and then kept, so every operation is tagged with the same context instance
	 * for this editor's lifetime.
	 */
	public IUndoContext getUndoContext()
	{
		if (_undoContext == null)
		{
			_undoContext = new DeploymentUndoContext();
		}
		return _undoContext;
	}

	/**
	 * An empty subclass that gives this editor a distinct context type.
	 */
	public class DeploymentUndoContext extends UndoContext
	{
	}

	protected DeploymentActionBarContributor getActionBarContributor()
	{
		return (DeploymentActionBarContributor) getEditorSite().getActionBarContributor();
	}

	public EditingDomain getEditingDomain()
	{
		// Resolved through the controller on each call, so all editors of one project share the
		// same editing domain and command stack.
		return DeploymentController.getInstance(getPasProject()).
				getEditingDomain();
	}

	/**
	 * Return the current selection. It can be used when you like to know what links to a deployment are
	 * currently selected. Important: Call only in the ui thread!
	 * @return The selection or null if there is no active part
	 */
	public IStructuredSelection getStructuredSelection()
	{
		DeploymentViewerSectionPart lcl_dsp = getPage().getActivePart();
		if (lcl_dsp != null)
		{
			return (IStructuredSelection) lcl_dsp.getViewer().getSelection();
		}
		return null;
	}

	public MainDeploymentPage getPage()
	{
		return _deploymentPage;
	}

	public static DeploymentEditor getActiveDeploymentEditor()
	{
		DeploymentEditor diagramEditor = null;

		IWorkbenchPart aPart = PlatformUI.
				getWorkbench().
				getActiveWorkbenchWindow().
				getActivePage().
				getActivePart();

		// Exact class comparison, so a subclass of DeploymentEditor is not returned; if no part is
		// active this throws NullPointerException.
		if (aPart.getClass() == DeploymentEditor.class)
		{
			diagramEditor = (DeploymentEditor) aPart;
		}

		return diagramEditor;
	}

	/**
	 * Must list exactly the event types that handleEvent dispatches; the same array is used to add
	 * and to remove the listener.
	 */
	private static final String[] EVENTS = {
			"com.dravera.pas.platform.logic.project.close",
			"com.dravera.pas.platform.logic.project.activate",
			"com.dravera.pas.platform.logic.project.inactivefinalisation",
			"com.dravera.pas.platform.logic.project.predelete",
            "com.dravera.pas.platform.logic.project.login" };

	/*
	 * @override
	 */
	public void handleEvent(IPasEvent event)
	{
		if (event.getType().equals(
				"com.dravera.pas.platform.logic.project.close"))
		{
			closeProjectFinalisation(event.getProject());
			return;
		}

		if (event.getType().equals(
				"com.dravera.pas.platform.logic.project.activate"))
		{
			activateProjectInitialisation(event.getProject());
			return;
		}

        // A login is handled like an activation so access rights are evaluated again for the new
        // user.
        if(event.getType().equals("com.dravera.pas.platform.logic.project.login"))
        {
            activateProjectInitialisation(event.getProject());
			return;
		}

		if (event.getType().equals(
				"com.dravera.pas.platform.logic.project.inactivefinalisation"))
		{
			inactiveProjectFinalisation(event.getProject());
			return;
		}

		if (event.getType().equals(
				"com.dravera.pas.platform.logic.project.predelete"))
		{
			prePasProjectDelete(event.getProject());
			return;
		}
	}
	/**
	 * Re-evaluates the edit policy whenever the editor receives the focus.
	 */
	public void setFocus()
	{
		// Runs before the focus moves on so the banner reflects the current active project and
		// rights.
		updateDeploymentEditPolicy(null);

		super.setFocus();
	}
}
