package com.dravera.ssp.compiler.frontend.interfaces.icr;

import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInOutAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterOutputAssignmentICR;

/**
 * A call node taking input, output and in-out parameter assignments; the overload is chosen by the
 * static type of the argument.
 */
public interface IICRCall extends IICRNode {

    /**
     * Add a parameter to this call.
     *
     * @param parameterInput the parameter that should be added
     */
    public void addParameter(ParameterInputAssignmentICR parameterInput);


    /**
     * Add a parameter to this call.
     *
     * @param parameterOutput the parameter that should be added
     */
    public void addParameter(ParameterOutputAssignmentICR parameterOutput);


    /**
     * Add a parameter to this call.
     *
     * @param parameterInOut the parameter that should be added
     */
    public void addParameter(ParameterInOutAssignmentICR parameterInOut);
}
