/*
 * Extends the mapping registry with methods that save mappings, query them by link or within a
 * list the caller supplies, and look after a separate PASCONNECT container next to the main one.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;
import java.util.List;

public interface IMapper extends IMappingRegistry {

	/**
	 * Both file names are built from MAPPING_FILE_EXT, so they come out as
	 * "pasconnectmapping.mapxmi" and "mapping.mapxmi". The qualified forward reference compiles
	 * because interface fields are constants, and changing the extension renames both files.
	 */
	String PASCONNECT_MAPPING_FILE_NAME = "pasconnectmapping." + IMapper.MAPPING_FILE_EXT;
	String MAPPING_FILE_NAME = "mapping." + IMapper.MAPPING_FILE_EXT;
	String MAPPING_FILE_EXT = "mapxmi";
	String MAPPING_CONTAINER_FOLDER = "-MAPPING";
	String EVENT_MAPPING_UPDATE = "com.dravera.pas.platform.interaspect.mapping.update";

	/**
	 * Counterparts of createMapping and createAgreeMapping in IMappingRegistry, taking the same
	 * link arguments in the same order.
	 */
	Mapping createAndSaveMapping(Link link1, Link link2);

	AgreeMapping createAndSaveAgreeMapping(Link agree, Link link1, Link link2);

	Mapping updateAndSaveMapping(Mapping oldMapping, Link newLink1, Link newLink2);

	/**
	 * Takes three new links, in the same agree, first, second order that createAndSaveAgreeMapping
	 * uses.
	 */
	AgreeMapping updateAndSaveAgreeMapping(AgreeMapping oldMapping, Link newLink1, Link newLink2, Link newLink3);

	/**
	 * The replaced mappings and their replacements are passed together as two separate lists.
	 */
	void updateMappings(List<? extends BaseMapping> oldMappings, List<? extends BaseMapping> newMappings);

	void saveMappings(List<? extends BaseMapping> mappings);

	void deleteMappings(List<? extends BaseMapping> mappings);

	List<BaseMapping> getAllMappings();

	/**
	 * @return A list of all internal mappings.
	 */
	List<Mapping> getInternalMappings();

	List<BaseMapping> getMappings(Link link);

	/**
	 * These list-taking overloads, like isMapped and getImplicitMappings below, search a list the
	 * caller supplies instead of the mapper's own mappings.
	 */
	List<BaseMapping> getMappings(List<? extends BaseMapping> mappings, Link link);

	List<BaseMapping> getImplicitMappings(List<? extends BaseMapping> mappings, Link link);

	Mapping getMapping(Link link1, Link link2);

	AgreeMapping getAgreeMapping(Link agree, Link link1, Link link2);

	boolean isMapped(Link linkr);
	
	boolean isMapped(List<? extends BaseMapping> mappings, Link link);

	boolean isMappedPASConnect(final Link link);

	boolean isInternallyMapped(Link linkr);

	boolean isMappingPASConnect(BaseMapping mapping);

	/**
	 * Unlike the one-argument getConnectedLinks inherited from IMappingRegistry, this overload has
	 * the caller state whether static mappings are included.
	 */
	Collection<Link> getConnectedLinks(Link link, boolean withStaticMappings);

	/**
	 * The boolean here decides whether direct mappings are added to the connected agree links.
	 */
	Collection<Link> getConnectedAgreeLinks(Link agreeLink, boolean addDirectMappings);

	/**
	 * Removes error mappings of only the given mapping type; deleteAllErrorMappings covers every
	 * type for the project.
	 */
	void deleteErrorMappings(IPasProject pasProject, CompleteMappingEditorConstants.MappingType mappingType);

	void deleteAllErrorMappings(IPasProject pasProject);

	List<BaseMapping> getAllInternalMappings();

	List<BaseMapping> getPASConnectMappings();

	/**
	 * A narrower variant of getPASConnectMappings that filters out dummy entries.
	 */
	List<BaseMapping> getNonDummyPASconnectMappings();

	void reloadPASConnectContainer(MappingsContainer pasConnectMappingsContainer);

	/**
	 * The main container and the PASCONNECT container each have their own init method, matching
	 * the two file names above.
	 */
	void initMappingsContainer();

	void initPasConnectMappingsContainer();

}
