package com.dravera.ssp.compiler.frontend.interfaces.icr;

import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * <p>currently {@link AIcrBinaryOperator} and {@link AIcrUnaryOperator} implement this interface</p>
 *
 */
@SuppressWarnings("EmptyMethod")
public interface IICROperator extends IICRNode {
    
    /**
     * Calculate the common type of both given Types.
     *
     * @param type1 the first type
     * @param type2 the second type
     * @return the common type of both given Types
     */
    public IType getCommonType(IType type1, IType type2);


    /**
     * Calculate the result type of both given Types.
     *
     *
     * @param type1 the first type
     * @param type2 the second type
     *
     * @return the result type of both given Types
     */
    public IType getResultType(IType type1, IType type2);


    /**
     * True for unary operators; for those, the binary type methods above may not apply.
     */
    public boolean isUnaryOperator();


    /**
     * True when both operands must be converted to getCommonType before the operation.
     */
    public boolean needCommonType();
}
