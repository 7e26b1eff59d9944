/*
 * Visits leaf variable vertices of a namespace graph traversal and, for each one, writes the first
 * namespace the resolver finds for it, along with the resolver's domain, to the whitelist log.
 */
package com.dravera.pas.monitoring.common.v2.builder;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.traversal.INSLeafVisitor;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.sspbuildsystem.logic.util.WhitelistFilter;

import java.util.List;

public class WhiteListLogDumper implements INSLeafVisitor {
	
	@Override
	public boolean visitLeafVariableVertex(IPasProject project, List<INSVertex> currentPath, ITypeVertex typeVertex, INamespaceInfoResolver nsResolver) {
		// The resolver derives a namespace pair from the path leading to this leaf and from its
		// type vertex; only the first element of the pair is passed on to the log.
		Pair<String> nsPair = nsResolver.getNamespaces(currentPath, typeVertex);
		NSDomain domain = nsResolver.getDomain();
		WhitelistFilter.INSTANCE.writeVarToLog(nsPair.getFirst(), domain);
		return true;
	}

}
