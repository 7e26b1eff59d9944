package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;

/**
 * This class represents the redefined type. It stores no additional information but references the type that was redefined.
 * 
 * @see RedefinedType
 */

public class RedefinedType extends Type {

	private static final long SERIAL_VERSION = -4746479154613618032L;

	private Type referencedType = null;

	/**
	 * Constructor.
	 * 
	 * @param type
	 *            The type that is redefined.
	 */
	public RedefinedType(final Type type) {
		// The redefined type is not stored here; only its symbol is copied, and setReferencedType
		// must be called separately.
		super(1617);
		this.symbol = type.getSymbol();
	}

	/**
	 * Resolves the base type of a redefined hierarchy by recursively searching the referenced type for the base type symbol.
	 * 
	 * @return Base type symbol
	 */
	public Symbol getBaseTypeSymbol() {
		Symbol sym = null;
		// Returns null when no referenced type has been set.
		if (referencedType != null) {
			// Recurses through redefined chains; a cycle of redefinitions would never end.
			if (referencedType.isRedefined()) {
				sym = ((RedefinedType) referencedType).getBaseTypeSymbol();
			} else {
				sym = referencedType.getSymbol();
			}
		}
		return sym;
	}
	
	/**
	 * Resolves the base type of a redefined hierarchy by recursively searching the referenced type for the base type.
	 * 
	 * @return Base type
	 */
	public Type getBaseType() {
		Type type = null;
		// Same walk as getBaseTypeSymbol, but returns the innermost non-redefined type itself.
		if (referencedType != null) {
			if (referencedType.isRedefined()) {
				type = ((RedefinedType) referencedType).getBaseType();
			} else {
				type = referencedType;
			}
		}
		return type;
	}
	
	
	
	/**
	 * Gets the type's referenced type.
	 * 
	 * @return Referenced type.
	 */
	public Type getReferencedType() {
		return this.referencedType;
	}


	/**
	 * Returns the name of the referenced type.
	 * 
	 * @return Name of the referenced type.
	 */
	public String getReferencedTypeName() {
		// Yields an empty name, not null, when nothing is referenced.
		String name = "";
		if (referencedType != null) {
			// Throws if the referenced type has no symbol.
			name = referencedType.getSymbol().getName();
		}
		return name;
	}

	/**
	 * Predicate. Indicates that a redefined relationship exists using this type.
	 * 
	 * @return True.
	 */
	@Override
	public boolean isRedefined() {
		return true;
	}

	/**
	 * Used to specify the type that is redefined via the current type.
	 * 
	 * @param type
	 *            Type to be redefined.
	 */
	public void setReferencedType(final Type type) {
		this.referencedType = type;
	}

        
}
