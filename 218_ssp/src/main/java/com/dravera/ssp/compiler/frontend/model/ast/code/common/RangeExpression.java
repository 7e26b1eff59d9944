package com.dravera.ssp.compiler.frontend.model.ast.code.common;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

import org.apache.log4j.Logger;

/**
 * This node class represents a range expression operation with a start value and an end value which define the range.
 * The start and end value can be a symbol name or a value. This operation output is data with a resulting data type.
 *
 */
public class RangeExpression
    extends    AAstNode
{
    /**
     * serialVersionUID is used related to the Java interface {@link Serializable}. The variable must be declared final.
     */
    private static final long serialVersionUID = 5626043579716520015L;

    // constants
    // ---------
    private static final Logger logger = Logger.getLogger(RangeExpression.class);

    // members
    // -------

    /**
     * The predecessor node that defines the start value of the range operation.
     */
    private Expression rangeBegin = null;

    /**
     * The predecessor node that defines the end value of the range operation.
     */
    private Expression rangeEnd = null;

    /**
     * Type of the range result; stays null until setResultType is called.
     */
    private IType resultType = null;


    /**
     * Constructor.
     */
    public RangeExpression()
    {
        //intentionally left empty
    }

    /**
     * Constructor.
     *
     * @param rangeBegin The first {@link Expression} node of the location range, which describes the beginning.
     * @param rangeEnd   The second {@link Expression} node of the location range, which describes the end.
     */
    public RangeExpression(final Expression rangeBegin, final Expression rangeEnd)
    {
        super();
        this.setRangeBegin(rangeBegin);
        this.setRangeEnd(rangeEnd);
    }

    public void setRangeBegin(Expression rangeBegin)
    {
        // A leading unary plus is dropped, so "+5" is stored as the literal 5 and getLowerBound
        // can still read it.
        if (rangeBegin instanceof UnaryExpression
            && (((UnaryExpression)rangeBegin).getOperator() instanceof UnaryPlusOperator))
        {
            this.rangeBegin = ((UnaryExpression)rangeBegin).getChildExpression();
        }
        else
        {
            this.rangeBegin = rangeBegin;
        }

        // The node's location is recomputed only once both ends are set, so after the constructor
        // it spans from the begin's start to the end's finish.
        if (this.rangeBegin != null && this.rangeEnd != null)
        {
            this.setTextCoordinates(this.rangeBegin.getLocation(), this.rangeEnd.getLocation());
        }
    }

    public void setRangeEnd(Expression rangeEnd)
    {
        if (rangeEnd instanceof UnaryExpression
            && (((UnaryExpression)rangeEnd).getOperator() instanceof UnaryPlusOperator))
        {
            this.rangeEnd = ((UnaryExpression)rangeEnd).getChildExpression();
        }
        else
        {
            this.rangeEnd = rangeEnd;
        }

        if (this.rangeBegin != null && this.rangeEnd != null)
        {
            this.setTextCoordinates(this.rangeBegin.getLocation(), this.rangeEnd.getLocation());
        }
    }

    /**
     * Getter routine, see the member {@link #rangeBegin}.
     *
     * @return The lower bound of the range. It is an {@link Expression} object.
     */
    public Expression getRangeBegin()
    {
        return rangeBegin;
    }

    public long getLowerBound()
    {

        // Only an operand holding an integer literal yields a bound; anything symbolic records an
        // internal error on this node.
        if (rangeBegin instanceof OperandExpression)
        {
            // it is possible that there is an operand node in between
            // here this is actually only a literal
            if (((OperandExpression)(this.rangeBegin)).getOperand() instanceof IntegerLiteral)
            {
                return ((IntegerLiteral)(((OperandExpression)(this.rangeBegin)).getOperand())).getValue().longValue();
            }
            else
            {
                addProblemAt(getLocation(),
                             EProblemType.INTERNAL_ERROR,
                             "Cannot resolve a literal lower bound. Lower bound is symbolic.");
                // -1 marks an unresolved bound, so it cannot be told apart from a literal lower
                // bound of -1 without checking the problems.
                return -1;
            }
        }
        else
        {
            addProblemAt(getLocation(),
                         EProblemType.INTERNAL_ERROR,
                         "Cannot resolve a literal lower bound. Lower bound is symbolic.");
            return -1;
        }
    }

    public long getUpperBound()
    {
        if (rangeEnd instanceof OperandExpression)
        {
            if (((OperandExpression)(this.rangeEnd)).getOperand() instanceof IntegerLiteral)
            {
                return ((IntegerLiteral)(((OperandExpression)(this.rangeEnd)).getOperand())).getValue().longValue();
            }
            else
            {
                addProblemAt(getLocation(),
                             EProblemType.INTERNAL_ERROR,
                             "Cannot resolve a literal upper bound. Upper upper is symbolic");
                // As with the lower bound, -1 means the bound could not be resolved and a problem
                // was recorded.
                return -1;
            }
        }
        else
        {
            addProblemAt(getLocation(),
                         EProblemType.INTERNAL_ERROR,
                         "Cannot resolve a literal upper bound. Upper bound is symbolic");
            return -1;
        }
    }

    /**
     * Getter routine, see the member {@link #rangeEnd}.
     *
     * @return The upper bound of the range. It is an {@link Expression} object.
     */
    public Expression getRangeEnd()
    {
        return rangeEnd;
    }

    /**
     * Visitor method.
     */
    @Override
    public void acceptWalker(IAstWalker walker)
    {
        walker.traverseRangeExpression(this);
    }

    @Override
    public String toString()
    {
        String result = "[Range]\n"
                      + this.getClass().toString() + "\n";
        SourceLocation observedLocation = this.getLocation();
        if (observedLocation != null)
        {
            result = result + observedLocation.toString();
        }
        else
        {
            result = result + "[No source location available]";
        }

        return result;

    }

    public IType getResultType()
    {
        return resultType;
    }

    public void setResultType(IType resultType)
    {
        this.resultType = resultType;
    }

    @Override
    public void replaceChildNode(IAstNode child, IAstNode replacement)
    {
        boolean notFound = false;
        // Unlike the setters, replacement does not strip a unary plus and does not update the
        // node's location.
        if (replacement instanceof Expression)
        {
            if (this.rangeBegin == child)
            {
                this.rangeBegin = (Expression)replacement;
            }
            else if (this.rangeEnd == child)
            {
                this.rangeEnd = (Expression)replacement;
            }
            else
            {
                // Children are matched by identity, not equals; an unmatched child only logs an
                // error and leaves the node unchanged.
                notFound = true;
            }
        }
        else
        {
            notFound = true;
        }

        if (notFound)
        {
            logger.error("replaceChildNode(IAstNode, IAstNode) - " +
                "Internal Compiler error, node can not be replaced", null);
        }
    }

}
