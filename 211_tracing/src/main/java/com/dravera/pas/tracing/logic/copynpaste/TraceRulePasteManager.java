/*
 * Reads the project manager's clipboard and, for every trace rule on it, makes a deep copy, gives
 * it new ids and a free name, then saves it through the TRController of the project that owns the
 * target container. Only rules saved without error are returned, in clipboard order.
 */
package com.dravera.pas.tracing.logic.copynpaste;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.control.errorhandling.TRControlResult;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Pastes the trace rules of the project manager's clipboard into a trace rules container: each
 * rule is copied with new ids, takes the name the name collision manager gives it and is saved
 * through the container's trace rule controller.
 */
public class TraceRulePasteManager {

	/**
	 * Can be replaced through setNameCollisionManager; later pastes use the new one.
	 */
	private TraceRuleNameCollisionManager _nameCollisionManager = new TraceRuleNameCollisionManager();

	public void setNameCollisionManager(final TraceRuleNameCollisionManager nameCollisionManager) {
		_nameCollisionManager = nameCollisionManager;
	}

	/**
	 * @param srcProject
	 *            the project the copied rules come from
	 * @param targetContainer
	 *            the trace rules container to paste into
	 * @return the pasted rules
	 */
	public List<TraceRule> performPasteFromClipboard(final Project srcProject, final TRRootContainer targetContainer) {
		final List<TraceRule> pasted = new ArrayList<TraceRule>();
		final Collection<?> clipboard = PlatformLogicPlugin.getProjectManager().getClipboard();
		// With no clipboard the result is empty, and no project or controller is looked up.
		if (clipboard == null) {
			return pasted;
		}
		final IPasProject targetProject = PlatformLogicPlugin.getProjectManager().getPasProject(targetContainer);
		final TRController controller = TRModelPlugin.getDefault().getTRController(targetProject);
		for (Object copied : clipboard) {
			// Clipboard entries other than trace rules are skipped silently.
			if (!(copied instanceof TraceRule)) {
				continue;
			}
			// EcoreUtil.copy makes a deep copy, so the clipboard's rule stays untouched and can be
			// pasted again.
			final TraceRule copy = EcoreUtil.copy((TraceRule) copied);
			Utils.populateNewIDs(copy);
			// The name is chosen after the new ids are set, against the container's children as
			// they are when this rule is pasted.
			copy.setName(_nameCollisionManager.getNameForPastedRule(targetContainer, copy.getName()));
			final TRControlResult result = controller.saveTraceRule(copy);
			// A rule whose save reports an error is left out of the result; the loop goes on with
			// the next one.
			if (!result.hasError()) {
				pasted.add(copy);
			}
		}
		return pasted;
	}
}
