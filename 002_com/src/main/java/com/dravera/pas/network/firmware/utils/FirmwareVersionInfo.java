/*
 * Describes one firmware bundle: the order numbers it applies to, the range of hardware versions
 * it supports, and its firmware version and revision. Setters fill the fields and getters return
 * them unchanged. FirmwareVersioningUtil.checkHardwareVersion reads the hardware range, and
 * trace() logs every field at debug level.
 */
package com.dravera.pas.network.firmware.utils;

import com.dravera.pas.network.firmware.Activator;

import java.util.ArrayList;

public class FirmwareVersionInfo
{
	/**
	 * Stored by reference and null until setOrderNumbers is called; trace() loops over it, so it
	 * must be set first.
	 */
	private ArrayList<Integer> _orderNumbers = null;
	/**
	 * Both range bounds default to 0.0, and checkHardwareVersion accepts a version only inside the
	 * inclusive range, so with both left unset only version 0 passes.
	 */
	private double _minimumVersionHW = 0.0;
	private double _maximumVersionHW = 0.0;
	private long _versionFW = 0;
	private long _revisionFW = 0;

	public void setOrderNumbers(ArrayList<Integer> orderNumbers)
	{
		_orderNumbers = orderNumbers;
	}

	public void setMinimumHardwareVersion(double minHardwareVersion)
	{
		_minimumVersionHW = minHardwareVersion;
	}

	public void setMaximumHardwareVersion(double maxHardwareVersion)
	{
		_maximumVersionHW = maxHardwareVersion;
	}

	public void setFirmwareVersion(long firmwareVersion)
	{
		_versionFW = firmwareVersion;
	}

	public void setFirmwareRevision(long firmwareRevision)
	{
		_revisionFW = firmwareRevision;
	}

	public long getFirmwareVersion()
	{
		return _versionFW;
	}

	public ArrayList<Integer> getOrderNumbers()
	{
		return _orderNumbers;
	}

	public double getMinimumHardwareVersion()
	{
		return _minimumVersionHW;
	}

	public double getMaximumHardwareVersion()
	{
		return _maximumVersionHW;
	}

	public long getFirmwareRevision()
	{
		return _revisionFW;
	}



	public void trace()
	{
		for(Integer orderNumber: _orderNumbers)
		{
			Activator.getDefault().getLogger().debug("orderNumber = " + orderNumber);

		}

		Activator.getDefault().getLogger().debug("_minimumVersionHW = " + _minimumVersionHW);
		Activator.getDefault().getLogger().debug("_maximumVersionHW = " + _maximumVersionHW);
		Activator.getDefault().getLogger().debug("_versionFW = " + _versionFW);
		Activator.getDefault().getLogger().debug("_revisionFW = " + _revisionFW);

	}



}
