package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingCalculation;

/**
 * This class represents a subrange type.
 */
public class SubrangeType extends AType {

	private static final long serialVersionUID = -2383877656832805502L;

	/** The subrange type */
	private RangeExpression typeSubrange;

	/** Base type reference */
	private TypeReference baseTypeReference;

	/**
	 * Constructor for subrange type
	 */
	public SubrangeType() {
		super(ETypes.SUBRANGE);
	}

	/**
	 * @param typeSubrange the typeSubrange to set
	 */
	public void setTypeSubrange(RangeExpression typeSubrange) {
		this.typeSubrange = typeSubrange;
	}

	/**
	 * @return the typeSubrange
	 */
	public RangeExpression getTypeSubrange() {
		return typeSubrange;
	}

	/**
	 * A reference to the base type of a sub range type
	 * @return the baseTypeReference
	 */
	public TypeReference getBaseTypeReference() {
		return baseTypeReference;
	}

	/**
	 * In case of a defined base type reference, the type qualifier of the
	 * referenced base type will be returned. Otherwise null is answered.
	 * @return The type qualifier of the base type or null
	 */
	@Override
	public ETypes getTypeQualifier() {
		// Reports the base type's qualifier rather than SUBRANGE, so a subrange is treated as its
		// base type wherever qualifiers are compared.
		ETypes result = null;
		if (baseTypeReference != null) {
			// Resolved base type: Use underlying type qualifier
			IType baseType = baseTypeReference.getReferencedType();
			// Assumes a set reference always resolves; a null referenced type throws here.
			result = baseType.getTypeQualifier();
		}
		return result;
	}

	/**
	 * @param baseTypeReference
	 */
	public void setBaseType(TypeReference baseTypeReference) {
		this.baseTypeReference = baseTypeReference;
	}

	/**
	 * Answers the base type
	 *
	 * @return The base type
	 */
	public IType getUnderlyingType() {
		IType rc = null;
		if (baseTypeReference != null) {
			rc = baseTypeReference.getReferencedType();
		}
		return rc;
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseSubrangeType(this);
	}

	@Override
	public String toString() {
		String result = "[SubrangeType]\n" + this.getClass().toString() + "\n" 
		+ getImplicitMarker()
		+ "Name: " + getTypeName() + "\n"
		+ describeLocation();
		return result;
	}

	@Override
	public boolean isAnyInt() {
		return true;
	}

	@Override
	public int getTypeSize() {
		// Reported as an internal error, unlike the struct variant; the 0 is not a real size.
		addProblem(EProblemType.INTERNAL_ERROR, "'getTypeSize' Not implemented for Subrange type!!");
		return 0;
	}

	@Override
	public String getInterfaceString() throws InternalCompilerException {
		// The reference itself is not null-checked; only an unresolved referenced type gets the
		// consistency exception.
		IType baseType = baseTypeReference.getReferencedType();
		if (baseType == null) {
			throw new InternalCompilerException(
					"Model consistency violated: Unresolved base type in subrange type "
							+ getTypeName());
		} else {
			// A subrange has the same interface string as its base type, so the range bounds do
			// not take part in it.
			return baseType.getInterfaceString();
		}
	}

	@Override
	public String getDataAccessInterfaceString() throws InternalCompilerException {
		IType baseType = baseTypeReference.getReferencedType();
		if (baseType == null) {
			throw new InternalCompilerException(
					"Model consistency violated: Unresolved base type in subrange type "
							+ getTypeName());
		} else {
			return baseType.getDataAccessInterfaceString();
		}
	}

	@Override
	public int getNestingLevel(INestingCalculation nestingCalculation) {
		return nestingCalculation.calcNestingLevel(this);
	}
}
