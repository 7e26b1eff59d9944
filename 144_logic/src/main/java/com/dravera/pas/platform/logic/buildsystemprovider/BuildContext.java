/*
 * Holds the state the build providers of one build pass between each other. The context is created
 * for a project, and a later build step sets the mapping registry. The PASconnect step fills the
 * three collections, which are returned as live objects, so the providers add to them in place and
 * see each other's additions.
 */
package com.dravera.pas.platform.logic.buildsystemprovider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the build providers of one build share: the project, the mapping registry the build
 * resolves links with, and what the PASconnect part of the build collects for the others.
 *
 * @param <T> the type of the mapping registry
 */
public class BuildContext<T> {

	private final IPasProject _project;
	/**
	 * Null until setMappingRegistry is called.
	 */
	private T _mappingRegistry;
	/**
	 * A set that keeps insertion order: each link is held once, and dummy mappings are made in the
	 * order the links were found.
	 */
	private final Set<Link> _pasConnectDummyMappingLinks = new LinkedHashSet<Link>();
	/**
	 * A second link for the same element name replaces the first.
	 */
	private final Map<String, Link> _pasConnectElementToAddressMap = new HashMap<String, Link>();
	private final List<Mapping> _interResourceMappings = new ArrayList<Mapping>();

	public BuildContext(IPasProject project) {
		_project = project;
	}

	public IPasProject getProject() {
		return _project;
	}

	public T getMappingRegistry() {
		return _mappingRegistry;
	}

	public void setMappingRegistry(T mappingRegistry) {
		_mappingRegistry = mappingRegistry;
	}

	/**
	 * @return the PASconnect links that have no mapping yet; the build adds dummy mappings for them
	 */
	public Set<Link> getPasConnectDummyMappingLinks() {
		// Returned as the live set, not a copy, so additions by a caller go straight into the
		// context.
		return _pasConnectDummyMappingLinks;
	}

	/**
	 * @return the logical addresses of the PASconnect elements, by element name
	 */
	public Map<String, Link> getPasConnectElementToAddressMap() {
		return _pasConnectElementToAddressMap;
	}

	/**
	 * @return the mappings between resources that the build adds to the mapping registry
	 */
	public List<Mapping> getInterResourceMappings() {
		return _interResourceMappings;
	}
}
