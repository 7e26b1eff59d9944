/*
 * A call to a referenced function, holding its parameter assignments in call order along with
 * inline and conversion settings. When no result type was set, it is resolved lazily from the
 * referenced function's return type. The node has no replaceable children: replaceChildNode always
 * throws, so its parameters change only through the list methods.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

import java.util.Vector;

public class FunctionCallExpression
        extends Expression {

    private static final long serialVersionUID = 5833079404112781845L;

    private boolean inline = false;
    private TypeConvertEnum conversion;
    private InlineFuctionEnum inlineFunction;

    /**
     * Kept in insertion order; getParameter indexes into it in that order.
     */
    private final Vector<ParameterAssignment> parameters = new Vector<>();

    private FunctionReference referencedFunction;

    public FunctionCallExpression() {
        super();
    }

    @Override
    public void setResultType(IType type) {
        super.setResultType(type);
    }

    @Override
    public IType getResultType() {
        IType superType = super.getResultType();
        // On a call with no stored type, the type is read through the function reference and
        // cached through the superclass, so later calls skip the lookup. If the lookup throws, the
        // exception is recorded on the node, null is returned, and the lookup is tried again on
        // the next call.
        if (superType == null) {
            try {
                superType = this.referencedFunction.getReferencedType().getReturnType().getReferencedType();
                super.setResultType(superType);
            } catch (InternalCompilerException e) {
                addException(e);
            }
        }
        return superType;
    }

    public void addParameter(ParameterAssignment param) {
        this.parameters.add(param);
    }

    public ParameterAssignment getParameter(int index) {
        // Indexes at or past the end return null rather than throwing; with two parameters, index
        // 2 gives null. A negative index still reaches elementAt and throws.
        if (this.parameters.size() <= index) {
            return null;
        }
        return this.parameters.elementAt(index);
    }

    public Vector<ParameterAssignment> getParameterAssignments() {
        // Returns the live vector, so changes made by the caller alter this call's parameters.
        return this.parameters;
    }

    public void removeParameter(ParameterAssignment parameter) {
        // Removes only the first element equal to the argument, compared with equals.
        this.parameters.removeElement(parameter);
    }

    public FunctionReference getReferencedFunction() {
        return referencedFunction;
    }

    public void setReferencedFunction(FunctionReference function) {
        this.referencedFunction = function;
    }

    /**
     * No method clears the inline flag once it is set.
     */
    public void setInline() {
        this.inline = true;
    }

    public boolean isInline() {
        return inline;
    }

    public void setConversion(TypeConvertEnum conversion) {
        this.conversion = conversion;
    }

    public TypeConvertEnum getConversion() {
        return conversion;
    }

    public InlineFuctionEnum getInlineFunction() {
        return inlineFunction;
    }

    public void setInlineFunction(InlineFuctionEnum inlineFunction) {
        this.inlineFunction = inlineFunction;
    }

    @Override
    public void acceptWalker(IAstWalker walker) {
        walker.traverseFunctionCallExpression(this);
    }

    @Override
    public String toString() {
        String infoString = "[FunctionCallExpression]\n";
        infoString += getClass().toString() + "\n";

        infoString += this.describeLocation();

        return infoString;
    }

    // AST Tree helper
    @Override
    public void replaceChildNode(IAstNode oldNode, IAstNode newNode) {
        // not needed here. Function call is a leaf node
        throw new InternalCompilerException("Function call is leaf node, no node replacement possible");
    }
}
