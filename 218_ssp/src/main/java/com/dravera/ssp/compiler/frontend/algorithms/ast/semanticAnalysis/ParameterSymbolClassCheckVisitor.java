/*
 * Checks each parameter assignment of a call against the symbol and storage classes of the
 * variables on both sides. It reports ERRONEOUS_PARAMETER_DECLARATION once for each rule that is
 * broken. The call handlers switch the visitor to NO_TRAVERSAL when the call is inline. The
 * assignment handler looks at the assignment's direction, its target and, for outputs, a source
 * that is a plain parameter operand. Problems are recorded on the assignment node through
 * reportNodeProblem, and the walk carries on.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;

/**
 * This visitor checks, if assignments with direction PARAM_IN are not done to instance-members with symbol class OUTPUT and
 * if assignments with direction PARAM_OUT only take instance-members with symbol class OUTPUT and are not assigned
 * to VAR_INPUT or CONSTANT variables
 *
 */
public class ParameterSymbolClassCheckVisitor extends StateControlledVisitor {
    /**
     * Holds no state, so every check depends only on the node handed to a handler.
     */
    public ParameterSymbolClassCheckVisitor() {
    }

    @Override
    public void actOnFunctionCallInstructionBegin(FunctionCallInstruction functionCall) {
        // Only inline calls change the visitor state; any other call leaves the state as it was.
        if (functionCall.isInline()) {
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        }
    }

    @Override
    public void actOnFunctionCallExpressionBegin(FunctionCallExpression expression) {
        // Applies the same rule as for call instructions, here to calls used inside expressions.
        if (expression.isInline()) {
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        }
    }

    @Override
    public void actOnParameterAssignmentBegin(ParameterAssignment assignment) {
        AParamVariableReference target = assignment.getTarget();
        Expression source = assignment.getSource();
        ParameterReference paramRef = null; // set if the source is an operand expression referring to a parameter
        // paramRef is set only when the source is an OperandExpression whose operand is a
        // ParameterReference. Any other source, such as a computed expression, leaves it null, and
        // the source check below is then skipped.
        if (source instanceof OperandExpression) {
            OperandExpression operandExpr = (OperandExpression) source;
            if (operandExpr.getOperand() instanceof ParameterReference) {
                paramRef = (ParameterReference) operandExpr.getOperand();
            }
        }

        // For PARAM_IN only the target is checked, and only when it is a ParameterReference. The
        // source is ignored in this branch.
        if (assignment.getDirection() == DirectionEnum.PARAM_IN) { // VAR_OUTPUT of instance members must not be set by a function/fb call
            if (target instanceof ParameterReference) {
                ParameterReference paramTarget = (ParameterReference) target;
                if (paramTarget.getReferencedVariable().getSymbolClass() ==SymbolClassEnum.OUTPUT) {
                    this.reportNodeProblem(assignment, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format("Assignment in a pou call cannot be to a VAR_OUTPUT in the called pou: %s", paramTarget.getName()));
                }
            }
        } else {
            // An assignment whose direction is neither PARAM_IN nor PARAM_OUT passes through this
            // handler without any check.
            if (assignment.getDirection() == DirectionEnum.PARAM_OUT) { // VAR_INPUT and CONSTANT of an instance members cannot be assigned as output of a function/fb call
                // The source check and the two target checks are independent. For example, a
                // PARAM_OUT whose source parameter is not OUTPUT and whose target is an INPUT
                // variable with CONSTANT storage gets three reports.
                if (paramRef!= null) {
                    if (paramRef.getReferencedVariable().getSymbolClass() != SymbolClassEnum.OUTPUT) {
                        this.reportNodeProblem(assignment, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format("The variable from the called pou is not a VAR_OUTPUT: %s", paramRef.getName()));
                    }
                }
                // Targets that are not VariableReference skip both target checks.
                if (target instanceof VariableReference) {
                    VariableReference varTarget = (VariableReference) target;
                    if (varTarget.getReferencedVariable().getSymbolClass() == SymbolClassEnum.INPUT) {
                        this.reportNodeProblem(assignment, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format("Output from a pou call cannot be assigned to VAR_INPUT: %s", varTarget.getName()));
                    }
                    // Storage class is tested separately from symbol class, so each can give its
                    // own report for the same target.
                    if (varTarget.getReferencedVariable().getStorageClass() == StorageClassEnum.CONSTANT) {
                        this.reportNodeProblem(assignment, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format("Output from a pou call cannot be assigned to a CONSTANT: %s", varTarget.getName()));
                    }
                }
            }
        }
    }
}
