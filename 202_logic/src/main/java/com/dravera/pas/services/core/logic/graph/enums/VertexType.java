/*
 * Selects the vertex class NSVertexFactory.create builds for a name. RESOURCE is listed, but
 * create rejects it, because a resource vertex also needs an Fsst.
 */
package com.dravera.pas.services.core.logic.graph.enums;

/**
 * The kinds of vertices {@link com.dravera.pas.services.core.logic.graph.factory.NSVertexFactory}
 * creates from a name.
 */
public enum VertexType {

	PROJECT,
	DEVICE,
	RESOURCE,
	GLOBALROOT,
	TASK,
	PROGRAM,
	VAR,
	CONSTANT,
	SIMPLE_TYPE,
	ARRAY_TYPE,
	STRUCT_TYPE,
	BLOCK_TYPE;
}
