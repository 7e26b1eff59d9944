/*
 * Presents a structured-text function-call expression through the common function-call interface,
 * so later passes can treat it like an instruction-list call. The FunctionCallExpression given at
 * construction holds all call data. Nearly every method forwards to it, and writes through the
 * wrapper land on that expression. Formality is the exception: this wrapper always reports a
 * non-formal call and keeps nothing for it. A null expression is accepted by the constructor and
 * surfaces as an InternalCompilerException on the first forwarding method that is called.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ICommonFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

import java.util.List;

/**
 * An implementation of a functional call for structured text language.
 */
public class StlFunctionCall extends AAstNode implements ICommonFunctionCall
{
    /*
     * Declaration of members are placed here
     */
    /**
     * Version id used for serialization.
     */
    private static final long serialVersionUID6 = 1926011973737083624L;
    /**
     * the function call in structured text language
     */
    FunctionCallExpression functionCall = null;


    /**
     * Constructor.
     *
     * @param functionCall function call in structured text language
     */
    public StlFunctionCall(final FunctionCallExpression functionCall)
    {
        // The expression is stored without a null check. Only the guards in the methods below
        // detect a null value.
        super();
        this.functionCall = functionCall;
    }

    /**
     * Overrides the node's own location, so the reported position is the wrapped expression's, not
     * coordinates stored on this wrapper.
     */
    @Override
    public SourceLocation getLocation()
    {
        // This guard is repeated in each forwarding method. It turns a missing expression into an
        // unchecked compiler error at the point of use.
        if (this.functionCall == null)
        {
            throw new InternalCompilerException("unexpected empty structured text language Function");
        }
        return this.functionCall.getLocation();
    }

    @Override
    public boolean isInline()
    {
        if (this.functionCall == null)
        {
            throw new InternalCompilerException("unexpected empty structured text language Function");
        }
        return this.functionCall.isInline();
    }

    @Override
    public void setInline()
    {
        if (this.functionCall == null)
        {
            throw new InternalCompilerException("unexpected empty structured text language Function");
        }
        this.functionCall.setInline();
    }

    /**
     * Conversion and inline-function settings belong to the expression. Reading or setting them
     * here is the same as doing so on the expression.
     */
    @Override
    public TypeConvertEnum getConversion()
    {
        if (this.functionCall == null)
        {
            throw new InternalCompilerException("unexpected empty structured text language Function");
        }
        return this.functionCall.getConversion();
    }

    @Override
    public void setConversion(TypeConvertEnum conversion)
    {
        if (this.functionCall == null)
        {
            throw new InternalCompilerException("unexpected empty structured text language Function");
        }
        this.functionCall.setConversion(conversion);
    }

    @Override
    public InlineFuctionEnum getInlineFunction()
    {
        if (this.functionCall == null)
        {
            throw new InternalCompilerException("unexpected empty structured text language Function");
        }
        return this.functionCall.getInlineFunction();
    }

    @Override
    public void setInlineFunction(InlineFuctionEnum inlineFuction)
    {
        if (this.functionCall == null)
        {
            throw new InternalCompilerException("unexpected empty structured text language Function");
        }
        this.functionCall.setInlineFunction(inlineFuction);
    }

    /**
     * The resolved function reference is held by the expression, so setting it here changes what
     * the expression reports.
     */
    @Override
    public FunctionReference getReferencedFunction()
    {
        if (this.functionCall == null)
        {
            throw new InternalCompilerException("unexpected empty structured text language Function");
        }
        return this.functionCall.getReferencedFunction();
    }


    @Override
    public void setReferencedFunction(FunctionReference functionReference)
    {
        if (this.functionCall == null)
        {
            throw new InternalCompilerException("unexpected empty structured text language Function");
        }
        this.functionCall.setReferencedFunction(functionReference);
    }

    /**
     * The answer is fixed and does not consult the expression, so it holds even when the
     * expression is null.
     */
    @Override
    public boolean isFormal()
    {
        return false;
    }

    /**
     * The argument is ignored and no state changes. isFormal keeps returning false whatever is
     * passed.
     */
    @Override
    public void setFormal(boolean formal)
    {
    }

    @Override
    public List<ParameterAssignment> getParameterAssignments()
    {
        if (this.functionCall == null)
        {
            throw new InternalCompilerException("unexpected empty structured text language Function");
        }
        return functionCall.getParameterAssignments();
    }


    /**
     * The result type comes from the expression's own stored result type, unlike the
     * instruction-list variant, which derives it from the accu state.
     */
    @Override
    public IType getResultType()
    {
        if (this.functionCall == null)
        {
            throw new InternalCompilerException("unexpected empty structured text language Function");
        }
        return this.functionCall.getResultType();
    }


    /**
     * Returns the wrapped expression rather than this wrapper, so callers needing the underlying
     * tree node get the expression.
     */
    @Override
    public IAstNode getNode()
    {
        if (this.functionCall == null)
        {
            throw new InternalCompilerException("unexpected empty structured text language Function");
        }
        return this.functionCall;
    }


    /**
     * Traversal is delegated, so the walker is dispatched as for the expression itself. This
     * wrapper adds no traversal step of its own.
     */
    @Override
    public void acceptWalker(IAstWalker walker)
    {
        if (this.functionCall == null)
        {
            throw new InternalCompilerException("unexpected empty structured text language Function");
        }
        functionCall.acceptWalker(walker);
    }
}
