package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FixedPointLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.TaskConfiguration;

import java.util.LinkedList;

/**
 * Handles the unary operator chains
 * <p>
 * This visitor walks over expressions and checks whether there are chains
 * of unary operators.
 * Furthermore if a unary operator is the direct parent of an integer or
 * float literal, AST optimization is done by adding the sign to the literal
 * replacing the unary operator.
 *
 * @see UnaryExpression
 * @see Expression
 * @see IntegerLiteral
 */
public class ResolveUnaryOperatorChains extends StateControlledVisitor
{
    private boolean               inUnaryOperand = false;
    private boolean               signFolded = false;
    private boolean               negatePending  = false;
    /**
     * Stack of ancestor nodes that can hold an expression. After a fold, its top is the parent
     * whose child is swapped, so every Begin push needs a matching End pop.
     */
    private LinkedList< AAstNode > nodeStack = new LinkedList<>();

    /**
     * This is set on the first statement list and never reset, so after that point nested unary
     * chains are no longer reported.
     */
    private boolean inStatementList = false;


    public ResolveUnaryOperatorChains()
    {
    }


    /**
     * Stops walking the AST at a task configuration
     */
    @Override
    public void actOnTaskConfigurationBegin( TaskConfiguration node )
    {
        this.setState( VisitorStateEnum.NO_TRAVERSAL );
    }

    @Override
    public void actOnRangeExpressionBegin( RangeExpression node )
    {
        this.nodeStack.push( node );
    }

    @Override
    public void actOnRangeExpressionEnd( RangeExpression node )
    {
        this.nodeStack.pop();
    }

    @Override
    public void actOnCaseBranchBegin( CaseBranch node )
    {
        this.nodeStack.push( node );
    }

    @Override
    public void actOnCaseBranchEnd( CaseBranch node )
    {
        this.nodeStack.pop();
    }

    @Override
    public void actOnForStatementBegin( ForStatement node )
    {
        this.nodeStack.push( node );
    }

    @Override
    public void actOnForStatementEnd( ForStatement node )
    {
        this.nodeStack.pop();
    }

    @Override
    public void actOnSingleElementInitializerBegin( SingleElementInitializer node )
    {
        this.nodeStack.push( node );
    }

    @Override
    public void actOnSingleElementInitializerEnd( SingleElementInitializer node )
    {
        this.nodeStack.pop();
    }

    @Override
    public void actOnParameterAssignmentBegin( ParameterAssignment node )
    {
        this.nodeStack.push( node );
    }

    @Override
    public void actOnParameterAssignmentEnd( ParameterAssignment node )
    {
        this.nodeStack.pop();
    }

    @Override
    public void actOnConversionExpressionBegin( ConversionExpression node )
    {
        this.nodeStack.push( node );
    }

    @Override
    public void actOnConversionExpressionEnd( ConversionExpression node )
    {
        this.nodeStack.pop();
    }

    @Override
    public void actOnBinaryExpressionBegin( BinaryExpression node )
    {
        this.nodeStack.push( node );
    }

    @Override
    public void actOnBinaryExpressionEnd( BinaryExpression node )
    {
        this.nodeStack.pop();
    }
    
    @Override
    public void actOnOperandExpressionBegin( OperandExpression node )
    {
        this.nodeStack.push( node );
    }

    @Override
    public void actOnOperandExpressionEnd( OperandExpression node )
    {
        this.nodeStack.pop();
    }

    @Override
    public void actOnFunctionCallExpressionBegin( FunctionCallExpression node )
    {
        this.nodeStack.push( node );
    }

    @Override
    public void actOnFunctionCallExpressionEnd( FunctionCallExpression node )
    {
        this.nodeStack.pop();
    }

    @Override
    public void actOnAssignmentStatementBegin( AssignmentStatement node )
    {
        this.nodeStack.push( node );
    }

    @Override
    public void actOnAssignmentStatementEnd( AssignmentStatement node )
    {
        this.nodeStack.pop();
    }


    @Override
    public void actOnIndexReferenceSegmentBegin( IndexReferenceSegment node )
    {
        // Each subscript expression is walked by a fresh visitor whose stack starts with this
        // segment, so a folded sign is replaced inside the segment. Problems are then copied up.
        ResolveUnaryOperatorChains elementVisitor = new ResolveUnaryOperatorChains();

        for( Expression expr : node.getContainedExpressions() )
        {
            elementVisitor.nodeStack.push( node );

            expr.acceptWalker( elementVisitor );

            // The stack is cleared so the next subscript does not see entries left from the
            // previous one.
            elementVisitor.nodeStack.clear();
        }

        // reassemble the messages to reports at this level
        if( elementVisitor.hasError() )
        {
            this.addProblems( elementVisitor.getErrors() );
        }

        // stops this visitor from visiting under this node
        this.setState( VisitorStateEnum.NO_TRAVERSAL );
    }


    @Override
    public void actOnIntegerLiteralBegin( IntegerLiteral node )
    {
        // Literals are only rewritten when they are the direct operand of a unary expression.
        if( this.inUnaryOperand )
        {
            String literal = node.getStringFromToken().replace( "_", "" );
            String[] fields = literal.split( "#", 0 );
            int length = fields.length;
            boolean ilValidInput = true;

            try
            {
                // Checking for boolean like literals
                if( length == 1 ) 
                {
                    // Throws for words other than true or false, which ends in the catch below. A
                    // true or false literal is left unchanged.
                    if( this.parseBooleanLiteral(fields[length-1]) != null ) 
                        ilValidInput = false;
                }
                // Checking for boolean like radix literals
                else if((length == 2) && (!fields[length-1].matches("[0-9]+")))
                    ilValidInput = false;

                if( ilValidInput )
                {
                    fields[length-1] = fields[length-1].replace( "+", "" );

                    if( this.negatePending )
                    {
                        // Only plain decimal literals are folded. Typed or radix forms such as
                        // "INT#5" keep their unary node.
                        if( (length == 1) && (!fields[0].contains( "-" )) )
                        {
                            // The minus moves into the token text, for example "-" applied to 5
                            // becomes the literal "-5". The flags tell the End handler to drop the
                            // unary node.
                            node.setStringFromToken( "-"+fields[0] );
                            this.signFolded = true;
                            this.negatePending = false;
                        }
                    }
                }
            }
            catch( NumberFormatException ignored )
            {
                reportNodeProblem( node, EProblemType.INVALID_RANGE, "Value exceeds valid range" );
            }
        }
    }


    @Override
    public void actOnFloatLiteralBegin( FloatLiteral node )
    {
        if( this.inUnaryOperand )
        {
            String literal = node.getStringFromToken().replace( "_", "" );
            String[] fields = literal.split( "#", 0 );
            int length = fields.length;

            try
            {
                // The '+' is stripped from the whole token, and it is written back only when a
                // minus is folded.
                String stringedVal = literal.replace( "+", "" );

                if( this.negatePending )
                {
                    if( (length == 1) && (!stringedVal.startsWith( "-" )) )
                    {
                        node.setStringFromToken( "-"+stringedVal );
                        this.signFolded = true;
                        this.negatePending = false;
                    }
                }
            }
            catch( NumberFormatException ignored )
            {
                reportNodeProblem( node, EProblemType.INVALID_RANGE, "Value exceeds valid range" );
            }
        }
    }

    @Override
    public void actOnFixedPointLiteralBegin( FixedPointLiteral node )
    {
        // stops this visitor from traversing under this node
        this.setState( VisitorStateEnum.NO_TRAVERSAL );
    }


    @Override
    public void actOnUnaryExpressionBegin( UnaryExpression node )
    {
        // push it on the nodeStack so the parent can be found later
        this.nodeStack.push( node );

        // Only unary minus is folded into a literal as negation.
        if( node.getOperator() instanceof UnaryMinusOperator )
            this.negatePending = true;
        else
            this.negatePending = false;

        // report error if unary plus is not applied directly to an integer literal
        if( (node.getOperator() instanceof UnaryPlusOperator) && (!isIntegerLiteralOperand( node )) )
        {
            reportNodeProblem( node, EProblemType.SYNTAX_ERROR, "Unary Plus cannot be used as an operator." );
        }

        // check for unary operator chains
        if( node.getChildExpression() instanceof UnaryExpression )
        {
            // A chain is only accepted when the inner unary expression applies directly to an
            // integer literal, for example "- -5".
            if( !this.inStatementList && !isIntegerLiteralOperand( (UnaryExpression) node.getChildExpression() ) )
            {
                this.negatePending = false;
                // report error
                reportNodeProblem( node, EProblemType.SYNTAX_ERROR, "Chains of Unary Operators are not allowed." );
            }
        }
        else if( node.getChildExpression() instanceof OperandExpression )
        {
            OperandExpression op = (OperandExpression) node.getChildExpression();

            final IOperand operand = op.getOperand();

            // The unary expression takes the operand's type when that type is already known.
            if( operand.getType() != null )
                node.setResultType( operand.getType() );

            // set the flag so the next visitor action will apply the operator
            this.inUnaryOperand = true;
        }
    }


    @Override
    public void actOnUnaryExpressionEnd( UnaryExpression node )
    {
        // the object was pushed on the stack in the begin method
        this.nodeStack.pop();

        // This is cleared unconditionally, so a literal fold never carries over to a later
        // operand.
        this.inUnaryOperand = false;

        // if the sign was folded onto the following literal, replace the unary expression by the operand
        if( (node.getChildExpression() instanceof OperandExpression) && (this.signFolded) )
        {
            // remove the unary operator
            // nodeStack.peek() is AST element containing the unary expression
            this.nodeStack.peek().replaceChildNode( node, node.getChildExpression() );
            this.signFolded = false;
        }
    }


    @Override
    public void actOnSimpleInstructionBegin( SimpleInstruction node )
    {
        this.nodeStack.push( node );
    }

    @Override
    public void actOnSimpleInstructionEnd( SimpleInstruction node )
    {
        this.nodeStack.pop();
    }

    @Override
    public void actOnStatementListBegin( StatementList node )
    {
        this.inStatementList = true;
    }

    /**
     * Utility method. Tests whether a given UnaryExpression is operating on an IntegerLiteral
     * 
     * @param expr
     *            UnaryExpression to test
     * @return true if UnaryExpression is applied directly to an IntegerLiteral
     */
    private boolean isIntegerLiteralOperand( UnaryExpression expr )
    {
        if( (expr.getChildExpression() instanceof OperandExpression)
                && (((OperandExpression) expr.getChildExpression()).getOperand() instanceof IntegerLiteral) )
        {
            return true;
        }
        return false;
    }


    /**
     * Parses a given String Literal and returns its boolean interpretation
     * if there is a valid boolean interpretation and sets the error flag
     * if the boolean representation is invalid
     *
     * @throws NumberFormatException
     *             if the value is a word other than true or false.
     */
    private Long parseBooleanLiteral( String value ) throws NumberFormatException
    {
        Long result = null;
        if( value.matches( "[a-zA-Z]+" ) )
        {
            if( value.equalsIgnoreCase( "true" ) )
                result = 1L;
            else if( value.equalsIgnoreCase( "false" ) )
                result = 0L;
            else
            {
                this.setErrorFlag();
                throw new NumberFormatException( String.format( "String %s is an invalid integer literal", value ) );
            }
        }

        return result;
    }
}
