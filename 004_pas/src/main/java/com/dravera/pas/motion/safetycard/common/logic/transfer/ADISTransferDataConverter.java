/*
 * Defines the public entry points for converting between a DIS3 card and its DIS3 transfer model.
 * Each entry point forwards its arguments unchanged to an abstract do-method that the concrete
 * converter implements, and returns that method's result. The passed transfer model is filled on
 * export, and the passed card is changed on import.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectException;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;

/**
 * Converts a safety card to its transfer model (export) and back (import); the card type's
 * converter does the mapping.
 */
public abstract class ADISTransferDataConverter {

	/**
	 * Fills the transfer model from the card.
	 */
	public DIS3Transfer exportData(DIS3Transfer tm, DIS3SafetyCard sc) throws SafetyLoopException {
		// A SafetyLoopException from the subclass reaches the caller unchanged.
		return doExportData(tm, sc);
	}

	/**
	 * Replaces the card's configuration by the one of the transfer model.
	 */
	public DIS3SafetyCard importData(DIS3Transfer tm, DIS3SafetyCard sc)
			throws SafetyLoopException, SafetyCardProjectException {
		// Both checked exception types of the subclass reach the caller unchanged.
		return doImportData(tm, sc);
	}

	protected abstract DIS3Transfer doExportData(DIS3Transfer tm, DIS3SafetyCard sc) throws SafetyLoopException;

	protected abstract DIS3SafetyCard doImportData(DIS3Transfer tm, DIS3SafetyCard sc)
			throws SafetyLoopException, SafetyCardProjectException;
}
