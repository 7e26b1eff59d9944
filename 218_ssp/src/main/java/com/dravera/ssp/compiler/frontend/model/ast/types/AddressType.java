/*
 * Type node for an address qualifier, named after its ETypes value, with its size and both
 * interface strings taken from that qualifier and that name.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingCalculation;

/**
 * Class which models an address type in an AST
 * 
 * 
 */
public class AddressType extends AType {
	private static final long serialVersionUID = -8991019443131388071L;

	/**
	 * Constructor
	 * 
	 * @param type
	 *            Address type
	 */
	public AddressType(final ETypes type) {
		// Passes the qualifier to AType, then names the type after it; a null qualifier fails at
		// that naming step.
		super(type);
		// Represent type as from parameter
		setTypeName(type.getTypeName());
	}

	@Override
	public int getTypeSize() {
		return getTypeQualifier().getTypeSize();
	}

	@Override
	public String getInterfaceString() throws InternalCompilerException {
		return getTypeName();
	}

	@Override
	public String getDataAccessInterfaceString() throws InternalCompilerException {
		return getTypeName();
	}

	@Override
	public boolean matches(final IType tClass) {
		// Two instances built from the same ETypes value match, while an AddressType with another
		// qualifier or any other IType does not.
		return (tClass instanceof AddressType && tClass.getTypeQualifier() == getTypeQualifier());
	}

	@Override
	public int getNestingLevel(INestingCalculation nestingCalculation) {
		return nestingCalculation.calcNestingLevel(this);
	}

}
