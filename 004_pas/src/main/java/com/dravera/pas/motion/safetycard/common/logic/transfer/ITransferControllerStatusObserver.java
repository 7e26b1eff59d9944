/*
 * Takes no arguments, so the new state is read from the transfer data itself.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer;

/**
 * Told when the state of a transfer data of the controller changed.
 */
public interface ITransferControllerStatusObserver {

	void statusChanged();
}
