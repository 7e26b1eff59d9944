package com.dravera.pas.motion.safetycard.common.logic.parser;

/**
 * The Class GetIdInfo is an immutable object on which the responses FW_VER,
 * ORD_NUM, SERIAL_NUM, HW_VER from a GET ID command are stored.
 */
public class GetIdInfo {

	private final String _fwVer;
	private final String _serialNum;
	private final String _orderNum;
	private final String _hwVer;

	/**
	 * Instantiates a new gets the id info.
	 *
	 * @param fwVer the FW VER
	 * @param serialNum the serial num
	 * @param orderNum the order num
	 * @param hwVer the HW VER
	 */
	public GetIdInfo(String fwVer, String serialNum, String orderNum, String hwVer) {
		// Fields are final and set only here, with no setters.
		this._fwVer = fwVer;
		this._serialNum = serialNum;
		this._orderNum = orderNum;
		this._hwVer = hwVer;
	}

	/**
	 * Gets the FW VER.
	 *
	 * @return the FW VER
	 */
	public String getFwVer() {
		return _fwVer;
	}

	/**
	 * Gets the serial num.
	 *
	 * @return the serial num
	 */
	public String getSerialNum() {
		return _serialNum;
	}

	/**
	 * Gets the order num.
	 *
	 * @return the order num
	 */
	public String getOrderNum() {
		return _orderNum;
	}

	/**
	 * Gets the HW VER.
	 *
	 * @return the HW VER
	 */
	public String getHwVer() {
		return _hwVer;
	}
}
