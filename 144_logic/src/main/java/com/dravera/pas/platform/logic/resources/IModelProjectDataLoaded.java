/*
 * Asked once per project, with no callback, so a caller learns that the data has loaded only by
 * asking again.
 */
package com.dravera.pas.platform.logic.resources;

/**
 * Tells whether a domain has loaded the data of a project that it works on in the background;
 * contributed through the extension point com.dravera.pas.platform.logic.modelProjectDataLoaded
 * (attribute "modelProjectDataLoadedClass").
 */
public interface IModelProjectDataLoaded {

	public boolean isDomainDataAvailable(IPasProject project);
}
