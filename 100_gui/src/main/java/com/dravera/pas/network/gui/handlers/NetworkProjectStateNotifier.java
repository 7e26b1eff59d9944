/*
 * Reacts to platform events by comparing each event's type string and refreshing network problem
 * markers for the event's project. A compatibility change also refreshes the device tree after the
 * markers. An error-cleanup event deletes export markers without using the project. Event types
 * that match none of the branches are ignored.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.network.gui.NetworkMarkerUtil;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;

public class NetworkProjectStateNotifier implements IPasEventListener {

	@Override
	public void handleEvent(IPasEvent event) {
		if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) {
			// The activate type alone is not enough: only an IActivateEvent carries the
			// recalculation flag, so other event classes with this type do nothing.
			if (event instanceof IProjectNotifier.IActivateEvent) {
				IProjectNotifier.IActivateEvent e = (IProjectNotifier.IActivateEvent) event;
				if (e.isErrorRecalculationNeeded()) {
					NetworkMarkerUtil.revalidateAllNetworkMarkers(event.getProject());
				}
			}
		} else if (event.getType().equals("com.dravera.pas.platform.logic.util.pasconnectService.pasconnectpropertyupdateevent")) {
			NetworkMarkerUtil.revalidateAllNetworkMarkers(event.getProject());
		} else if (event.getType().equals("com.dravera.pas.platform.logic.pasevent.uploaddownloadbackupevent")){
			NetworkMarkerUtil.revalidateAllNetworkMarkers(event.getProject());
		} else if (event.getType().equals("com.dravera.pas.platform.logic.project.compatibility_change")){
			NetworkMarkerUtil.revalidateAllNetworkMarkers(event.getProject());
			DeviceUiUtils.refreshDeviceTree(event.getProject());
		} else if (event.getType().equals("com.dravera.pas.platform.logic.cleanupitemswitherrors")){
			PlatformMarkerUtil.deleteAnyExportMarkers();
		}
	}

}
