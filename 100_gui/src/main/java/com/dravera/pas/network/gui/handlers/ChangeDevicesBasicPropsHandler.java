/*
 * Collects devices from a tree selection and opens a wizard that changes their basic properties,
 * after checking the open hardware configuration editors. Selecting a device container takes every
 * device of the current project, while selecting devices takes only the Device elements of the
 * selection. Before the wizard opens, warnAndCloseOpenEditors either shows the general
 * unsaved-changes warning or, above the editor limit, asks to save and close those editors, with
 * forUnSavedChangesWarn saving dirty editors first. A false result from that check cancels the
 * command, and an empty device list skips both the check and the wizard.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.network.gui.dialog.ChangeDeviceBasicPropsWizard;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class ChangeDevicesBasicPropsHandler extends AbstractHandler implements IHandler {

	/*
	 * Number of open hardware configuration editors above which the user is
	 * asked to close them before the basic properties are changed.
	 */
	private static final int MAX_OPENED_HW_EDITORS = 5;
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ChangeDevicesBasicPropsHandler.class);
	}


	public Object execute(ExecutionEvent event) throws ExecutionException {

		if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection) {
			List<Device> devices = new ArrayList<Device>();

			TreeSelection selection = (TreeSelection) HandlerUtil.getCurrentSelection(event);

			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Changing the properties of " + selection);

			// With a container as first element, the devices come from the project manager's
			// current project rather than from the selected container itself.
			if(selection.getFirstElement() instanceof DeviceContainer){
				Project project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel();
				devices = DeviceModelUtils.getDevicesFromProject(project);
			}
			else if(DevicePackage.eINSTANCE.getDevice().isInstance(selection.getFirstElement())){
				
				// Only the selected elements that are devices are added.
				for(Object element : selection.toList()){
					if(element instanceof Device)
						devices.add((Device) element);
				}
			}
			
			// The list is empty, for example, when the first element is neither a container nor a
			// device, and then no dialog appears.
			if(!devices.isEmpty()){
				//Check the open hardware configuration editors and whether we can continue.
				
				if(!warnAndCloseOpenEditors(PASMessages.DefaultDialogHeader_TITLE,
						PASMessages.EditorClose_LongOpertaion,
						devices.size()))
					return null;
				
				launchChangeDeviceVersionWizard(devices);
			}
		}

		return null;
	}

	/**
	 * If at most MAX_OPENED_HW_EDITORS hardware configuration editors are open,
	 * only the general unsaved changes warning is shown. Otherwise the user is
	 * asked whether those editors may be saved and closed.
	 * 
	 * @param dialogTitle
	 * @param dialogMessage
	 * @return false if the operation should not continue
	 */
	private boolean warnAndCloseOpenEditors(String dialogTitle, final String dialogMessage, int deviceUnderOperation){

		boolean status = true;

		if(PlatformUI.isWorkbenchRunning()) {

			IEditorReference[] editorReferences =
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();

			// Hardware configuration editors are recognised only by their editor ID; other editors
			// are neither counted nor closed.
			List<IEditorReference> deviceEditors = Arrays.stream(editorReferences)
					.filter(e -> e.getId().equals("com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID"))
					.collect(Collectors.toList());
			
			String dialogMsg = dialogMessage;
			// A single dirty hardware editor is enough to switch the question to the
			// save-and-close message.
			for(IEditorReference editor : deviceEditors){
				if(editor.isDirty()){
					dialogMsg = PASMessages.EditorSaveAndClose_LongOpertaion;
					break;
				}
			}

			int editorsOpen = deviceEditors.size();
			
			// At or below the limit, for example with 5 open editors, nothing is closed and the
			// general warning's answer becomes the result; with 6 editors the user gets the yes/no
			// question instead.
			if(editorsOpen <= ChangeDevicesBasicPropsHandler.MAX_OPENED_HW_EDITORS)
				return EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE, PASMessages.CancelDropDueToUnSavedChangesDialog);
			
			
			// Reached only when more editors than the limit are open.
			if(editorsOpen > ChangeDevicesBasicPropsHandler.MAX_OPENED_HW_EDITORS){

				int response = -1;
				// Yes is button index 0 and the default button; No, or closing the dialog some
				// other way, gives a non-zero response and cancels.
				MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), dialogTitle, null, dialogMsg, MessageDialog.QUESTION,
						new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL}, 0);
				response = dialog.open();

				if(response == 0){
					
					// Editors are closed with save set to true only after forUnSavedChangesWarn
					// returns true; otherwise nothing is closed and the method returns false.
					if(forUnSavedChangesWarn())
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.closeEditors(deviceEditors.toArray(new IEditorReference[deviceEditors.size()]), true);
				else
					status = false;
				}
				else
					status = false;
			}
		}

		return status;
	}

	private void launchChangeDeviceVersionWizard(List<Device> devices) {

		// The wizard receives the full device list and is shown on the display's active shell with
		// help hidden.
		ChangeDeviceBasicPropsWizard wizard = new ChangeDeviceBasicPropsWizard(devices);
		final Shell activeShell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
		PilzWizardDialog dialog = new PilzWizardDialog(activeShell, wizard);
		dialog.setHelpAvailable(false);
		dialog.create();
		dialog.open();

	}

	/**
	 * Returns true when no workbench is running or the active page has no dirty editor; otherwise
	 * the save-all action's isContinueOperation result decides.
	 */
	private boolean forUnSavedChangesWarn(){

		if(PlatformUI.isWorkbenchRunning()) {
			// Runs an empty operation in an invisible progress dialog before the dirty editors are saved.
			IRunnableWithProgress op = new IRunnableWithProgress() {

				@Override
				public void run(IProgressMonitor monitor)
						throws InvocationTargetException, InterruptedException {
					monitor.beginTask("Saving editors pending changes ...", IProgressMonitor.UNKNOWN);
					monitor.done();
				}
			};

			try {
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()) {
					@Override
					protected void configureShell(Shell shell) {
						super.configureShell(shell);
						shell.setAlpha(0);
					}
				};
				// Fork is true and cancel is false, so the empty task runs off the UI thread while
				// the fully transparent dialog shows nothing; an exception or interrupt is logged
				// and makes the method return false before anything is saved.
				dialog.run(true, false, op);
			} catch (InvocationTargetException e) {
				ExceptionLogger.handledException("uh oh... lets just back out of this - ", e.getTargetException());
				return false;
			} catch (InterruptedException e) {
				ExceptionLogger.handledException("uh oh... lets just back out of this - ", e);
				return false;
			}

			// Every dirty editor of the active page is saved here, not only the hardware
			// configuration editors.
			if(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0){

				  PASSaveAllAction action = PASSaveAllAction.getInstance(PlatformUI.getWorkbench().
					        getActiveWorkbenchWindow());
					  action.run();
					  
				  return action.isContinueOperation();
			}
		}
		
		return true;		   
	}
}
