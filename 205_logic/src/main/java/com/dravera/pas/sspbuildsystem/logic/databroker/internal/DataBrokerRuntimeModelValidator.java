package com.dravera.pas.sspbuildsystem.logic.databroker.internal;

import com.dravera.pas.sspbuildsystem.logic.iruntimevalidator.IRuntimeValidatorInterface;
import com.dravera.pas.sspbuildsystem.model.IEntity;

/**
 * The validator which is used to check if a given model infrastructure
 * applies to the rules of a data broker runtime model.
 */
public class DataBrokerRuntimeModelValidator implements
		IRuntimeValidatorInterface {

	/**
	 * Every entity is accepted, so any model passes this validator whatever its content.
	 */
	@Override
	public boolean isValid(IEntity entity) {
		//every entity is currently accepted
		return true;
	}

}
