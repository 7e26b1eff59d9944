/*
 * Base for device compare actions. isEnabled with two sides requires that at least one side
 * exists, asks the subclass, and on success stores both sides' devices. run later passes those
 * devices to the DeviceCompareController, so a successful isEnabled call should come before run.
 * run reuses a matching open compare editor or opens a new one, and always returns null.
 */
package com.dravera.pas.device.gui.compare.action;

import com.dravera.pas.device.gui.compare.editor.DeviceCompareController;
import com.dravera.pas.device.gui.compare.editor.DeviceCompareEditorInput;
import com.dravera.pas.device.gui.compare.editor.ReusableEditorFinder;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.GoToLocation;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.gui.compare.util.ModelExaminer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IReusableEditor;

public abstract class ADeviceCompareAction implements IDeviceCompareAction {

	private Device _leftDevice;
	private Device _rightDevice;
	
	/**
	 * Returned by getProperty for any node that is not a GoToLocation.
	 */
	public static final String NO_FOCUS_PROPERTY = null;
	
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ADeviceCompareAction.class);
	}
    
	@Override
	public CompareEditorInput run(CompareConfiguration config, Object left, Object right) {
		
		// Both sides must be EObjects, otherwise nothing is opened.
		if (left != null && right != null && left instanceof EObject && right instanceof EObject) {

			DeviceCompareController c = new DeviceCompareController((EObject) left, (EObject) right, _leftDevice, _rightDevice);

			DeviceCompareEditorInput compareEditorInput = new DeviceCompareEditorInput(config, c);

			// When an editor already shows a matching input, the new input replaces its content
			// and its page is brought to the front.
			IReusableEditor oldEditor = ReusableEditorFinder.findReusableEditor(compareEditorInput);

			if (oldEditor != null) {
				CompareUI.reuseCompareEditor(compareEditorInput, oldEditor);
				oldEditor.getSite().getPage().activate(oldEditor);
			} else {
				CompareUI.openCompareEditor(compareEditorInput);
			}
		}

		return null;
	}

	/**
	 * The default is false, and subclasses override it.
	 */
	public boolean canCompareWhenNoDifferences(Object left, Object right) {
		return false;
	}
	
	protected abstract boolean isEnabledDoubleSideAction(Object left, Object right);

	@Override
	public boolean isEnabled(Object left, Object right) {

		boolean isEnabled = false;
		
		// One existing side is enough. The other side may be null or report that it does not
		// exist.
		if (exists(left) || exists(right)) {
			
			isEnabled = isEnabledDoubleSideAction(left, right);
			if (isEnabled) {
	
				// This is a side effect of the check: it overwrites the devices that run will use.
				setDeviceSides(left, right);
			}
		}
		
		return isEnabled;
	}

	protected abstract boolean isEnabledSingleSideAction(Object node);
	
	@Override
	public boolean isEnabled(Object node) {
		
		boolean isEnabled = false;
		
		if (exists(node)) {
			
			isEnabled = isEnabledSingleSideAction(node);
		}
		
		return isEnabled;
	}

	/**
	 * Only GoToLocation, EObject and IDeviceCompareElement nodes are checked, in that order. Any
	 * other node, like null, counts as not existing.
	 */
	private boolean exists(Object node) {

		boolean exists = false;
		
		if (node != null) {

			if (node instanceof GoToLocation) {

				GoToLocation gtl = (GoToLocation) node;
				exists = gtl.exists();

			} else if (node instanceof EObject) {

				exists = ModelExaminer.exists((EObject) node);

			} else if (node instanceof IDeviceCompareElement) {

				IDeviceCompareElement elem = (IDeviceCompareElement) node;
				exists = elem.exists();
			}
		}

		return exists;
	}

	@Override
	public void setDeviceSides(Object left, Object right) {
		_leftDevice = extractDevice(left);
		_rightDevice = extractDevice(right);
	}
	
	public Object getProperty(Object node) {
		
		if(node instanceof GoToLocation) { 
		  GoToLocation gotoLocation = (GoToLocation)node; 
		  return gotoLocation.getFocusProperty(); 
		}
		 
		return NO_FOCUS_PROPERTY; 
	}

	/**
	 * Uses an AWT Robot to press and release Alt twice. If the Robot cannot be created, the
	 * failure is only logged at the USER_ACTION level.
	 */
	public void keyPressALT() {

		Robot robot = null;
		try {
			robot = new Robot();
			robot.keyPress(KeyEvent.VK_ALT);
			robot.keyRelease(KeyEvent.VK_ALT);

			robot.keyPress(KeyEvent.VK_ALT);
			robot.keyRelease(KeyEvent.VK_ALT);
		} catch (AWTException e) {
			// Only logged; the tool continues to run normally.
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), this.getClass().getName() + ": " + "keyPressALT() threw an exception. PAS tool should continue to run without problems.");
		} finally {
			robot = null;
		}
	}
	
	/**
	 * Returns the device for one side, or null, and feeds setDeviceSides.
	 */
	protected abstract Device extractDevice(Object side);
}
