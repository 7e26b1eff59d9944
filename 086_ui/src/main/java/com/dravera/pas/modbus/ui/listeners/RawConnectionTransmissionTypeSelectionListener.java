/*
 * Reacts to a new raw communication type in the transmission type combo by asking the user to
 * confirm. On acceptance it changes the connection's type, refreshes the details page and notifies
 * property change listeners with the parent configuration's id. The page's modify listeners are
 * disabled for the whole exchange and enabled again afterwards.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.ui.Activator;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.pages.AbstractRawConnectionDetailsPage;
import com.dravera.pas.modbus.ui.internal.resources.Messages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;

public class RawConnectionTransmissionTypeSelectionListener implements
		ISelectionChangedListener {

	// members
	private IManagedForm _mform;
	private AbstractRawConnectionDetailsPage _page;

	public RawConnectionTransmissionTypeSelectionListener(IManagedForm form,
			AbstractRawConnectionDetailsPage page) {

		_mform = form;
		_page = page;
	}

	public void selectionChanged(SelectionChangedEvent event) {

		IStructuredSelection selection = (IStructuredSelection) event
				.getSelection();
		RawCommunicationTypes selectedType = (RawCommunicationTypes) selection
				.getFirstElement();

		RawCommunicationTypes currentType = _page.getConnectionFromInput()
				.getCommunicationType();

		// Reselecting the current type returns before listeners are disabled, so no dialog
		// appears.
		if (selectedType == currentType) {
			return;
		}

		// Without a running workbench, neither the dialog nor the type change happens; only the
		// disabling and re-enabling of listeners runs.
		_page.disableModifyListeners();

		// only ask the user when the workbench is running
		if (PlatformUI.isWorkbenchRunning()) {

			// get the shell from the editor
			FormPage formPage = (FormPage) _mform.getContainer();
			Shell shell = ((ModbusFormEditor) formPage.getEditor()).getSite()
					.getShell();

			boolean changeTranmissionType = MessageDialog.openConfirm(shell,
					Messages.Confirm_Change_Transmission_Type_Title,
					Messages.Confirm_Change_Transmission_Type_Message);

			if (changeTranmissionType) {

				// change type
				ModbusUICommandController.updateRawConnectionTransmissionType(
						_page.getConnectionFromInput(), selectedType);

				// refresh the details page
				_page.refresh();

				// notify change listeners
				Activator.getDefault().notifyPropertyChangeListeners(
						((ModbusConfiguration) _page.getConnectionFromInput()
								.getParent()).getId());
			}

			// Runs on both answers. After a refusal the page is redrawn from the unchanged model;
			// after acceptance it refreshes a second time.
			_page.refresh();
		}

		_page.enableModifyListeners();

	}
}
