package com.dravera.pas.network.firmware;

/**
 * Represents the user interface that is used when a firmware zip file is loaded
 */
public interface IFirmwareLoad
{
	/**
	 * Displays a message to the user
	 * 
	 * @param firmwareMessage
	 */
	public abstract void displayMessage(FirmwareMessage firmwareMessage);

	/**
	 * Asks the user to continue
	 * 
	 * @param firmwareMessage
	 * @return true if the user hits yes
	 */
	public abstract boolean questionWarning(FirmwareMessage firmwareMessage);

	/**
	 * Asks the user to continue
	 * 
	 * @param firmwareMessage
	 * @return true if the user hits yes
	 */
	public abstract boolean questionInformation(FirmwareMessage firmwareMessage);

}
