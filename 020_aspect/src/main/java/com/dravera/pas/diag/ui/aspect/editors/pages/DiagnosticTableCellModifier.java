/*
 * Handles editing in the diagnostic tree table; the constructor registers this object as the
 * viewer's cell modifier and as a double-click listener on the tree. A name cell becomes editable
 * only while handleEvent sets the editing flag around editElement. Even then, the project must be
 * active, the EDIT_FS_ST_PROJECT feature must evaluate true, the project view must have a
 * selection, and the connected interface must be neither read-only nor write-protected. The
 * Enabled column needs only an active project and the feature check. modify toggles the enabled
 * state of a diagnostic or one of its instances, or renames a diagnostic through an EMF operation
 * when setIsNameOk(true) has been called, saving right away if the diagnostic editor is active.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.editors.logic.InstanceEnabledUtil;
import com.dravera.pas.diag.ui.aspect.propertiesview.DiagPropertyTabsLabelProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicHelper;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DiagnosticTableCellModifier implements Listener, ICellModifier
{
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$
    /**
     * Column indexes are compared with the position of the property in the viewer's column
     * properties; only column 0 (name) and column 5 (enabled) can ever be edited.
     */
    private static final int ENABLE_COL_INDEX = 5;
    private static final int DIAG_NAME_COL_INDEX = 0;

	private final TreeViewer _viewer;
    /**
     * Normally true only during the editElement call in handleEvent, so name editing started in
     * any other way is refused unless setEditingEnabled(true) was called.
     */
    private boolean isEditingEnabled = false;
    private final FormPage _formPage;
    /**
     * Records the diagnostic most recently checked by canModify; getDiagnosticItem returns it.
     */
    private DiagnosticItem _diagnostic;
    /**
     * Controls renames in modify; it starts false, so no rename happens until setIsNameOk(true) is
     * called.
     */
    private Boolean isNameOk = false;

    public DiagnosticTableCellModifier(DiagnosticTableComposite tableComposite)
    {
        // The viewer must come from the composite before it is wired, because this object becomes
        // both its cell modifier and its double-click listener.
        _viewer = tableComposite.getTreeViewer();
        _viewer.setCellModifier(this);
        _viewer.getTree().addListener(SWT.MouseDoubleClick, this);
        _formPage = tableComposite.getFormPage();
    }

    /**
     * Mouse double-click Event Handler
     */
    public void handleEvent(Event event)
    {
        // Trap the mouse double-click event and locate the TreeItem and column number
        Point pt = new Point(event.x, event.y);
        // There is no item when the double-click lands on an empty area, and then nothing happens.
        TreeItem item = _viewer.getTree().getItem(pt);
        if (item != null)
        {
            // Each column whose bounds contain the point starts editElement, and canModify runs
            // inside that call while the flag is still true.
            for (int column = 0; column < _viewer.getTree().getColumnCount(); column++)
            {
                Rectangle rect = item.getBounds(column);
                if (rect.contains(pt))
                {
                    // We found the element and column indices
                    // so activate the editor
                    isEditingEnabled = true;
					_viewer.editElement(item.getData(), column);
                    // The flag is reset right away, so a later edit activation, such as a single
                    // click, is refused for the name column.
                    isEditingEnabled = false;
                }
            }
        }
    }

    /**
     * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
     */
    public boolean canModify(Object element, String property)
    {
        // Turn off name editing for "Enabled" notation column
		List<String> columnPropsList = Arrays.asList((String[]) _viewer.getColumnProperties());
        // An unknown property gives -1, which matches neither column constant, so it ends in the
        // final false branch.
        int columnIndex = columnPropsList.indexOf(property);

        DiagnosticItem diagnostic;
        if (element instanceof DiagnosticItem)
        {
            diagnostic = (DiagnosticItem)element;
        }
        else if (element instanceof DiagnosticTreeInstanceWrapper)
        {
        	// For an instance row, the project and protection checks use the parent diagnostic.
        	diagnostic = ((DiagnosticTreeInstanceWrapper) element).getParentDiagnosticItem();
        }
        else
        {
        	return false;
        }
        
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(diagnostic);
		
        if(!pasProject.isActive())
        {
        	return false;
        }
        
		// The diagnostic is stored before the column checks, so getDiagnosticItem returns it even
		// when this call then returns false.
		_diagnostic = diagnostic;
		
	    boolean isEnable = isEnabled(pasProject);
		if (columnIndex == DIAG_NAME_COL_INDEX) 
		{
            // Renaming also requires a selection in the common project view.
            if(ProjectViewManager.getCommonViewer().getTree().getSelection().length==0){
                return false;
            }
			if (!isEnable) {
				return false;
			}
			
			// Check, if the connected object is protected. If so, nothing is allowed
            if(isDiagnosticConnectedToProtectedObject(_diagnostic))
            {
                return false;
            }

			// All other checks have passed, so the result now depends only on whether a
			// double-click started this edit.
			return isEditingEnabled;
		} 
		else if (columnIndex == ENABLE_COL_INDEX)
		{
		    // The enabled checkbox needs no double-click and no protection check; the feature
		    // check alone decides.
		    return isEnable;
		} 
		else
		{
            return false;
        }
    }

	/**
	 * Check if the feature "Modify" is enabled for the project.
	 * 
	 * @param pasProject Pas project.
	 * @return true if the feature "Modify" is enabled for the project.
	 */
	private boolean isEnabled(IPasProject pasProject)
	{
		IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class);
		
		// The project is checked against the feature expression for editing; true allows both name
		// and enabled edits.
		boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$
		
		return isEnable;
	}
	
    /**
     * Sets the isEnabled of the table editing to enabled/disabled in order to prevent the user from editing/changing diagnostic names
     * instances.
     * 
     * @param editable
     */
    public void setEditingEnabled(boolean editable)
    {
        isEditingEnabled = editable;
    }

    /**
     * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
     */
    public Object getValue(Object element, String property)
    {
        // Only a DiagnosticItem supplies a name; an instance wrapper in the name column shows an
        // empty string.
        if ("Diagnostic".equals(property)) //$NON-NLS-1$
        {
            String name = EMPTY_STRING;
            if (element instanceof DiagnosticItem)
            {
                DiagnosticItem item = (DiagnosticItem) element;
                name = item.getName();
            }
            return name;
        }
        else if ("Enabled".equals(property) //$NON-NLS-1$
                && element instanceof DiagnosticItem)
        {
            return new Boolean(((DiagnosticItem) element).isEnabled());
        }
        else if ("Enabled".equals(property) //$NON-NLS-1$
                && element instanceof DiagnosticTreeInstanceWrapper)
        {
        	return new Boolean(((DiagnosticTreeInstanceWrapper) element).isEnabled());
        }
        
        // Any other combination of property and element yields an empty string.
        return EMPTY_STRING;
    }

    private void modifyDiagnosticEnabledState(DiagnosticItem diagItem)
    {
    	InstanceEnabledUtil util = new InstanceEnabledUtil();
        util.toggleDiagnosticEnabledState(diagItem);
    }
    
    private void modifyDiagnosticInstanceEnabledState(DiagnosticTreeInstanceWrapper instance, int instanceCount)
    {
        DiagnosticItem diagItem = instance.getParentDiagnosticItem();
        Display display = Display.getDefault();
        InstanceEnabledUtil util = new InstanceEnabledUtil();
        
        // When the instance cannot be deployed in the diagnostic's project, an information dialog
        // is shown and its state is left unchanged.
        if (!util.isInstanceDeployable(instance, diagItem.getProject()))
        {
            MessageDialog.openInformation(display.getActiveShell(),
                                          AspectMessages.Dialog_Title,
                                          AspectMessages.Diagnostic_Instance_FBParent);
            return;
        }
        
        // This is captured before the toggle, so the refresh choice below can compare the
        // dissident instances before and after.
        boolean noInitialContraryInstances = diagItem.getDissidentInstances().isEmpty();
        
        util.toggleDiagnosticInstanceEnabledState(instance, instanceCount);
        
    	if (noInitialContraryInstances)
    	{
            // Refreshing the diagnostic element also refreshes the instance rows below it.
            _viewer.refresh(diagItem);
    	}
    	else
    	{
        	// here, the instanceError has already changed and is computed from the dissident instances array
        	// the above check for noInitialContraryInstances will not cover all cases when the
	        // item diagItem.isInstancesEnabled has "contrary" value. But it also seems not necessary
	        // to refresh the parent in all cases.
        	if (diagItem.getDissidentInstances().isEmpty())	
	        {
	            _viewer.refresh(diagItem);
	        }
	        else
	        {
	            // Dissident instances remain, so only the changed instance row is refreshed.
	            _viewer.refresh(instance);
	        }
    	}
    }

    @SuppressWarnings("nls")
	public void modify(Object element, String property, Object value)
    {
        // JFace passes the TreeItem widget here, not the model element, so the model object is
        // read from its data.
        Object testObject = ((TreeItem) element).getData();
        
        if (testObject instanceof DiagnosticTreeInstanceWrapper && "Enabled".equals(property))
        {
        	// The count is the number of sibling rows under the parent; a diagnostic with 3
        	// instance rows passes 3.
        	int instanceCount = ((TreeItem) element).getParentItem().getItemCount();
        	modifyDiagnosticInstanceEnabledState((DiagnosticTreeInstanceWrapper) testObject, instanceCount);
        }
        else if (testObject instanceof DiagnosticItem)
        {   
            if (property.equals("Enabled")) {
                modifyDiagnosticEnabledState((DiagnosticItem) testObject);
                _viewer.refresh((DiagnosticItem) testObject);
                // This return skips the form message reset at the end of the method.
                return;
            } 
            final DiagnosticItem diagnostic = (DiagnosticItem) ((TreeItem) element).getData();
            String newName = (String) value;
            
            // Names longer than 256 characters are dropped without notice; a 256-character name is
            // still accepted.
            if (newName.length() > 256) {
            	return;
            }
            
            // Without a prior setIsNameOk(true) the rename is skipped, and only the form message
            // is cleared.
            if (isNameOk) {
                // The name, interface name and display name all get the same new value, and the
                // modification date is set, within one operation on the workspace editing domain.
                IUndoableOperation operation =
                        new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager()
                                .getWorkspaceEditingDomain(), "Rename Diagnostic") {

                            @Override
                            protected IStatus doExecute(final IProgressMonitor monitor,
                                                        final IAdaptable info) throws ExecutionException {
                                diagnostic.setName((String) value);
                                diagnostic.setInterfaceName((String) value);
                                diagnostic.setDisplayName((String) value);
                                diagnostic.setLastModificationDate(new Date());
                                
                                return Status.OK_STATUS;
                            }
    
                        };
                        
                try {
                    // The operation runs with null monitor and info; any exception is logged, and
                    // the code still goes on to the editor save step.
                    operation.execute(null, null);
                }
                catch (Exception ex) {
                    ExceptionLogger.logException(ex);
                }
                
                final IWorkbenchPart activePart =
                        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();

                // The exact class is compared, so only a DiagnosticAspectEditor itself, not a
                // subclass, triggers the immediate save.
                if (activePart.getClass() == DiagnosticAspectEditor.class) {
                    // If we are in the Diag editor, save the renamed diagnostic right away.
                    DiagnosticAspectEditor diagEditor = (DiagnosticAspectEditor) activePart;
                    diagEditor.doSave(null);
                    // On the basic information page the editor is refreshed as well, so it shows
                    // the new name.
                    if (diagEditor.getSelectedPage() instanceof BasicDiagInformationPage)
                    	GUIUtils.refreshDiagEditor();
                    
                    final IPage page = getCurrentPropertySheet();
                    
                    // A label provider change is fired on the tabbed property page so its tab
                    // labels show the renamed diagnostic.
                    if (page instanceof TabbedPropertySheetPage && page != null) {
                        ((TabbedPropertySheetPage)page).labelProviderChanged(new LabelProviderChangedEvent(new DiagPropertyTabsLabelProvider()));
                    }
                }
            }
        }
        // Clears any message on the form after instance toggles and rename attempts.
        _formPage.getManagedForm().getForm().getForm().setMessage(null, IMessageProvider.NONE);
    }
    
    /**
	 * Return PropertySheetPage 
	 * @return IPage
	 */
	public IPage getCurrentPropertySheet() {
		// Looks up the property sheet view by its id in the active page and returns null if there
		// is no window, no page or no matching PropertySheet view.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null) {
			IWorkbenchPage page = window.getActivePage();
			if (page != null) {
				
				IViewPart view = page.findView("com.dravera.pas.PropertySheet"); //$NON-NLS-1$
				if ((view != null)  && view instanceof PropertySheet) {
					return ((PropertySheet)view).getCurrentPage();
				}
			}
		}
		return null;
	}

    /**
     * @param isNameOk
     *            the isNameOk to set
     */
    public void setIsNameOk(Boolean isNameOk) {
        this.isNameOk = isNameOk;
    }

    private boolean isDiagnosticConnectedToProtectedObject(final DiagnosticItem diagItem)
    {
        // A diagnostic with no connected interface counts as not protected.
        IMInterface imInterface = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diagItem);
        
        if(imInterface != null){
            // Either a read-only or a write-protected interface is enough to block name editing.
            if(DiagnosticLogicHelper.isReadOnly(imInterface) || DiagnosticLogicHelper.isWriteProtected(imInterface))
            {
                  return true;
            }
        }
    	return false;
    }
    
	/**
     * @return DiagnosticItem
     */
    public DiagnosticItem getDiagnosticItem() {
        // Null until canModify has first been called with a diagnostic or instance row of an
        // active project.
        return _diagnostic;
    }
}
