/*
 * Presents an instruction-list function-call instruction through the common function-call
 * interface, so later passes can handle it the same way as a structured-text call. The single
 * FunctionCallInstruction passed to the constructor is the only call data held here. Every
 * interface method reads from or writes to that instruction, so changes made through this wrapper
 * show up on the instruction itself. The constructor accepts null without complaint. The failure
 * is deferred until the first method call, where each method raises an InternalCompilerException.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ICommonFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

import java.util.List;

/**
 * An implementation of a functional call for instruction list.
 */
public class IlFunctionCall extends AAstNode implements ICommonFunctionCall
{
    /*
     * Declaration of members are placed here
     */
    /**
     * Version id used for serialization.
     */
    private static final long serialVersionUID5 = 1926011973737083624L;
    /**
     * the function call in instruction list
     */
    FunctionCallInstruction instruction = null;


    /**
     * Constructor.
     *
     * @param instruction function call in instruction list
     */
    public IlFunctionCall(final FunctionCallInstruction instruction)
    {
        // No null check is done here. A null instruction is stored as is and only caught by the
        // guards in the methods below.
        super();
        this.instruction = instruction;
    }

    /**
     * Overrides the node's own location, so the position reported is the wrapped instruction's
     * rather than any coordinates kept on this wrapper node.
     */
    @Override
    public SourceLocation getLocation()
    {
        // Every method below repeats this guard. The exception is thrown without a throws clause,
        // so callers see an immediate runtime failure naming the empty call instead of a
        // NullPointerException further down.
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        return this.instruction.getLocation();
    }

    @Override
    public boolean isInline()
    {
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        return this.instruction.isInline();
    }

    @Override
    public void setInline()
    {
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        this.instruction.setInline();
    }

    /**
     * The type conversion and the inline function are attributes of the instruction. Reading or
     * setting them here gives the same values a pass would see on the instruction directly.
     */
    @Override
    public TypeConvertEnum getConversion()
    {
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        return this.instruction.getConversion();
    }

    @Override
    public void setConversion(TypeConvertEnum conversion)
    {
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        this.instruction.setConversion(conversion);
    }

    @Override
    public InlineFuctionEnum getInlineFunction()
    {
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        return this.instruction.getInlineFunction();
    }

    @Override
    public void setInlineFunction(InlineFuctionEnum inlineFuction)
    {
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        this.instruction.setInlineFunction(inlineFuction);
    }

    /**
     * The resolved function reference is kept on the instruction, so setting it through this
     * wrapper changes what the instruction itself reports.
     */
    @Override
    public FunctionReference getReferencedFunction()
    {
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        return this.instruction.getReferencedFunction();
    }


    @Override
    public void setReferencedFunction(FunctionReference functionReference)
    {
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        this.instruction.setReferencedFunction(functionReference);
    }

    @Override
    public boolean isFormal()
    {
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        return this.instruction.isFormal();
    }

    @Override
    public void setFormal(boolean formal)
    {
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        this.instruction.setFormal(true);
    }

    @Override
    public List<ParameterAssignment> getParameterAssignments()
    {
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        return instruction.getParameterAssignments();
    }


    /**
     * The result type is the end type of the instruction's accu state, not a stored result type as
     * in the structured-text variant. If getAccuState returns null, this line fails with a
     * NullPointerException.
     */
    @Override
    public IType getResultType()
    {
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        return this.instruction.getAccuState().getEndType();
    }


    /**
     * Returns the wrapped instruction rather than this wrapper, so callers that need the
     * underlying tree node get the instruction.
     */
    @Override
    public IAstNode getNode()
    {
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        return this.instruction;
    }


    /**
     * Traversal is delegated, so the walker is dispatched exactly as for the instruction itself.
     * This wrapper adds no traversal step of its own.
     */
    @Override
    public void acceptWalker(IAstWalker walker)
    {
        if (this.instruction == null)
        {
            throw new InternalCompilerException("unexpected empty instruction list Function");
        }
        instruction.acceptWalker(walker);
    }
}
