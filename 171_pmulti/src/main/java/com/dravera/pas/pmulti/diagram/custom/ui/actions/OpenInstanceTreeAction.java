package com.dravera.pas.pmulti.diagram.custom.ui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.instancetree.MultiInstanceTreeService;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

/**
 * The base actions that opens the instance tree view.
 */

public class OpenInstanceTreeAction implements IActionDelegate {
	/**
	 * Set only by selectionChanged. Null means no supported node is selected, and run then opens
	 * nothing.
	 */
	private Object _selection;
	private boolean _isDeviceNode;
	
	/**
	 * Logger instance for this class.
	 */
	private static Logger logger = null;

	/**
	 * Gets the logger instance dedicated to this class.
	 * @return The logger instance dedicated to this class.
	 */
	public static Logger getLogger() {
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(OpenInstanceTreeAction.class);
		}
		return logger;

	}
	//----------------------------------------------------------
	//--- Constructor
	//----------------------------------------------------------
	/**
	 * Creates the action.
	 */
	public OpenInstanceTreeAction ()
	{
	}

	//----------------------------------------------------------
	//--- interface method implementation
	//----------------------------------------------------------
	/**
	 * Opens the instance tree for the current selection.
	 */
	public void run (final IAction action)
	{
		// The log entry is written before the null check, so a run without a supported node is
		// still recorded.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Opening the instance tree for "+_selection);
		if (_selection != null)
		{
			String treeTitle=getTreeTitle();
			MultiInstanceTreeService instanceTreeService = MultiInstanceTreeService.getInstance();
			
			IPlatformInstanceTreeNode root = null;
			if ((instanceTreeService != null) &&
                (_selection != null))
			{
				root = instanceTreeService.getRoot(_selection);
        root=instanceTreeService.getRefreshedTree(_selection);
			}
			// Nothing opens when the service is unavailable or yields no tree for the selection.
			if (root != null)
			{
				InstanceTreeController itController = InstanceTreeController.getInstance();
				// The title is set before the tree is opened. getTreeTitle returns null for
				// selections that are neither PObject nor TBlockInstance.
				itController.setTreeTitle(treeTitle);
				itController.openInstanceTree(root, instanceTreeService, _selection);
			}
		}
	}
	
	/**
	 * Gets the tree title.
	 * 
	 * @return The text for the title of the tree.
	 */
	private String getTreeTitle()
	{
		// Any other selection type gives a null title, so callers must accept null.
		if(_selection instanceof PObject)
		{
		    		return ((PObject)_selection).getName();					
		}
		else
			if(_selection instanceof TBlockInstance)
			{
				return ((TBlockInstance)_selection).getBlockName();
			}
		
		return null;
	}

	/**
	 * Updates the selection and the enabled state of the action.
	 */
	public void selectionChanged(final IAction action, final ISelection selection)
	{
		// Both fields are reset first, so an empty or unsupported selection leaves no stale target
		// from the previous selection.
		_selection = null;
		_isDeviceNode = false;
		if(selection instanceof IStructuredSelection)
		{
			Object obj = ((IStructuredSelection)selection).getFirstElement();
			Project project = null;

			// Here unwrap returns the object unchanged. Subclasses can override it to strip view
			// wrappers before the type checks below.
			obj = unwrap(obj);
			if(obj instanceof ComponentBlockType)
			{
				ComponentBlockType type=(ComponentBlockType)obj;
				project =type.getProject();
				_selection = type;
			}
			else
			if(obj instanceof ComponentBlockTypesContainer)
			{
				ComponentBlockTypesContainer typeCont=(ComponentBlockTypesContainer)obj;
				project =typeCont.getProject();
				_selection = typeCont;
			}
			else
			if(obj instanceof TBlockInstance)
			{
				TBlockInstance tInstance =(TBlockInstance)obj;
				project =tInstance.getProject().getModel();
				// A block instance whose block has no page disables the action and clears the
				// target at once. This skips the project and size checks below.
				if ((tInstance.getAbstractBlock()!=null) && (tInstance.getAbstractBlock().getPage()==null))
				{
					action.setEnabled(false);
					_selection = null;
					return;
				}
				_selection =tInstance;
			}		
			// A null project does not prevent enabling. A selection of more than one element
			// always disables the action, although only the first element is used.
			IStructuredSelection sSelection = (IStructuredSelection)selection;
			//Enable the action, if the project is active and a single supported node is selected
			if (((project == null) || (project.isActive())) && 
				(sSelection.size() <= 1) &&
				(_selection != null))
				action.setEnabled(true);
			else
				action.setEnabled(false);
		}
	}
	
	/**
	 * Remove the objects that are a wrapper for the model objects.
	 * @param obj The Objects to be unwrapped
	 * @return The unwrapped object (model object if no wrapper is used)
	 */
	protected Object unwrap(final Object obj)
	{
		final Object retval;
		retval = obj;
		
		return retval;
	}
}
