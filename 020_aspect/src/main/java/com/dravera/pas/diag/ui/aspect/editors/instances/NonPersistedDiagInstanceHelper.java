/*
 * A stateless enum singleton that promotes a potential instance. It runs
 * CreateDiagnosticConfiguration with the type's information and location, switches the wrapper to
 * the new config, then saves the diagnostics aspect. A wrapper that is already persisted is
 * returned unchanged, with no new config and no save.
 */
package com.dravera.pas.diag.ui.aspect.editors.instances;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper.DiagInstanceType;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.commands.ExecutionException;

/**
 * Turns a potential diagnostic instance into a configured one: a new decider config (id = the
 * instance's logical address) with a copy of the type's information, appended to the diagnostic.
 */
public enum NonPersistedDiagInstanceHelper {
	INSTANCE;

	public DiagnosticItem getDiagnosticItemForPotentialInstanceData(NonPersistedDiagPotentialInstanceData data) {
		return data.getDiagnosticItem();
	}

	/**
	 * @return the diagnostic, whose last config is the new instance's, or null if it could not be made
	 */
	public DiagnosticItem convertPotentialInstanceToConfiguredInstance(DiagnosticTreeInstanceWrapper wrapper) {
		DiagnosticItem item = wrapper.getParentDiagnosticItem();
		// An already-configured instance returns its diagnostic at once, so calling this twice
		// never adds two configs for one address.
		if (wrapper.getDiagnosticInstanceType() != DiagInstanceType.POTENTIAL_INSTANCE) {
			return item;
		}
		CreateDiagnosticConfiguration operation = new CreateDiagnosticConfiguration(
				item.getDiagnosticInformationForType(), item, wrapper.getLogicalAddress().toString(),
				item.getLocationInformationForType());
		try {
			// The operation is executed directly, with no progress monitor and no adaptable.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			return null;
		}
		DiagnosticInfoDeciderConfig config = operation.getNewlyCreatedInstance();
		// A missing config means nothing was added, so the wrapper is left potential and nothing
		// is saved.
		if (config == null) {
			return null;
		}
		// The wrapper is promoted in place, so a tree that holds it now shows the new config
		// without needing a new element.
		wrapper.setConfig(config);
		DiagPersistenceUtils.saveDiagnosticsAspect(item);
		return item;
	}
}
