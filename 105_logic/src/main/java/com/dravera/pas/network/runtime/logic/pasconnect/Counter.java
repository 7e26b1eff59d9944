package com.dravera.pas.network.runtime.logic.pasconnect;

/**
 * This class is used as a counter for sending and receiving PDOs.
 *
 */
public class Counter {
	private int _sendingProductionNumber = 0;
	private int _receiveingConsumptionNumber = 0;

	/**
	 * get next PDO value on the sending side
	 * 
	 * @return
	 */
	public int getNextSendingProductionNumber() {
		// Pre-increment, so the first call returns 1, not 0; the counter is never reset and wraps
		// to negative after Integer.MAX_VALUE calls.
		return ++_sendingProductionNumber;
	}

	/**
	 * get next PDO value on the receiving side
	 * 
	 * @return
	 */
	public int getNextReceivingConsumptionNumber() {
		return ++_receiveingConsumptionNumber;
	}

	/**
	 * get the number ofg all PDOs
	 * 
	 * @return
	 */
	public int getNumberOfPASconnectPDOs() {
		// Sum of both counters: e.g. 3 sending and 2 receiving calls give 5.
		return _sendingProductionNumber + _receiveingConsumptionNumber;
	}
}
