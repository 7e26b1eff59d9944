package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;

import java.util.List;

/**
 * Resolves additional information about a node on a path while computing the
 * namespace.
 *
 */
public interface INamespaceInfoResolver extends INSVertexVisitor {

    /**
     * Resolves and returns information such as namespace and branch namespace
     * for a vertex on a path.
     *
     * @param path
     * @param variableVertex
     * @return a two dimensional Pair where the first element is the
     * pathNamespace and the second element is the branchNamespace
     */
    public Pair<String> getNamespaces(final List<INSVertex> path, final ITypeVertex variableVertex);

    /**
     * Finds the path of a variable. If the variable path is not found, then
     * null is returned.(_Indexes are not included in path)
     */
    public VariableDeclaration getVariableDeclaration(final List<INSVertex> path, final ITypeVertex variableVertex);

    /**
     * Reports which OPC services the variable at the end of the path supports.
     */
    public INamespaceRetrievalService.OpcServicesSupported getServicesSupported(final List<INSVertex> path, final ITypeVertex variableVertex);

    /**
     * Returns the block interface role of the variable reached by the path.
     */
    public BlockInterfaceType getBlockInterfaceType(final List<INSVertex> path, final ITypeVertex variableVertex);

    /**
     * Returns the domain for which this visitor is calculating information.
     *
     * @return domain as defined by {@link NSDomain}.
     */
    public NSDomain getDomain();

    /**
     * By default, array indices are not printed. Domains that need them
     * can override this method.
     * @param includeArrayIndices
     */
    public default void setArrayIndexPrinting(boolean includeArrayIndices) {

    }

}
