package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Told when a project has been downloaded to its devices, so that contributors can update what
 * the project keeps about its last download.
 */
public interface IDownloadProjectListener {

	/**
	 * Called after the download of the project has completed.
	 * 
	 * @param pasProject the project that was downloaded
	 */
	public void downloadComplete(IPasProject pasProject);

}
