/*
 * Gives callers a GMF provider through which a project's license flag can be cleared; the
 * constructor ignores the project it is given.
 */
package com.dravera.pas.platform.license.logic;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Provider that allows removing the license of a project.
 *
 */
public class LicenceController extends AbstractProvider
{

	/**
	 * Constructor
	 * @param myProject
	 */
	public LicenceController(IPasProject myProject)
	{
	}

	/**
	 * Clears the licensed flag through the project's shared LicenseManager, which also saves the
	 * change and notifies its observers.
	 */
	public void unLicenseProject(IPasProject iProject)
	{
		LicenseManager.getInstance(iProject).setLicense(false);
	}


	@Override
	public boolean provides(IOperation operation)
	{
		// Claims every operation, whatever its kind.
		return true;
	}
}
