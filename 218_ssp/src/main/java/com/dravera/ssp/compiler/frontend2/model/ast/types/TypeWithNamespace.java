package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Namespace;
import com.dravera.ssp.compiler.frontend2.ast.Type;

/**
 * This type is a base type that involves a namespace attribute that holds subordinated symbols in it's scope. Types extending this base type are POUs, structs and enums.
 * 
 * @see Type
 */
public class TypeWithNamespace extends Type {

	private static final long SERIAL_VERSION = -3489657939202338215L;

	/**
	 * Each instance owns its own namespace, created once and never replaced.
	 */
	private Namespace namespace = new Namespace();

	/**
	 * Constructor for type with namespace.
	 * 
	 * @param t The type of the extending type.
	 */
	public TypeWithNamespace(final int t) {
            super(t);
	}

	/**
	 * Retrieves the symbol namespace subscoped to the type.
	 * 
	 * @return namespace
	 */
	public Namespace getNamespace() {
		return this.namespace;
	}

}
