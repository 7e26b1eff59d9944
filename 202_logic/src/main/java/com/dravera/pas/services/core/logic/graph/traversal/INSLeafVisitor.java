package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;

import java.util.List;

/**
 * Visitor for leaf variable vertices.
 */
public interface INSLeafVisitor {
	

	/**
	 * 
	 * @param project the project
	 * @param vertices path of vertices leading to the leaf
	 * @param simpleTypeVertex type vertex of the leaf
	 * @param namespaceInfoResolver namespace info resolver
	 */
	boolean visitLeafVariableVertex(IPasProject project, List<INSVertex> vertices, ITypeVertex simpleTypeVertex,
			INamespaceInfoResolver namespaceInfoResolver);

}
