/*
 * Resolves a diagnostic's POU address and condition-variable address to interfaces through
 * LinkResolverService in the diagnostic's project. It finds a POU's diagnostics by scanning the
 * project's diagnostic aspect for items whose POU address equals the POU's link. Every method
 * gives null or an empty result when an address, a project or a resolution is missing.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins diagnostics and the interfaces they refer to by logical address: the POU a diagnostic is
 * connected to (its POU logical address) and the variable of its set condition.
 */
public enum DiagnosticLogicalAddressUtils {
	/**
	 * A single-constant enum that serves as the shared instance.
	 */
	INSTANCE;

	/** the POU (interface) the diagnostic is connected to, or null */
	public IMInterface getIMInterfaceConnectedToDiag(DiagnosticItem item) {
		return resolve(item, item.getPouLogicalAddress());
	}

	/** the variable of the diagnostic's set condition, or null */
	public IMInterface getIMVariableConnectedToDiag(DiagnosticItem item) {
		if (item.getSetCondition() == null) {
			return null;
		}
		return resolve(item, item.getSetCondition().getVariableLogicalAddress());
	}

	/** the diagnostics of the interface's project connected to the interface */
	public List<DiagnosticItem> getDiagnosticsConnectedToIM(IMInterface im) {
		List<DiagnosticItem> result = new ArrayList<DiagnosticItem>();
		// Without a project or a link the interface cannot be matched, so the result is an empty
		// list rather than null.
		if (im == null || im.getProject() == null || im.getLink() == null) {
			return result;
		}
		Link link = im.getLink();
		// Getting the aspect may create and save one for a project that has none.
		for (DiagnosticItem item : DiagPersistenceUtils.getDiagnosticsAspect(im.getProject()).getDiagnosticItems()) {
			// equals is called on the interface's link, so diagnostics without a POU address
			// simply do not match.
			if (link.equals(item.getPouLogicalAddress())) {
				result.add(item);
			}
		}
		return result;
	}

	/** the link in the format of its domain's resolver, for the diagnostic's project */
	public String getDisplayableFormat(DiagnosticItem item, DisplayFormat format, Link link) {
		if (link == null) {
			// A missing link is shown as an empty string.
			return ""; //$NON-NLS-1$
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(item);
		return LinkResolverService.getInstance().getDisplayableFormat(pasProject, format, link);
	}

	private static IMInterface resolve(DiagnosticItem item, Link link) {
		if (link == null) {
			return null;
		}
		// Resolution needs the diagnostic's own project; without one the result is null.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(item);
		if (pasProject == null) {
			return null;
		}
		LinkResult result = LinkResolverService.getInstance().resolve(pasProject, link);
		return result == null ? null : result.getInterface();
	}
}
