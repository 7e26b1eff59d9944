/*
 * Base dialog for per-device yes/no choices: the subclass supplies each device's starting tick and
 * stores the result. The devices are read from the project once, at construction, and the same
 * list feeds both the table and the OK handling, so a device added to the project later is neither
 * shown nor stored. Select all and Deselect all only change the ticks; nothing is stored until OK.
 */
package com.dravera.pas.network.online.download;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog listing the devices of a project with a box each, Select all and Deselect all; OK hands the ticked and
 * the other devices to {@link #store(List, List)}.
 */
abstract class DeviceSelectionDialog extends Dialog {

	private final String title;
	private final String message;
	private final IPasProject pasProject;
	/**
	 * Fixed at construction; both the check list and okPressed iterate over it.
	 */
	private final List<Device> devices;
	/**
	 * Created in createDialogArea, so it is null until the dialog area exists.
	 */
	private CheckboxTableViewer viewer;

	DeviceSelectionDialog(Shell parentShell, String title, String message, IPasProject pasProject) {
		super(parentShell);
		this.title = title;
		this.message = message;
		this.pasProject = pasProject;
		this.devices = DeviceModelUtils.getDevicesFromProject(pasProject.getModel());
	}

	protected IPasProject getPasProject() {
		return pasProject;
	}

	protected abstract boolean isSelected(Device device);

	protected abstract void store(List<Device> selected, List<Device> notSelected);

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		new Label(area, SWT.WRAP).setText(message);
		// A check list in which each row is one device, labelled by the device's name.
		viewer = CheckboxTableViewer.newCheckList(area, SWT.BORDER | SWT.V_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 200;
		data.widthHint = 300;
		viewer.getTable().setLayoutData(data);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((Device) element).getName();
			}
		});
		// The ticks are set only after setInput, because setChecked can tick only elements the
		// viewer already shows.
		viewer.setInput(devices);
		for (Device device : devices) {
			viewer.setChecked(device, isSelected(device));
		}
		Composite buttons = new Composite(area, SWT.NONE);
		buttons.setLayout(new GridLayout(2, true));
		createSelectButton(buttons, Messages.DeviceSelectionDialog_SELECT_ALL, true);
		createSelectButton(buttons, Messages.DeviceSelectionDialog_DESELECT_ALL, false);
		return area;
	}

	/**
	 * checked is true for Select all and false for Deselect all; the listener ticks or clears
	 * every row of the viewer.
	 */
	private void createSelectButton(Composite parent, String text, final boolean checked) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				viewer.setAllChecked(checked);
			}
		});
	}

	@Override
	protected void okPressed() {
		// Every device goes into exactly one list, in project order. For example, three devices
		// with only the second ticked give selected [second] and notSelected [first, third].
		List<Device> selected = new ArrayList<Device>();
		List<Device> notSelected = new ArrayList<Device>();
		for (Device device : devices) {
			(viewer.getChecked(device) ? selected : notSelected).add(device);
		}
		// The ticks are read before super.okPressed closes the dialog, because the table is
		// disposed then and its state can no longer be read.
		store(selected, notSelected);
		super.okPressed();
	}
}
