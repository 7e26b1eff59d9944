/*
 * Keeps link mappings in memory, both plain two-link mappings and three-link agree mappings, plus
 * two lookups: a link to its resolved interface, and an engineering link to its runtime link.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;
import java.util.List;

public interface IMappingRegistry {

	/**
	 * IMapper adds AndSave counterparts to these create and update methods, with the same argument
	 * order.
	 */
	Mapping createMapping(Link link, Link link2);

	AgreeMapping createAgreeMapping(Link agree, Link link, Link link2);

	void deleteMapping(BaseMapping mapping);

	Mapping updateMapping(Mapping oldMapping, Link newLink1, Link newLink2);

	AgreeMapping updateAgreeMapping(AgreeMapping oldMapping, Link newLink, Link newLink1, Link newLink2);

	List<Mapping> getMappings();

	List<AgreeMapping> getAgreeMappings();

	Collection<Link> getConnectedLinks(Link link);

	Collection<Link> getConnectedAgreeLinks(Link agreeLink);

	/**
	 * If a mapping has been resolved link will contain the according resolved link.
	 * 
	 * @param link
	 */
	IMInterface getResolvedLink(Link link);

	/**
	 * These four methods manage the resolved-link lookup that getResolvedLink reads from;
	 * clearResolvedLinks empties it entirely.
	 */
	boolean hasResolvedInterface(Link link);

	void addResolvedLink(Link link, IMInterface inst);

	void removeResolvedLink(Link link);

	void clearResolvedLinks();

	/**
	 * Records a pairing that getRuntimeLink later reads back using the engineering link as the
	 * key.
	 */
	void addEngToRuntimeLink(Link engLink, Link runtimeLink);

	Link getRuntimeLink(Link engLink);

}
