/*
 * Base compare step of the sync wizard: it supplies the comparison image, timeout and message, and
 * records one status for the local device and one for the cached copy. Both statuses are filled
 * lazily on first read: they default to NOT_COMPARED before the subclass's updateDeviceStatus hook
 * runs.
 */
package com.dravera.pas.motion.common.gui.connections.synch;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public abstract class CompareTask<T extends EObject> extends ASynchTask<T> {

	public static enum DeviceStatus {
		OK,
		EMPTY,
		IN_ERROR,
		TGT_FW_INCOMPAT,
		FW_ORD_UNSUP,
		NOT_COMPARED
    }
	
	/**
	 * Milliseconds; 120000 is two minutes.
	 */
	private static final int COMPARE_TIMEOUT = 120000;
	private DeviceStatus _localDeviceStatus = null; 
	private DeviceStatus _cachedDeviceStatus = null; 
	
	protected CompareTask(IProgressMonitor monitor, T _motionDevice) {
		super(monitor, _motionDevice);
	}

	@Override
	public Composite createComposite(Composite parent) {
		Image image = GUIUtils.createImage("com.dravera.pas.motion.common.gui", "images/Compare00.png");
		ImageComposite imageComposite = new ImageComposite(parent, image);
		return imageComposite;
	}

	
	@Override
	public long getTimeOut() {
		return COMPARE_TIMEOUT;
	}
	
	@Override
	public AOnlineCallable<T> getCallable() {
		// We only use the CompareTask to compare Devices
		return null;
	}
	
	public abstract boolean shouldAutoUpload(T motionDevice);
	
	@Override
	public String getMessage() {
		return Messages.SynchProgress_Compare_Label;
	}
	
	public final DeviceStatus getLocalDeviceStatus()
	{
	    // Both getters trigger the lazy setup, so reading either status may call
	    // updateDeviceStatus.
	    initDeviceStatus();
	    return _localDeviceStatus; 
	}
	
	public DeviceStatus getCachedDeviceStatus()
	{
	    initDeviceStatus();
	    return _cachedDeviceStatus;
	}

	private void initDeviceStatus()
	{
	    // Runs again only while a status is still null, so once updateDeviceStatus leaves both
	    // set, later reads reuse the stored values.
	    if (_cachedDeviceStatus == null || _localDeviceStatus == null)
	    {
		// Defaults are set before the hook runs, so it sees NOT_COMPARED rather than null and can
		// overwrite either status through the setters.
		_localDeviceStatus = (_localDeviceStatus == null) ? DeviceStatus.NOT_COMPARED : _localDeviceStatus;
		_cachedDeviceStatus = (_cachedDeviceStatus == null) ? DeviceStatus.NOT_COMPARED : _cachedDeviceStatus;
		updateDeviceStatus();
	    }
	}

	protected abstract void updateDeviceStatus();

	protected void setLocalDeviceStatus(DeviceStatus _localDeviceStatus)
	{
	    this._localDeviceStatus = _localDeviceStatus;
	}

	protected void setCachedDeviceStatus(DeviceStatus _cachedDeviceStatus)
	{
	    this._cachedDeviceStatus = _cachedDeviceStatus;
	}
}
