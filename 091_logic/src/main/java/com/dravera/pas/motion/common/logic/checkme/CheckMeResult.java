package com.dravera.pas.motion.common.logic.checkme;

/**
 * Represents result data for a check me response
 */
public class CheckMeResult {
    /**
     * Defaults to false until it is set, so a result that was never evaluated reads as incorrect.
     */
    private boolean encoderCorrect;
    private boolean motorCorrect;
    private final boolean responseValid;
    private final CheckMeTask.ResponseType responseType;
    private final CheckMeTask.Steps currentStep;
    /**
     * Rotation values are kept as received strings and stay null until they are set.
     */
    private String expectedRotations;
    private String measuredRotations;

    /**
     * Constructor of this class
     *
     * @param responseValid flag indicating the response was OK/INVALID
     * @param responseType  type of the received response
     * @param currentStep   current step
     */
    public CheckMeResult(boolean responseValid, CheckMeTask.ResponseType responseType, CheckMeTask.Steps currentStep) {
        this.responseValid = responseValid;
        this.responseType = responseType;
        this.currentStep = currentStep;
    }

    /**
     * Evaluates whether the encoder was checked to be correct
     *
     * @return true if encoder was correct
     */
    public boolean isEncoderCorrect() {
        return encoderCorrect;
    }

    /**
     * Sets whether the encoder was checked correctly
     *
     * @param encoderCorrect value to set
     */
    public void setEncoderCorrect(boolean encoderCorrect) {
        this.encoderCorrect = encoderCorrect;
    }

    /**
     * Evaluates whether the motor was checked to be correct
     *
     * @return true if motor was correct
     */
    public boolean isMotorCorrect() {
        return motorCorrect;
    }

    /**
     * Sets whether the motor was checked correctly
     *
     * @param motorCorrect value to set
     */
    public void setMotorCorrect(boolean motorCorrect) {
        this.motorCorrect = motorCorrect;
    }

    /**
     * Evaluates whether the received response was correct
     *
     * @return true if the response was correct
     */
    public boolean isResponseFormattedAsExpected() {
        return responseValid;
    }

    /**
     * Returns the type of the received response
     *
     * @return type of the received response
     */
    public CheckMeTask.ResponseType getResponseType() {
        return responseType;
    }

    /**
     * Returns the current active step
     *
     * @return the currently active step
     */
    public CheckMeTask.Steps getCurrentStep() {
        return currentStep;
    }

    /**
     * Returns the amount of expected rotations
     *
     * @return expected rotations
     */
    public String getEexpectedRotations() {
        return expectedRotations;
    }

    /**
     * Sets the number of expected rotations
     *
     * @param expectedRotations expected rotations
     */
    public void setExpectedRotations(String expectedRotations) {
        this.expectedRotations = expectedRotations;
    }

    /**
     * Gets the number of measured rotations
     *
     * @return measured rotations
     */
    public String getMeasureddRotations() {
        return measuredRotations;
    }

    /**
     * Sets the number of measured rotations
     *
     * @param measuredRotations measured rotations
     */
    public void setMeasuredRotations(String measuredRotations) {
        this.measuredRotations = measuredRotations;
    }
}
