/*
 * Computes a CRC for a safety function from a deep EMF copy, so this code does not change the
 * caller's model. Before CRCCalculator hashes the copy, it removes layout, editing and identity
 * data, stored CRCs and IO links. Only the remaining safety content affects the result.
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.functions;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.CRC;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.CRCCalculator;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class CRCSafetyFunctionCalculator {

	public static CRC calculateCRC(final SafetyFunction safetyFunction) throws SafetyLoopException {
		
		byte[] md5 = new byte[0];
	
		// EcoreUtil.copy clones the object together with its contained children, so the clearing
		// steps below change only this copy.
		final SafetyFunction copiedSafetyFunction = (SafetyFunction) EcoreUtil.copy(safetyFunction);
		excludeNonFSData(copiedSafetyFunction);
		md5 = CRCCalculator.calculateSafetyComponentCRC(copiedSafetyFunction);
		final CRC crc = new CRC(md5);
		return crc;

	}

	/**
	 * Works in place on the copy. The function and each of its function IOs go through the same
	 * block clearing, and each also loses its own CRC, so a previously stored checksum does not
	 * feed into the new one.
	 */
	private static void excludeNonFSData(SafetyFunction safetyFunction) {
		
		clearNonSFDataFromBlock(safetyFunction);
		
		// Remove CRC of the function and all FIOs
		safetyFunction.setCrc(null);

		final EMap<String, SafeParameter> safetyParameters = safetyFunction.getSafetyParametersContainer()
				.getSafetyParameters();
		safetyParameters.values();

		// clear non-safety data of the function IOs
		final EList<FunctionIO> functionIOContainer = safetyFunction.getFunctionIOContainer().getFunctionIOs();
		for (final FunctionIO functionIO : functionIOContainer)
		{
			clearNonSFDataFromBlock(functionIO);
			functionIO.setCrc(null);
			// Connected IO ids are cleared, so two functions with the same content hash the same
			// way however they are wired.
			functionIO.getConnectedIOIDs().clear();
		}
	}
	
	/**
	 * Sets location, editable flag and id to fixed values, so blocks that differ only in these
	 * produce the same hash.
	 */
	private static void clearNonSFDataFromBlock(Block block) {
		block.setLocation(null);
		block.setEditable(false);
		block.setId("");
	}

}
