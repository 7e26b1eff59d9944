/*
 * Evaluates the bounds of an array type's dimensions and records each dimension's element count
 * and its lower and upper bound. Bound expressions are evaluated on numberStack in post-order:
 * integer literals push their value, binary expressions visit left, then right, then the operator,
 * and each operator pops two values and pushes the result. traverseRangeExpression pops one value
 * per bound, and actOnRangeExpressionEnd appends the count and a Pair. In nested mode,
 * actOnArrayTypeEnd runs a fresh instance over an element type that is itself an array and appends
 * its dimensions after this array's.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.frontend.algorithms.ast.AstStandardVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.DivOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MulOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/* This visitor calculates the array elements and returns a list of element counts.
*/
public class CalcArrayElements extends AstStandardVisitor {
	/**
	 * Operand stack for evaluating bound expressions; it is cleared at the start of each range.
	 */
	LinkedList<Number> numberStack = new LinkedList<Number>();
	/**
	 * Element count per dimension in visiting order; it accumulates across walks until
	 * clearResults or reset is called.
	 */
	LinkedList<Long> results = new LinkedList<Long>();
	
	/**
	 * Bounds per dimension, kept in step with results.
	 */
	LinkedList<IRange> dimValues = new LinkedList<IRange>();
	
	/**
	 * When true, the dimensions of an element type that is itself an array are appended as well.
	 */
	boolean nested = false;
	
	Long rangeBegin = 0L;
	Long rangeEnd = 0L;
	
	public CalcArrayElements(){
		super();
		
		nested = false;
	}
	
	public CalcArrayElements(boolean nestedArrays){
		super();
		
		nested = nestedArrays;
	}
	
	public List<Long> getResult() {
		return results;
	}
	
	public List<IRange> getDimValues(){
		return dimValues;
	}
	
	/**
	 * Unlike reset, this leaves numberStack and the inherited state untouched.
	 */
	public void clearResults() {
		results.clear();
		dimValues.clear();
		
		rangeBegin = 0L;
		rangeEnd = 0L;
	}
	
	// --------------------------- Operators ---------------------------
	@Override
	public void actOnAddOperatorBegin(AddOperator addOp) {
		// The right operand was pushed last, so it is popped first: for 10-4, opTwo is 4 and the
		// result is 6.
		Long opTwo = numberStack.pop().longValue();
		Long opOne = numberStack.pop().longValue();
		
		Long r = opOne + opTwo;
		
		numberStack.push(r);
	}
	
	@Override
	public void actOnSubOperatorBegin(SubOperator subOp) {
		Long opTwo = numberStack.pop().longValue();
		Long opOne = numberStack.pop().longValue();
		
		Long r = opOne - opTwo;
		
		numberStack.push(r);
	}
	
	@Override
	public void actOnMulOperatorBegin(MulOperator mulOp) {
		Long opTwo = numberStack.pop().longValue();
		Long opOne = numberStack.pop().longValue();
		
		Long r = opOne * opTwo;
		
		numberStack.push(r);
	}
	
	@Override
	public void actOnDivOperatorBegin(DivOperator divOp) {
		Long opTwo = numberStack.pop().longValue();
		Long opOne = numberStack.pop().longValue();
		
		// Long division truncates toward zero, so 7/2 gives 3; a zero divisor throws
		// ArithmeticException.
		Long r = opOne / opTwo;
		
		numberStack.push(r);
	}

	// --------------------------- Integer Literal  ---------------------------
	@Override
	public void actOnIntegerLiteralBegin(IntegerLiteral literal) {
		// The literal's Number is pushed as is and only converted with longValue when it is
		// popped.
		numberStack.push(literal.getValue());
	}
	
	// --------------------------- Common Expressions  ---------------------------
	@Override
	public void traverseBinaryExpression(BinaryExpression binaryExpression) {
		actOnBinaryExpressionBegin(binaryExpression);
		
		Expression lsub = binaryExpression.getLeftChild();
		Expression rsub = binaryExpression.getRightChild();
		AOperator o = binaryExpression.getOperator();
		
		if(lsub != null){
			lsub.acceptWalker(this);
		}
		
		if(rsub != null){
			rsub.acceptWalker(this);
		}
		
		// The operator is visited after both operands so that its handler finds them on
		// numberStack.
		if(o != null){
			o.acceptWalker(this);
		}
		
		actOnBinaryExpressionEnd(binaryExpression);
	}
	
	@Override
	public void actOnRangeExpressionBegin(RangeExpression rangeExpression) {
		// Each dimension starts from an empty stack, so values left over from an earlier range are
		// never popped as operands.
		numberStack.clear();
		rangeBegin = 0L;
		rangeEnd = 0L;
	}
	
	@Override
	public void actOnRangeExpressionEnd(RangeExpression rangeExpression) {
		// Bounds are inclusive: ARRAY[1..2*5] gives begin 1 and end 10, so the count is 10; a
		// range 0..0 gives 1.
		results.add(rangeEnd - rangeBegin + 1L);
		dimValues.add(new Pair(rangeBegin, rangeEnd));
	}
	
	@Override
	public void actOnArrayTypeEnd(ArrayType arrayType) {
		
		//Process sub array type
		if(nested){
			IType type = arrayType.getUnderlyingType();
			
			// Only one level of redefinition is unwrapped before checking for an array element
			// type.
			if (type instanceof RedefinedType) {
				type = ((RedefinedType)type).getUnderlyingType();
			}
			
			if(type instanceof ArrayType){
				//Calculate number of elements for underlying arrays
				CalcArrayElements calc = new CalcArrayElements(true);
				
				type.acceptWalker(calc);
				
				this.dimValues.addAll(calc.getDimValues());
				
				//put all element counts in the array
				for(Long res : calc.getResult()){
					// Example: ARRAY[1..3] OF ARRAY[0..4] yields results 3 then 5.
					results.add(res);
				}
			}
		}
	}
	// --------------------------- Traversal Methods  ---------------------------
 
	@Override
	public void traverseRangeExpression(RangeExpression rangeExpression) {

		actOnRangeExpressionBegin(rangeExpression);
		
		Expression begin = rangeExpression.getRangeBegin();
		Expression end = rangeExpression.getRangeEnd();
		
		if(begin != null){
			begin.acceptWalker(this);
		}
		
		// Popping an empty stack throws NoSuchElementException, so a missing bound, which pushes
		// nothing, fails here.
		rangeBegin = numberStack.pop().longValue();
		
		if(end != null){
			end.acceptWalker(this);
		}
		
		rangeEnd = numberStack.pop().longValue();
		
		actOnRangeExpressionEnd(rangeExpression);
	}
	
	@Override
	public void traverseRedefinedType(RedefinedType redefinedType) {
		actOnRedefinedTypeBegin(redefinedType);
		
		TypeReference typeRef = redefinedType.getRedefinedType();
		if (typeRef != null) {
            if (typeRef.getReferencedType() != null) {
                // Walks the referenced type, so the ranges of an array reached through a
                // redefinition are recorded too.
                typeRef.getReferencedType().acceptWalker(this);
            }
		}
		
		actOnRedefinedTypeEnd(redefinedType);
	}
	
	/**
	 * Clears the collected results as well, so this visitor can be reused.
	 */
	@Override
	public void reset() {
		// Besides the inherited reset, clears every collection and both bounds so the instance can
		// walk another type.
		super.reset();
		
		results.clear();
		rangeBegin = 0L;
		rangeEnd = 0L;
		
		dimValues.clear();
		numberStack.clear();
	}
	
	
    /**
     * Traverse an array type
     * 
     * @param arrayType - the array type to traverse.
     */    
	@Override
    public void traverseArrayType(ArrayType arrayType) {
    	actOnArrayTypeBegin(arrayType);
    	
    	// Ranges are visited in declared order, one result per range; the underlying type is only
    	// reached through actOnArrayTypeEnd in nested mode.
    	ListIterator<RangeExpression> i = arrayType.getRanges().listIterator();
    	while(i.hasNext()){
    		RangeExpression range = i.next();
    		range.acceptWalker(this);
    	}
    	
    	actOnArrayTypeEnd(arrayType);
    }
	
	/**
	 * Helper Pair Class to store upper and lower bound of ranges
	 *
	 */
	class Pair implements IRange, Cloneable {
		private static final long serialVersionUID = -7061188637915955191L;

		private long lowerBound = 0;
		private long upperBound = 0;

		public Pair(Long lower, Long upper){
			lowerBound = lower;
			upperBound = upper;
		}
		
		public Pair(long lower, long upper){
			lowerBound = lower;
			upperBound = upper;
		}
		
		@Override
		public long lower() {
			return lowerBound;
		}

		@Override
		public long upper() {
			return upperBound;
		}

		@Override
		public long size() {
			// Inclusive count: lower 2 and upper 5 give 4.
			return upperBound - lowerBound + 1L;
		}

		@Override
		public Pair clone() {
			return new Pair(lowerBound, upperBound);
		}

		private CalcArrayElements outer() {
			return CalcArrayElements.this;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// The enclosing visitor instance is part of the hash, together with both bounds.
			result = prime * result + outer().hashCode();
			result = prime * result + (int) (lowerBound ^ (lowerBound >>> 32));
			result = prime * result + (int) (upperBound ^ (upperBound >>> 32));
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			// Any IRange with the same bounds counts as equal; an object that is not an IRange
			// makes this cast throw ClassCastException.
			IRange v = (IRange)obj;
			if (lowerBound != v.lower()) {
				return false;
			}
			if (upperBound != v.upper()) {
				return false;
			}
			return true;
		}
		
		
	}
}
