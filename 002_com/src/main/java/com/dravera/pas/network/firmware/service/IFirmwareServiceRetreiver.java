/*
 * Lets the update manager's service and timestamp source be replaced through its setter.
 */
package com.dravera.pas.network.firmware.service;

import com.dravera.pas.platform.communication.service.IService;

import java.util.Date;

public interface IFirmwareServiceRetreiver
{
	IService getFirmwareUpdateService();

	int seconds(Date timestamp);

	int fractionSeconds(Date timestamp);
}
