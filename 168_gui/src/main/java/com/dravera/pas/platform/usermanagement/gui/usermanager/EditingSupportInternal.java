/*
 * Base for the user management table columns. It holds the viewer, the project, the feedback and
 * managed forms, and the shared error map that subclasses pass to validation, plus the row being
 * edited. canEdit allows editing only while the project is active and the workbench's
 * USER_MANAGEMENT evaluation variable is true.
 */
package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;

import java.util.HashMap;

import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.handlers.IHandlerService;

public abstract class EditingSupportInternal extends EditingSupport {

	protected TableViewer viewer;
	protected IPasProject pasProject;
	protected Form feedbackForm;
	protected IManagedForm managedForm;
	protected HashMap<PObject, String> errorMapForPasswordPolicy;
	/** the row whose cell is being edited (the table's selection may still be another row) */
	protected Object edited;

	public EditingSupportInternal(TableViewer _viewer, IPasProject project, Form _feedbackForm, 
			IManagedForm _managedForm,
			HashMap<PObject, String> _errorMapForPasswordPolicy) {
		super(_viewer);
		pasProject = project;
		viewer = _viewer;
		feedbackForm = _feedbackForm;
		managedForm = _managedForm;
		errorMapForPasswordPolicy = _errorMapForPasswordPolicy;
	}

	@Override
	protected boolean canEdit(Object element) {
		// An inactive project returns false before any workbench lookup is made.
		if( !pasProject.isActive())
			return false;		
		IHandlerService handlerService = 
				(IHandlerService) PlatformUI.getWorkbench().
				getActiveWorkbenchWindow().getActivePage().
				getActivePart().getSite().getService(IHandlerService.class);

		// The variable comes from the handler service of the active part's site and is unboxed, so
		// it must be a non-null Boolean when a cell is clicked.
		boolean isEnabled = (Boolean) handlerService.getCurrentState().getVariable("USER_MANAGEMENT");

		return isEnabled;
	}
}
