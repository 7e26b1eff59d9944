package com.dravera.pas.network.runtime.logic.pasconnect;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;

import java.io.File;
import java.util.Map;

/**
 * 
 * 
 * Operations provided by location information providers for PASConnect
 * operations. Further PASConnect specific operations can be added using this
 * interface.
 * 
 *
 */
public interface IPASconnectLocationProvider {

	/**
	 * reads location information in case device is the master
	 * 
	 * @param pasProject
	 * @param link
	 * @param file
	 * 
	 * @return LocationInformationBean
	 * 
	 * @see LocationInformationBean
	 */
	LocationInformationBean getLocationInfoFromExternalPASConnectFile(IPasProject pasProject, Link link, File file);

	/**
	 * reads location information in case device is a slde
	 * 
	 * @param pasProject
	 * @param link
	 * 
	 * @return LocationInformationBean
	 * 
	 * @see LocationInformationBean
	 */
	LocationInformationBean getLocationInfoFromInternalPASConnectFile(IPasProject pasProject, Link link);

	/**
	 * Gets a Map of all location information
	 * 
	 * @param project
	 * @param file
	 *            export file
	 * @return
	 */
	Map<String, LocationInformationBean> getAllLocationInformation(Project project, File file);

}
