/*
 * Models one parameter binding in a call. For an input, the formal parameter is held in target;
 * for an output, it is read out of the source expression. The direction field selects which of the
 * two is consulted: getParameterName and getFormalParameter both switch on it and inspect a fixed
 * set of expression shapes. Subclasses reuse this state and change only dispatch, printing and
 * formality. Tree rewrites may replace only the source expression; the target and the
 * instruction-list source stay as set.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ABaseStatement;

import org.apache.log4j.Logger;

public class ParameterAssignment
        extends ABaseStatement implements IParameterAssignment {

    private static final long serialVersionUID = 1579292860372790038L;

    private static final Logger log = Logger.getLogger(ParameterAssignment.class);

    /**
     * Starts UNDEFINED, for which getParameterName returns an empty string and getFormalParameter
     * returns null.
     */
    private DirectionEnum direction = DirectionEnum.UNDEFINED;
    private AParamVariableReference target = null;
    private Expression source;
    /**
     * Set only by the InstructionList overload of setSource and read back through getSourceList;
     * getSource never returns it.
     */
    private InstructionList sourceList;
    /**
     * Read through isFormalAssignment, which subclasses may override to ignore it.
     */
    private boolean formal = false;

    public ParameterAssignment() {
        super();
    }

    @Override
    public void acceptWalker(IAstWalker walker) {
        walker.traverseParameterAssignment(this);
    }

    public DirectionEnum getDirection() {
        return direction;
    }

    public void setDirection(DirectionEnum direction) {
        this.direction = direction;
    }

    public InstructionList getSourceList() {
        return sourceList;
    }

    /**
     * Stores the instruction list apart from the expression source; the two setSource overloads
     * never touch each other's field.
     */
    public void setSource(InstructionList source) {
        this.sourceList = source;
    }

    public void setSource(Expression source) {
        this.source = source;
    }

    /**
     * Builds the name without throwing. An InternalCompilerException leaves the result empty after
     * printing its stack trace, and for outputs the exception is also recorded with addException.
     * For example, an output whose source is a unary expression over an OperandExpression holding
     * a VariableReference yields that reference's name, while any other operand yields an empty
     * string.
     */
    public String getParameterName() {
        String parameterName = "";

        if (this.direction == DirectionEnum.PARAM_IN) {
            try {
                parameterName = this.getTarget().getName();
            } catch (InternalCompilerException e) {
                e.printStackTrace();
            }
        } else if (this.direction == DirectionEnum.PARAM_OUT) {
            // For outputs the name comes from the source, either a bare operand or an operand
            // wrapped in one unary expression; deeper nesting or other expression types give an
            // empty name.
            Expression expression = this.getSource();

            if (expression instanceof OperandExpression) {
                OperandExpression outExpression = (OperandExpression) expression;
                IOperand operand = outExpression.getOperand();

                if (operand instanceof VariableReference) {
                    try {
                        parameterName = ((VariableReference) operand).getName();
                    } catch (InternalCompilerException e) {
                        e.printStackTrace();
                        addException(e);
                    }
                }
            } else if (expression instanceof UnaryExpression) {
                UnaryExpression unEx = (UnaryExpression) expression;
                Expression childExpression = unEx.getChildExpression();

                if (childExpression instanceof OperandExpression) {
                    OperandExpression outExpression = (OperandExpression) childExpression;
                    IOperand operand = outExpression.getOperand();

                    try {
                        // Only a VariableReference operand yields a name; any other operand leaves
                        // the name empty.
                        if (operand instanceof VariableReference) {
                            parameterName = ((VariableReference) operand).getName();
                        }
                    } catch (InternalCompilerException e) {
                        e.printStackTrace();
                        addException(e);
                    }
                }
            }
        }

        return parameterName;
    }


    public boolean isFormalAssignment() {
        return formal;
    }

    /**
     * Marks whether this assignment is formal.
     *
     * @param formal new state
     */
    public void setFormality(boolean formal) {
        this.formal = formal;
    }


    /**
     * Unlike getParameterName, this can throw on a malformed output source instead of returning an
     * empty value.
     */
    @Override
    public AParamVariableReference getFormalParameter()
            throws InternalCompilerException {

        AParamVariableReference formalParameter = null;

        switch (this.direction) {
            case PARAM_IN:
                // May be null if setTarget was never called.
                formalParameter = this.target;
                break;
            case PARAM_OUT:
                Expression expression = this.getSource();
                VariableReference paramCandidate;

                // A unary-wrapped variable is turned into a fresh ParameterReference carrying the
                // same segments, so the returned reference is a new object rather than the operand
                // itself; a unary over anything else yields null.
                if (expression instanceof UnaryExpression) {
                    Expression child = ((UnaryExpression) expression).getChildExpression();

                    if (child instanceof OperandExpression) {
                        Object operand = ((OperandExpression) child).getOperand();
                        if (operand instanceof VariableReference) {
                            paramCandidate = (VariableReference) operand;

                            ParameterReference paramRef = new ParameterReference();
                            paramRef.getContainedSegments().addAll(paramCandidate.getContainedSegments());

                            formalParameter = paramRef;
                        }
                    }
                } else if (expression instanceof OperandExpression) {
                    // A bare operand must already be a ParameterReference and is returned as is;
                    // any other operand throws, including a plain VariableReference that
                    // getParameterName would accept.
                    Object operand = ((OperandExpression) expression).getOperand();
                    if (operand instanceof ParameterReference) {
                        formalParameter = (ParameterReference) operand;
                    } else {
                        throw new InternalCompilerException("Operand must not be a Literal value");
                    }
                } else {
                    // Also reached when the source is null, since instanceof is false for null.
                    throw new InternalCompilerException("Invalid formal parameter format");
                }
                break;
            // UNDEFINED falls through and returns null.
            default:
                break;
        }

        return formalParameter;
    }

    public AParamVariableReference getTarget() {
        return target;
    }

    public void setTarget(AParamVariableReference target) {
        this.target = target;
    }

    public Expression getSource() {
        return source;
    }

    // AST Tree helper
    @Override
    public void replaceChildNode(IAstNode oldNode, IAstNode newNode) {
        // Same identity rule as the other nodes: only the current source can be swapped for
        // another Expression, and anything else is logged and ignored.
        if (newNode instanceof Expression) {
            if (this.source == oldNode) {
                this.source = (Expression) newNode;
            } else {
                log.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced",
                        null);
            }
        } else {
            log.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced",
                    null);
        }
    }
}
