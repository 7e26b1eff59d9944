/*
 * Turns link changes in one domain of a project into typed events published through the shared
 * PasNotifier: refactored objects, added or removed links, and changed objects. The single-pair
 * refactoring overloads wrap their arguments into a one-element list and delegate, so all
 * refactoring notices take the same path. Every notice is dropped while the project manager is in
 * shadow mode, and changed-object notices are also dropped for projects hidden in the GUI.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksAddedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksRemovedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

import java.util.ArrayList;
import java.util.List;

public class PlatformLinkNotifier {
	
	/**
	 * No constructor is declared, so the default public one still lets callers create more
	 * instances beside the shared one. The class holds no state, so all instances behave alike.
	 */
	private static PlatformLinkNotifier INSTANCE = null;

	public static PlatformLinkNotifier getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new PlatformLinkNotifier();
		}
		return INSTANCE;
	}
	
	/**
	 * Wraps the two links into an OldNewPair, so the shadow-mode check runs only once, in
	 * notifyObjectsRefactored.
	 */
	public void notifyObjectRefactored(IPasProject project, Domain domain, Link oldLink, Link newLink) {
		OldNewPair oldNewPair = new OldNewPair(oldLink, newLink);
		notifyObjectRefactored(project, domain, oldNewPair);
	}
	
	public void notifyObjectRefactored(IPasProject project, Domain domain, OldNewPair oldNewPair) {
		List<OldNewPair> oldNewPairs = new ArrayList<>();
		oldNewPairs.add(oldNewPair);
		notifyObjectsRefactored(project, domain, oldNewPairs);
	}
	
	public void notifyObjectsRefactored(IPasProject project, Domain domain, List<OldNewPair> oldNewPairs) {
		if (PlatformLogicPlugin.getProjectManager().isShadowMode()) {
			return;
		}
		
		// Each event type is built with its own fixed identifier string plus the project, domain
		// and list passed in.
		ObjectsRefactoredEvent event = new ObjectsRefactoredEvent("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent",
			project, domain, oldNewPairs);
		PasNotifier.getInstance().sendEvent(event);
	}
	
	public void notifyLinksAdded(IPasProject project, Domain domain, List<Link> links) {
		if (PlatformLogicPlugin.getProjectManager().isShadowMode()) {
			return;
		}
		
		LinksAddedEvent event = new LinksAddedEvent("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent",
			project, domain, links);
		PasNotifier.getInstance().sendEvent(event);
	}
	
	public void notifyLinksRemoved(IPasProject project, Domain domain, List<Link> links) {
		if (PlatformLogicPlugin.getProjectManager().isShadowMode()) {
			return;
		}
		
		LinksRemovedEvent event = new LinksRemovedEvent("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent",
			project, domain, links);
		PasNotifier.getInstance().sendEvent(event);
	}
	
	public void notifyObjectsChanged(IPasProject project, Domain domain, List<Link> target) {
		// Shadow mode is tested first. Through the short-circuit, isHiddenInGui runs only outside
		// shadow mode, so a null project returns quietly in shadow mode but would throw otherwise.
		if (PlatformLogicPlugin.getProjectManager().isShadowMode() || project.isHiddenInGui()) {
			return;
		}
		
		ObjectsChangedEvent event = new ObjectsChangedEvent("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent",
			project, domain, target);
		PasNotifier.getInstance().sendEvent(event);
	}
}
