/*
 * Builds a header label from the localized device word, appending a space and the device name when
 * the element is a MotionDevice. Any other element yields the bare word, and no image is supplied.
 */
package com.dravera.pas.motion.common.logic.properties;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.swt.graphics.Image;

public class MotionDeviceLabelHeaderProvider {

	public String getText(Object element) {
		String motionDevicedeviceHeader = Messages.PMC_Device;
		
		if (element instanceof MotionDevice) {
			MotionDevice selectedDevice = (MotionDevice) element;
			motionDevicedeviceHeader = motionDevicedeviceHeader + " " + selectedDevice.getName(); //$NON-NLS-1$
		}
		return motionDevicedeviceHeader;
	}

	public Image getImage(Object element) {
		return null;
	}

}
