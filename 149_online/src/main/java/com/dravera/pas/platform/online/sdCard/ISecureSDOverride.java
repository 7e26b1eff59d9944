/*
 * Lets a caller supply the card list and the serial-to-drive lookup that SDCardUtil otherwise does
 * itself.
 */
package com.dravera.pas.platform.online.sdCard;

import com.solvalor.cm.CodeMeter;

public interface ISecureSDOverride {

	String getDriveOfSerialNumber(String serialNumber);

	CodeMeter.CMBOXINFO[] getSecurSDInfo();

}
