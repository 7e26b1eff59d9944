package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Represents an index based reference segment. It holds the list (or one component) of expressions, which represent the
 * indexes in a reference.
 * 
 *
 * @see ReferenceSegment
 */
public class IndexReferenceSegment extends ReferenceSegment {

	private static final long serialVersionUID = -8407967010730629232L;

	private static final Logger logger = Logger.getLogger(IndexReferenceSegment.class);

	private Vector<Expression> expressions;

	/**
	 * Constructs a IndexReferenceSegment without debug information.
	 */
	public IndexReferenceSegment() {
		// The list always exists after construction, so getContainedExpressions never returns null
		// here.
		resetExpressions();
	}

	/**
	 * @param startToken
	 * @param endToken
	 */
	public IndexReferenceSegment(final CToken startToken, final CToken endToken) {
		resetExpressions();
		setTextCoordinates(startToken, endToken);
	}

	/**
	 * Add a new expression for a certain index in a multi dimensional array.
	 * 
	 * @param expr
	 *            expression to be added.
	 */
	public void addExpression(final Expression expr) {
		// Each expression is one array dimension. resolveChainType compares this count with the
		// array's range count.
		expressions.add(expr);
	}

	/**
	 * Add a list of expressions to the current expression list. In other words it is possible to add more than one index
	 * with this method.
	 * 
	 * @param expr
	 *            expression list to be added.
	 */
	public void addExpressionList(final Vector<Expression> expr) {
		expressions.addAll(expr);
	}

	/**
	 * Returns all contained Expressions.
	 * 
	 * @return all contained Expressions.
	 */
	public Vector<Expression> getContainedExpressions() {
		// The live list is returned, so changes by the caller affect this segment directly.
		return expressions;
	}

	/**
	 * Clear the expression list. Used for reinitialization, if some old data is still stored and has to be flushed.
	 */
	private void resetExpressions() {
		if (expressions == null) {
			expressions = new Vector<Expression>();
		} else {
			expressions.clear();
		}
	}

	@Override
	public void acceptWalker(final IAstWalker walker) {
		walker.traverseIndexReferenceSegment(this);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		
		String returnString = "[IndexReferenceSegment]\n" + getClass().toString() + "\n";
		
		// get debug information
		final SourceLocation location = getLocation();
		
		if (location != null) {
			returnString += location.toString();
		} else {
			returnString += "[No source location available]";
		}
		
		return returnString;
	}
	
	@Override
	public void replaceChildNode(final IAstNode oldNode, final IAstNode newNode) {

		boolean matchingElementFound = false;

		if (newNode instanceof Expression) {

			int currentIndex = 0;
			for (final Expression currentExpr : expressions) {
				// The match is by identity, not equals, so only that exact node instance is
				// replaced. Only the first match is replaced.
				if (currentExpr == oldNode) {
					matchingElementFound = true;
					final Expression newExpr = (Expression) newNode;
					expressions.set(currentIndex, newExpr);
					break;
				}
				currentIndex++;
			}

			if (!matchingElementFound) {
				// A failed replacement is logged and ignored, and the tree stays unchanged.
				logger.error("[Internal Error] IndexReferenceSegment.replaceChildNode, node can not be replaced",null);
			}

		} else {
			logger.error("[Internal Error] IndexReferenceSegment.replaceChildNode - "
															+ "Internal Compiler error, only expressions can be "
															+ "set as child node",null);
		}
	}
	
	@Override
	public String getSegmentName() {
		
		// integer literal indexes are shown by value, all others by position
        final int exprCount = expressions.size();	
		final StringBuilder builder = new StringBuilder();
		
        for(int i = 0; i < exprCount; i++){
        		
        		if(expressions.get(i) instanceof OperandExpression 
        				&& ((OperandExpression) expressions.get(i)).getOperand() instanceof IntegerLiteral )
        			builder.append(((IntegerLiteral) ((OperandExpression) expressions.get(i)).getOperand()).getValue());
        		else
        			builder.append(String.format("d%d", i));
        		
        		// The separator goes only between entries, and an empty list gives "[]".
        		if(i != exprCount-1){
        			builder.append(".");
        		}
    		}
        
        return String.format("[%s]", builder);
}

}
