package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;

/**
 * Common base for classes {@link PouReference} and {@link FunctionReference}.
 */
public abstract class ACommonPouReference extends ASymbolReference {


	private static final long serialVersionUID = -5405585492593398130L;

	/**
	 * Returns the POU type this reference resolves to, or null while it is not yet resolved.
	 */
	public abstract PouType getReferencedType();

}
