/*
 * Hooks run when a motion device is created or connected; SafetyManagerInvoker calls each
 * implementation in turn.
 */
package com.dravera.pas.motion.common.logic.extensionpoints;

import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;

public interface ISafetyManager {

	public void onDeviceCreation(MotionDevice device) throws ExecutionException ;

	public void onDeviceConnection(MotionDevice device) throws ExecutionException ;
}
