/*
 * Turns the project device into the root of a new network. It first copies the discovered device's
 * configuration into the project device, then asks the worker to create a root network in the
 * project that owns that device. Both steps run only when the project device, the discovered
 * device and the owning project are all non-null. Otherwise created stays false and
 * CreateNetworkNotCompleted is thrown. Update therefore returns true or throws.
 */
package com.dravera.pas.motion.common.logic.connections.network.strategy;

import com.dravera.pas.motion.common.logic.exception.InvalidNetworkException;
import com.dravera.pas.motion.common.logic.exception.NetworkModificationException;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.NetworkModelWorker;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CreateNewNetworkUpdateBehaviour extends ANetworkNodeUpdateBehaviour {
	
	public CreateNewNetworkUpdateBehaviour(final INetworkComparisonNode cNode) {
		super(cNode);
	}

	@Override
	public boolean update() throws NetworkModificationException {
		
		final INetworkComparisonNode comparisonNode = this.getComparisonNode();
		final NetworkModelWorker worker = new NetworkModelWorker();
		boolean created = false;
		final MotionDevice projectDevice = comparisonNode.getProjectDevice();
		// The returned instance is not kept; the lookup on the next line goes through the static
		// getMotionProject.
		MotionProjectManager.getInstance();
		final MotionProject motionProject = MotionProjectManager.getMotionProject(projectDevice);
		// getDiscoveredNetworkNode is dereferenced without a check, so a null discovered node ends
		// in a NullPointerException rather than a NetworkModificationException.
		final MotionDevice device = comparisonNode.getDiscoveredNetworkNode().getDevice();
		if (projectDevice != null && device != null && motionProject != null) {
			try {
				// The configuration is copied before the network is created. A failed copy means
				// no network is created, and a failed creation after the copy does not undo the
				// copy here.
				worker.copyMotionDeviceConfiguration(device, projectDevice);
			} catch (ExecutionException e) {
				e.printStackTrace();
				throw new NetworkModificationException(NetworkModificationException.CAUSE.DeviceConfigurationCopyError);
			}
			try {
				created = worker.createRootNetwork(projectDevice, motionProject);

			} catch (InvalidNetworkException e1) {
				MotionLogger.getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", e1.getMessage(), e1));
				throw new NetworkModificationException(NetworkModificationException.CAUSE.CreateNetworkNotCompleted);
			} catch (ExecutionException e) {
				e.printStackTrace();
				throw new NetworkModificationException(NetworkModificationException.CAUSE.CreateNetworkNotCompleted);
			}

		}
		// This covers both a skipped null check and a worker that returned false.
		if (!created) {
			throw new NetworkModificationException(NetworkModificationException.CAUSE.CreateNetworkNotCompleted);
		}
		return created;
	}

}
