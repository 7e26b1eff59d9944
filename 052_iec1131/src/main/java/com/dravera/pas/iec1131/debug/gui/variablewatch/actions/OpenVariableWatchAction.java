/*
 * Opens the watch list view in the active workbench page from three entry points: a command
 * through execute, a workbench or view action through run, and a double-click through open, whose
 * targets isHandled filters. run acts only on the selection stored by the last selectionChanged
 * call, so that call must come first. open resolves the project that owns the clicked watch-list
 * root and shows the view only when that project matches the active one by name. execute only
 * checks that some active project exists. Both paths show the same view id, and a
 * PartInitException is logged rather than thrown.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.impl.WatchListImpl;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.Objects;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * {@link IWorkbenchWindowActionDelegate} handling the opening of the variable watch view site 
 * 
 * 
 */
public class OpenVariableWatchAction extends AbstractHandler implements
		IWorkbenchWindowActionDelegate, IViewActionDelegate, IDoubleClickOpenEditor {

	/** Used in showView to open the watch list view */
	private static final String WATCHLIST_VIEW_ID = "com.dravera.pas.iec1131.debug.gui.views.watchlistview";
	
	/**
	 * Last selection passed to selectionChanged. It is null until the first call, and in that case
	 * run does nothing.
	 */
	private ISelection selection;
	
	/** logger for this class */
	private static Logger logger = null;
	 
	/** returns the logger for this class */
	public static Logger getLogger() {
		// Created on the first call and cached in the static field for every later call.
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(OpenVariableWatchAction.class);
		return logger;
	}
	
	public void dispose() {
		// nothing to do
	}

	public void init(IWorkbenchWindow window) {
		// nothing to do
	}

	public void run(IAction action) {
		
		// Only tree selections are acted on, and only their first element. Any other selection
		// type, or an empty tree selection, leaves the action without effect.
		if (selection instanceof ITreeSelection){
			ITreeSelection treeSelection = (ITreeSelection) selection;
			Object selectionElem = treeSelection.getFirstElement();
			
			if (Objects.nonNull(selectionElem)){
				this.open(selectionElem);
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection;
		
	}

	public void init(IViewPart view) {
		// nothing to do
	}

	/**
	 * Returns true only when the view was shown. For a WatchListRoot, its project is looked up. If
	 * that project is found and its name matches the active project's name ignoring case ("Proj1"
	 * against "PROJ1"), the view opens. With no active project an error box is shown. With a
	 * different active project, an unknown project, or an object that is not a WatchListRoot,
	 * nothing is shown and false is returned.
	 */
	public boolean open(Object classObject) {
		
		/** Get the active project */
		IPasProject actProj = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		IPasProject vwProj = null;
		if (classObject instanceof WatchListRoot) {
			WatchListRoot waListRoot = (WatchListRoot) classObject;
			
			vwProj = PlatformLogicPlugin.getProjectManager().getPasProject(waListRoot.getProject());
			/** Check if the project exist and that the project to be open is the current active project*/
			if (Objects.nonNull(vwProj)) {
				if (Objects.nonNull(actProj) && vwProj.getName().equalsIgnoreCase(actProj.getName()))
						return openWatchListView();
				else if (Objects.isNull(actProj)){
					PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Error while opening the watch view, there is no active project!!!"); //$NON-NLS-1$ //$NON-NLS-2$
					GUIUtilities.showErrorBox(ResourceMessages.MSG_CannotOpenInactiveProjectVarList);
				}
			}
		}
		return false;
	}

	/**
	 * method opens the watch list view using the show view of the workbench page 
	 */
	private boolean openWatchListView() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening 'Variable lists' view..."); //$NON-NLS-1$ //$NON-NLS-2$
		
		try {
			// showView brings the view forward, creating it if needed. A PartInitException is
			// logged to both loggers and the method returns false.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(WATCHLIST_VIEW_ID);
        } catch (PartInitException e) {
        	ExceptionLogger.logException(e);
        	PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening of 'Variable lists' view FAILED", e); //$NON-NLS-1$ //$NON-NLS-2$
            return false;
        }
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Successfuly opened 'Variable lists' view."); //$NON-NLS-1$ //$NON-NLS-2$
		return true;
	}

	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) throws CoreException {
		// nothing to do
	}

	@Override
	public Object execute(ExecutionEvent arg0) throws ExecutionException {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening the varibale list from tools menu"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			/** Get the active project */
            Project actProj = PlatformLogicPlugin.getProjectManager().getActiveProject();

            // Unlike open, this needs only some active project and compares it with no watch
            // list's project.
            if (actProj == null) {
                GUIUtilities.showErrorBox(ResourceMessages.MSG_CannotOpenInactiveProjectVarList);
            } else {
            	 PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(WATCHLIST_VIEW_ID);
            }
        }catch(PartInitException e) {
        	ExceptionLogger.logException(e);
        	return 4;
        }
        return Status.OK_STATUS;
    }

	@Override
	public boolean isHandled(Object classObject) {
		// Exact class comparison, so subclasses of WatchListImpl are not reported as handled. A
		// null argument raises a NullPointerException at getClass.
		if (classObject.getClass() == WatchListImpl.class)
			return true;
		else 
			return false;
	}
}
