/*
 * Single entry point to the editing domain and operation history used when a hardware
 * configuration is changed. A domain is found either from a model object's resource set or from
 * the project that owns a workspace resource. Undoable operations share the workspace's operation
 * history.
 */
package com.dravera.pas.hwconfig.utils;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * The workspace editing domain (WED) of the hardware configuration: a configuration is changed
 * through the transactional editing domain of the project whose resource set holds it, and its
 * undoable operations go to the workspace operation history.
 */
public final class HwconfigWEDUtils {

	/**
	 * Created eagerly when the class loads; the class holds no state, so one instance serves all
	 * callers.
	 */
	private static final HwconfigWEDUtils INSTANCE = new HwconfigWEDUtils();

	private HwconfigWEDUtils() {
	}

	public static HwconfigWEDUtils getInstance() {
		return INSTANCE;
	}

	/**
	 * The editing domain of the object's resource set (the project's), or null for an object
	 * that lies in no such resource set.
	 */
	public TransactionalEditingDomain getTransactionalEditingDomain(EObject object) {
		// The domain is found through the object's resource set, so an object not yet added to a
		// resource gives null.
		return TransactionUtil.getEditingDomain(object);
	}

	/**
	 * The editing domain of the project that holds the workspace file (a configuration's file), or
	 * null for a file of no project.
	 */
	public TransactionalEditingDomain getTransactionalEditingDomain(IResource resource) {
		// The project manager maps the workspace resource to its project; a resource outside every
		// project gives null before any domain is asked for.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(resource);
		return pasProject == null ? null : pasProject.getTransactionalEditingDomain();
	}

	/**
	 * The operation history of the workspace, which the editors' undo and redo use.
	 */
	public IOperationHistory getOperationHistory() {
		// The same history object for every caller, so undo and redo see operations from all
		// editors.
		return PlatformTransactionUtils.getWorkspaceOperationHistory();
	}
}
