/*
 * Opens the Modbus form editor, registered under a fixed editor id, either from a view's selection
 * or from a double-clicked model object. As a view action delegate, the workbench calls init and
 * selectionChanged to store the view and the selection, and run later reads them to pick one
 * element. As a double-click opener, open checks that the object is a Modbus configuration under a
 * device with a device type. It then opens the editor on the workspace file behind the
 * configuration's resource.
 */
package com.dravera.pas.modbus.ui.actions;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.part.FileEditorInput;

public class OpenModbusEditorAction extends Action implements IViewActionDelegate,IDoubleClickOpenEditor 
{

	/**
	 * Set by init and read by run to decide whether the selection comes from the stored selection
	 * or from the navigator's own viewer.
	 */
	private IViewPart _view;
	/**
	 * The last selection pushed through selectionChanged; run reads it only when the view is not a
	 * common navigator.
	 */
	private ISelection _selection;
	
	private static Logger getLogger()
    {
    	return PlatformCorePlugin.getLogger(OpenModbusEditorAction.class);
    }

	@Override
	public void init(IViewPart view) {
		_view = view;
	}

	@Override
	public void run(IAction action) {

		Object obj=null;	
		if(!((_view)instanceof CommonNavigator) )
		{
			StructuredSelection sSelection = (StructuredSelection) _selection;
			// Each item overwrites obj, so with several items selected the last one is opened;
			// with none, obj stays null and only the trace is logged.
			for (Object item : sSelection.toArray()) {
				obj = item;
			}
			
		}
		else
		{
			// A common navigator's viewer is asked directly for its selection, and only its first
			// element is used.
			CommonNavigator commonNavigator = (CommonNavigator)_view;

			CommonViewer commonViewer = commonNavigator.getCommonViewer();
			StructuredSelection selection = (StructuredSelection) commonViewer.getSelection();
				obj =  selection.getFirstElement();

		
		}

		
		// The editor input is the reference's parent, cast to IEditorInput, so the parent must
		// implement that interface.
		if (obj instanceof ParentSideOfReference) {
			Object editorInput = ((ParentSideOfReference)obj).getParent();
			if (editorInput != null){
				openEditor((IEditorInput)editorInput);				
			}
		}
		else{
			getLogger().trace("Object being passed to openEditor in com.dravera.pas.network.ui.diagram.actions.OpenModbusEditorAction is" + 
				" not DeviceContainer!");
		}
		
	}
	/**
	 * Resolves the workspace file holding the configuration's EMF resource and opens it. The
	 * result is true whenever the call returns, even when opening failed and was only logged.
	 */
	public static boolean openModbusFormEditor(ModbusConfiguration modbusConfig,boolean activate)
	{
		IFile iFile = WorkspaceSynchronizer.getFile(modbusConfig.eResource());
		openEditor(new FileEditorInput(iFile));
		
		return true;
		
		
	}
	/**
	 * Opens the input in the active window's active page. A PartInitException is logged and
	 * swallowed, so callers get no signal of failure.
	 */
	private static void openEditor(IEditorInput input) {
		try {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().
				openEditor(input, "com.dravera.pas.modbus.ui.ModbusEditorID");
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
		}		
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		_selection = selection;
	}

	@Override
	public boolean open(Object object) {
		if(ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(object))
		{
			ModbusConfiguration modbusConfig = (ModbusConfiguration)object;
			// Both a parent and a non-null device type are required; otherwise open returns false
			// and no editor is opened.
			if(modbusConfig.getParent() != null)
			{
				Device device1 = (Device)modbusConfig.getParent();
				String deviceType =  device1.getDeviceType();
				if(deviceType != null)
				{
					PlatformCorePlugin.getUserActionsLogger().log(Level
							.toLevel("USER_ACTION"),
							"Opening IP Connection editor");
					return OpenModbusEditorAction.openModbusFormEditor((ModbusConfiguration)object,true);
				}
			}
			
			
		}
		return false;
	}

	@Override
	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) throws CoreException {
		
		
	}

	@Override
	public boolean isHandled(Object object) {
		
		return false;
	}

}
