/*
 * Controller for the dynamic program IOs on the diagram editor page; it keeps all parameter, model
 * and online-polling behaviour of IOController and changes only the name it reports.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * This controller handles the Dynamic program IOs on the diagram editor page.
 */
public class DynamicProgramIOController extends IOController
                                        implements IBaseComponentController
{

    /*****************************************************************************
     * 
     * CONSTRUCTOR
     * 
     ****************************************************************************/

    /**
     * Constructor for DynamicProgramIOController.
     */
    public DynamicProgramIOController(SafetyCard safetyCard, SafetyCardPartController safetyCardController)
    {
        // The card model is taken from safetyCardController by the superclass, which also builds
        // its parser from that model.
        super(safetyCardController);
    }

    @Override
    public String getName()
    {
        // Overrides the IO connection tab name from IOController with the localized dynamic
        // program label.
        return Messages.Dynamic_Program;
    }
}
