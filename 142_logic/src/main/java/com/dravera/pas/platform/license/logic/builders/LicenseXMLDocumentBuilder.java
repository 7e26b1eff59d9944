/*
 * Builds an SSP licence document for one device of a project. createLicense first creates the
 * document shell with a fixed document type and version, then fills its content with a single
 * licence-state string. The state is forced to licensed when the device is a local runtime;
 * otherwise it is taken from the project's license held by LicenseManager. createLicense stores
 * the project and device name in fields that isLocalRuntime reads. The private methods therefore
 * depend on it running first, and one instance holds the state of its most recent call.
 */
package com.dravera.pas.platform.license.logic.builders;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.dm.projectlicence.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.projectlicence.SSPLicenceDocument;

public class LicenseXMLDocumentBuilder
{

	private IPasProject _pasProject = null;
	private String _deviceName = "";
	private String DOCUMENT_TYPE = "ssp.platform.sw_domain::sfw.dm.licence.v1";
	private final String DOCUMENT_VERSION = "0.1";
	
	//Value for document property
	private final String LICENSED = "licenced";
	private final String UN_LICENSED = "unlicenced";
	
	
	public SSPDocumentType createLicense(IPasProject pasProject, PilzDevice device)
	{
		
		_pasProject = pasProject;
		_deviceName = device.getDeviceName();
		
		String documentName = SspBuildSystemIdUtils.getLicenseDocumentName(pasProject.getModel().getName(), _deviceName);
		
		SSPDocumentType licenseDoc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", 
																				"ssp.platform.sw_domain::pst.document.header.v1",
																				 this.DOCUMENT_TYPE,
																				 documentName, this.DOCUMENT_VERSION,
																				 "ssp.platform.sw_domain::pst.document.content.v1");
		
		// The content object is filled in place, so the document returned below already carries
		// the licence state.
		SSPDocumentContentAnyType docContentAny = licenseDoc.getDocumentContent().getDocumentContentAny();
		
		populateDocumentContent(docContentAny, device);
		
		return licenseDoc;
	}
	
	
	/**
	 * @param docContentAny
	 * @param device
	 */
	private boolean populateDocumentContent(SSPDocumentContentAnyType docContentAny, PilzDevice device)
	{
		//Create the Wrapper Object Factory class from the schema
		ObjectFactory licenseObjectFactory = new ObjectFactory();
		
		//Create the wrapper object 
		SSPLicenceDocument licenseDocument = licenseObjectFactory.createSSPLicenceDocument();
		boolean isProjectLicensed;
		
		// A local runtime is treated as licensed, so the project's stored license is not consulted
		// for it.
		if( isLocalRuntime(device) == true )
		{
			isProjectLicensed = true;
		}
		else
		{
			isProjectLicensed = LicenseManager.getInstance(_pasProject).getProjectLicense().isIsLicensed();
		}
		
		//Create the StringDC type object to store the value of the Licensed state.
		String licensedValue = null;
		// For example, a device that is not a local runtime, on a project whose license has
		// isLicensed false, yields the string "unlicenced".
		licensedValue = isProjectLicensed ? LICENSED : UN_LICENSED ;
		StringDC licenseValue= BasicTypeFactory.getInstance().createStringDC(Fsst.ST.getName(), licensedValue);
		
		licenseDocument.setLicenceState(licenseValue);
		
		docContentAny.setAny(licenseDocument);
		
		// createLicense ignores this returned flag.
		return isProjectLicensed;
	}
	
	
	/**
	 * Returns true if the candidatePilzDevice is a local runtime.
	 * 
	 * @param candidatePilzDevice
	 * @return
	 */
	private boolean isLocalRuntime(PilzDevice candidatePilzDevice)
	{
		boolean isLocalRuntime = false;
		boolean isOPCDevice = false;
		isOPCDevice = RuntimeUtils.isOPCDevice(_pasProject, candidatePilzDevice);
		// A device counts as a local runtime only when isToolRunning is true and
		// RuntimeUtils.isOPCDevice is false. For example, a running tool for an OPC device gives
		// false and falls back to the project license.
		isLocalRuntime = candidatePilzDevice.isToolRunning() && !isOPCDevice;
		if(isLocalRuntime)
		{
			PlatformCorePlugin.getLogger(LicenseXMLDocumentBuilder.class).warn("LicenseXMLDocumentBuilder has determined that we are using a Local Runtime. Forcing Licensed state.");
		}
		return isLocalRuntime;
	}
}
