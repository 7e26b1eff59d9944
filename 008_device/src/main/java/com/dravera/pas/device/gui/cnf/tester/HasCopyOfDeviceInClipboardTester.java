/*
 * Answers the property test from the project manager's clipboard and ignores all four of its
 * arguments. It returns true only when the clipboard is non-empty, every element is a
 * DeviceCopyPasteBean, and at least one of those beans reports that it is copyable.
 */
package com.dravera.pas.device.gui.cnf.tester;

import com.dravera.pas.device.gui.cnf.DeviceCopyPasteBean;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.expressions.PropertyTester;

public class HasCopyOfDeviceInClipboardTester extends PropertyTester {

	public HasCopyOfDeviceInClipboardTester() {
		// noop
	}

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (PlatformLogicPlugin.getProjectManager().getClipboard() == null
				|| PlatformLogicPlugin.getProjectManager().getClipboard().isEmpty() || PlatformLogicPlugin.getProjectManager().getClipboard().size() < 1) {
			return false;
		} else {
			boolean containsDevices = false;
			for (Object element : PlatformLogicPlugin.getProjectManager().getClipboard().toArray()) {
				if(element instanceof DeviceCopyPasteBean) {
					if (((DeviceCopyPasteBean) element).isDeviceCopyable()) {
						containsDevices = true;
					}
				} else {
					// One element of any other type makes the whole test false, even if copyable
					// beans came before it.
					return false;
				}
			}
			return containsDevices;
		}
	}

}
