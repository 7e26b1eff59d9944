/*
 * Builds the version 2.0 device manager root document for one device and registers its document
 * converter name. getDmRootXmlModel first stores the device manager model in a field.
 * setUpRootDocument then creates the document, attaches an SSPDMPROJECTROOT element and fills it
 * from the PAS project, the parent device, its network runtime, its firmware information and the
 * PAS build utilities. Finally addDeviceManagerDocumentConverterInformation records converter
 * names per channel in the per-device converter map. The two fields carry state between these
 * steps and every call overwrites both.
 */
package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

import com.dravera.pas.platform.core.version.BuildNumberUtil;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.safetylooplogic.version.DMRootDocumentVersion;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v1.dm.projectroot.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.dm.projectroot.SSPDMPROJECTROOT;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Builder class for device manager root xml document.
 */
public class DMRootXmlDocumentBuilderV10 implements IDMRootXmlDocumentBuilder {

	/**
	 * Model of the current call; setUpRootDocument and both private name helpers reach the parent
	 * device through it, so it must be assigned before any of them runs.
	 */
	private DeviceManager _dmModel;
	/**
	 * Document of the current call; setUpRootDocument assigns it, and getDmRootXmlModel then
	 * passes it to the converter step and returns it.
	 */
	private SSPDocumentType _dmRootDoc;

	/**
	 * Get device manager root xml model
	 * @param pasProject the PAS project used to create the device manager root xml document
	 * @param dmModel the device manager model used to create the device manager root xml document.
	 * @return Device manager root xml model
	 */
	@Override
	public SSPDocumentType getDmRootXmlModel(IPasProject pasProject, DeviceManager dmModel) {

		// Must come first, because setUpRootDocument, getDmRootDocName and getDmConfigDocName all
		// read _dmModel.
		_dmModel = dmModel;

		// The returned root element is ignored and the result is taken from _dmRootDoc. This call
		// must precede the converter step, which reads _dmRootDoc. That step is passed a channel
		// count of 1, so only channel 1 gets a converter entry, whatever
		// getNumberOfChannelsEntityRunsOn returns.
		setUpRootDocument(pasProject);

		// add device manager document converter information
		addDeviceManagerDocumentConverterInformation(dmModel, _dmRootDoc, 1);

		// Returns the same document whose name was just registered in the converter map.
		return _dmRootDoc;
	}

	/**
	 * Initialize the root document.
	 */
	private SSPDMPROJECTROOT setUpRootDocument(IPasProject pasProject) {
			
		// One factory supplies the root element and most value wrappers below; only projectName is
		// built through BasicTypeFactory instead.
		ObjectFactory objectFactory = new ObjectFactory();

		// create root element
		_dmRootDoc = DocumentUtils.createNewDocument(DeviceManagerProperties.DM_ROOT_DOCUMENT_ROOT_INFO_NAME.trim(),
				DeviceManagerProperties.DM_ROOT_DOCUMENT_HEADER_BLOCK_INFO.trim(),
				DeviceManagerProperties.DM_ROOT_DOCUMENT_TYPE.trim(),
				getDmRootDocName(), DMRootDocumentVersion.V10.getVersion(),
				DeviceManagerProperties.DM_ROOT_DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());

		// DocumentContent
		SSPDocumentContentAnyType docContentAnyType = _dmRootDoc.getDocumentContent().getDocumentContentAny();

		// SSPDMPROJECTROOT
		SSPDMPROJECTROOT projRoot = objectFactory.createSSPDMPROJECTROOT();
		// Each wrapper that gets setFsst in this method receives the ST context name, starting
		// with the root element itself.
		projRoot.setFsst(Fsst.ST.getName());
		docContentAnyType.setAny(projRoot);

		// SSPDMPROJECTROOT::DMTypeID
		String dmProjectRootType = DeviceManagerProperties.DM_ROOT_SSPDMPROJECTROOT_DM_TYPE_ID.trim();
		// The type ID is derived by name: the MD5 of the trimmed type string from the property
		// bundle, so an unchanged property always yields the same ID.
		projRoot.setDMTypeID(
				DocumentUtils.createSSPIDTypeDC(dmProjectRootType,
						SSPIDAlgorithmTypeEnumDC.BY_NAME,
						DocumentUtils.getMD5(dmProjectRootType),
						Fsst.ST.getName()));

		// SSPDMPROJECTROOT::DMConfigID
		String dmConfigDocName = getDmConfigDocName(pasProject);
		// The project name feeds the projectName element and the license document name below; the
		// config document name just above also uses it, via getDmConfigDocName.
		String projectName = pasProject.getModel().getName();

		// SSPDMPROJECTROOT::projectName
		projRoot.setProjectName(
				BasicTypeFactory.getInstance().createStringDC(Fsst.ST.getName(), projectName));

		// SSPDMPROJECTROOT::projectVersion
		String projectVersion = pasProject.getProperty(IPasProject.Prop.VERSION);
		// The project version is taken from the project's VERSION property and stored as returned,
		// without any formatting.
		StringDC projectVersionDC = objectFactory.createStringDC();
		projectVersionDC.setFsst(Fsst.ST.getName());
		projectVersionDC.setValue(projectVersion);
		projRoot.setProjectVersion(projectVersionDC);

		// SSPDMPROJECTROOT::projectBuildTime
		BigInteger projectBuildTime = _dmModel.getParentDevice().getParentNetworkRuntime().getProjectBuildTime();
		// Build time and the FS checksum below come from the network runtime of the parent device,
		// not from the device manager model.
		INT64UDC projectBuildTimeDC = objectFactory.createINT64UDC();
		projectBuildTimeDC.setFsst(Fsst.ST.getName());
		projectBuildTimeDC.setValue(projectBuildTime);
		projRoot.setProjectBuildTime(projectBuildTimeDC);

		// SSPDMPROJECTROOT::projectFSChecksumStaticConfiguration
		INT32UDC projectFSChecksumDC = objectFactory.createINT32UDC();
		projectFSChecksumDC.setFsst(Fsst.ST.getName());
		projectFSChecksumDC.setValue(_dmModel.getParentDevice().getParentNetworkRuntime().getProjectFSChecksum());
		projRoot.setProjectFSChecksumStaticConfiguration(projectFSChecksumDC);

		// SSPDMPROJECTROOT::deviceOrderNumber
		long deviceOrdertNumber = _dmModel.getParentDevice().getDeviceOrderNumber();
		// The order number is read as a long into an INT32UDC wrapper; the same number, as a
		// decimal string, also goes into the converter name in
		// addDeviceManagerDocumentConverterInformation.
		INT32UDC deviceOrderNumberDC = objectFactory.createINT32UDC();
		deviceOrderNumberDC.setFsst(Fsst.ST.getName());
		deviceOrderNumberDC.setValue(deviceOrdertNumber);
		projRoot.setDeviceOrderNumber(deviceOrderNumberDC);

		// SSPDMPROJECTROOT::productClassNumber
		long productClassNumber = _dmModel.getParentDevice().getProductClassType();
		INT32UDC productClassNumberDC = objectFactory.createINT32UDC();
		productClassNumberDC.setFsst(Fsst.ST.getName());
		productClassNumberDC.setValue(productClassNumber);
		projRoot.setProductClassNumber(productClassNumberDC);

		// SSPDMPROJECTROOT::licenseCertificateDocument
		String licenseDocName = SspBuildSystemIdUtils.getLicenseDocumentName(projectName,
				_dmModel.getParentDevice().getDeviceName());
		// The license reference holds a single channel entry, channel 0, with an ID by name from
		// the MD5 of the license document name built from project and device name.
		List channelChIds1 = new ArrayList<>();
		channelChIds1.add(DocumentUtils.createSSPCHID(0L,
													  SSPIDAlgorithmTypeEnumDC.BY_NAME,
													  DocumentUtils.getMD5(licenseDocName), 
													  Fsst.ST.getName()));
		projRoot.setLicenseCertificateDocument(DocumentUtils.createSSPDocRefDC(licenseDocName,
																		       DocumentUtils.ST,
																		       channelChIds1));

		// SSPDMPROJECTROOT::projectKey
		String projectKey = _dmModel.getProjectKey();
		// The project key comes from the device manager model, not from the PAS project.
		StringDC projectKeyDC = objectFactory.createStringDC();
		projectKeyDC.setFsst(Fsst.ST.getName());
		projectKeyDC.setValue(projectKey);
		projRoot.setProjectKey(projectKeyDC);

		// One channel ID per channel the entity runs on, numbered from 1, each typed BY_CONTENT
		// with the same MD5 of the config document name. Example: 2 channels give entries for
		// channels 1 and 2; 0 channels leave the list empty.
		List channelIds = new ArrayList<>();
		for (int i = 1; i <= _dmModel.getNumberOfChannelsEntityRunsOn(); i++) {
			channelIds.add(DocumentUtils.createSSPCHID(i,
													   SSPIDAlgorithmTypeEnumDC.BY_CONTENT, 
													   DocumentUtils.getMD5(dmConfigDocName),
													   Fsst.ST.getName()));
		}
		// Refers to the DM configuration document by the name getDmConfigDocName built from
		// project and device name.
		projRoot.setDMConfigID(
				DocumentUtils.createSSPDocRefDC(dmConfigDocName, Fsst.ST.getName(), channelIds));

		// SSPDMPROJECTROOT::firmwareVersion
		String firmwareVersion = _dmModel.getParentDevice().getFirmwareInformation().getFirwareVersion();
		// Firmware version, bugfix, build, integration slice and release cycle all come from the
		// parent device's firmware information.
		StringDC firmwareVersionDC = objectFactory.createStringDC();
		firmwareVersionDC.setFsst(Fsst.ST.getName());
		firmwareVersionDC.setValue(firmwareVersion);
		projRoot.setFirmwareVersion(firmwareVersionDC);

		// SSPDMPROJECTROOT::bugfix
		long bugfix = _dmModel.getParentDevice().getFirmwareInformation().getBugFixNumber();
		INT32UDC bugfixDC = objectFactory.createINT32UDC();
		bugfixDC.setFsst(Fsst.ST.getName());
		bugfixDC.setValue(bugfix);
		projRoot.setBugfixNumber(bugfixDC);

		// SSPDMPROJECTROOT::build
		long build = _dmModel.getParentDevice().getFirmwareInformation().getBuildNumber();
		INT32UDC buildDC = objectFactory.createINT32UDC();
		buildDC.setFsst(Fsst.ST.getName());
		buildDC.setValue(build);
		projRoot.setBuildNumber(buildDC);

		// SSPDMPROJECTROOT::integrationSlice
		String integrationSlice = _dmModel.getParentDevice().getFirmwareInformation().getIntegrationSlice();
		StringDC integrationSliceDC = objectFactory.createStringDC();
		integrationSliceDC.setFsst(Fsst.ST.getName());
		integrationSliceDC.setValue(integrationSlice);
		projRoot.setIntegrationSlice(integrationSliceDC);

		// SSPDMPROJECTROOT::releaseCycleNumber
		long releaseCycleNumber = _dmModel.getParentDevice().getFirmwareInformation().getReleaseCycleNumber();
		// The same release cycle number is read again, cast to int, when the converter name is
		// built.
		INT32UDC releaseCycleNumberDC = objectFactory.createINT32UDC();
		releaseCycleNumberDC.setFsst(Fsst.ST.getName());
		releaseCycleNumberDC.setValue(releaseCycleNumber);
		projRoot.setReleaseCycleNumber(releaseCycleNumberDC);

		// SSPDMPROJECTROOT::PAS version
		String pasVersion = BuildVersionUtil.getVersionNumber();
		StringDC pasVersionDC = objectFactory.createStringDC();
		pasVersionDC.setFsst(Fsst.ST.getName());
		pasVersionDC.setValue(pasVersion);
		projRoot.setPasVersion(pasVersionDC);

		// SSPDMPROJECTROOT::PAS relase
		String pasBuildNumber = BuildNumberUtil.getBuildNumber();
		// The release string is the tech-info version followed directly by the build number with
		// no separator, e.g. 2.1 and 457 give 2.1457.
		String pasRelease = BuildVersionUtil.getTechInfoVersion();
		StringDC pasReleaseDC = objectFactory.createStringDC();
		pasReleaseDC.setFsst(Fsst.ST.getName());
		pasReleaseDC.setValue(pasRelease + pasBuildNumber);
		projRoot.setPasRelease(pasReleaseDC);

		// getDmRootXmlModel discards this return value.
		return projRoot;
	}
		
	/**
	 * Add all (one) document converter information from device manager model to document map.
	 * 
	 * @param dmModel				the device manager model.
	 * @param dmRootDoc				the device manager root xml document.
	 * @param numberOfChannels		number of channels the entity runs on.
	 */
	private void addDeviceManagerDocumentConverterInformation(final DeviceManager dmModel,
															  final SSPDocumentType dmRootDoc,
															  int numberOfChannels) {

		// Collects one ConverterInformation per channel and hands the whole list to the per-device
		// map in a single call at the end. The context is ST only when the entity type is ST;
		// every other type maps to FS.
		List<ConverterInformation> dcocumentConverterMap = new ArrayList<ConverterInformation>();

		// get entity context
		final Fsst systemEntityType = dmModel.getSystemEntityType() == SystemEntityType.ST ? Fsst.ST : Fsst.FS;

		// get document type
		String type = DocumentUtils.getDocumentType(dmRootDoc);

		// get device order number (product number) and release cycle number
		PilzDevice parentPilzDevice = dmModel.getParentDevice();
		String deviceOrderNumber = String.valueOf(parentPilzDevice.getDeviceOrderNumber());
		// The cast to int drops the upper bits of a release cycle number beyond int range.
		int releaseCycleNumber = (int) parentPilzDevice.getFirmwareInformation().getReleaseCycleNumber();

		// create document converter name for each channel of the entity belongs to
		for (int channel = 1; channel <= numberOfChannels; channel++) {
			// Builds the name per channel from order number, release cycle, entity name, document
			// type and channel number. With numberOfChannels 1 the loop runs once, for channel 1;
			// with 0 it never runs and an empty list is registered under the document name.
			String converterName = RuntimeUtils.getDocumentConverterName(deviceOrderNumber,
																		 releaseCycleNumber,
																		 dmModel.getEntityName(),
																		 type,
																		 channel);

			// add document converter information to the temp list
			dcocumentConverterMap.add(new ConverterInformation(channel, systemEntityType, converterName));
		}
		
		// update the document converter map
		DocumentConverterMapUtil.getInstance(parentPilzDevice.getDeviceName())
								.addDcoumentConverterMap(DocumentUtils.getDocumentName(dmRootDoc),
														 dcocumentConverterMap);
	}

	/**
	 * Get dm config document name.
	 * @param pasProject the PAS project used to create the device manager root xml document.
	 * @return DM config document name
	 */
	private String getDmConfigDocName(IPasProject pasProject) {
		// The config document name depends on both project name and device name and needs _dmModel
		// already set.
		return SspBuildSystemIdUtils.getDmConfigDocName(pasProject.getModel().getName(),
														_dmModel.getParentDevice().getDeviceName());
	}

	/**
	 * Get root document name.
	 * @return root document name
	 */
	private String getDmRootDocName() {
		// The root document name uses only the device name; setUpRootDocument calls this, so
		// _dmModel must already be set.
		return SspBuildSystemIdUtils.getDmRootDocName(_dmModel.getParentDevice().getDeviceName());
	}
}
