/*
 * Exports a project's namespace items for a network runtime to the given file, choosing at run
 * time between two export utilities based on a preference flag. A failed export does not throw; it
 * is recorded as a build-results marker, with the same message on either path.
 */
package com.dravera.pas.visu.runtime.builder.provider;

import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.visu.logic.Preferences;
import com.dravera.pas.visu.logic.utils.ExportNamespaceItemsUtils;
import com.dravera.pas.visu.logic.utils.ExportVisuGraphNamespaceItemsUtils;
import com.dravera.pas.visu.runtime.builder.provider.resources.Messages;

public class NamespaceItemsExporter implements Runnable {
	private final ExportNamespaceItemsUtils utils = new ExportNamespaceItemsUtils();
	private final ExportVisuGraphNamespaceItemsUtils visuGraphExportutils = new ExportVisuGraphNamespaceItemsUtils();
	private IPasProject project;
	private NetworkRuntime network;
	private String filename;

	public NamespaceItemsExporter(IPasProject project, NetworkRuntime network, String filename) {
		this.project = project;
		this.network = network;
		this.filename = filename;
	}

	public void run() {
			// The preference is read on every run, so changing it between runs switches the
			// exporter without rebuilding this object.
			boolean isOldFreyModeExport = Preferences.isVisuMode();
			if (isOldFreyModeExport) {
				// A false return marks failure, and the marker also records whether a build is
				// currently running.
				if (!utils.export(project, network, filename)) {
					PlatformMarkerUtil.createBuildResultsMarker(1, Messages.msgExportNamespaceItemsError, -1, BuildManager.isBuildRunning());
				}
			} else {
				// When the flag is off, the visu-graph exporter handles the same arguments
				// instead.
				if (!visuGraphExportutils.export(project, network, filename)) {
					PlatformMarkerUtil.createBuildResultsMarker(1, Messages.msgExportNamespaceItemsError, -1, BuildManager.isBuildRunning());
				}
			}	
	}
}
