/*
 * Deletes the motion devices selected in the project navigator after the user confirms. Each
 * selected tree item is resolved to a device, either directly or through the device held by a
 * network node, and every device found is listed in one confirmation dialog. On OK, each device
 * goes through the same sequence: its editor is closed, it is removed from the network model, its
 * device file is deleted, and the components project manager is notified. A failure on one device
 * is logged and reported without stopping the others. The navigator tree is refreshed whenever the
 * selection was non-empty, whether or not the user confirmed.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.dialogs.MultipleDevicesConfirmationDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.device.PMCDevice;
import com.dravera.pas.motion.common.logic.extensionpoints.ComponentsProjectManagerInvoker;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.NetworkModelWorker;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.util.FileDirectoryUtilities;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

public class DeleteMotionDeviceHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Null means the navigator, its viewer or its tree was unavailable, and then nothing at
		// all happens.
		final TreeItem[] selections = getCurrentTreeSelections();
		if (selections != null && selections.length > 0) {
			NetworkModelWorker worker = new NetworkModelWorker();
			Collection<MotionDevice> devices = new ArrayList<>();
			for (TreeItem selection : selections) {
				MotionDevice dev = null;
				// Items whose data is neither a device nor a network node, or a node whose device
				// is null, are skipped, so the dialog lists only resolvable devices.
				Object obj = selection.getData();
				if (obj != null) {
					if (obj instanceof MotionDevice) {
						dev = (MotionDevice) obj;
					} else if (obj instanceof NetworkNode) {
						NetworkNode networkNode = (NetworkNode) obj;
						dev = networkNode.getDevice();
					}
				}
				if (dev != null) {
					devices.add(dev);
				}
			}
			final MultipleDevicesConfirmationDialog confirmationDialog = new MultipleDevicesConfirmationDialog(
					GUIUtils.getActiveShell(), Messages.PASdrive, Messages.DeleteDeviceHandler_MessageDialog_Message,
					devices);
			final boolean okPressed = confirmationDialog.open() == Window.OK;
			if (okPressed) {
				for (MotionDevice motionDevice : devices) {
					if (motionDevice != null) {
						// The editor is closed first, before its device leaves the model and its
						// file is removed.
						GUIUtils.closeMotionEditor(motionDevice);
						// One try covers all three steps, so if model removal throws, that
						// device's file is kept and no notification is sent; the loop then moves
						// on to the next device.
						try {
							worker.deleteMotionDeviceFromModel(motionDevice);

							MotionProject project = MotionProjectManager.getMotionProject(motionDevice);
							FileDirectoryUtilities.deleteDeviceFile(project, motionDevice);
							ComponentsProjectManagerInvoker.getInstance().onDeviceDelete(new PMCDevice(motionDevice));
						} catch (Exception e) {
							MotionLogger.logError(e);
							MotionMessageBox.showMessage(Messages.DeleteDeviceHandler_ErrorMessage_Message);
						}
					}
				}
				// The property sheet is cleared only after a confirmed deletion, since it may
				// still show a removed device.
				GUIUtils.clearPropertySheet();
			}
			GUIUtils.refreshProjectManagerTree();
		}
		return null;
	}

	/**
	 * Get the tree items currently selected in the project navigator.
	 *
	 * @return The selected tree items, or null if the navigator tree is not available.
	 */
	private TreeItem[] getCurrentTreeSelections() {
		// Each of navigator, viewer and tree is checked in turn; the first one found missing
		// leaves the result null.
		TreeItem[] selectedItems = null;
		final CommonNavigator navigator = GUIUtils.getCommonNavigator();
		if (navigator != null) {
			final CommonViewer viewer = navigator.getCommonViewer();
			if (viewer != null) {
				final Tree tree = viewer.getTree();
				if (tree != null) {
					selectedItems = tree.getSelection();
				}
			}
		}
		return selectedItems;
	}

}
