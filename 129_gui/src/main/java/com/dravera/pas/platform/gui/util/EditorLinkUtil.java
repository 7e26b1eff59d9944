/*
 * Wraps workbench calls for two jobs: settling unsaved editor changes before an operation goes on,
 * and passing editor questions to every provider registered on the editor link extension point.
 * The save helpers check the active page's dirty editors, may ask the user, and may save through
 * the PASSaveAllAction singleton of the active window; they return whether the caller may go on.
 * The provider helpers read the extension point's elements, create one provider per element and
 * either ask each in turn or stop at the first answer. The dialog code reads Display.getCurrent(),
 * so these helpers expect to run on the UI thread.
 */
package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.internal.providers.IEditorLinkProvider;
import com.dravera.pas.platform.model.PBaseObject;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.gmf.runtime.common.ui.dialogs.SaveAllDirtyEditorsDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class EditorLinkUtil {
	
	/**
	 * Looks up the logger again on every call; nothing is cached here.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(EditorLinkUtil.class);
	}

	/**
	 * 
	 * @param dialogTitle
	 * @param dialogMessage
	 */
	public static void checkForUnsavedChanges(String dialogTitle, String dialogMessage) {
		// Nothing is asked when no editor is dirty; the result of saving is not reported to the
		// caller.
		if(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0){
			if(MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), dialogTitle, dialogMessage)){
				// The false argument saves every dirty editor without a per-editor confirmation.
				PlatformUI.getWorkbench().saveAllEditors(false);
			}		
		}	
	}
		

	/**
	 * show WarnDialog For UnsavedChanges.
	 * @param dialogTitle
	 * @param dialogMessage
	 */
	public static boolean forUnSavedChangesWarn(String dialogTitle, String dialogMessage) {
		// Without a running workbench there is nothing to save, so the method falls through to
		// return true.
		if (PlatformUI.isWorkbenchRunning()) {
			try {
				// The operation only begins and ends an indeterminate task (-1 is
				// IProgressMonitor.UNKNOWN) and does no work of its own.
				IRunnableWithProgress op = new IRunnableWithProgress() {
					public void run(IProgressMonitor monitor)
							throws InvocationTargetException,
							InterruptedException {
						monitor
								.beginTask("Saving editors pending changes ...", -1);
						monitor.done();
					}
				};
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(PlatformUI
						.getWorkbench().getActiveWorkbenchWindow().getShell()){
					@Override
					protected void configureShell(Shell shell) {
						super.configureShell(shell);
						// Alpha 0 makes the progress dialog invisible while it runs the operation.
						shell.setAlpha(0);
					}
				};

				// the dialog shell is fully transparent, so nothing is shown
				dialog.run(true, false, op);

			} catch (InvocationTargetException e) {
				// Any failure while running the empty operation makes the caller stop by returning
				// false.
				ExceptionLogger
						.handledException(
								"uh oh... lets just back out of this - ", e
										.getTargetException()); //$NON-NLS-1$
				return false;
			} catch (InterruptedException e) {
				ExceptionLogger
						.handledException(
								"uh oh... lets just back out of this - ", e); //$NON-NLS-1$
				return false;
			}
			
			// Dirty editors are only checked after the progress dialog has returned.
			if (PlatformUI.getWorkbench().getActiveWorkbenchWindow()
			.getActivePage().getDirtyEditors().length > 0) {
				int response = -1;
				
				/**
				 * Yes (0) saves all editors and continues, No (1) cancels.
				 */
				MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), dialogTitle, null, dialogMessage, //$NON-NLS-1$ //$NON-NLS-2$
						MessageDialog.QUESTION, new String[] {IDialogConstants.YES_LABEL,IDialogConstants.NO_LABEL}, 0);
				
				response = dialog.open();
				// Only Yes (index 0) saves; No or closing the dialog gives a non-zero code and the
				// method returns false.
				if (response == 0) {
					PASSaveAllAction action = PASSaveAllAction
							.getInstance(PlatformUI.getWorkbench()
									.getActiveWorkbenchWindow());
					action.run();
					// The save action decides whether the operation may go on, for example after a
					// failed or cancelled save.
					return action.isContinueOperation(); 
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Handle any pending changes in UI by refreshing the active property sheet.
	 */
	public static void handlePendingPropertySheetChange() {		
		TabbedPropertySheetPage s = getActivePropertySheet();
		// Without an active tabbed page, or with no selected tab, nothing is refreshed.
		if(s!=null && s.getCurrentTab()!=null) {
			s.refresh();
		}
	}

	/**
	 * Returns the tabbed page of the active property sheet view.
	 *  
	 *  @return TabbedPropertySheetPage, or null if none is active
	 */
	public static TabbedPropertySheetPage getActivePropertySheet() {	
		final IWorkbench workbench = PlatformUI.getWorkbench();
		TabbedPropertySheetPage tpsp=null;
		IWorkbenchWindow workbenchWindow= workbench.getActiveWorkbenchWindow();
		
		// No active window, for example while the workbench is closing, means no property sheet.
		if (workbenchWindow == null)
			return null;
		// The view is found by its fixed id and cast to PropertySheet; null means that view is not
		// open in the active page.
		PropertySheet sheet=(PropertySheet)workbenchWindow.getActivePage().findView("com.dravera.pas.PropertySheet");
		// Pages of other types are ignored, so the result is null unless the sheet shows a tabbed
		// page.
		if(sheet!=null && sheet.getCurrentPage() instanceof TabbedPropertySheetPage){
			tpsp=(TabbedPropertySheetPage)sheet.getCurrentPage();
		}
		return tpsp;
	}
	
	
	/**
	 * Asks whether all dirty editors should be saved and saves them on confirmation.
	 * Returns true if no dirty editors remain.
	 */
	public static boolean saveAllDirtyEditors(){
		// No running workbench or no dirty editors counts as success, so the final return true is
		// reached.
		if(PlatformUI.isWorkbenchRunning() && SaveAllDirtyEditorsDialog.getDirtyEditors().length > 0){
			Shell shell = Display.getCurrent().getActiveShell();
			SaveAllDirtyEditorsDialog dialog = new SaveAllDirtyEditorsDialog(shell);;
			// Code 0 is the OK button of the GMF dialog; any other code skips saving and returns
			// false.
			if(dialog.open() == 0){
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				PASSaveAllAction.getInstance(window).runWithEvent(null);
				// Saving is judged by looking again: true only if the dirty list is now empty, so
				// one failed save gives false.
				if(SaveAllDirtyEditorsDialog.getDirtyEditors().length == 0) {
					return true;
				}
			}
			return false;
		}
		return true;
	}
	
	
	/**
	 * Saves all dirty editors without asking.
	 * Returns whether the operation may continue.
	 */
	public static boolean saveChangesUsingICM() {
		// Stays true when nothing is dirty, so the caller goes on without any save.
		boolean projectHasBeenSaved = true;
		if(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().getDirtyEditors().length > 0){
			PASSaveAllAction action;
			action = PASSaveAllAction
					.getInstance(PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow());
			action.run();
			projectHasBeenSaved = action.isContinueOperation(); 			        
		}
		return projectHasBeenSaved;
	}	
	
	
	/**
	 * If there are dirty editors, the user decides whether to save them and continue with the job.
	 */
	public static boolean continueWithOptionToSaveChangesUsingICM(String title, String message) {
		// Same Yes/No rule as forUnSavedChangesWarn, without its invisible progress step first.
		if(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().getDirtyEditors().length > 0){
			
			/**
			 * Yes (0) saves all editors and continues, No (1) cancels.
			 */
			MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), title, null, message, //$NON-NLS-1$ //$NON-NLS-2$
					MessageDialog.QUESTION, new String[] {IDialogConstants.YES_LABEL,IDialogConstants.NO_LABEL}, 0);
			
			if (dialog.open() == 0) {
				PASSaveAllAction action = PASSaveAllAction
						.getInstance(PlatformUI.getWorkbench()
								.getActiveWorkbenchWindow());
				action.run();
				return action.isContinueOperation(); 
			}
			return false;
		} else {
			// With no dirty editors the caller goes on without a prompt.
			return true;
		}
	}

	/**
	 * If there are dirty editors, the user decides whether to continue with the job without saving.
	 */
	public static boolean continueWithoutedBeingSaved(String title, String message, int defaultButton) {
		// Nothing is saved here; Yes only lets the caller go on with unsaved editors, and
		// defaultButton picks the focused button (0 Yes, 1 No).
		if(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().getDirtyEditors().length > 0){
			
			/**
			 * Yes (0) continues, No (1) cancels.
			 */
			MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), title, null, message, //$NON-NLS-1$ //$NON-NLS-2$
					MessageDialog.QUESTION, new String[] {IDialogConstants.YES_LABEL,IDialogConstants.NO_LABEL}, defaultButton);
			
			if (dialog.open() == 0) {		
				return true; 
			}
			return false;
		} else {
			return true;
		}
	}
	
	public static boolean isOpenInEditorModified(PBaseObject pBaseObject) {
		// A null registry gives null and so false; each element yields a fresh provider instance.
		IConfigurationElement[] implementorsEditorLink = getConfigurationElements();
		if(implementorsEditorLink!=null) {
			for (int i = 0; i < implementorsEditorLink.length; i++) {
				IEditorLinkProvider editorLinkProvider = getExtensionImplementation(implementorsEditorLink[i]);
				if(editorLinkProvider!=null){
					// Stops at the first provider that reports the object as modified in its
					// editor; providers that could not be created are skipped.
					if(editorLinkProvider.isOpenInEditorModified(pBaseObject))
					{
						return true;
					}		
				}
			}
			return false;	
		} else {
			return false;
		}		
	}

	public static void closeEditor(PBaseObject pBaseObject) {
		// Unlike the query helpers, this does not stop early: every provider that can be created
		// is asked to close the object's editor.
		IConfigurationElement[] implementorsEditorLink = getConfigurationElements();
		if(implementorsEditorLink!=null) {
			for (int i = 0; i < implementorsEditorLink.length; i++) {
				IEditorLinkProvider editorLinkProvider = getExtensionImplementation(implementorsEditorLink[i]);
				if(editorLinkProvider!=null){
					editorLinkProvider.closeEditor(pBaseObject);
				}
			}
		}
	}
	
	public static IConfigurationElement[] getConfigurationElements() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// With no extension registry there are no providers; every caller treats null as none.
		if(registry==null)
		{
			return null;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.EDITOR_LINK_PROVIDER);
		// Returns every contribution to the editor link provider point, in registry order.
		IConfigurationElement[] implementorsEditorLink = extensionPoint.getConfigurationElements();
		
		return implementorsEditorLink;
	}

	public static IEditorLinkProvider getExtensionImplementation(IConfigurationElement element) {
			
		// Contributions without the class attribute are skipped by returning null, which all
		// callers check.
		if(element.getAttribute("editorLinkProviderClass")==null){
			return  null;
		}

		try {
			// createExecutableExtension builds a new instance on each call, so providers are not
			// reused between helper calls.
			IEditorLinkProvider editorLinkProvider = (IEditorLinkProvider) element.createExecutableExtension("editorLinkProviderClass");
			return editorLinkProvider;
		} catch (CoreException e) {
			// A creation failure is logged in both logs and turned into null, so one broken
			// contribution does not stop the loop.
			ExceptionLogger.logException(e);
			getLogger().error("Failed to get Editor Link Provider by using Extension Point.",e);
		}
		return  null;
	}

	
	/**
	 * Find the object associated with the input.
	 * @param editorInput
	 * @return the first linked object found, or null
	 */
	public static Object linkToTree(IEditorInput editorInput)  {
		IConfigurationElement[] implementorsEditorLink = getConfigurationElements();
		if(implementorsEditorLink!=null) {
			for (int i = 0; i < implementorsEditorLink.length; i++) {
				IEditorLinkProvider editorLinkProvider = getExtensionImplementation(implementorsEditorLink[i]);
				if(editorLinkProvider!=null){
					Object command = editorLinkProvider.linkToTree(editorInput);
					// The first provider with a non-null answer wins; later providers are not
					// asked.
					if(command!=null)
					{
					return command;
				}
			}
		}
		return null;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Check if an editor is in the active project
	 * @param editorInput
	 * @return
	 */
	public static boolean isEditorInActiveProject(IEditorInput editorInput) {
		IConfigurationElement[] implementorsEditorLink = getConfigurationElements();
		
		if(implementorsEditorLink!=null) {
			for (int i = 0; i < implementorsEditorLink.length; i++) {
				IEditorLinkProvider editorLinkProvider = getExtensionImplementation(implementorsEditorLink[i]);
				if(editorLinkProvider!=null){
					Object command = editorLinkProvider.isEditorFromActiveProject(editorInput);
					// Only non-null matters: any returned object, whatever its value, makes the
					// method return true.
					if(command!=null) {
					return true;
					}
				}
			}
			return false;
		} else {
			return false;
		}

			
	}
	
}
