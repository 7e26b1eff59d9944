/*
 * Reacts to a new function code chosen in the transmission type combo. The choice is compared with
 * the code stored in the form input's client settings. Only when they differ and the workbench is
 * running is the user asked to confirm. On confirmation the new code is set and the registers are
 * cleared; the details page is refreshed either way.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.pages.AbstractModbusDetailsPage;
import com.dravera.pas.modbus.ui.internal.resources.Messages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * 	Selection listener class for transmission type combo box.
 *	<p>This is the selection change listener class for Transmission Type (Function code) field of Modbus TCP Master connection.</p>
 */
public class ModbusTCPTransmissionTypeSelectionListener implements ISelectionChangedListener{

	/**
	 * The Interactive form.
	 */
	private IManagedForm _mform;
	
	/**
	 * The Details Page.
	 */
	private AbstractModbusDetailsPage _page;
	
	/**
	 * Creates listener.
	 * 
	 * @param form IManagedForm 
	 * @param page AbstractModbusDetailsPage
	 */
	public ModbusTCPTransmissionTypeSelectionListener(IManagedForm form, AbstractModbusDetailsPage page){
		this._mform = form;
		this._page = page;
	} 
	
	public void selectionChanged(SelectionChangedEvent event) {
		IStructuredSelection selection =  (IStructuredSelection) event.getSelection() ;
	    ModbusFunctionCodes selectedFunctionCode = (ModbusFunctionCodes) selection.getFirstElement();
	    	    
	    // An empty selection gives null, and the event is then ignored.
	    if(selectedFunctionCode != null){
	    	
	    	ModbusFunctionCodes oldFunctionCode = ((ModbusConnection)this._mform.getInput()).getModbusClientSettings().getFunctionCode();
	    	
	    	// Reselecting the current code returns early, so no dialog appears and nothing is
	    	// refreshed.
	    	if(oldFunctionCode == selectedFunctionCode){
	    		return;
	    	}
	    	
	    	// Without a running workbench the dialog is skipped, so the change is neither applied
	    	// nor refreshed.
	    	if(PlatformUI.isWorkbenchRunning()){
	    		// The form's container must be a FormPage whose editor is a ModbusFormEditor; that
	    		// editor's site shell parents the confirmation dialog.
	    		FormPage formPage = (FormPage)this._mform.getContainer();
	    		Shell shell = ((ModbusFormEditor) formPage.getEditor()).getSite().getShell();
	    		
		        boolean changeFnCode = MessageDialog.openConfirm(shell, Messages.Confirm_Change_Function_Code_Title,
		                       Messages.Confirm_Change_Function_Code_Message);
	    
		        if(changeFnCode){
		        	
		        	ModbusUICommandController.setFuncCodeAndClearRegisters((ModbusConnection)this._mform.getInput(), selectedFunctionCode);
		        	this._page.refresh();
		        }
	    		
	    		// This also runs after a cancel, so a confirmed change gets a second refresh.
	    		this._page.refresh();	
	    	}
	    }
	}

}
