/*
 * Acts as a traversal visitor that writes each leaf variable it is handed to the whitelist log,
 * tagged with the resolver's namespace domain.
 */
package com.dravera.pas.monitoring.common;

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
    // The resolver turns the vertex path and the type into a namespace pair; only the first one is
    // written to the log.
    Pair<String> nsPair = nsResolver.getNamespaces(currentPath, typeVertex);
    NSDomain domain = nsResolver.getDomain();
    WhitelistFilter.INSTANCE.writeVarToLog(nsPair.getFirst(), domain);
    // Returns true for every leaf, so this visitor filters nothing.
    return true;
  }

}
