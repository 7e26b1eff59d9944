package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.PropertyTesterUtils;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.CommModeModifier;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * 
 * {@link DisconnectFromPMCDeviceHandler}
 * <p>
 * Handler that disconnects the device selected in the Project Manager.
 * 
 *
 */
public class DisconnectFromPMCDeviceHandler extends AbstractHandler implements IHandler {

	/**
	 * Disconnect the device selected in project tree
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		MotionDevice selectedMotionDevice = PropertyTesterUtils.getFirstSelectedDeviceFromProjectTree();
		doDisconnect(selectedMotionDevice);
		return null;
	}

	/**
	 * If the device uses a shared connection (connection is shared with the terminal) then preserve the connection
	 * but change commMode to disconnect. Otherwise disconnect using commLib call.
	 * 
	 * @param device the device to disconnect
	 * @throws ExecutionException
	 */
	public static void doDisconnect(MotionDevice device) throws ExecutionException {
		MotionLogger.getLog().log(new Status(IStatus.INFO, "com.dravera.pas.motion.common.gui", "Disconnect from Device"));
		// If connection is shared then preserve the connection but change
		// commMode to disconnect.
		boolean isSharedConnection = MotionCoreLogic.getInstance().isConnectionSharedWithTerminal(device);
		// With a shared connection, the comm mode is set to DISCONNECTED without undo support
		// before the connection is released but kept open.
		if (isSharedConnection) {
			CommModeModifier mod = new CommModeModifier(device, CommMode.DISCONNECTED);
			EMFResourceModifier.modifyWithoutUndoRedoSupport(mod);
			ConnectionUtility.disconnectAndPreserveConnection(device);
		} else { // disconnect using commLib call.
			ConnectionUtility.disconnect(device);
		}
		// Refresh to update comm mode property icon for the selected device.
		GUIUtils.refreshProjectManagerTree();
	}
}
