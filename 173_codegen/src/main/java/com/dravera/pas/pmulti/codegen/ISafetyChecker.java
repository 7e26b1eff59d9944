package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;

/**
 * A wrapper interface to safety validation.
 *
 */
public interface ISafetyChecker {

    /**
     * Performs the safety validation.
     * 
     * @param pPrinter
     *            the printer
     *
     * @throws SafetyCheckException
     *             in case of errors in safety validation
     */
    void performSafetyCheck(ICodeGenPrinter pPrinter) throws SafetyCheckException;

    /**
     * Provide information about the Diversification level of the given PAS program.
     * 
     * @param pCgProgInfo
     *            the PAS program
     * @return the Diversification information
     */
    String getDiverseText(CGProgramInfo pCgProgInfo);
}
