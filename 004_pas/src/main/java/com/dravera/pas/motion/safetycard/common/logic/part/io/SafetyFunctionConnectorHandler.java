/*
 * Looks up, from the card's order number and firmware version, the connectors that a safety
 * function type needs and appends them to that function's IO container. Any failure during the
 * lookup is logged and then reported to the caller as one generic exception.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import javax.lang.model.type.UnknownTypeException;

/**
 * Facade for creating all the connectors on the SafetyFunction 
 *
 */
public class SafetyFunctionConnectorHandler
{
    /**
     * @param safetyCard
     * @param safetyFunction
     * @throws UnkownTypeException
     */
    public void createSafetyFunctionIOs(SafetyCard safetyCard, SafetyFunction safetyFunction) throws UnkownTypeException
    {
        SafetyFunctionType type = safetyFunction.getSafetyFunctionType();
        try
        {
            // The order number must parse as an integer; non-numeric text ends up in the catch
            // block just like a database error.
            int orderNumber = Integer.parseInt(safetyCard.getInformation().getOrderNumber());
            String firmwareVersion = safetyCard.getInformation().getVersion();
            safetyFunction.getFunctionIOContainer().getFunctionIOs()
                    .addAll(DataDefinitionFunctionController.getInstance()
                    .getConnectorsForSafetyFunctionType(orderNumber, firmwareVersion, type, safetyFunction));
        }
        catch (Exception e)
        {
            // The thrown exception carries no type and no cause, so the original error survives
            // only in the log entry written next.
            UnknownTypeException ex =
                    new UnknownTypeException(null, "Error retrieving FunctionIO from database");

             MotionLogger.logError(e);
            throw ex;
        }

    }

}
