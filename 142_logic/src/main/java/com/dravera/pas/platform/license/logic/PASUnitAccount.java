package com.dravera.pas.platform.license.logic;

import java.util.Calendar;

/**
 * This class represents a unique PAS-unit account. It stores information that uniquely identifies
 * the account.
 * 
 */
public class PASUnitAccount
{

	public static final String USB = "USB";
	public static final String TELEPHONE = "Emergency";
	public static final String DISK_TIME_LIMITED = "Disk (Time Limited)";
	public static final String USB_TIME_LIMITED = "USB (Time Limited)";
	public static final String DISK = "Disk";

	public static final String SEPERATOR = ":";
	/**
	 * Defaults to an empty name so getName never returns null for a new account.
	 */
	private String _name = "";

	/**
	 * The balance of the account
	 */
	private long _balance;

	/**
	 * The firm code. A unique identifier to the PAS unit account supplier.
	 */
	private long _firmCode = 0;

	/**
	 * The serial number. A unique identifier to the account
	 */
	private long _serialNumber;
	/**
	 * The product descriptor. This comprises of a supplier name and product name
	 */
	private String _descriptor;

	/**
	 * The unique product code
	 */
	private long _productCode;

	/**
	 * The activation time
	 */
	private String _activationTime;
	/**
	 * The bitmask
	 */
	private long _bitMask;

	/**
	 * For time limited activated units. Returns an array of the deactivation time of the in the
	 * following order:
	 * <ol>
	 * <li> [0] = year</li>
	 * <li> [1] = month</li>
	 * <li> [2] = day</li>
	 * <li> [3] = hour</li>
	 * <li> [4] = minute</li>
	 * <li> [5] = second</li>
	 * </ol>
	 * 
	 * If null then no de-activated time is available.
	 * 
	 */
	private long[] _deActivationTime = null;

	public String getName()
	{
		return _name;
	}

	public void setName(String name)
	{
		this._name = name;
	}

	/**
	 * A null descriptor shows as "null". For example "A null".
	 */
	public String getNameWithDescriptor()
	{
		return getName() + " " + getDescriptor();
	}

	public String getDescriptiveName()
	{
		StringBuilder displayName = new StringBuilder();
		displayName.append(getNameWithDescriptor());
		displayName.append(" - ");
		displayName.append(getSerialNumber());

		return displayName.toString();
	}

	/**
	 * For example bit mask 5 and serial 1234 give "5-1234".
	 */
	public String getDescriptiveSerialNumber()
	{
		return getBitMask() + "-" + getSerialNumber();
	}

	/**
	 * Built from serial, activation time, firm code and product code joined by ":". For example
	 * 12, "t", 3, 4 gives "12:t:3:4". The preferences store this string to identify the active
	 * account.
	 */
	public String getUniqueID()
	{
		return generateUniqueID(getSerialNumber(), getActivationTime(),
				getFirmCode(), getProductCode());

	}

	public static String generateUniqueID(long serialNumber,
			String timeActivation, long firmCode, long productCode)
	{
		return serialNumber + SEPERATOR + timeActivation + SEPERATOR
				+ firmCode + SEPERATOR + productCode;
	}

	/**
	 * For example 2020,1,2,3,4,5 gives "2020:1:2:3:4:5".
	 */
	public static String generateTimeString(long year, long month, long day,
			long hour, long minute, long seconds)
	{
		return "" + year + SEPERATOR + month + SEPERATOR + day + SEPERATOR
				+ hour + SEPERATOR + minute + SEPERATOR + seconds;
	}

	public void setSerialNumber(long serialNumber)
	{
		this._serialNumber = serialNumber;
	}

	public long getSerialNumber()
	{
		return _serialNumber;
	}

	public long getBalance()
	{
		return _balance;
	}

	public void setBalance(long balance)
	{
		this._balance = balance;
	}

	public void setFirmCode(long firmcode)
	{
		this._firmCode = firmcode;
	}

	public long getFirmCode()
	{
		return _firmCode;
	}

	@Override
	public String toString()
	{
		return _name;
	}

	public String getDescriptor()
	{
		return _descriptor;
	}

	public void setDescriptor(String descriptor)
	{
		this._descriptor = descriptor;
	}

	public long getProductCode()
	{
		return _productCode;
	}

	public void setProductCode(long productCode)
	{
		this._productCode = productCode;
	}

	public void setActivationTime(String time)
	{
		this._activationTime = time;
	}

	public String getActivationTime()
	{
		return _activationTime;
	}

	private long[] getDeActivationTime()
	{
		return _deActivationTime;
	}

	/**
	 * Values are stored as given. The month goes directly to Calendar.set, where month 0 is
	 * January.
	 */
	public void setDeActivationTime(long year, long month, long day, long hour,
			long minute, long seconds)
	{
		long deactivationTime[] =
		{ year, month, day, hour, minute, seconds };
		this._deActivationTime = deactivationTime;
	}

	public long getBitMask()
	{
		return _bitMask;
	}

	public void setBitMask(long bitMask)
	{
		this._bitMask = bitMask;
	}

	/**
	 * Returns null when no deactivation time is set. Seconds are ignored. The result is counted in
	 * whole days, rounded toward zero and never below 0. For example, 36 hours ahead gives "1".
	 */
	public String getRemainingNumberOfDaysUntilDeactivation()
	{
		String timeLeft = null;
		long deactivationTime[] = getDeActivationTime();
		if (deactivationTime != null)
		{

			Calendar calendar = Calendar.getInstance();
			Calendar deactivationTimeCalendar = Calendar.getInstance();
			deactivationTimeCalendar.set((int) deactivationTime[0],
					(int) deactivationTime[1], (int) deactivationTime[2],
					(int) deactivationTime[3], (int) deactivationTime[4]);

			long milis1 = deactivationTimeCalendar.getTimeInMillis();
			long milis2 = calendar.getTimeInMillis();

			// calculate difference in milliseconds
			long diff = milis1 - milis2;

			// calculate difference in days
			long timeLeftLong = diff / (24 * 60 * 60 * 1000);
			timeLeftLong = timeLeftLong < 0 ? 0 : timeLeftLong;
			timeLeft = "" + timeLeftLong;
		}
		return timeLeft;
	}

}
