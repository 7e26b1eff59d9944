/*
 * Holds the result of a JSON call: a success or failure flag that starts as FAILURE, and a
 * detailed status that stays null until setDetailedStatus maps a numeric code onto it.
 */
package com.dravera.pas.platform.online.logic;

public class JSONResult
{
	public enum State
	{
		FAILURE, SUCCESS
	}
	
	public enum DetailedStatus
	{
		Ok(0),
		Error(1),
		Timeout(2),
		WriteProtected(3),
		QuotaRaised(4),
		ErrorInvalidPath(5),
		NoSuchFile(6),
		FileExists(7),
		ErrorReadFile(8),
		ErrorWriteFile(9),
		ErrorDeleteFile(10),
		FileCorrupted(11),
		NoSuchDirectory(12),
		DirectoryExists(13),
		ErrorCreateDirectory(14),
		ErrorDeleteDirectory(15),
		ErrorReadDirectory(16),
		ErrorSetAttributes(17),
		ReadComplete(18),
		
		
		UnknownStatus(-1)
		;
		
		private int statusCode;
		
		DetailedStatus(int statusCode)
		{
			this.statusCode = statusCode;
		}

		/**
		 * Appends the numeric code to the constant name, giving for example "NoSuchFile
		 * (StatusCode: 6)".
		 */
		public String toString()
		{
			return super.toString() + " (StatusCode: " + this.statusCode + ")";
		}
	}
	
	private State _state = State.FAILURE;
	private DetailedStatus _detailedStatus;

	public JSONResult()
	{
	}
	
	public void setState(State newState)
	{
		_state = newState;
	}
	
	public State getState()
	{
		return _state;
	}
	
	public DetailedStatus getDetailedStatus()
	{
		return _detailedStatus;
	}
	
	public void setDetailedStatus(int detailedStatusCode)
	{
		// Linear search over the constants: code 9 gives ErrorWriteFile. A code with no constant,
		// such as 42, gives UnknownStatus with its statusCode set to 42.
		for (DetailedStatus detailedStatus : DetailedStatus.values())
		{
			if (detailedStatus.statusCode == detailedStatusCode)
			{
				_detailedStatus = detailedStatus;
				return;
			}
		}
		
		_detailedStatus = DetailedStatus.UnknownStatus;
		_detailedStatus.statusCode = detailedStatusCode;
	}
}
