/*
 * Describes assigning a value to an input parameter, printed as "parameter = input;" after any
 * setup statements. Operands arrive either through addOperand, which tells them apart by type, or
 * through the explicit setters, and getAssignOperand and getInput read the same field. The
 * assignment type is DELAYED by default and is only stored and returned here. setInstanceReference
 * walks the statement to bind each parameter reference to a called instance. Subclasses reuse the
 * protected input and parameterReference fields and override toString to print other forms.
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

public class ParameterInputAssignmentICR extends AICRStatement implements IICRWithOperand
{
    public static enum EParameterAssignmentType {
        /**
         * parameter assignment is already done right in the calling code
         */
        IMMEDIATE_SFX,
        /**
         * parameter assignment happens later
         */
        DELAYED
    }
    private EParameterAssignmentType assignmentType = EParameterAssignmentType.DELAYED;

    /**
     * These are protected so subclasses can fill the same slots in their own addOperand and
     * setters.
     */
    protected IICROperand input;
    protected PouParameterReferenceICR parameterReference;
    private StatementListICR additionalStatements;

    public ParameterInputAssignmentICR(long id)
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

        sb.append(IcrUtil.indent(indent)).append(parameterReference).append(" = ").append(input).append(";\n");

        return sb.toString();
    }

    @Override
    public void addOperand(IICROperand operand)
    {
        // The first PouParameterReferenceICR fills parameterReference, anything else fills input,
        // and a second input throws. A later parameter reference also lands in input. For example,
        // adding x and then ref leaves input as x and the reference as ref.
        if (parameterReference == null && operand instanceof PouParameterReferenceICR)
        {
            parameterReference = (PouParameterReferenceICR) operand;
        } else
        {
            if (input != null)
            {
                throw new InternalCompilerException("Too many operands for ParameterInputAssignmentICR");
            }
            input = operand;
        }
    }

    public IICROperand getInput()
    {
        return input;
    }

    public IICROperand getParameterReference()
    {
        return parameterReference;
    }

    public void setInstanceReference(IICROperand instance)
    {
        FindPouParameterReferenceWalker walker = new FindPouParameterReferenceWalker();
        // An empty search result throws InternalCompilerException; otherwise every found reference
        // gets the same instance.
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
        walker.traverseParameterInputAssignmentICR(this);
    }

    /**
     * Reads the same field as getInput. setAssignOperand writes that field without the overflow
     * check that addOperand applies.
     */
    public IICROperand getAssignOperand()
    {
        return input;
    }

    public void setAssignOperand(IICROperand operand)
    {
        this.input = operand;
    }

    public void setParameterReference(PouParameterReferenceICR parameterReference)
    {
        this.parameterReference = parameterReference;
    }

    /**
     * Returns null while no parameter reference has been set.
     */
    public String getParameterName()
     {
            if(this.parameterReference!= null)
            {
                return this.parameterReference.getName();
            }
            return null;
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
     * Default return value is {@link EParameterAssignmentType#DELAYED}
     */
    public EParameterAssignmentType getAssignmentType()
    {
        return assignmentType;
    }

    public void setAssignmentType(EParameterAssignmentType eParameterAssignmentType)
    {
        this.assignmentType = eParameterAssignmentType;
    }
   

    
}
