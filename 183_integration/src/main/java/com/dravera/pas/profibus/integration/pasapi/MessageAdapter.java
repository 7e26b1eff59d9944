package com.dravera.pas.profibus.integration.pasapi;

/**
 * Adapts profibus name space and messages.
 */
public interface MessageAdapter {

    /**
     * This method will compose a message which is used to clearly say that the
     * feature is not supported.
     * 
     * @param deviceName the device name
     * @return a friendly message
     */
    public String getNotSupportedFeature(String deviceName);

    /**
     * The error message displayed when the number of modules is lesser than
     * one.
     * 
     * @return a friendly message
     */
    public String getNoOFModulesError();

    /**
     * The error message displayed when the number of elements is an invalid
     * value.
     * 
     * @return a friendly message
     */
    public String getInvalidArgNoOfElemError(int numberOfElements);

    /**
     * The error message displayed when the max byte in the profibus
     * configuration is exceeded.
     * 
     * @return a friendly message
     */
    public String getMaxByteExceededError();

    /**
     * The error message displayed when the module count in the profibus
     * configuration is exceeded.
     * 
     * @return a friendly message
     */
    public String getMaxModuleCountExceededError(int freeSlots);

    /**
     * the error message displayed when the module unknown error scenario is
     * hit.
     * 
     * @return a friendly message
     */
    public String getModuleUnknownError(String moduleType);

    /**
     * The error message displayed when we are trying to put output modules
     * after input modules.
     * 
     * @return a friendly message
     */
    public String getInputOnlyError(String moduleType);

    /**
     * the error message displayed when we are adding output module where there
     * is no output addresses.
     * 
     * @return a friendly message
     */
    public String getOutputOnlyError(String moduleType);

    /**
     * The error message displayed when the invalid endianness is caught.
     * 
     * @return a friendly message
     */
    public String getNonValidEndianessError();

    /**
     * The error message displayed when the invalid cycle time is caught.
     * 
     * @return a friendly message
     */
    public String getNonValidCycleTimeError(int lowBits, int highBits);

    /**
     * The error message displayed when the absence of arguments for command
     * IndicateDiagnostic is caught.
     * 
     * @return a friendly message
     */
    public String getAbsArgIndDiag();

    /**
     * The error message displayed when there are missing arguments for command
     * IndicateDiagnostic is caught.
     * 
     * @return a friendly message
     */
    public String getMissingArgIndDiag(int argCount);

    /**
     * the error message displayed when one of the paramter has a not valid
     * value.
     * 
     * @return a friendly message
     */
    public String getNonValidValues();

}
