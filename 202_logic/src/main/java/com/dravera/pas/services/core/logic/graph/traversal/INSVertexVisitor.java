/*
 * A visitor over namespace graph vertices, with one enter method and one leave method for each
 * vertex class. A walk calls the matching pair for each vertex, around the calls for its
 * successors. This lets a visitor track the path from the root, for example by pushing a name on
 * enter and popping it on leave. Vertices created by the factory come in these classes.
 */
package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSTaskVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSConstantVertex;

/**
 * Visitor of the vertices of a namespace graph. A walk calls the "in" method of a vertex when it
 * enters it, before its successors, and the "out" method when it leaves it, after them.
 */
public interface INSVertexVisitor {

	/**
	 * When a walk starts at the root of a graph from generateNamespaceGraph, which is the project
	 * vertex, inProjectVertex is the first call and outProjectVertex the last.
	 */
	public void inProjectVertex(NSProjectVertex v);

	public void outProjectVertex(NSProjectVertex v);

	/**
	 * Domain vertices carry their NSDomain value and a lower-case name such as "iec61131".
	 */
	public void inDomainVertex(NSDomainVertex v);

	public void outDomainVertex(NSDomainVertex v);

	public void inDeviceVertex(NSDeviceVertex v);

	public void outDeviceVertex(NSDeviceVertex v);

	/**
	 * Resource vertices also carry the Fsst they were created with.
	 */
	public void inResourceVertex(NSResourceVertex v);

	public void outResourceVertex(NSResourceVertex v);

	public void inGlobalRootVertex(NSGlobalRootVertex v);

	public void outGlobalRootVertex(NSGlobalRootVertex v);

	public void inTaskVertex(NSTaskVertex v);

	public void outTaskVertex(NSTaskVertex v);

	public void inProgramVertex(NSProgramVertex v);

	public void outProgramVertex(NSProgramVertex v);

	/**
	 * Variable vertices are reached through namespace edges. A type vertex below a variable is
	 * reached through a TYPE edge, so its calls come between inVariableVertex and
	 * outVariableVertex.
	 */
	public void inVariableVertex(NSVariableVertex v);

	public void outVariableVertex(NSVariableVertex v);

	public void inSimpleTypeVertex(NSSimpleTypeVertex v);

	public void outSimpleTypeVertex(NSSimpleTypeVertex v);

	/**
	 * Array, struct and block type vertices each get their own pair of methods, so a visitor can
	 * handle every kind of type separately.
	 */
	public void inArrayTypeVertex(NSArrayTypeVertex v);

	public void outArrayTypeVertex(NSArrayTypeVertex v);

	public void inStructTypeVertex(NSStructTypeVertex v);

	public void outStructTypeVertex(NSStructTypeVertex v);

	public void inBlockTypeVertex(NSBlockTypeVertex v);

	public void outBlockTypeVertex(NSBlockTypeVertex v);

	/**
	 * Constant vertices have a pair of their own, separate from the variable methods.
	 */
	public void inConstantVertex(NSConstantVertex v);

	public void outConstantVertex(NSConstantVertex v);
}
