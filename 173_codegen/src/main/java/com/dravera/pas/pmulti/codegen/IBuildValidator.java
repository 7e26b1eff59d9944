package com.dravera.pas.pmulti.codegen;

/**
 * Checks for programs that are not structurally correct
 * for build purposes.
 *
 */
public interface IBuildValidator {

    /**
     * Checks for programs that are not structurally correct
     * for build purposes.
     *
     * @return true if the program is structurally sound
     */
    boolean isMultiValid();

}
