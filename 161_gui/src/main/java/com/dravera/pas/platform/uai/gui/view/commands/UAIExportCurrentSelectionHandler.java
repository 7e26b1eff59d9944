/*
 * Asks for a target file, writes the group with DeviceDataXMLUtils.writeGroupToXMLFile and tells
 * the user whether the file now exists.
 */
package com.dravera.pas.platform.uai.gui.view.commands;

import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.logic.util.xml.DeviceDataXMLUtils;
import com.dravera.pas.platform.uai.model.Group;

import java.io.File;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Export of the group selected in the UAI view: the group and everything below it is written to
 * an XML file the user chooses, in the form of a UAI answer.
 */
public class UAIExportCurrentSelectionHandler extends AbstractHandler {

	private final Group _group;

	public UAIExportCurrentSelectionHandler(Group group) {
		_group = group;
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		FileDialog fileDialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.SAVE);
		fileDialog.setText(Messages.UAI_Export_Group);
		fileDialog.setFilterExtensions(new String[] { "*.xml" }); //$NON-NLS-1$
		// Every character that is not a letter, digit or underscore becomes an underscore, so the
		// group "Root command" is offered as Root_command.xml.
		fileDialog.setFileName(_group.getName().replaceAll("\\W", "_") + ".xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The save dialog asks before it replaces an existing file.
		fileDialog.setOverwrite(true);
		String filePath = fileDialog.open();
		// Cancel returns without writing or showing anything.
		if (filePath == null) {
			return null;
		}
		File written = DeviceDataXMLUtils.writeGroupToXMLFile(_group, filePath);
		// Success is judged by the returned file being an existing regular file; a null result
		// counts as failure.
		if (written != null && written.isFile()) {
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(), Messages.UAI_Export_Group,
					NLS.bind(Messages.UAI_Export_Group_Success, filePath));
		} else {
			MessageDialog.openError(Display.getCurrent().getActiveShell(), Messages.UAI_Export_Group,
					NLS.bind(Messages.UAI_Export_Group_Failed, filePath));
		}
		// The handler returns no result in either case.
		return null;
	}
}
