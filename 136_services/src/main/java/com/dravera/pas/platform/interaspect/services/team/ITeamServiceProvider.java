package com.dravera.pas.platform.interaspect.services.team;

import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;

import java.io.IOException;

import org.eclipse.core.resources.IResource;

/**
 * Service provider for third party capabilities
 *
 */
public interface ITeamServiceProvider {
	
	/**
	 * Retrieves the remote contents for a changed path under the given URL. Implementations return
	 * null when they cannot serve the request, so the aggregating provider can try the next one.
	 */
	public String getRemoteFileContents(String url, ChangedPathData cpd, int flags) throws IOException;
	
	/**
	 * Retrieves the contents of the remote file for the given resource. 
	 * 
	 * This call will return the contents of the remote version.
	 * 
	 * @param resource the file resource to retrieve the analog of in the repo
	 * @param flags
	 * @return the contents of the remote file
	 */
	public String getRemoteFileContents(IResource resource, int flags) throws IOException;

}
