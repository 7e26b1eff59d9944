/*
 * An input parameter assignment that is printed as a set-diag-item system function call instead of
 * a plain assignment. Every path that sets the parameter reference or the input also copies it
 * into the embedded system function, which keeps both in step. toString prints the setup
 * statements and then only that call.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.PouParameterReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.SetDiagItemSystemFunctionICR;

public class ParameterInputDiagItemAssignmentICR extends ParameterInputAssignmentICR
{

    public SetDiagItemSystemFunctionICR diagItemSystemFunction;

    public ParameterInputDiagItemAssignmentICR(long id)
    {
        super(id);

        // The system function is built with this statement's id.
        diagItemSystemFunction = new SetDiagItemSystemFunctionICR(id);
    }

    @Override
    public void addOperand(IICROperand operand)
    {
        // Follows the same routing as the parent's addOperand and also forwards each filled slot
        // to the system function.
        if (parameterReference == null && operand instanceof PouParameterReferenceICR)
        {
            parameterReference = (PouParameterReferenceICR) operand;
            diagItemSystemFunction.setDiagItemOperand(parameterReference);

        } else
        {
            if (input != null)
            {
                throw new InternalCompilerException("Too many operands for ParameterInputAssignmentICR");
            }
            input = operand;

            diagItemSystemFunction.setAssignOperand(input);
        }
    }

    @Override
    public void setParameterReference(PouParameterReferenceICR parameterReference)
    {
        this.parameterReference = parameterReference;
        diagItemSystemFunction.setDiagItemOperand(this.parameterReference);
    }

    @Override
    public void setAssignOperand(IICROperand operand)
    {
        this.input = operand;
        diagItemSystemFunction.setAssignOperand(this.input);
    }

    @Override
    public String toString(int indent)
    {
        StringBuilder sb = new StringBuilder();

        if (getAdditionalStatements() != null && !getAdditionalStatements().isEmpty())
        {
            sb.append(getAdditionalStatements().toString(indent));
        }

        // The parent's "parameter = input;" line is not printed here.
        sb.append(diagItemSystemFunction.toString(indent));

        return sb.toString();
    }
}
