/*
 * Builds the version 2.0 device manager root document for one device, using the v2 project root
 * model, and registers its converter name. getDmRootXmlModel first keeps the device manager model
 * in a field. setUpRootDocument creates the document and fills an SSPDMPROJECTROOT element from
 * the PAS project, the parent device, its network runtime, firmware information and the PAS build
 * utilities. Unlike version 1.0, that element also refers to a project root extend document per
 * channel. addDeviceManagerDocumentConverterInformation then records converter names in the
 * per-device converter map. Both fields are shared between these steps and are overwritten on each
 * call.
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
import com.dravera.ssp.xmlmodel.v2.dm.projectroot.ObjectFactory;
import com.dravera.ssp.xmlmodel.v2.dm.projectroot.SSPDMPROJECTROOT;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Builder class for device manager root xml document V20.
 */
public class DMRootXmlDocumentBuilderV20 implements IDMRootXmlDocumentBuilder {

	/**
	 * Model of the current call; setUpRootDocument and both private name helpers read the parent
	 * device from it, so it must be set before they run.
	 */
	private DeviceManager _dmModel;
	/**
	 * Document of the current call, assigned by setUpRootDocument and then read by
	 * getDmRootXmlModel for the converter step and the return value.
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

		// Assigned first because setUpRootDocument, getDmRootDocName and getDmConfigDocName all
		// read _dmModel.
		_dmModel = dmModel;

		// The returned root element is ignored; the result is read from _dmRootDoc. This call must
		// precede the converter step, which reads _dmRootDoc and is passed channel count 1, so
		// only channel 1 gets a converter entry regardless of getNumberOfChannelsEntityRunsOn.
		setUpRootDocument(pasProject);

		// add device manager document converter information
		addDeviceManagerDocumentConverterInformation(dmModel, _dmRootDoc, 1);

		// Returns the document whose name was just registered in the converter map.
		return _dmRootDoc;
	}

	/**
	 * Initialize the root document.
	 */
	private SSPDMPROJECTROOT setUpRootDocument(IPasProject pasProject) {

		// Factory from the v2 model package; it creates the root element and most value wrappers,
		// while projectName is built through BasicTypeFactory.
		ObjectFactory objectFactory = new ObjectFactory();

		// create root element
		_dmRootDoc = DocumentUtils.createNewDocument(DeviceManagerProperties.DM_ROOT_DOCUMENT_ROOT_INFO_NAME.trim(),
				DeviceManagerProperties.DM_ROOT_DOCUMENT_HEADER_BLOCK_INFO.trim(),
				DeviceManagerProperties.DM_ROOT_DOCUMENT_TYPE.trim(),
				getDmRootDocName(), DMRootDocumentVersion.V20.getVersion(),
				DeviceManagerProperties.DM_ROOT_DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());

		// DocumentContent
		SSPDocumentContentAnyType docContentAnyType = _dmRootDoc.getDocumentContent().getDocumentContentAny();

		// SSPDMPROJECTROOT
		SSPDMPROJECTROOT projRoot = objectFactory.createSSPDMPROJECTROOT();
		// Each wrapper given a context via setFsst in this method gets the ST context name,
		// starting with the root element.
		projRoot.setFsst(Fsst.ST.getName());
		docContentAnyType.setAny(projRoot);

		// SSPDMPROJECTROOT::DMTypeID
		String dmProjectRootType = DeviceManagerProperties.DM_ROOT_SSPDMPROJECTROOT_DM_TYPE_ID.trim();
		// The type ID is by name: the MD5 of the trimmed type string from the property bundle, so
		// an unchanged property yields the same ID each build.
		projRoot.setDMTypeID(
				DocumentUtils.createSSPIDTypeDC(dmProjectRootType,
												SSPIDAlgorithmTypeEnumDC.BY_NAME,
												DocumentUtils.getMD5(dmProjectRootType),
												Fsst.ST.getName()));

		// SSPDMPROJECTROOT::DMConfigID
		String dmConfigDocName = getDmConfigDocName(pasProject);
		// The project name is used for the projectName element and for the license and extend
		// document names; getDmConfigDocName above uses it as well.
		String projectName = pasProject.getModel().getName();

		// SSPDMPROJECTROOT::projectName
		projRoot.setProjectName(
				BasicTypeFactory.getInstance().createStringDC(Fsst.ST.getName(), projectName));

		// SSPDMPROJECTROOT::projectVersion
		String projectVersion = pasProject.getProperty(IPasProject.Prop.VERSION);
		// The project version comes from the project's VERSION property and is stored as returned.
		StringDC projectVersionDC = objectFactory.createStringDC();
		projectVersionDC.setFsst(Fsst.ST.getName());
		projectVersionDC.setValue(projectVersion);
		projRoot.setProjectVersion(projectVersionDC);

		// SSPDMPROJECTROOT::projectBuildTime
		BigInteger projectBuildTime = _dmModel.getParentDevice().getParentNetworkRuntime().getProjectBuildTime();
		// Build time and the FS checksum below come from the parent device's network runtime, not
		// from the device manager model.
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
		long deviceOrderNumber = _dmModel.getParentDevice().getDeviceOrderNumber();
		// The order number is read as a long into an INT32UDC wrapper; as a decimal string it also
		// feeds the converter name in addDeviceManagerDocumentConverterInformation.
		INT32UDC deviceOrderNumberDC = objectFactory.createINT32UDC();
		deviceOrderNumberDC.setFsst(Fsst.ST.getName());
		deviceOrderNumberDC.setValue(deviceOrderNumber);
		projRoot.setDeviceOrderNumber(deviceOrderNumberDC);

		// SSPDMPROJECTROOT::productClassNumber
		long productClassNumber = _dmModel.getParentDevice().getProductClassType();
		INT32UDC productClassNumberDC = objectFactory.createINT32UDC();
		productClassNumberDC.setFsst(Fsst.ST.getName());
		productClassNumberDC.setValue(productClassNumber);
		projRoot.setProductClassNumber(productClassNumberDC);

		// SSPDMPROJECTROOT::licenseCertificateDocument
		String deviceName = _dmModel.getParentDevice().getDeviceName();
		// The device name read just above is shared by the license and extend document names, so
		// both refer to documents of this device.
		String licenseDocumentName = SspBuildSystemIdUtils.getLicenseDocumentName(projectName, deviceName);
		// The license reference holds one channel entry, channel 0, with an ID by name from the
		// MD5 of the license document name.
		List channelChIds1 = new ArrayList<>();
		channelChIds1.add(DocumentUtils.createSSPCHID(0L, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(licenseDocumentName), Fsst.ST.getName()));
		projRoot.setLicenseCertificateDocument(
				DocumentUtils.createSSPDocRefDC(licenseDocumentName, DocumentUtils.ST, channelChIds1));

		// SSPDMPROJECTROOT::DMProjectRootExtendDocument
		String dmRootExtendDocumentId = SspBuildSystemIdUtils.getDMProjectRootExtendDocumentName(projectName, deviceName);
		// The extend document reference gets one channel ID per channel the entity runs on,
		// numbered from 1, each BY_CONTENT with the same MD5 of the extend document name. Example:
		// 2 channels give entries for channels 1 and 2; 0 channels give an empty list.
		List channelChIds2 = new ArrayList<>();
		for (int i = 1; i <= _dmModel.getNumberOfChannelsEntityRunsOn(); i++) {
			channelChIds2.add(DocumentUtils.createSSPCHID(i, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
					DocumentUtils.getMD5(dmRootExtendDocumentId), Fsst.ST.getName()));
		}
		projRoot.setDMProjectRootExtendDocument(
				DocumentUtils.createSSPDocRefDC(dmRootExtendDocumentId, DocumentUtils.ST, channelChIds2));

		// SSPDMPROJECTROOT::projectKey
		String projectKey = _dmModel.getProjectKey();
		// The project key comes from the device manager model, not from the PAS project.
		StringDC projectKeyDC = objectFactory.createStringDC();
		projectKeyDC.setFsst(Fsst.ST.getName());
		projectKeyDC.setValue(projectKey);
		projRoot.setProjectKey(projectKeyDC);

		// Built the same way as the extend document IDs above, but from the config document name;
		// this reference passes Fsst.ST.getName() as context while the license and extend
		// references pass DocumentUtils.ST.
		List channelIds = new ArrayList<>();
		for (int i = 1; i <= _dmModel.getNumberOfChannelsEntityRunsOn(); i++) {
			channelIds.add(DocumentUtils.createSSPCHID(i, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
					DocumentUtils.getMD5(dmConfigDocName), Fsst.ST.getName()));
		}
		projRoot.setDMConfigID(DocumentUtils.createSSPDocRefDC(dmConfigDocName, Fsst.ST.getName(), channelIds));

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
		// The same release cycle number is read again, cast to int, for the converter name.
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
		// The release string is the tech-info version immediately followed by the build number,
		// e.g. 2.1 and 457 give 2.1457.
		String pasRelease = BuildVersionUtil.getTechInfoVersion();
		StringDC pasReleaseDC = objectFactory.createStringDC();
		pasReleaseDC.setFsst(Fsst.ST.getName());
		pasReleaseDC.setValue(pasRelease + pasBuildNumber);
		projRoot.setPasRelease(pasReleaseDC);

		// getDmRootXmlModel does not use this return value.
		return projRoot;
	}

	/**
	 * Add all (one) document converter information from device manager model to document
	 * map.
	 * 
	 * @param dmModel the device manager model.
	 * @param dmRootDoc the device manager root xml document.
	 * @param numberOfChannels number of channels the entity runs on.
	 */
	private void addDeviceManagerDocumentConverterInformation(final DeviceManager dmModel,
			final SSPDocumentType dmRootDoc, int numberOfChannels) {

		// Gathers one ConverterInformation per channel, then adds the whole list under the
		// document name to the map instance looked up by device name. The context is ST only for
		// entity type ST; any other type maps to FS.
		List<ConverterInformation> dcocumentConverterMap = new ArrayList<ConverterInformation>();

		// get entity context
		final Fsst systemEntityType = dmModel.getSystemEntityType() == SystemEntityType.ST ? Fsst.ST : Fsst.FS;

		// get document type
		String type = DocumentUtils.getDocumentType(dmRootDoc);

		// get device order number (product number) and release cycle number
		PilzDevice parentPilzDevice = dmModel.getParentDevice();
		String deviceOrderNumber = String.valueOf(parentPilzDevice.getDeviceOrderNumber());
		// The int cast drops the upper bits of a release cycle number beyond int range.
		int releaseCycleNumber = (int) parentPilzDevice.getFirmwareInformation().getReleaseCycleNumber();

		// create document converter name for each channel of the entity belongs to
		for (int channel = 1; channel <= numberOfChannels; channel++) {
			// The name is composed per channel from order number, release cycle, entity name,
			// document type and channel number. With numberOfChannels 1 there is one entry for
			// channel 1; with 0 the loop is skipped and an empty list is registered.
			String converterName = RuntimeUtils.getDocumentConverterName(deviceOrderNumber,
					releaseCycleNumber, dmModel.getEntityName(), type, channel);

			// add document converter information to the temp list
			dcocumentConverterMap.add(new ConverterInformation(channel, systemEntityType, converterName));
		}

		// update the document converter map
		DocumentConverterMapUtil.getInstance(parentPilzDevice.getDeviceName())
				.addDcoumentConverterMap(DocumentUtils.getDocumentName(dmRootDoc), dcocumentConverterMap);
	}

	/**
	 * Get dm config document name.
	 * @param pasProject the PAS project used to create the device manager root xml document.
	 * @return DM config document name
	 */
	private String getDmConfigDocName(IPasProject pasProject) {
		// The config document name depends on project name and device name; _dmModel must already
		// be set.
		return SspBuildSystemIdUtils.getDmConfigDocName(pasProject.getModel().getName(),
				_dmModel.getParentDevice().getDeviceName());
	}
	
	/**
	 * Get root document name.
	 * @return root document name
	 */
	private String getDmRootDocName() {
		// The root document name uses only the device name; setUpRootDocument calls this, so
		// _dmModel must be set beforehand.
		return SspBuildSystemIdUtils.getDmRootDocName(_dmModel.getParentDevice().getDeviceName());
	}
}
