/*
 * Initializer node that wraps a single expression. The expression can be given to the constructor
 * or set later, and replaceChildNode lets tree rewriting swap it in place. copy creates a new node
 * that points at the same Expression object.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;

import org.apache.log4j.Logger;

public class SingleElementInitializer extends ABaseInitializer
{
    private static final long serialVersionUID = 7500883908535504721L;

    private static final Logger logger = Logger.getLogger(SingleElementInitializer.class);

    private Expression expression;

    public SingleElementInitializer()
    {
        super();
    }

    @Override
    public void acceptWalker(final IAstWalker walker)
    {
        walker.traverseSingleElementInitializer(this);
    }

    public SingleElementInitializer(final Expression expr)
    {
        super();
        this.expression = expr;
    }

    public Expression getExpression()
    {
        return expression;
    }

    public void setExpression(final Expression expression)
    {
        this.expression = expression;
    }

    @Override
    public String toString()
    {
        // Describes the node by its class and by the source location from describeLocation; the
        // expression itself is not printed.
        String r = "[SingleElementInitializer]\n";
        r += getClass().toString() + "\n";
        r += describeLocation();
        return r;
    }

    public void addChild(final ABaseInitializer i)
    {
        logger.error("addChild(ABaseInitializer) - [Internal error] 'addChild' not implemented for SingleElementIniitalizer", null);
    }

    @Override
    public void replaceChildNode(final IAstNode fromChild, final IAstNode toChild)
    {
        // The expression is replaced only when toChild is an Expression and fromChild is the
        // current expression by identity. In every other case the node stays unchanged and an
        // error is logged.
        if (toChild instanceof Expression)
        {
            if (expression == fromChild)
                expression = (Expression) toChild;
            else
            {
                logger.error("replaceChildNode(IAstNode, IAstNode) - unable to replace node in SingleElementInitializer", null);
            }
        }
        else
            logger.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, SingleElementInitializer expects an Expression node", null);
    }

    @Override
    public SingleElementInitializer copy()
    {
        return new SingleElementInitializer(expression);
    }
}
