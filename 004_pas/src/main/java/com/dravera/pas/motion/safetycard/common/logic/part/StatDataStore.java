package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;

/**
 * Store of local encoder, position and timestamp information.
 *
 *
 */
public class StatDataStore
{
	/**
	 * Every value starts as the "not available" text, so readers get a displayable string before
	 * any data arrives.
	 */
	private String _enc = Messages.Not_Available;
	private String _pos = Messages.Not_Available;
	private String _timestamp = Messages.Not_Available;

	/**
	 * @param enc
	 *            the enc parameter for the data store.
	 */
	public void setEnc(String enc)
	{
		// Values are stored as given; passing null replaces the "not available" default with null.
		_enc = enc;
	}

	/**
	 * @return the enc parameter of the data store.
	 */
	public String getEnc()
	{
		return _enc;
	}

	/**
	 * @param pos
	 *            the pos parameter for the data store.
	 */
	public void setPos(String pos)
	{
		_pos = pos;
	}

	/**
	 * @return the pos parameter of the data store.
	 */
	public String getPos()
	{
		return _pos;
	}

	/**
	 * @param timestamp
	 *            the timestamp parameter for the data store.
	 */
	public void setTimestamp(String timestamp)
	{
		_timestamp = timestamp;
	}

	/**
	 * @return the timestamp parameter of the data store.
	 */
	public String getTimestamp()
	{
		return _timestamp;
	}
}
