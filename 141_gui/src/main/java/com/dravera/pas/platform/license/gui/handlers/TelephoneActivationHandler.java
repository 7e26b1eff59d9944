/*
 * Starts creating a disk licence on a background thread and, in parallel, opens the telephone
 * licence activation dialog on the active window's shell. Nothing here waits for the thread, so
 * the dialog may open before the licence creation finishes.
 */
package com.dravera.pas.platform.license.gui.handlers;

import com.dravera.pas.platform.license.gui.dialogs.TelephoneLicenseActivationDialog;
import com.dravera.pas.platform.license.logic.PASunitsAccountManager;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class TelephoneActivationHandler  extends AbstractHandler{

	public Object execute(ExecutionEvent event) throws ExecutionException {
		// A separate thread keeps the licence creation from blocking the caller of execute.
		Thread createContainerThread = new Thread(new Runnable(){
			@Override
			public void run() {
				PASunitsAccountManager accountManager = PASunitsAccountManager.getInstance();
				accountManager.getPASUnitHandler().createDiskLicense(true);
			}});
		createContainerThread.start();
		
    	Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    	if(shell != null){
    		TelephoneLicenseActivationDialog telephoneDialog = new TelephoneLicenseActivationDialog(shell);
    		if(telephoneDialog != null)
    			telephoneDialog.open();
    	}
    	
		return null;
	}

}
