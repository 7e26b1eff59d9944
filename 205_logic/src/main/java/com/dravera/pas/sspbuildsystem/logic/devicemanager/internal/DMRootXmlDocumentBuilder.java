/*
 * Builds the V03 device manager project root document for one device and registers its converter.
 * getDmRootXmlModel stores the device manager model in a field, then setUpRootDocument creates the
 * document shell. It fills an SSPDMPROJECTROOT payload marked ST with project data, the FS
 * checksum, device identity, firmware details, PAS build data and references to the license and DM
 * config documents. The model, document and factory fields carry state between the private
 * methods, so the model must be set before they run. Each call overwrites the state left by the
 * previous one.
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
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC.SSPCHID;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.projectroot.SSPDMPROJECTROOT;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides the implementation to the new DmRoot Instance.
 */
public class DMRootXmlDocumentBuilder implements IDMRootXmlDocumentBuilder {
	/** DM root document */
	private SSPDocumentType _dmRootDoc;

	/**
	 * dmModel
	 */
	private DeviceManager _dmModel;

	/**
	 * rootFactory
	 */
	private ObjectFactory _rootFactory;

	/**
	 * @param project
	 *            project
	 * @param dmModel
	 *            dmModel
	 * @return SSPDocumentType
	 */
	@Override
	public SSPDocumentType getDmRootXmlModel(IPasProject project, DeviceManager dmModel) {

		// This must come first: setUpRootDocument, getDmRootDocName, getDmConfigDocName and the
		// converter registration all read the model from this field.
		_dmModel = dmModel;
		setUpRootDocument(project);
		// The root document always gets exactly one converter, for channel 1, whatever number of
		// channels the entity runs on.
		addDeviceManagerDocumentConverterInformation(_dmRootDoc, 1);

		return _dmRootDoc;
	}

	/**
	 * Builds the document into _dmRootDoc and returns the payload it filled; _dmModel must already
	 * be set, since nearly every value is read from its parent device.
	 */
	private SSPDMPROJECTROOT setUpRootDocument(IPasProject project) {

		// A new factory is made on each call; it creates the payload and every StringDC, INT32UDC
		// and INT64UDC below except the project name, which comes from BasicTypeFactory.
		_rootFactory = new ObjectFactory();
		// generate the DM root document
		_dmRootDoc = DocumentUtils.createNewDocument(DeviceManagerProperties.DM_ROOT_DOCUMENT_ROOT_INFO_NAME.trim(),
				DeviceManagerProperties.DM_ROOT_DOCUMENT_HEADER_BLOCK_INFO.trim(),
				DeviceManagerProperties.DM_ROOT_DOCUMENT_TYPE.trim(), getDmRootDocName(),
				DMRootDocumentVersion.V03.getVersion(),
				DeviceManagerProperties.DM_ROOT_DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());

		// Set dm project root xml model
		SSPDocumentContentAnyType docContent = _dmRootDoc.getDocumentContent().getDocumentContentAny();
		SSPDMPROJECTROOT sspDmProjRoot = _rootFactory.createSSPDMPROJECTROOT();
		// Every value in this document is marked ST, unlike the root-extend document, whose
		// payload and checksums use FS.
		sspDmProjRoot.setFsst(Fsst.ST.getName());
		docContent.setAny(sspDmProjRoot);

		// set sspdmprojectroot id
		sspDmProjRoot.setDMTypeID(
				DocumentUtils.createSSPIDTypeDC(DeviceManagerProperties.DM_ROOT_SSPDMPROJECTROOT_DM_TYPE_ID.trim(),
						SSPIDAlgorithmTypeEnumDC.BY_NAME,
						DocumentUtils.getMD5(DeviceManagerProperties.DM_ROOT_SSPDMPROJECTROOT_DM_TYPE_ID.trim()),
						Fsst.ST.getName()));

		// dm config document name
		String dmConfigDocName = getDmConfigDocName(project);

		// project root properties
		// project name
		String projectName = project.getModel().getName();
		sspDmProjRoot.setProjectName(BasicTypeFactory.getInstance().createStringDC(Fsst.ST.getName(), projectName));

		// project version
		String projectVersion = project.getProperty(IPasProject.Prop.VERSION);
		StringDC projectVersionStringDC = _rootFactory.createStringDC();
		projectVersionStringDC.setFsst(Fsst.ST.getName());
		projectVersionStringDC.setValue(projectVersion);
		sspDmProjRoot.setProjectVersion(projectVersionStringDC);

		// project build time
		BigInteger projectBuildTime = _dmModel.getParentDevice().getParentNetworkRuntime().getProjectBuildTime();
		// The build time is a BigInteger, so it goes into a 64-bit container rather than an
		// INT32UDC.
		INT64UDC projectBuildTimeINT64UDC = _rootFactory.createINT64UDC();
		projectBuildTimeINT64UDC.setFsst(Fsst.ST.getName());
		projectBuildTimeINT64UDC.setValue(projectBuildTime);
		sspDmProjRoot.setProjectBuildTime(projectBuildTimeINT64UDC);

		// S-Project-Checksum (S-Checksum)
		// INT32UDC
		INT32UDC projectFSChecksumStaticConfigurationInt32UDC = _rootFactory.createINT32UDC();
		projectFSChecksumStaticConfigurationInt32UDC.setFsst(Fsst.ST.getName());
		// This is the same project FS checksum that the root-extend document writes three times.
		projectFSChecksumStaticConfigurationInt32UDC
				.setValue(_dmModel.getParentDevice().getParentNetworkRuntime().getProjectFSChecksum());
		sspDmProjRoot.setProjectFSChecksumStaticConfiguration(projectFSChecksumStaticConfigurationInt32UDC);

		// device order number
		long orderNumber = _dmModel.getParentDevice().getDeviceOrderNumber();
		INT32UDC deviceOrderNumberInt32UDC = _rootFactory.createINT32UDC();
		deviceOrderNumberInt32UDC.setFsst(Fsst.ST.getName());
		deviceOrderNumberInt32UDC.setValue(orderNumber);
		sspDmProjRoot.setDeviceOrderNumber(deviceOrderNumberInt32UDC);

		// product class number
		long productClassNumber = _dmModel.getParentDevice().getProductClassType();
		INT32UDC productClassNumbInt32UDC = _rootFactory.createINT32UDC();
		productClassNumbInt32UDC.setFsst(Fsst.ST.getName());
		productClassNumbInt32UDC.setValue(productClassNumber);
		sspDmProjRoot.setProductClassNumber(productClassNumbInt32UDC);

		// License-Cetificate-Docref
		String licenseDocument = SspBuildSystemIdUtils.getLicenseDocumentName(projectName,
				_dmModel.getParentDevice().getDeviceName());
		List<SSPCHID> licenseCertificateCHIDList = new ArrayList<SSPCHID>();
		// The license reference carries a single CHID with id 0, derived by name from the MD5 of
		// the license document name.
		SSPCHID licenseChid = DocumentUtils.createSSPCHID(0, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(licenseDocument), Fsst.ST.getName());
		licenseCertificateCHIDList.add(licenseChid);

		SSPDocRefDC licenseCertificateDocument = DocumentUtils.createSSPDocRefDC(licenseDocument, DocumentUtils.ST,
				licenseCertificateCHIDList);
		sspDmProjRoot.setLicenseCertificateDocument(licenseCertificateDocument);

		// DM-Config-Docref
		List<SSPCHID> dmConfigDocRefCHIDList = new ArrayList<SSPCHID>();
		// Builds one CHID per channel with ids 1 to n, all BY_CONTENT and all with the same MD5 of
		// the config document name; with 2 channels the ids are 1 and 2, and with 0 the list is
		// empty.
		for (int i = 1; i <= _dmModel.getNumberOfChannelsEntityRunsOn(); i++) {
			SSPCHID dmConfigCHID = DocumentUtils.createSSPCHID(i, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
					DocumentUtils.getMD5(dmConfigDocName), Fsst.ST.getName());
			dmConfigDocRefCHIDList.add(dmConfigCHID);
		}

		SSPDocRefDC dmConfigDocRef = DocumentUtils.createSSPDocRefDC(dmConfigDocName, Fsst.ST.getName(),
				dmConfigDocRefCHIDList);
		sspDmProjRoot.setDMConfigID(dmConfigDocRef);

		// Firmware Information - VERSION/IntegrationSlice/Bugfix/Build/Release
		// Cycle

		// Firmware-Version-Beginning
		String firwareVersion = _dmModel.getParentDevice().getFirmwareInformation().getFirwareVersion();
		StringDC firmwareVersionStringDC = _rootFactory.createStringDC();
		firmwareVersionStringDC.setFsst(Fsst.ST.getName());
		firmwareVersionStringDC.setValue(firwareVersion);
		sspDmProjRoot.setFirmwareVersion(firmwareVersionStringDC);

		// Firmware-Version-Bugfix
		long bugFixNumber = _dmModel.getParentDevice().getFirmwareInformation().getBugFixNumber();
		INT32UDC bugFixNumberInt32UDC = _rootFactory.createINT32UDC();
		bugFixNumberInt32UDC.setFsst(Fsst.ST.getName());
		bugFixNumberInt32UDC.setValue(bugFixNumber);
		sspDmProjRoot.setBugfixNumber(bugFixNumberInt32UDC);

		// Firmware-Version-Build
		long buildNumber = _dmModel.getParentDevice().getFirmwareInformation().getBuildNumber();
		INT32UDC buildNumberInt32UDC = _rootFactory.createINT32UDC();
		buildNumberInt32UDC.setFsst(Fsst.ST.getName());
		buildNumberInt32UDC.setValue(buildNumber);
		sspDmProjRoot.setBuildNumber(buildNumberInt32UDC);

		// Firmware-Version-integration-Slice
		String integrationSlice = _dmModel.getParentDevice().getFirmwareInformation().getIntegrationSlice();
		StringDC integrationSliceStringDC = _rootFactory.createStringDC();
		integrationSliceStringDC.setFsst(Fsst.ST.getName());
		integrationSliceStringDC.setValue(integrationSlice);
		sspDmProjRoot.setIntegrationSlice(integrationSliceStringDC);

		// Firmware-Version-Release Cycle Number
		long releaseCycleNumber = _dmModel.getParentDevice().getFirmwareInformation().getReleaseCycleNumber();
		INT32UDC releaseCycleNumberInt32UDC = _rootFactory.createINT32UDC();
		releaseCycleNumberInt32UDC.setFsst(Fsst.ST.getName());
		releaseCycleNumberInt32UDC.setValue(releaseCycleNumber);
		sspDmProjRoot.setReleaseCycleNumber(releaseCycleNumberInt32UDC);

		// PAS-Version-Version
		String pasVersion = BuildVersionUtil.getVersionNumber();
		StringDC pasVersionStringDC = _rootFactory.createStringDC();
		pasVersionStringDC.setFsst(Fsst.ST.getName());
		pasVersionStringDC.setValue(pasVersion);
		sspDmProjRoot.setPasVersion(pasVersionStringDC);

		// PAS-Version-Build-Nummer
		String buildnr = BuildNumberUtil.getBuildNumber();

		// PAS-Version-Techn-Info
		String pasVer = BuildVersionUtil.getTechInfoVersion();

		StringDC pasReleaseStringDC = _rootFactory.createStringDC();
		pasReleaseStringDC.setFsst(Fsst.ST.getName());
		// The release string is the tech-info version followed directly by the build number with
		// no separator; tech info "X" and build "7" give "X7".
		pasReleaseStringDC.setValue(pasVer + buildnr);
		sspDmProjRoot.setPasRelease(pasReleaseStringDC);

		return sspDmProjRoot;
	}

	/**
	 * Registers one document converter per channel for the given document.
	 */
	private void addDeviceManagerDocumentConverterInformation(SSPDocumentType dmRootDoc,
			int numberOfChannelsEntityRunsOn) {
		List<ConverterInformation> listOfConverters = new ArrayList<ConverterInformation>();

		// The name is read back from the finished document and used as the key for registration at
		// the end.
		String documentName = DocumentUtils.getDocumentName(dmRootDoc);

		Fsst fsst = null;
		SystemEntityType systemEntityType = _dmModel.getSystemEntityType();

		// Only the ST entity type yields ST converters; every other value, null included, yields
		// FS.
		if (systemEntityType == SystemEntityType.ST) {
			fsst = Fsst.ST;
		} else {
			fsst = Fsst.FS;
		}
		// Called with 1 from getDmRootXmlModel, so the loop runs once, with i = 1.
		for (int i = 1; i <= numberOfChannelsEntityRunsOn; i++) {
			// These values do not depend on i and are read again on every pass.
			String documentConverterDocumentType = DocumentUtils.getDocumentType(dmRootDoc);
			PilzDevice pilzDevice = _dmModel.getParentDevice();

			String deviceOrdNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());
			// The long release cycle number is narrowed to int by the cast for the converter-name
			// helper.
			int releaseCycle = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();

			String converterName = RuntimeUtils.getDocumentConverterName(deviceOrdNumber, releaseCycle,
					_dmModel.getEntityName(), documentConverterDocumentType, i);
			ConverterInformation converterInformation = new ConverterInformation(i, fsst, converterName);
			listOfConverters.add(converterInformation);
		}

		// The converter map is obtained by the parent device name, and this list is stored under
		// the document name read above.
		DocumentConverterMapUtil documentConverterMapUtil = DocumentConverterMapUtil
				.getInstance(_dmModel.getParentDevice().getDeviceName());
		documentConverterMapUtil.addDcoumentConverterMap(documentName, listOfConverters);

	}

	/**
	 * Returns the name of dm config document
	 * 
	 * @param project
	 *            project
	 * @return The name of dm config document
	 */
	private String getDmConfigDocName(IPasProject project) {
		// The name depends on both the project and device names; it feeds the DM config reference
		// and its CHID hashes.
		return SspBuildSystemIdUtils.getDmConfigDocName(project.getModel().getName(),
				_dmModel.getParentDevice().getDeviceName());
	}

	/**
	 * This method provides the name of the DM-ROOT DOCUMENT
	 * 
	 * @return The name of DM-ROOT DOCUMENT
	 */
	private String getDmRootDocName() {
		// Unlike the config and license document names, this name depends only on the device name.
		return SspBuildSystemIdUtils.getDmRootDocName(_dmModel.getParentDevice().getDeviceName());
	}
}
