package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

/**
 * Tells the access protection of the program organisation units of one domain.
 */
public interface IAccessProtectionStatusService {

	/**
	 * @param pou a program organisation unit of the domain
	 * @return true if the POU is read protected and certified (its content may not be shown)
	 */
	public boolean isProtectionStatusReadCertify(IMInterface pou);
}
