/*
 * Records error messages by key both in the managed form's message manager and in a local map. It
 * also keeps a warning balloon tooltip that is hidden whenever a message is removed or all are
 * cleared. Setting a message again with the same key replaces the text stored in the map.
 */
package com.dravera.pas.modbus.ui.editors;

import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.IMessageManager;

public class ModbusErrorManager {
	private HashMap<Object, String> _errorMessagesMap;
	private IMessageManager _modbusViewMessageManager;

	private static final boolean SHOW_TOOL_TIP = false;

	/**
	 * The tooltip is created during construction, so the manager must be built on the UI thread
	 * while a shell is active.
	 */
	private ToolTip _tooltip = new ToolTip(Display.getCurrent().getActiveShell(), SWT.BALLOON | SWT.ICON_WARNING);
	private Control _control;
	private Listener _listener;

	public ModbusErrorManager(IManagedForm mform) {
		_modbusViewMessageManager = mform.getMessageManager();
		_errorMessagesMap = new HashMap<>();

		// This listener only makes the balloon visible when it handles an event.
		_listener = new Listener() {
			@Override
			public void handleEvent(Event event) {
				_tooltip.setVisible(true);
			}
		};
	}

	public void setErrorMessage(Object key, int errorLevel, String errorText) {
		// No data object is attached to the message, and `errorLevel` is passed as the message
		// type.
		_modbusViewMessageManager.addMessage(key, errorText, null, errorLevel);
		_errorMessagesMap.put(key, errorText);
	}

	public void setErrorMessage(Object key, int errorLevel, String errorText, Control control) {
		_modbusViewMessageManager.addMessage(key, errorText, null, errorLevel);
		_errorMessagesMap.put(key, errorText);
	}

	public void removeErrorMessage(Object key) {
		_modbusViewMessageManager.removeMessage(key);
		_errorMessagesMap.remove(key);
		_tooltip.setVisible(false);
	}

	public void clearErrorMessages() {
		_errorMessagesMap.clear();
		_modbusViewMessageManager.removeAllMessages();
		_tooltip.setVisible(false);
	}

	/**
	 * Walks up to the shell recursively, adding each parent's computed location plus an offset of
	 * 1 and 4. For example, a control at (10,5) in a composite at (20,30) inside a shell at
	 * (100,200) gives the composite (121,234) and the control (132,243).
	 */
	private Point calculateControlLocation(Control control) {
		Point location = control.getLocation();
		if (!(control instanceof Shell)) {
			Point parentLocation = calculateControlLocation(control.getParent());
			location = new Point(parentLocation.x + location.x + 1, parentLocation.y + location.y + 4);
		}
		return location;
	}

	private void showToolTip(Control control, String errorText) {
		_tooltip.setMessage(errorText);
		_tooltip.setLocation(calculateControlLocation(control));
		// With auto-hide on, the balloon closes by itself instead of waiting for
		// `removeErrorMessage` or `clearErrorMessages`.
		_tooltip.setAutoHide(true);
		_tooltip.setVisible(true);
	}
}
