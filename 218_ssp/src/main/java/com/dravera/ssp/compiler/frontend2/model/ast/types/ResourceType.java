package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Type;

/**
 * This class represents the resource type.
 * 
 * @see Type
 */

public class ResourceType extends Type {

	private static final long SERIAL_VERSION = 9060047180728203417L;

	/**
	 * Constructor for resource type object.
	 */
	public ResourceType() {
		// Fixed type code for resources; the class adds no state.
		super(1144);
	}
}
