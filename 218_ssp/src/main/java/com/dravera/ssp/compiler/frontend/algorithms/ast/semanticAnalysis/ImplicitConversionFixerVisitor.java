/*
 * Rewrites a binary expression once its children are visited: when the right operand is a real and
 * the left is not, the left operand is wrapped in an inline type-conversion function call. The old
 * left child becomes the source of that call's "in" parameter. TypeConversion picks the conversion
 * command from the two type qualifiers, and the call takes the right operand's type.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

public class ImplicitConversionFixerVisitor extends StateControlledVisitor
{

    /**
     * <p>
     * Wrap a non-real left child in a type conversion when the right child
     * is a real.
     * </p>
     * 
     * @param expr
     *            binary expression to assure that the implicit conversion is
     *            correct
     */
    @Override
    public void actOnBinaryExpressionEnd(BinaryExpression expr)
    {
        IType leftChild = expr.getLeftChild().getResultType();
        IType rightChild = expr.getRightChild().getResultType();

        // When either child has no result type, the expression is left unchanged.
        if (leftChild != null && rightChild != null)
        {
	        // The whole condition reduces to "left is not any real and right is any real". For
	        // example, INT + REAL wraps the INT side, while REAL + INT and INT + INT are left
	        // alone.
	        if ((!leftChild.isAnyReal() || rightChild.isAnyReal())
	                && !leftChild.isAnyReal() && rightChild.isAnyReal())
	        {
	            // automatically fix implicit type conversion
	            ParameterAssignment pa = new ParameterAssignment();
	            pa.setTarget(new ParameterReference("in"));
	            pa.setSource(expr.getLeftChild());
	    
	            FunctionCallExpression fboe = new FunctionCallExpression();
	            // The chosen conversion enum also supplies the referenced function's name through
	            // its toString.
	            TypeConvertEnum ce = TypeConversion.getConversionCommand(
	                    leftChild.getTypeQualifier(),
	                    rightChild.getTypeQualifier(), false);
	            fboe.setReferencedFunction(new FunctionReference(ce.toString()));
	            fboe.setConversion(ce);
	            fboe.setInlineFunction(InlineFuctionEnum.TYPE_CONVERSION);
	            // After the swap, both children of the expression report the right child's type.
	            fboe.setResultType(rightChild);
	            expr.setLeftChild(fboe);
	        }
        }
    }
}
