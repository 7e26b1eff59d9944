/*
 * Describes copying an output parameter back after a call, printed as "result = parameter;" after
 * any setup statements. addOperand fills the two sides strictly in order of arrival, with no type
 * check, unlike the input assignment. setInstanceReference walks the statement and binds each
 * parameter reference it finds to the given instance, and fails when it finds none.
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

public class ParameterOutputAssignmentICR extends AICRStatement implements IICRWithOperand
{
    private IICROperand resultOperand;
    /**
     * Typed as a general operand, so any operand can stand on the right side.
     */
    private IICROperand parameterReference;
    private StatementListICR additionalStatements;

    public ParameterOutputAssignmentICR(long id)
    {
        super(id);
    }

    @Override
    public String toString(int indent)
    {
        StringBuilder sb = new StringBuilder();

        if (additionalStatements != null && !additionalStatements.isEmpty())
        {
            sb.append(additionalStatements.toString(indent));
        }

        sb.append(IcrUtil.indent(indent)).append(resultOperand).append(" = ").append(parameterReference).append(";\n");

        return sb.toString();

    }

    @Override
    public void addOperand(IICROperand operand)
    {
        // The first operand becomes the left side, the second becomes the parameter reference, and
        // a third throws. For example, adding out and then ref prints "out = ref;", and swapping
        // the calls swaps the sides.
        if (resultOperand == null)
        {
            resultOperand = operand;
        } else
        {
            if (parameterReference != null)
            {
                throw new InternalCompilerException("Too many operands for ParameterOutputAssignmentICR");
            }
            parameterReference = operand;
        }
    }
    public IICROperand getParameterReference()
    {
        return parameterReference;
    }

    public void setInstanceReference(IICROperand instance)
    {
        FindPouParameterReferenceWalker walker = new FindPouParameterReferenceWalker();
        // Searches through this statement's walker traversal. An empty result is an internal
        // error; otherwise all found references get the same instance.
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

    @Override
    public void acceptWalker(IIcrBaseWalker walker)
    {
        walker.traverseParameterOutputAssignmentICR(this);
    }

    /**
     * Left part of parameter assignment
     */
    public IICROperand getResultOperand()
    {
        return resultOperand;
    }

    public void setAdditionalStatements(StatementListICR additionalStatements)
    {
        this.additionalStatements = additionalStatements;
    }

    public StatementListICR getAdditionalStatements()
    {
        return additionalStatements;

    }

    /**
     * Overwrites the right side directly and bypasses the too-many-operands check in addOperand.
     */
    public void setParameterReference(IICROperand parameterReference)
    {
        this.parameterReference = parameterReference;
    }
}
