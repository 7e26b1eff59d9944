package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.listeners.AbstractConnectionListener;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;

import java.beans.Beans;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Drive observer control whose enabled state depends on the connection state
 * of the device. The control stops observing the connection state when it is
 * disposed.
 */
public abstract class AConnectionStateDependentDriveOberserControl extends ADriveObserverControl {

	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public AConnectionStateDependentDriveOberserControl(Composite parent, int style) {
		super(parent, style);
		// At design time there is no device connection to observe, so nothing is registered.
		if(!Beans.isDesignTime()){
			addDisposeListener( new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					detachFromConnectionState();		
				}
			});
		}

	}

	protected ConnectionState.State _connectionState = ConnectionState.State.CLOSED;
	private DeviceConnectionListener _connectionListener = new DeviceConnectionListener();

	protected void attachToConnectionState() {
		if(!Beans.isDesignTime()){
			// Reads the current state on attach, so the control is enabled correctly before the
			// first change notification arrives.
			final ConnectionState state = _connectionListener.observeDeviceConnectionState(_motionEditorTabController.getDevice());
			_connectionState = state.getState();
		}
	}

	/**
	 * Stops observing the connection state of the device.
	 */
	protected void detachFromConnectionState(){
		if(!Beans.isDesignTime()){
			_connectionListener.stopObserving(_motionEditorTabController.getDevice());
		}
	}

	/**
	 * Needs a tab controller that is already set, because the device comes from it.
	 */
	protected void initConnectionState() {
		if(!Beans.isDesignTime()){
			attachToConnectionState();
			updateControlStatus();
		}
	}

	@Override
	public void setMotionEditorTabController(MotionEditorTabController controller) {
		// The base class must store the controller first, because initConnectionState reads the
		// device through it.
		super.setMotionEditorTabController(controller);
		initConnectionState();
	}

	@Override
	protected void updateControlStatus() {
		if(!Beans.isDesignTime()){
			// The control is enabled only if it is not read-only, it is enabled, and the device is
			// CONNECTED. Any other connection state disables it.
			boolean enabled = !_permissionReadOnly && _enabled && _connectionState == ConnectionState.State.CONNECTED;
			doUpdateControlState(enabled);
		}
	}

	/**
	 * DeviceConnectionListener reacts on connection state changes in order
	 * to enable/disable control.
	 */
	private class DeviceConnectionListener extends AbstractConnectionListener{

		/**
		 * May be called off the UI thread. The state field is updated immediately, but widget
		 * enabling is deferred to the UI thread with asyncExec.
		 */
		public void setStatus(ConnectionState state) {
			_connectionState = state.getState();		
			final Display display = GUIUtils.getDisplay();
			display.asyncExec(new Runnable() {
				public void run() {
					updateControlStatus();
				}
			});
		}
	};

}
