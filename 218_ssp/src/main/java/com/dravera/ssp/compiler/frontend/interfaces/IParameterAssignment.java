/*
 * Exposes the formal-parameter side of a parameter assignment as an AParamVariableReference.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;

public interface IParameterAssignment {


    public AParamVariableReference getFormalParameter();
}
