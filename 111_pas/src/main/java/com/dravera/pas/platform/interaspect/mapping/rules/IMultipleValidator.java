package com.dravera.pas.platform.interaspect.mapping.rules;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.List;

/**
 * Extends IValidator, so an implementation must also provide the single-variable validate
 * alongside this list-based overload.
 */
public interface IMultipleValidator extends IValidator{
    /**
     * Validates a list of LHS- and RHS-variables.
     * 
     * @param lhs Variables on LHS
     * @param rhs Variables on RHS
     * @return the validationresult
     */
    public ValidationResult validate(List<IMAbstractVariable> lhs, List<IMAbstractVariable> rhs);
}
