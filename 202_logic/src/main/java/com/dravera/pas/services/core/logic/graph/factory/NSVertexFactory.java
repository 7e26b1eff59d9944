/*
 * A stateless singleton that turns a name and a kind into a new namespace vertex. create maps each
 * VertexType to its vertex class. Resources and domains have their own methods because they need
 * an Fsst or an NSDomain as well as a name. Vertices are never cached or shared, so equal names
 * still give distinct vertices.
 */
package com.dravera.pas.services.core.logic.graph.factory;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSConstantVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSTaskVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.sspbuildsystem.model.Fsst;

import java.util.Locale;

/**
 * Creates the vertices of namespace graphs. Each call gives a new vertex.
 */
public class NSVertexFactory {

	private static final NSVertexFactory INSTANCE = new NSVertexFactory();

	private NSVertexFactory() {
	}

	public static NSVertexFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * @param name the name of the vertex
	 * @param type the kind of the vertex; resources are made by
	 *            {@link #createResourceVertex(String, Fsst)}, domains by
	 *            {@link #createDomainVertex(NSDomain)}
	 * @return a new vertex of the class that stands for the kind
	 */
	public INSVertex create(String name, VertexType type) {
		// A null type makes the enum switch throw a NullPointerException before any case is
		// reached.
		switch (type) {
		case PROJECT:
			return new NSProjectVertex(name);
		case DEVICE:
			return new NSDeviceVertex(name);
		case GLOBALROOT:
			return new NSGlobalRootVertex(name);
		case TASK:
			return new NSTaskVertex(name);
		case PROGRAM:
			return new NSProgramVertex(name);
		case VAR:
			return new NSVariableVertex(name);
		case CONSTANT:
			return new NSConstantVertex(name);
		case SIMPLE_TYPE:
			return new NSSimpleTypeVertex(name);
		case ARRAY_TYPE:
			return new NSArrayTypeVertex(name);
		case STRUCT_TYPE:
			return new NSStructTypeVertex(name);
		case BLOCK_TYPE:
			return new NSBlockTypeVertex(name);
		// RESOURCE is handled here. For example, create("fsresource", VertexType.RESOURCE) throws
		// IllegalArgumentException, so resource vertices must come from createResourceVertex.
		default:
			throw new IllegalArgumentException("A vertex of type " + type + " cannot be created from a name alone.");
		}
	}

	/**
	 * @param name the name of the resource, e.g. "fsresource"
	 * @param fsst whether the resource is the failsafe or the standard one
	 * @return a new resource vertex
	 */
	public NSResourceVertex createResourceVertex(String name, Fsst fsst) {
		// The Fsst is passed to the vertex together with the name. The factory does not check that
		// the two fit together.
		return new NSResourceVertex(name, fsst);
	}

	/**
	 * @param domain the domain
	 * @return a new domain vertex named like the domain in lower case, e.g. "iec61131"
	 */
	public NSDomainVertex createDomainVertex(NSDomain domain) {
		// Locale.ENGLISH keeps the lower-casing the same under every default locale. For example,
		// DIAG becomes "diag" and IEC61131 becomes "iec61131". The vertex keeps the enum value as
		// well as that name.
		return new NSDomainVertex(domain.name().toLowerCase(Locale.ENGLISH), domain);
	}
}
