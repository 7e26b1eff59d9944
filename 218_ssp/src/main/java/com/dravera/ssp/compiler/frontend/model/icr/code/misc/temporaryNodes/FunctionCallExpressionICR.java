/*
 * Holds a call used as an expression, keeping its parameter assignments in three lists by
 * direction: input, output and in-out. Builders add parameters through the overloaded addParameter
 * methods, where Java picks the list from the argument's static type, and later passes read them
 * back through read-only views. The node cannot be rendered as C, so it has to be replaced or
 * handled before code generation; walkers reach it through their call-expression handler.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCall;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInOutAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterOutputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FunctionCallExpressionICR extends AICRNode implements IICRCall {

    private ArrayList<ParameterInputAssignmentICR> inParameters = new ArrayList<>();
    private ArrayList<ParameterOutputAssignmentICR> outParameters = new ArrayList<>();
    private ArrayList<ParameterInOutAssignmentICR> inOutParameters = new ArrayList<>();

    @Override
    public String toString(int indent) {
        // Throwing here makes a node that is still present at C emission fail at once instead of
        // producing text.
        throw new InternalCompilerException("FunctionCallExpressionICR cannot be lowered to C code. Check C code generation.");
    }

    public List<ParameterInputAssignmentICR> getInParameters() {
        // The view reflects parameters added later but rejects changes made through it.
        return Collections.unmodifiableList(inParameters);
    }

    public List<ParameterOutputAssignmentICR> getOutParameters() {
        return Collections.unmodifiableList(outParameters);
    }
   public List<ParameterInOutAssignmentICR> getInOutParameters() {
        return Collections.unmodifiableList(inOutParameters);
    }

    @Override
    public void addParameter(ParameterInputAssignmentICR icr) {
        inParameters.add(icr);
    }

    @Override
    public void addParameter(ParameterOutputAssignmentICR icr) {
        outParameters.add(icr);
    }

    @Override
    public void addParameter(ParameterInOutAssignmentICR icr) {
        inOutParameters.add(icr);
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseFunctionCallExpressionICR(this);
    }
}
