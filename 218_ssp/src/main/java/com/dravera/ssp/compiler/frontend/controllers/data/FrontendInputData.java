/*
 * Carries the inputs of one frontend compilation, a partial AST and a copy of the runtime
 * configuration, each set and read through plain accessors.
 */
package com.dravera.ssp.compiler.frontend.controllers.data;

import com.dravera.ssp.compiler.common.model.runtimeConfiguration.RuntimeConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendInputData;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;

/**
 *  Holds the submitted data for the front end compilation
 */

public class FrontendInputData implements IFrontendInputData {

    private static final long serialVersionUID = -5705960362337190638L;

    private RuntimeConfiguration runtimeConfigCopy;

    private Ast partialAst;

    public Ast getPartialAst() {
        return partialAst;
    }

    public void setPartialAst(Ast partialAst) {
        this.partialAst = partialAst;
    }

    /**
     * Drops both references so the inputs can be released or the object reused; both getters then
     * return null until they are set again.
     */
    public void clear() {
        partialAst = null;
        runtimeConfigCopy = null;
    }

    public RuntimeConfiguration getRuntimeConfigCopy() {
        return runtimeConfigCopy;
    }

    public void setRuntimeConfigCopy(RuntimeConfiguration configCopy) {
        runtimeConfigCopy = configCopy;
    }
}
