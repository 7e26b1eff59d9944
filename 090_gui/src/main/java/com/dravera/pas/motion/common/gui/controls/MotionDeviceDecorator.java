/*
 * Adds up to two overlays to the label of a MotionDevice, or of the device behind a NetworkNode.
 * The bottom-left overlay marks a PMCPROTEGOD with a safety card installed, or else any device
 * that is not a drive; the bottom-right overlay reflects the communication mode. Image descriptors
 * are fetched from the plug-in's image registry once, when the class loads. Listener registration
 * and dispose do nothing, and isLabelProperty returns true for every property, so any property
 * change calls for new decoration.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;

/**
 * this decorator puts different decorations on the MotionDevice, depending
 * on whether the device is connected or routed
 *
 */
public class MotionDeviceDecorator implements ILightweightLabelDecorator {

	/**
	 * Static initialisers need Activator.getDefault() to be available when this class is first
	 * loaded.
	 */
	private static ImageDescriptor CONNECTED_OVERLAY = Activator.getDefault()
			.getImageRegistry().getDescriptor("images.connectedoverlay16x16");
	private static ImageDescriptor SAFETYCARD_OVERLAY = Activator.getDefault()
            .getImageRegistry().getDescriptor("images.safetycardoverlay16x16");
    private static ImageDescriptor PRIMO_OVERLAY = Activator.getDefault()
            .getImageRegistry().getDescriptor("images.primooverlay16x16");

	private static ImageDescriptor CONNECTED_ROOT = Activator.getDefault()
			.getImageRegistry()
			.getDescriptor("images.connectedrootoverlay16x16");

	private static ImageDescriptor CONNECTION_NOT_PERMITTED = Activator
			.getDefault().getImageRegistry()
			.getDescriptor("images.connectionnotpermittedoverlay16x16");

	@Override
	public void decorate(Object element, IDecoration decoration) {
	    MotionDevice device = null;
	    if (element instanceof MotionDevice) {
	        device = (MotionDevice) element;
	    }
	    else if (element instanceof NetworkNode){
	        NetworkNode networkNode = (NetworkNode) element;
	        // A node without a device yields null, and the element is left undecorated.
	        device = networkNode.getDevice();
	    }
	    
	    if (device != null) {
		
    		MotionDeviceWrapper wrapper = new MotionDeviceWrapper(device);
            // The safety card takes precedence; a PMCPROTEGOD without a card falls through to the
            // drive check and gets the second overlay if it is not a drive.
            if (device.getDeviceType() == DeviceType.PMCPROTEGOD && wrapper.isSafetyCardInstalled()) {
                decoration.addOverlay(SAFETYCARD_OVERLAY, IDecoration.BOTTOM_LEFT);
    		} else if (!wrapper.isDrive(false)) {
                decoration.addOverlay(PRIMO_OVERLAY, IDecoration.BOTTOM_LEFT);
            }
    
    		CommMode currentMode = device.getCommunicationMode();
    		ImageDescriptor overlay = null;
    		// CONNECTED uses the root overlay and ROUTED the plain connected overlay; every other
    		// mode leaves overlay null, so no bottom-right mark is added.
    		switch (currentMode) {
    		case CONNECTION_NOT_PERMITTED:
    			overlay = CONNECTION_NOT_PERMITTED;
    			break;
    		case CONNECTED:
    			overlay = CONNECTED_ROOT;
    			break;
    		case ROUTED:
    			overlay = CONNECTED_OVERLAY;
    			break;
    		}
    
    		if (overlay != null) {
    			decoration.addOverlay(overlay, IDecoration.BOTTOM_RIGHT);
    		}
	    }
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
		// do nothing

	}

	@Override
	public void dispose() {
		// do nothing

	}

	/**
	 * we will decorate everything that is asked for, however it will affect only
	 * decoration of network nodes or motion devices
	 */
	@Override
	public boolean isLabelProperty(Object element, String property) {
		return true;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
		// do nothing

	}

}
