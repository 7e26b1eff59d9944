/*
 * Answers questions about the project server system entity described by a parsed DDF
 * configuration. getInstance creates one shared instance on first use and reuses it afterwards.
 * Each feature check finds the entity in the configuration through the inherited getSystemEntity,
 * asks VariationPointUtils for that entity's feature-support variation points, and reports whether
 * one with a given name is present. The online command list comes from the inherited lookup, which
 * is given the download command's service name and commands.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFProjectServerSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_service_dwnld;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.List;

/**
 * Util class with helping functions to deal with the Project Server System Entity
 */
public class ProjectServerSystemEntityUtils extends AbstractSystemEntity implements IDDFProjectServerSystemEntity{
	
	/**
	 * Member to hold the reference of current object.
	 */
	private static IDDFProjectServerSystemEntity instance = null;

	/**
	 * Returns reference of running object of this class
	 * @return the reference of current object.
	 */
	public static IDDFProjectServerSystemEntity getInstance(){
		// The object is built on the first call only; every later call returns that same object.
		if(instance == null)
			instance = new ProjectServerSystemEntityUtils();
		
		return instance;
	}
	
	/**
	 * @see IDDFProjectServerSystemEntity#getSystemEntityName()
	 */
	@Override
	public String getSystemEntityName() {
		return PROJECT_SERVER_NAME;	
	}
	

	
	@Override
	public Enum<?>[] getAllOnlineCommands(DDFType configuration) {
		IDDFBasic_online_service dwnldCommand = new DDFPas_service_dwnld();
		// A new download command object is made on each call; only its service name and command
		// set are passed on, together with the configuration.
		Enum<?>[] systemEntityOnlineCommands = getSystemEntityOnlineCommands(configuration, dwnldCommand.getServiceName(),dwnldCommand.getServiceCommands());
		return systemEntityOnlineCommands;
	}
	
	/**
	 * @see IDDFProjectServerSystemEntity#isUpDownloadBackupSupported(DDFType)
	 */
	@Override
	public boolean isUpDownloadBackupSupported(DDFType configuration){
		SystemPartType psrvSystemEntity = getSystemEntity(configuration);		
		List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpecificSystemPartFeatureSupportVariationPoints(psrvSystemEntity);
		
		// Only the presence of the variation point decides the result; its content is not read.
		// When the lookup returns null, the method returns false.
		VariationPointType upDownloadBckUp = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup, "FL44_Up_Download_Source_Code");
		
		if(upDownloadBckUp != null)
			return true;
		
		return false;
	}
	
	/**
	 * @see IDDFProjectServerSystemEntity#isBind2SDCardSupported(DDFType)
	 */
	@Override
	public boolean isBind2SDCardSupported(DDFType configuration){
		SystemPartType psrvSystemEntity = getSystemEntity(configuration);		
		List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpecificSystemPartFeatureSupportVariationPoints(psrvSystemEntity);
		
		// Same lookup pattern as the check above, keyed on the SD card binding variation point
		// instead.
		VariationPointType bindToSdCard = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup, "FL1424_Bind_to_SD_card");
		
		if(bindToSdCard != null)
			return true;
		
		return false;
	}
	
	/**
	 * @see IDDFProjectServerSystemEntity#isDownloadUploadProjectSourceSupported(DDFType)
	 */
	@Override
	public boolean isDownloadUploadProjectSourceSupported(DDFType configuration){
		SystemPartType psrvSystemEntity = getSystemEntity(configuration);		
		List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpecificSystemPartFeatureSupportVariationPoints(psrvSystemEntity);
		
		// This name is the same one isUpDownloadBackupSupported looks up, so for the same
		// configuration both methods give the same answer.
		VariationPointType downloadUploadProjectSource = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup, "FL44_Up_Download_Source_Code");
		
		if(downloadUploadProjectSource != null)
			return true;
		
		return false;
	}

}
