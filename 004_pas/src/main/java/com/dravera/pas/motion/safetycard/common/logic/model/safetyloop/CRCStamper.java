/*
 * Writes computed stamps back into the model. For a card, every entry from
 * CRCCalculator.calculateCRC is stored on its key as a hex string, and the SafetyCardInformation
 * stamp is returned. For a project container, only the combined card stamp is stored on the
 * container. Each write goes through SetCRCModifier without undo/redo support.
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.model.SetCRCModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.ICRC;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;

public class CRCStamper
{
	public static CRC stampCRC(SafetyCard safetyCard) throws SafetyLoopException
	{
		CRC safetyCardCRC = null;
		
		Map<ICRC, CRC> crcMap = CRCCalculator.calculateCRC(safetyCard);

		Iterator<Map.Entry<ICRC, CRC>> mapIterator = crcMap.entrySet().iterator();
		while (mapIterator.hasNext())
		{
			Map.Entry<ICRC, CRC> pair = mapIterator.next();
			CRC crc = pair.getValue();
			ICRC crcModelObject = pair.getKey();
			// The whole map is computed before any write, so a freshly set CRC cannot affect
			// another entry in this pass.
			setCRC(crcModelObject, crc);
		}
		safetyCardCRC = CRCHelper.getSafetyCardCRC(crcMap);		

		return safetyCardCRC;
	}
	
	public static CRC stampCRC(SafetyCardProjectDataContainer safetyCardsContainer) throws SafetyLoopException
	{
		CRC crc;
		crc = CRCCalculator.calculateSafetyCardsContainerCRC(safetyCardsContainer);
		setCRC(safetyCardsContainer, crc);

		return crc;
	}

	protected static void setCRC(ICRC modelObject, CRC crc) throws SafetyLoopException
	{
		IEMFModifier modifier = new SetCRCModifier(modelObject, crc.toHexString());
		try
		{
			// An ExecutionException is logged and rethrown as SafetyLoopException with its
			// message.
			EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
		}
		catch (ExecutionException e)
		{
			MotionLogger.logError(e);
			throw new SafetyLoopException(e.getMessage());			
		}
	}
}
