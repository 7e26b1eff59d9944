/*
 * Describes passing a variable to an in/out parameter. The parameter's value field receives the
 * operand's address, and its mask field either receives a mask operand's address under a runtime
 * check or is set to 0. Operands arrive through addOperand, the mask parts through their setters,
 * and optional setup statements through setAdditionalStatements. toString prints the setup first
 * and then the assignments. setInstanceReference walks this statement and binds every parameter
 * reference it finds to the given instance.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.PouParameterReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers.graphlookup.FindPouParameterReferenceWalker;

import java.util.ArrayList;

public class ParameterInOutAssignmentICR extends AICRStatement implements IICRWithOperand
{
    private IICROperand assignOperand;
    private IICROperand maskValue;
    private IICROperand maskAddress;
    private PouParameterReferenceICR parameterReference;
    private StatementListICR additionalStatements;

    public ParameterInOutAssignmentICR(long id)
    {
        super(id);
    }

    @Override
    public String toString(int indent)
    {
        StringBuilder stringBuilder = new StringBuilder();
        // Setup statements come before the assignment in the output, and a null or empty list
        // prints nothing.
        if (additionalStatements != null && !additionalStatements.isEmpty())
        {
            stringBuilder.append(additionalStatements.toString(indent));
        }
        stringBuilder.append(IcrUtil.indent(indent)).append(parameterReference).append(".value = &(").append(assignOperand).append(");\n");
        // Only maskValue decides the branch. With no mask value the mask is zeroed; otherwise
        // maskAddress is tested against 0 before the mask value's address is stored.
        if (maskValue == null)
        {
            stringBuilder.append(IcrUtil.indent(indent)).append(parameterReference).append(".mask = 0;\n");
        } else
        {
            stringBuilder.append(IcrUtil.indent(indent)).append("if(").append(maskAddress).append("!= 0)\n");
            stringBuilder.append(IcrUtil.indent(indent)).append("{\n");
            stringBuilder.append(IcrUtil.indent(indent + 3)).append(parameterReference).append(".mask = &(").append(maskValue).append(");\n");
            stringBuilder.append(IcrUtil.indent(indent)).append("}\n");
        }
        return stringBuilder.toString();
    }

    @Override
    public void addOperand(IICROperand operand)
    {
        // The first PouParameterReferenceICR fills parameterReference, and every other operand,
        // including a second parameter reference, goes to assignOperand. A second such operand
        // throws. For example, adding ref and then x fills both slots, while adding x and then y
        // throws on y.
        if (parameterReference == null && operand instanceof PouParameterReferenceICR)
        {
            parameterReference = (PouParameterReferenceICR) operand;
        } else
        {
            if (assignOperand != null)
            {
                throw new InternalCompilerException("Too many operands for ParameterInOutAssignmentICR");
            }
            assignOperand = operand;
        }
    }

    public void setInstanceReference(IICROperand instance)
    {
        // The walker runs through this statement's own traversal. An empty result is treated as an
        // internal error; otherwise every reference found gets the same instance.
        FindPouParameterReferenceWalker walker = new FindPouParameterReferenceWalker();
        acceptWalker(walker);
        ArrayList<PouParameterReferenceICR> foundParameterreferences = walker.getFoundReferences();

        if (foundParameterreferences.isEmpty())
        {
            throw new InternalCompilerException("Expecting ParameterReference");
        } else
        {
            for (PouParameterReferenceICR parameterReferenceICR : foundParameterreferences)
            {
                parameterReferenceICR.setInstanceReference(instance);
            }

        }
    }

    public IICROperand getAssignOperand()
    {
        return assignOperand;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker)
    {
        walker.traverseParameterInOutAssignmentICR(this);
    }

    public void setMaskValue(IICROperand maskValue)
    {
        this.maskValue = maskValue;
    }

    public void setMaskAddress(IICROperand maskAddress)
    {
        this.maskAddress = maskAddress;
    }

    public IICROperand getMaskValue()
    {
        return maskValue;
    }

    public IICROperand getMaskAddress()
    {
        return maskAddress;
    }

    public void setAdditionalStatements(StatementListICR additionalStatements)
    {
        this.additionalStatements = additionalStatements;
    }

    public StatementListICR getAdditionalStatements()
    {
        return additionalStatements;

    }

    public PouParameterReferenceICR getParameterReference()
    {
        return this.parameterReference;
    }

   
}
