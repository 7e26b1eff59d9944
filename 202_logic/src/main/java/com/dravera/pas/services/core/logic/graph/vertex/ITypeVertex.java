package com.dravera.pas.services.core.logic.graph.vertex;

/**
 * A vertex that stands for a data type; variables point to it with an edge of type
 * {@link com.dravera.pas.services.core.logic.graph.enums.EdgeType#TYPE}. One type vertex is shared
 * by all variables of that type.
 */
public interface ITypeVertex extends INSVertex {

	/**
	 * @return the name of the type
	 */
	public String getTypeName();
}
