/*
 * Toggles the enabled state of whole diagnostics or of single instances, working on each item's
 * set of dissident address strings. Each change runs through the workspace runner, and the item's
 * diagnostics aspect is saved afterwards.
 */
package com.dravera.pas.diag.ui.aspect.editors.logic;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;


/**
 * Enables and disables diagnostics and their instances. An instance follows its diagnostic's
 * enabled state unless its logical address is among the diagnostic's dissident instances; when
 * every instance disagrees, the diagnostic itself flips and the dissidents are cleared.
 */
public class InstanceEnabledUtil {

	/** only an instance that is deployed can be enabled or disabled on its own */
	public boolean isInstanceDeployable(DiagnosticTreeInstanceWrapper instance, Project project) {
		if (instance.getLogicalAddress() == null) {
			return false;
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		// Needs a resolvable project and a logical address that the deployment utilities report as
		// deployed.
		return pasProject != null && DeploymentUtilities.isDeployed(pasProject, instance.getLogicalAddress());
	}

	public void toggleDiagnosticEnabledState(final DiagnosticItem item) {
		run(item, new Runnable() {
			@Override
			public void run() {
				item.setEnabled(!item.isEnabled());
				// Clearing the dissidents makes every instance follow the new diagnostic state.
				item.getDissidentInstances().clear();
			}
		});
	}

	/**
	 * @param instanceCount the number of instances of the diagnostic
	 */
	public void toggleDiagnosticInstanceEnabledState(DiagnosticTreeInstanceWrapper instance, final int instanceCount) {
		final DiagnosticItem item = instance.getParentDiagnosticItem();
		// The address string is the key in the dissident set, matching what isEnabled checks; a
		// null address fails here.
		final String key = instance.getLogicalAddress().toString();
		run(item, new Runnable() {
			@Override
			public void run() {
				// A failed remove means the key was absent, so the key is added; one call
				// therefore flips the membership either way.
				if (!item.getDissidentInstances().remove(key)) {
					item.getDissidentInstances().add(key);
				}
				// Example: with instanceCount 3, the third dissident flips the diagnostic and
				// clears the set, so all three keep their new state. A count of 0 or less never
				// flips.
				if (instanceCount > 0 && item.getDissidentInstances().size() >= instanceCount) {
					item.setEnabled(!item.isEnabled());
					item.getDissidentInstances().clear();
				}
			}
		});
	}

	private static void run(DiagnosticItem item, final Runnable change) {
		// The change is applied first and saved afterwards, so the save writes the new state.
		SaveUtils.runInWorkspace("Toggle diagnostic enabled state", change); //$NON-NLS-1$
		DiagPersistenceUtils.saveDiagnosticsAspect(item);
	}
}
