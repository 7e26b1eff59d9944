/*
 * Contract for an extra editor page. The page builds its control in init from the editor's
 * container and device, hands it out through getControl, switches editing on or off with
 * setWidgetsEditable and releases its resources in dispose.
 */
package com.dravera.pas.hwconfig.diagram.editor;

import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.model.HardwareDevice;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A page of the hardware configuration's multi-page editor besides the diagram (failsafe inputs,
 * outputs, equipment IDs), contributed through the extension point
 * com.dravera.pas.hwconfig.diagram.fsConfigEditors.
 */
public interface IFSEditor {

	/**
	 * Makes the page's control in the editor's container for the hardware device.
	 */
	void init(Composite composite, HardwareDevice hardwareDevice, HwconfigMultiPageEditor hwconfigMultiPageEditor);

	/**
	 * @return the page's control, made by {@link #init}
	 */
	Control getControl();

	/**
	 * Lets the user change the page's values or not (a project that is not active, no login).
	 */
	void setWidgetsEditable(boolean editable);

	/**
	 * Releases what the page built in init.
	 */
	void dispose();
}
