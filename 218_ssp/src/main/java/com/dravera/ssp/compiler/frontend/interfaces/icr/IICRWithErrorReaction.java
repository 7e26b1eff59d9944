package com.dravera.ssp.compiler.frontend.interfaces.icr;

import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;

/** Icr calls/conversions/* implementing this interface can add a errorReaction and may both receive ErrorCheck XML Output Format. */
public interface IICRWithErrorReaction {


    /**
     * Attaches the error system function that runs when this call or conversion fails.
     */
    public void setErrorSystemFunction(ErrorSystemFunctionICR errorSystemFunctionICR);

}
