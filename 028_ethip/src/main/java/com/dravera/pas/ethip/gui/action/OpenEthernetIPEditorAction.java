package com.dravera.pas.ethip.gui.action;

import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * This class is used to open the Ethernet/IP configuration inside a multi-page Editor, directly from the Project Manager view.<br/>
 * 
 */
public class OpenEthernetIPEditorAction implements IDoubleClickOpenEditor, IViewActionDelegate {

	// *********************************************************************************************
	// * INNER CLASSES
	// *********************************************************************************************

	// *********************************************************************************************
	// * FIELDS
	// *********************************************************************************************

	// *********************************************************************************************
	// * CONSTRUCTORS
	// *********************************************************************************************

	// *********************************************************************************************
	// * GETTER/SETTER
	// *********************************************************************************************
	public static Logger getLogger() {
		// Looked up on every call rather than cached in a field, so the class holds no state.
		return PlatformCorePlugin.getLogger(OpenEthernetIPEditorAction.class);
	}

	// *********************************************************************************************
	// * LOCAL METHODS
	// *********************************************************************************************
	/**
	 * Implemented interface method of {@link IDoubleClickOpenEditor}.<br/>
	 * Opening is done in {@link #open(Object)}, so this method always returns false.<br/>
	 */
	@Override
	public boolean isHandled(Object classObject) {
		// Returning false leaves the double-click to be routed to open(Object), which does the
		// actual work.
		return false;
	}

	/**
	 * This method will unpack the Classobject and checks if it is an instance of EthipConfiguration

	 */
	@Override
	public boolean open(Object classObject) {
		// Only PartInitException is caught here; any other runtime failure from the editor lookup
		// escapes to the caller.
		try {
			// Anything other than an EthipConfiguration, including null, is ignored silently and
			// only false is returned.
			if (classObject instanceof EthipConfiguration) {
				EthipConfiguration ethipConfig = (EthipConfiguration) classObject;
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening ethip configurator");
				//this code responsible for opening Ethernet IP Editor page
				openEthipPageEditor(ethipConfig);
			}
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
		}
		// Always false, whether or not the editor was opened, so callers cannot use this result as
		// success.
		return false;
	}

	/**
	 * Do nothing
	 */
	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {

		// Do nothing
	}

	/**
	 * Do nothing
	 */
	@Override
	public void run(IAction action) {

		// Do nothing
	}

	/**
	 * Do nothing
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {

		// Do nothing
	}

	/**
	 * Do nothing
	 */
	@Override
	public void init(IViewPart view) {
		// Do nothing
	}

	/**
	 * @param ethipConfig
	 *            EthernetIP configuration.
	 * @return IEditorPart, or null if the configuration has no workspace file
	 * @throws PartInitException
	 *             Thrown if the Editor can't be opened
	 */
	public static IEditorPart openEthipPageEditor(EthipConfiguration ethipConfig) throws PartInitException {
		// get a reference to the ECore Model
		Resource resource = ethipConfig.eResource();
		// get the File from the ECore Resource
		IFile iFile = WorkspaceSynchronizer.getFile(resource);
		// Stays null when the model object has no backing workspace file, for example when it is
		// not attached to a resource.
		IEditorPart result = null;
		if (iFile != null) {
			FileEditorInput ethipEditorInput = new FileEditorInput(iFile);
			// Assumes an active window and page exist; without one the chained calls throw before
			// openEditor runs. The trailing true activates the editor.
			result = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(ethipEditorInput, "com.dravera.pas.ethip.gui.editor.EthipEditorID", true);
		}
		return result;
	}
	
}
