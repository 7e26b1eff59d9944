/*
 * Declares reading and writing of four build property strings kept in one XML file, plus a static
 * factory that returns the JAXB-backed implementation for a given directory.
 */
package com.dravera.pas.sspbuildsystem.document.build.properties;

import com.dravera.pas.sspbuildsystem.document.build.properties.internal.BuildProperties;
import com.dravera.pas.sspbuildsystem.document.build.properties.internal.BuildPropertiesPersistanceManager;

public interface IBuildPropertiesPersistanceManager {
	
	public void saveBuildProperties(String deviceName, String documentDistributionList, String buildCRC, String projectCRC);
	public void saveBuildProperties(BuildProperties prop);
	public BuildProperties getBuildProperties();
	public String getDeviceName();
	public String getDocumentDistributionList();
	public String getBuildCRC();
	public String getProjectCRC();
	
	public class SingleTon{
		
		/**
		 * Each call builds a new manager, so only the file is shared between instances.
		 */
		public static IBuildPropertiesPersistanceManager newInstance(String FileLocation){
			return new BuildPropertiesPersistanceManager(FileLocation);
		}
	}
	
}
