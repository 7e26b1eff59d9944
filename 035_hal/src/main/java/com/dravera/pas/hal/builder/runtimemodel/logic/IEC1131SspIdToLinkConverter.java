/*
 * Resolves an IEC 61131-3 ssp id to its link by handing the id to the resolver registered for the
 * IEC1131 link domain, which reads it as a fully qualified variable name.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ISspIdToLinkConverter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Turns the ssp id of an IEC 61131-3 variable, its fully qualified name in the build
 * ("prj::project.exec:...", the name the project CRC file lists), back into the variable's link,
 * through the IEC 61131-3 link resolver. Null when the id is no IEC 61131-3 variable.
 */
public class IEC1131SspIdToLinkConverter extends ISspIdToLinkConverter.Default {

	@Override
	public Link convert(IPasProject pasProject, String sspId) {
		ILinkResolver resolver = LinkResolverService.getInstance().getResolver(Link.Domain.IEC1131);
		// Having no registered resolver, or no id, gives null rather than an exception.
		if (resolver == null || sspId == null) {
			return null;
		}
		// Whatever the resolver returns, null included, is passed on unchanged.
		return resolver.getLinkFromDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.LINK_FROM_FQVN, sspId);
	}
}
