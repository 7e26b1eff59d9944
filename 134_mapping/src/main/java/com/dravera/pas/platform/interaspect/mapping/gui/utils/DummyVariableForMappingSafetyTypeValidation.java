package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMAbstractVariableBlankImpl;

/**
 * Simple variable holding only the data needed to validate the safety type of a mapping.
 * 
 *
 */
public class DummyVariableForMappingSafetyTypeValidation extends IMAbstractVariableBlankImpl {
    /**
     * Only the aspect id, safety type and input/output flags are held; every other variable
     * property comes from the blank base implementation.
     */
    private static final long serialVersionUID = -1881537912296091426L;
    private int aspectId;
    private Safetytype safetyType;
    /**
     * Input and output are separate flags, so a variable can be flagged as both or as neither.
     */
    private boolean isInput;
    private boolean isOutput;

    /**
     * {@inheritDoc} return int
     */
    @Override
    public int getAspectID() {
        // Returns 0 until setAspectID is called, because that is the default for an int field.
        return aspectId;
    }

    /**
     * {@inheritDoc} param aspectId
     */
    @Override
    public void setAspectID(int aspectID) {
        this.aspectId = aspectID;
    }

    /**
     * {@inheritDoc} return safetyType
     */
    @Override
    public Safetytype getSafetytype() {
        // Null until setSafetytype is called; validation code reading this value must allow for
        // that.
        return safetyType;
    }

    /**
     * {@inheritDoc} param safetyType
     */
    @Override
    public void setSafetytype(Safetytype safetytype) {
        this.safetyType = safetytype;
    }

    /**
     * {@inheritDoc} return isInput
     */
    public boolean isInput() {
        return isInput;
    }

    /**
     * {@inheritDoc} param isInput
     */
    public void setInput(boolean isInput) {
        this.isInput = isInput;
    }

    /**
     * {@inheritDoc} return isOutput
     */
    public boolean isOutput() {
        return isOutput;
    }

    /**
     * {@inheritDoc} param isOutput
     */
    public void setOutput(boolean isOutput) {
        this.isOutput = isOutput;
    }

}
