/*
 * PASTechInfoFinder creates each provider anew per call and skips a null result or null rows.
 */
package com.dravera.pas.platform.logic.techinfoprovider;

/**
 * Gives the technical information of one domain; contributed through the extension point
 * com.dravera.pas.platform.logic.techinfoprovider (attribute "techinfo_class").
 */
public interface ITechInfoProvider {

	public Iterable<ITechInfoDetails> getTechInfoForDomain();
}
