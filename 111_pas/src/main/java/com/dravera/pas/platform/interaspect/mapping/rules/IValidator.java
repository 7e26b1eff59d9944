package com.dravera.pas.platform.interaspect.mapping.rules;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

/**
 * Validates a Single Lhs-Rhs-Mapping.
 * 
 */
public interface IValidator {
    
    /**
     * Validates a single LHS- and RHS-variable.
     * 
     * @param lhs Variable on LHS
     * @param rhs Variable on RHS
     * @return the validationresult
     */
    public ValidationResult validate(IMAbstractVariable lhs, IMAbstractVariable rhs);

}
