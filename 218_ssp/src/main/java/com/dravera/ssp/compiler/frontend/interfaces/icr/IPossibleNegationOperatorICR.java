package com.dravera.ssp.compiler.frontend.interfaces.icr;

/**
 * <p>Interface for ICR Elements which may or may not be negated.</p>
 * At current time only {@link ParameterInputAssignmentICR} implements this interface.
 *
 * @see ParameterInputAssignmentICR
 */
public interface IPossibleNegationOperatorICR {


    /**
     * This method sets if the source of the parameter should be negated.
     *
     * @param negate the value for the negation flag
     */
    public void setNegate(boolean negate);


    /**
     * This method returns the negate flag. It indicates if the source of the
     * parameter should be negated.
     *
     * @return the negate flag
     */
    public boolean doNegate();


}
