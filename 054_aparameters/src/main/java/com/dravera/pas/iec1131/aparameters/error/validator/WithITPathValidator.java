/*
 * Gives subclasses the instance tree path of a parameter's instance link, computed by
 * LogicUtils.getPath on the project's AST controller. The path is cached in the validation context
 * under one fixed key. That cache holds a single path whichever parameter asked for it, and
 * resetTransientContext removes it.
 */
package com.dravera.pas.iec1131.aparameters.error.validator;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class WithITPathValidator extends WithProjectValidator {

	protected List<IITNode> getITPath(ApplicationParameter param) {
		/** We try to optimize the performance of calculating the IT path */
		String key = "key.it.path";

		// Check whether there is already an IT-Path calculated for this context
		Object precalcInstancePath = getContextValue(key);
		if (precalcInstancePath instanceof List) {
			// A stored null fails this instanceof test, so a path that could not be computed is
			// calculated again on every call.
			return (List<IITNode>) precalcInstancePath;
		}

		IPasProject pasProject = getPasProject();
		if (pasProject == null) {
			return null;
		}

		Link parameterLink = param.getInstanceLink();
		// A link that carries a domain has its head element dropped before the path lookup.
		if (parameterLink.getDomain() != null) {
			parameterLink = parameterLink.removeHead();
		}

		AstController astController = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
		Collection<IITNode> path = LogicUtils.getPath(parameterLink, astController, includeExternalVariablesInInstanceTree());
		List<IITNode> itPath = path == null ? null : new ArrayList<>(path);

		storeToContext(key, itPath);
		return itPath;
	}

	@Override
	public void resetTransientContext() {
		clearFromContext("key.it.path");
	}

	/**
	 * An override returning true makes getPath include external variables, for that subclass only.
	 */
	protected boolean includeExternalVariablesInInstanceTree() {
		return false;
	}

}
