/*
 * Transformer for PlatformModelLogicUtil.transformAttributes that gives an object and its
 * contained objects new ids through Utils.populateNewIDs, so a pasted copy no longer shares ids
 * with its source.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Utils;

import java.util.function.Function;

/**
 * Gives a pasted object, and every platform object it contains, new ids.
 */
public class UniqueIDTransformer implements Function<PBaseObject, Boolean> {

	/**
	 * @return true, as the object was changed
	 */
	@Override
	public Boolean apply(PBaseObject object) {
		Utils.populateNewIDs(object);
		return Boolean.TRUE;
	}
}
