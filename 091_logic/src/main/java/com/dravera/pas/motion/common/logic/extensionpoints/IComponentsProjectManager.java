/*
 * Callbacks for creating, loading, saving and closing a motion project and for deleting a raw
 * device. ComponentsProjectManagerInvoker instantiates the implementations and calls each one in
 * turn.
 */
package com.dravera.pas.motion.common.logic.extensionpoints;

import com.dravera.pas.motion.common.logic.device.IRawDevice;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;

public interface IComponentsProjectManager {
	
	public void onMotionProjectCreated(MotionProject project) throws Exception ;
	public void onMotionProjectLoaded(MotionProject project) throws Exception ;
	public void onMotionProjectSaved(MotionProject project) throws Exception ;
	public void onMotionProjectClosed(MotionProject project) throws Exception ;
	public void onDeviceDelete(IRawDevice modelObject) throws Exception ;

}
