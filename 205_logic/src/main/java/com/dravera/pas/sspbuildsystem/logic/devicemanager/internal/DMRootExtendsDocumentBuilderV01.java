/*
 * Builds the V01 device manager root-extend document for one device and registers its document
 * converters. getDmRootExtendXmlModel creates the document shell and attaches an SSPDMRootExtend
 * payload marked FS. It fills three checksum entries on that payload, then passes the document to
 * addDeviceManagerDocumentConverterInformation. That method records one ConverterInformation per
 * channel in the DocumentConverterMapUtil instance obtained for the parent device's name. Document
 * and converter names are derived from the project name, device name, device order number,
 * firmware release cycle and entity name.
 */
package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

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
import com.dravera.pas.sspbuildsystem.safetylooplogic.version.DMRootExtendDocumentVersion;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.dm.projectroot.extend.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.projectroot.extend.SSPDMRootExtend;

import java.util.ArrayList;
import java.util.List;

public class DMRootExtendsDocumentBuilderV01 implements IDMRootExtendXmlDocumentBuilder {

	@Override
	public SSPDocumentType getDmRootExtendXmlModel(IPasProject project,
			DeviceManager dmModel) {
		
		ObjectFactory dmRootExtendFactory = new ObjectFactory();
		String devicename = dmModel.getParentDevice().getDeviceName();
		// The name is built from the project model name and the parent device name; the converter
		// registration below reads it back from the document through
		// DocumentUtils.getDocumentName.
		String documentName = SspBuildSystemIdUtils.getDMProjectRootExtendDocumentName(project.getModel().getName(), devicename);
		
		// Uses the same root-info, header and content-root constants as the DM root document; the
		// extend type constant, this name and the V01 version are what set this document apart.
		SSPDocumentType dmRootExtendDoc = DocumentUtils.createNewDocument(
				DeviceManagerProperties.DM_ROOT_DOCUMENT_ROOT_INFO_NAME.trim(), 
				DeviceManagerProperties.DM_ROOT_DOCUMENT_HEADER_BLOCK_INFO.trim(), 
				DeviceManagerProperties.DM_ROOT_EXTEND_DOCUMENT_TYPE.trim(), 
				documentName, 
				DMRootExtendDocumentVersion.V01.getVersion(), 
				DeviceManagerProperties.DM_ROOT_DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());
		
		SSPDMRootExtend dmRootExtendXmlModel = dmRootExtendFactory.createSSPDMRootExtend();
		// The payload is always marked FS, whatever the entity type, while the converters
		// registered below take ST or FS from the device manager's entity type.
		dmRootExtendXmlModel.setFsst(Fsst.FS.getName());
		dmRootExtendDoc.getDocumentContent().getDocumentContentAny().setAny(dmRootExtendXmlModel);
		
		// all three checksum entries carry the project FS checksum
		
		INT32UDC projectFSChecksumStaticConfigurationInt32UDC = dmRootExtendFactory.createINT32UDC();
		projectFSChecksumStaticConfigurationInt32UDC.setFsst(Fsst.FS.getName());
		// The value is read from the network runtime that owns the parent device; each of the
		// three entries reads it again from that same source.
		projectFSChecksumStaticConfigurationInt32UDC.setValue(dmModel.getParentDevice().getParentNetworkRuntime().getProjectFSChecksum());
		dmRootExtendXmlModel.setProjectFSChecksumStaticConfiguration(projectFSChecksumStaticConfigurationInt32UDC);
		
		
		 INT32UDC applicationParametersProjectFSChecksumInt32UDC = dmRootExtendFactory.createINT32UDC();
		 applicationParametersProjectFSChecksumInt32UDC.setFsst(Fsst.FS.getName());
		 applicationParametersProjectFSChecksumInt32UDC.setValue(dmModel.getParentDevice().getParentNetworkRuntime().getProjectFSChecksum());
		dmRootExtendXmlModel.setApplicationParametersProjectFSChecksum(applicationParametersProjectFSChecksumInt32UDC);

		
		 INT32UDC projectFSChecksumWithoutApplicationParametersInt32UDC = dmRootExtendFactory.createINT32UDC();
		 projectFSChecksumWithoutApplicationParametersInt32UDC.setFsst(Fsst.FS.getName());
		 projectFSChecksumWithoutApplicationParametersInt32UDC.setValue(dmModel.getParentDevice().getParentNetworkRuntime().getProjectFSChecksum());
		dmRootExtendXmlModel.setProjectFSChecksumWithoutApplicationParameters(projectFSChecksumWithoutApplicationParametersInt32UDC);

		
		dmModel.getSystemEntityType();
		
		// The channel count comes from the model here, whereas the root document builder always
		// passes 1.
		addDeviceManagerDocumentConverterInformation(dmModel, dmRootExtendDoc, dmModel.getNumberOfChannelsEntityRunsOn());

		return dmRootExtendDoc;
	}
		
	/**
	 * Registers one document converter per channel for the given document.
	 */
	private void addDeviceManagerDocumentConverterInformation(DeviceManager dmModel, SSPDocumentType dmRootExtendDoc,
			 int numberOfChannelsEntityRunsOn) {
		List<ConverterInformation> listOfConverters = new ArrayList<ConverterInformation>();  
		
		// Only the ST entity type gives ST converters; every other type, null included, falls
		// through to FS.
		Fsst fsst = null;
		SystemEntityType systemEntityType = dmModel.getSystemEntityType();

		if (systemEntityType == SystemEntityType.ST) {
			fsst = Fsst.ST;
		} else {
			fsst = Fsst.FS;
		}
		
		// The document type, device, order number and release cycle do not depend on the channel,
		// so they are read once before the loop.
		String documentConverterDocumentType = DocumentUtils.getDocumentType(dmRootExtendDoc);
		PilzDevice pilzDevice = dmModel.getParentDevice();

		String deviceOrdNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());
		// The long release cycle number is narrowed to int by the cast, because the converter-name
		// helper takes an int.
		int releaseCycle = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
		// Channels are numbered from 1: with 2 channels the list gets entries for channels 1 and
		// 2; with 0 or fewer the loop does not run and an empty list is still registered.
		for (int i = 1; i <= numberOfChannelsEntityRunsOn; i++) {
			String converterName = RuntimeUtils.getDocumentConverterName(
					deviceOrdNumber, releaseCycle,
					dmModel.getEntityName(), documentConverterDocumentType,i);
			ConverterInformation converterInformation = new ConverterInformation(i, fsst,
					converterName);
			listOfConverters.add(converterInformation);
		}
		// The map holder is obtained by the parent device name, and the list is stored under this
		// document's name.
		DocumentConverterMapUtil documentConverterMapUtil = DocumentConverterMapUtil.getInstance(pilzDevice.getDeviceName());
		documentConverterMapUtil.addDcoumentConverterMap(DocumentUtils.getDocumentName(dmRootExtendDoc), listOfConverters);
		
	}

	

}
