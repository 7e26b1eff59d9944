package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 *
 * A Callback interface used to get the name of a pasted
 * safety function, if the original name causes a conflict.
 *
 */
public interface IPasteSafetyFunctionModifierUICallback
{

    /**
     * Get a new Name for a new function block that should not have the
     * same name as the original one, if a function block with this name
     * already exists. <br>
     * If the original name is already unique, the original name should
     * be returned.
     *
     * @param safetyCard The Safetycard the name should be different from
     * @param originalFunction The function block that includes the original name.
     *        The original function could be used as an example to create a new
     *        and unique name.
     * @return Unique name for the function block.
     */
    public String getNewFunctionName(SafetyCard safetyCard, Function originalFunction);
}
