/*
 * Wraps a MotionDevice as an IRawDevice, reading the communication mode straight from the model
 * and writing it through a CommModeModifier.
 */
package com.dravera.pas.motion.common.logic.device;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.CommModeModifier;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * A PMCDevice wrapper.
 *
 */
public class PMCDevice extends ARawDevice {

	public PMCDevice(MotionDevice md) throws NullPointerException {
		super(md);
	}	
	
	public MotionDevice getMotionDevice() {
		return (MotionDevice) getDevice();
	}
	
	public void setMotionDevice(MotionDevice md){
		setDevice(md);
	}

	@Override
	public CommMode getCommMode() {
		return getMotionDevice().getCommunicationMode();
	}

	@Override
	public void setCommMode(CommMode cm) {
		CommModeModifier cmm = new CommModeModifier(getMotionDevice(), cm);
		try {
			// A device attached to an EMF resource is changed through EMFResourceModifier without
			// undo or redo support; a detached one is changed directly by the modifier.
			if(getMotionDevice().eResource() != null){
				EMFResourceModifier.modifyWithoutUndoRedoSupport(cmm);
			}else{
				cmm.modify();
			}
		} catch (Exception e) {
			MotionLogger.logError(e);
		}		
	}

	
	
}
