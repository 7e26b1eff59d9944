/*
 * Holds the identity and timing fields common to consumption and production lists, all as strings,
 * and supplies two kinds of comparison. Ordering by idName through compareTo lets lists of these
 * objects be sorted, so that two sets can be paired by name. verifyEqual then checks a pair field
 * by field and throws on the first difference. The validity time is read according to the
 * argument's type: a grace time for a Consumption and a default valid time for a Production.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

public abstract class AbstractSafetyObject implements Comparable
{
	private String idName;
	private String idAlgorithm;
	private String idMd5;
	private String listLength;
	/**
	 * Filled from GraceTime for consumptions and from DefaultValidTime for productions;
	 * verifyEqual applies different rules to it depending on which of the two the argument is.
	 */
	private String validityTime;
	private String fsst;

	public String getIdName()
	{
		return idName;
	}

	public void setIdName( String idName )
	{
		this.idName = idName;
	}

	public String getIdAlgorithm()
	{
		return idAlgorithm;
	}

	public void setIdAlgorithm( String idAlgorithm )
	{
		this.idAlgorithm = idAlgorithm;
	}

	public String getID()
	{
		return idMd5;
	}

	public void setID( String idMd5 )
	{
		this.idMd5 = idMd5;
	}

	public String getListLength()
	{
		return listLength;
	}

	public void setListLength( String listLength )
	{
		this.listLength = listLength;
	}

	public String getValidityTime()
	{
		return validityTime;
	}

	public void setValidityTime( String validityTime )
	{
		this.validityTime = validityTime;
	}

	public void setFsst( String fsst )
	{
		this.fsst = fsst;
	}

	public String getFsst()
	{
		return fsst;
	}

	/**
	 * Checks ID, ID algorithm, ID name, list length and fsst in that order with exact string
	 * comparison, then checks the validity time according to the argument's type. It never returns
	 * anything but 0; a difference is reported by throwing. The common fields must be non-null on
	 * both sides.
	 */
	protected int verifyEqual( AbstractSafetyObject arg ) throws SafetyloopException
	{
		if ( getID().compareTo( arg.getID() ) != 0 )
		{
			throw new SafetyloopException( "IDs are unequal for ID:\n" + getIdName() + "\n"
					+ getID() + "\n" + arg.getID() );
		}
		if ( getIdAlgorithm().compareTo( arg.getIdAlgorithm() ) != 0 )
		{
			throw new SafetyloopException( "ID algorithms are unequal for ID:\n" + getIdName()
					+ "\n" + getIdAlgorithm() + "\n" + arg.getIdAlgorithm() );
		}
		if ( getIdName().compareTo( arg.getIdName() ) != 0 )
		{
			throw new SafetyloopException( "ID names are unequal !\n" + getIdName() + "\n"
					+ arg.getIdName() );
		}
		if ( getListLength().compareTo( arg.getListLength() ) != 0 )
		{
			throw new SafetyloopException( "List length are unequal for ID:\n" + getIdName() + "\n"
					+ getListLength() + "\n" + arg.getListLength() );
		}
		if ( getFsst().compareTo( arg.getFsst() ) != 0 )
		{
			throw new SafetyloopException( "Fsst tags are unequal for ID:\n" + getIdName() + ": "
					+ getFsst() + "\n" + arg.getIdName() + ": " + arg.getFsst() );
		}
		if ( arg instanceof Consumption )
		{
			String otherParam = arg.getValidityTime();
			String ownParam = getValidityTime();
			if ( otherParam == null || ownParam == null )
			{
				throw new SafetyloopException( "GraceTime not set in consumption:\n" + getIdName() );
			}
			if ( getValidityTime().compareTo( arg.getValidityTime() ) != 0 )
			{
				throw new SafetyloopException( "GraceTimes are unequal for consumption:\n"
						+ getIdName() + "\n" + getValidityTime() + "\n" + arg.getValidityTime() );
			}
		}
		else if ( arg instanceof Production )
		{
			String otherParam = arg.getValidityTime();
			String ownParam = getValidityTime();
			if ( otherParam == null || ownParam == null )
			{
				throw new SafetyloopException( "DefaultValidTime not set in production:\n"
						+ getIdName() );
			}
			// A default valid time of "0" on either side is rejected even when both sides agree:
			// "0" against "0" throws here, while "100" against "100" goes on to the equality check
			// and passes.
			if ( otherParam.compareTo( "0" ) == 0 || ownParam.compareTo( "0" ) == 0 )
			{
				throw new SafetyloopException( "DefaultValidTime was set to 0 in production:\n"
						+ getIdName() + " :\n" + getValidityTime() + "\n" + arg.getValidityTime() );
			}
			if ( getValidityTime().compareTo( arg.getValidityTime() ) != 0 )
			{
				throw new SafetyloopException( "DefaultValidTimes are unequal for production:\n"
						+ getIdName() + " :\n" + getValidityTime() + "\n" + arg.getValidityTime() );
			}
		}
		else
		{
			throw new SafetyloopException( "unknow argument type" );
		}
		return 0;
	}

	public int compareByName( AbstractSafetyObject safetyObject )
	{
		return getIdName().compareTo( safetyObject.getIdName() );
	}

	/**
	 * Orders by idName only, which Collections.sort relies on when pairing lists; two objects with
	 * the same name sort as equal. The argument must be an AbstractSafetyObject, otherwise the
	 * cast throws ClassCastException.
	 */
	@Override
	public int compareTo( Object arg0 )
	{
		return compareByName( ( AbstractSafetyObject ) arg0 );
	}
}
