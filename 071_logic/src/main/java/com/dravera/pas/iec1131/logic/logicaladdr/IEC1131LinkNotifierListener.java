package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksAddedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksRemovedEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * IEC1131 Link Notifier Listener implementation
 */
public class IEC1131LinkNotifierListener implements IPasEventListener
{

	/**
	 * Every entry point goes through onDeploymentEvent; only the added or removed flag differs.
	 */
	public void notifyLinksAdded(IPasProject project, Link.Domain domain,
			List<Link> links) {

		this.onDeploymentEvent(project, domain, links, true);
	}

	public void notifyLinksRemoved(IPasProject project, Link.Domain domain,
			List<Link> links) {

		this.onDeploymentEvent(project, domain, links, false);

	}

	/**
	 * Refreshes the navigation tree for the POUs referenced by the given deployment links
	 *
	 * @param deploy
	 *            true if the links were added, false if they were removed
	 */
	private void onDeploymentEvent(IPasProject project, Link.Domain domain,
			List<Link> links, boolean deploy) {

		IEC1131DomainResolver linkResolver = new IEC1131DomainResolver();

		// A LinkedHashSet so each POU is refreshed only once, in the order it was first seen.
		Collection<POU> pousToRefresh= new LinkedHashSet<POU>();

		// Only deployment-domain events are acted on, and within them only IEC1131 links; other
		// events cause no refresh.
		if (domain.equals(Link.Domain.DEPLOYMENT)) {

			for (Link link : links) {

				if (link.getDomain().equals(Link.Domain.IEC1131)) {

					LinkResult linkResult = linkResolver.resolve(project, link);

					// Links that do not resolve to an interface are skipped.
					if (linkResult.getInterface() == null) {
						continue;
					}

					IMInterface imInterface = linkResult.getInterface();

					if (imInterface instanceof Program) {
						// This updates the display of the pou in the nav tree (because the task may have changed)
						pousToRefresh.add((Program)imInterface);
					}
				}
			}
		}

		// The refresh is skipped when nothing was collected, so empty events cause no tree update.
		if (pousToRefresh != null && !pousToRefresh.isEmpty()) {

			// Refresh the children of the POUs to be changed based on their links
			POUController.refreshNavTree(pousToRefresh);
		}
	}

	public void handleEvent(IPasEvent event) {

		// Event types are matched by their exact strings; any other type is ignored.
		if (event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent")) { //$NON-NLS-1$

			LinksRemovedEvent linkEvent = (LinksRemovedEvent) event;
			notifyLinksRemoved(linkEvent.getProject(), linkEvent.getDomain(),
					linkEvent.getLinks());

		} else if (event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent")) { //$NON-NLS-1$

			LinksAddedEvent linkEvent = (LinksAddedEvent) event;
			notifyLinksAdded(linkEvent.getProject(), linkEvent.getDomain(),
					linkEvent.getLinks());
		}
	}
}
