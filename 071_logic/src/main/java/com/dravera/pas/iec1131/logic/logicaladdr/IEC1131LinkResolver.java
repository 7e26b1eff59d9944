/*
 * Translates between IEC 1131 links and IM interfaces. getLink reads an interface name as an
 * instance path, validates the path against the project model and builds a typed link from it.
 * getIMInterface validates the link, prefers its parent's link for the local check, and builds a
 * dotted search string from it.
 */
package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * IEC1131 Link Resolver implementation
 */
public class IEC1131LinkResolver implements IGetLinkForIMInterface{

	public static final char DOT = '.';

	public IEC1131LinkResolver() {
	}

	public Link getLink(IPasProject project, IMInterface imInterface) {

		// Only interfaces of the IEC 1131 aspect are handled
		if (imInterface.getAspectID() != 4) {
			return null;
		}

		// Resolve the interface name
		Link link =
				LinkResolverService.getInstance().getLinkFromDisplayableFormat(project, ILinkResolver.DisplayFormat.INSTANCE_PATH, imInterface.getInterfaceName());

		// The validated node path lets the factory attach types to each link element.
		List<IITNode> path = LogicUtils.getPathWithTypeValidation(link, project.getModel());
		return IEC1131DomainObjectFactory.getInstance().createTypedLink(link, project.getModel(), path);
	}

	public IMInterface getIMInterface(IPasProject project, Link link){

		Link logAddr = IEC1131DomainResolver.initialValidationAndHeadRemovalOfLogicalAddress(link);
		if (logAddr == null) {
			return null;
		}

		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		Link logAddr2 = null;

		// When a parent exists, its link rather than the link itself decides below whether the
		// address is local.
		IMInterface node = resolver.getParent(link, project.getModel());
		if (node != null) {
			logAddr2 = IEC1131DomainResolver.initialValidationAndHeadRemovalOfLogicalAddress(node.getLink());
			if (logAddr2 == null) {
				return null;
			}
		} else {
			// Without a parent, the link's own head-stripped address decides.
			logAddr2 = logAddr;
		}

		// Build search string
		StringBuilder searchStr = new StringBuilder(logAddr.toString().replace('/', DOT));

		// Insert rtp-Prefix for local vars
		Link[] elems = logAddr2.getElements();
		// A null or multi-element address counts as local and gets the "rtp" prefix; a single
		// element does not.
		if (elems == null || elems.length > 1) {
			searchStr.insert(0, "rtp"); //$NON-NLS-1$
		}

		// Turns a trailing index into bracket form, e.g. "rtpPrg.arr.2" becomes "rtpPrg.arr[2]".
		if (link.isArrayElement()) {
			searchStr.append("]"); //$NON-NLS-1$
			int idx = searchStr.lastIndexOf(".");  //$NON-NLS-1$
			searchStr.replace(idx, idx+1, "["); //$NON-NLS-1$
		}

		return null;
	}
}
