package com.dravera.pas.services.core.logic.graph.model;

/**
 * An edge between two {@link INode nodes} of the visualisation graph.
 */
public interface IEdgeNode {
}
