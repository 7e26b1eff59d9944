/*
 * Single registry, held in the enum's only constant, that loads device compare actions once from
 * an extension point and picks one for a node or a pair of nodes. Single-node requests run
 * synchronously on the UI thread. Pair requests open a compare with a fresh default configuration.
 */
package com.dravera.pas.device.gui.compare.action;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Display;

public enum DeviceCompareActionRegistry {

	INSTANCE;

	protected static final String TESTER_PROPERTY_HAS_ACTION = "hasAction";

	private static final String COMPARE_ACTION_EXTENSION_POINT = "pasCompareAction";
	private static final String ACTION = "action";
	private static final String ATTR_CLASS = "class";

	private List<IDeviceCompareAction> _deviceCompareActions;

	/**
	 * Runs once, when INSTANCE is first initialized. Elements not named action, or whose class
	 * does not implement IDeviceCompareAction, are skipped. Creation failures are logged and
	 * skipped, so one broken contribution does not stop the others from loading.
	 */
	DeviceCompareActionRegistry() {
		_deviceCompareActions = new ArrayList<IDeviceCompareAction>();

		// load all DeviceCompareAction from different plug-ins:
		IExtensionRegistry exReg = Platform.getExtensionRegistry();

		IConfigurationElement[] elements = exReg.getConfigurationElementsFor("com.dravera.pas.platform.gui", COMPARE_ACTION_EXTENSION_POINT);
		for (IConfigurationElement element : elements) {
			if (ACTION.equals(element.getName())) {
				try {
					Object clas = element.createExecutableExtension(ATTR_CLASS);
					if (clas instanceof IDeviceCompareAction) {
						_deviceCompareActions.add((IDeviceCompareAction) clas);
					}
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
			}
		}
	}

	public boolean canOpenSingleSideAction(Object node) {
		if (getSingleSideAction(node) != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * There is no break, so the last enabled action in registry order wins.
	 */
	private IDeviceCompareAction getSingleSideAction(Object node) {

		IDeviceCompareAction singleSideAction = null;

		if (node != null) {

			for (IDeviceCompareAction possibleAction : _deviceCompareActions) {

				if (possibleAction.isEnabled(node)) {
					singleSideAction = possibleAction;
				}
			}
		}

		return singleSideAction;
	}

	/**
	 * Unlike the single-side lookup, the first enabled action wins. Its isEnabled call may also
	 * store device sides on that action.
	 */
	private IDeviceCompareAction getDoubleSideAction(Object node1, Object node2) {

		IDeviceCompareAction doubleSidedAction = null;

		if (node1 != null && node2 != null) {

			for (IDeviceCompareAction possibleAction : _deviceCompareActions) {

				if (possibleAction.isEnabled(node1, node2)) {
					doubleSidedAction = possibleAction;
					break;
				}
			}
		}

		return doubleSidedAction;
	}

	/**
	 * syncExec blocks the caller until the UI thread has run the lookup and the action.
	 */
	public void singleSideActionWithCheck(final Object node) {

		Display display = getDisplay();
		display.syncExec(new Runnable() {
			@Override
			public void run() {

				IDeviceCompareAction action = getSingleSideAction(node);
				if (action != null) {
					action.runSingleSideAction(node);
				}
			}
		});
	}
	
	/**
	 * Called from a non-UI thread, Display.getCurrent returns null, so the default display is used
	 * instead.
	 */
	private Display getDisplay() {
		
		Display display = Display.getCurrent();
		
		if (display == null) {
			// It was not the UI-Thread that called this method,
			// all GUI-related methods need to be called on the UI-Thread, so we need to get the default display.
			display = Display.getDefault();
		}
		
		return display;
	}

	public boolean canOpenCompare(Object leftSide, Object rightSide) {

		boolean canOpenCompare = false;
		if (leftSide != null && rightSide != null) {

			IDeviceCompareAction action = getDoubleSideAction(leftSide, rightSide);
			canOpenCompare = (action != null);
		}

		return canOpenCompare;
	}

	public void openCompare(Object leftSide, Object rightSide) {

		if (leftSide != null && rightSide != null) {

			IDeviceCompareAction action = getDoubleSideAction(leftSide, rightSide);
			if (action != null) {
				// The returned editor input is not used.
				action.run(new CompareConfiguration(), leftSide, rightSide);
			}
		}
	}
}
