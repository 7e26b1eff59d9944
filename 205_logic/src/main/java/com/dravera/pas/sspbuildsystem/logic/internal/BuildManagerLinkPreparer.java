/*
 * Prepares a link for the build through the shared SspIdToLinkConverterService instance. It falls
 * back to the original link when the service returns null, so the result is null only if the given
 * link was.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkPreparer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.SspIdToLinkConverterService;
import com.dravera.pas.platform.logicaladdress.model.Link;

class BuildManagerLinkPreparer implements ILinkPreparer
{

	final BuildManager	buildManager;

	BuildManagerLinkPreparer(BuildManager buildmanager)
	{
		super();
		buildManager = buildmanager;
	}

	public Link prepare(Link link)
	{
		Link preparedLink = SspIdToLinkConverterService.getInstance().prepareLinkForBuild(link);

		if (preparedLink != null)
		{
			return preparedLink;
		}
		else
		{
			return link;
		}
	}
}
