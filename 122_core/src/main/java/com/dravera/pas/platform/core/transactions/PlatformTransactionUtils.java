/*
 * Holds the workspace-wide operation history and the current TED provider as static state that
 * every caller shares. initialiseWorkspaceOperationHistory creates the PASOperationHistory once
 * and hands it to OperationHistoryFactory. getWorkspaceOperationHistory always runs that
 * initialiser first, so a history exists before it is returned. setTedProvider stores the provider
 * and, on a running platform, mirrors its editing domain into the editing domain registry.
 * getWorkspaceEditingDomain asks the stored provider on every call, so it follows whatever domain
 * the provider returns at that moment.
 */
package com.dravera.pas.platform.core.transactions;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Access to the operation history and the editing domain that the whole workspace shares.
 * <ul>
 * <li>The operation history is one PASOperationHistory, installed as the history of the
 * operation history factory so the workbench's undo and redo actions use it too.</li>
 * <li>The workspace editing domain is the one of the current TED provider, normally the active
 * project. On a running platform it is also registered under WORKSPACE_EDITING_DOMAIN_ID, so code
 * that looks the domain up by ID in the editing domain registry finds the same one.</li>
 * </ul>
 */
public class PlatformTransactionUtils {

	/**
	 * The ID under which the workspace editing domain is registered.
	 */
	public static final String WORKSPACE_EDITING_DOMAIN_ID = PlatformCorePlugin.PLUGIN_ID
			+ ".transactions.WorkspaceEditingDomain"; //$NON-NLS-1$

	/**
	 * Written only inside the synchronized initialiser, under the class lock; once set it is never
	 * replaced.
	 */
	private static PASOperationHistory _operationHistory = null;

	/**
	 * Volatile so that getWorkspaceEditingDomain, which reads it without taking the lock, sees the
	 * provider that was set last.
	 */
	private static volatile ITedProvider _tedProvider = null;

	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PlatformTransactionUtils.class);
		}
		return logger;
	}

	private PlatformTransactionUtils() {
	}

	/**
	 * Creates the workspace operation history and installs it in the operation history factory.
	 * This has to run before anything asks the factory for its history, which the application
	 * ensures by calling it first at start-up; later calls do nothing.
	 */
	public static synchronized void initialiseWorkspaceOperationHistory() {
		if (_operationHistory == null) {
			_operationHistory = new PASOperationHistory();
			OperationHistoryFactory.setOperationHistory(_operationHistory);
			// Reading the history back shows whether the factory kept a history it already had.
			// The new history stays in the field either way, and getWorkspaceOperationHistory
			// still returns it.
			if (OperationHistoryFactory.getOperationHistory() != _operationHistory) {
				// Someone asked the factory before start-up finished; the workbench then keeps
				// its own history and does not see the platform's operations.
				getLogger().error("The operation history factory already holds another history: " //$NON-NLS-1$
						+ OperationHistoryFactory.getOperationHistory());
			}
		}
	}

	public static IOperationHistory getWorkspaceOperationHistory() {
		// Runs the initialiser on every call, so a caller that arrives before start-up still gets
		// a history. After the first call it only takes the lock and finds the field set.
		initialiseWorkspaceOperationHistory();
		return _operationHistory;
	}

	/**
	 * Makes the given provider's editing domain the workspace editing domain.
	 */
	public static synchronized void setTedProvider(ITedProvider tedProvider) {
		// The provider is stored before the platform check. getWorkspaceEditingDomain therefore
		// follows the new provider even without a running platform, where the registry is left
		// untouched.
		_tedProvider = tedProvider;
		// The editing domain registry reads the extension registry, so it only works on a running
		// platform.
		if (!Platform.isRunning()) {
			return;
		}
		TransactionalEditingDomain.Registry registry = TransactionalEditingDomain.Registry.INSTANCE;
		// A null provider and a provider without a domain both remove the registration. This way
		// the ID never keeps pointing at the domain of a provider that was replaced.
		TransactionalEditingDomain ted = tedProvider == null ? null : tedProvider.getTransactionalEditingDomain();
		if (ted == null) {
			registry.remove(WORKSPACE_EDITING_DOMAIN_ID);
		} else {
			registry.add(WORKSPACE_EDITING_DOMAIN_ID, ted);
		}
	}

	/**
	 * The editing domain of the current TED provider, or null while there is none.
	 */
	public static TransactionalEditingDomain getWorkspaceEditingDomain() {
		// Read into a local once, so the null check and the call use the same provider even if
		// setTedProvider runs in between.
		ITedProvider tedProvider = _tedProvider;
		return tedProvider == null ? null : tedProvider.getTransactionalEditingDomain();
	}
}
