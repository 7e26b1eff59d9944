/*
 * Gives the drive type string for a safety card.
 */
package com.dravera.pas.motion.safetycard.common.logic;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

public interface IGetDriveType
{
	public String getDriveType(SafetyCard safetyCard);
}
