/*
 * Builds the SSP XML documents for a visualization runtime: a GNS document, an OPC base document,
 * one file document per visu file, a config document and a device application document. Every name
 * comes from getVisuConfigDocName or getVisuDeviceApplicationDocName, so the names used in
 * references match the names of the documents they point at. buildVisuConfig reads the header
 * names of the base, GNS and zip documents, so those must be built first. buildDeviceApplication
 * points at the config document by recomputing its name rather than taking it as input.
 */
package com.dravera.pas.visu.runtime.builder.provider;

import com.dravera.pas.monitoring.common.builder.GNSBuilderV0;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.visu.runtime.builder.utils.VisuBuildUtils;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuEntity;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuFile;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC.SSPCHID;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.opc.base.DeviceInfo;
import com.dravera.ssp.xmlmodel.opc.base.OPCBase;
import com.dravera.ssp.xmlmodel.opc.base.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.vis.config.VisConfig;
import com.dravera.ssp.xmlmodel.v1.vis.file.VisFile;

import java.util.ArrayList;
import java.util.List;

public class XMLDocumentGenerator {
	
	private static final String OPC_BASE_DOCUMENT_NAME = "ssp.platform.sw_domain::opc.base.v1";												
	/**
	 * Value set as fsst on each node and StringDC built here.
	 */
	private static final String ST = "st"; 
	
	
	/**
	 * Passed to createNewDocument for the GNS, base and device application documents; VISU_VALUE
	 * goes to the config and file documents.
	 */
	private static final String VALUE = "0.1";
	private static final String VISU_VALUE = "1.0";
	
	/**
	 * Names the document "...:<device>.myvisu.gns" after the parent device. GNSBuilderV0, seeded
	 * with all of the entity's devices, then writes the content into the new document, using the
	 * project of the parent device.
	 */
	protected SSPDocumentType buildGNS(VisuEntity entity){
		SSPDocumentType gnsDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1","ssp.platform.sw_domain::opc.gns.v1", 
				getVisuConfigDocName(entity.getParentDevice().getDeviceName(), "gns"), 
				VALUE, "ssp.platform.sw_domain::pst.document.content.v1");
		GNSBuilderV0 builder = new GNSBuilderV0(entity.getDevices());
		builder.generateGnsDoc(PlatformLogicPlugin.getProjectManager().getPasProject(entity.getParentDevice()), gnsDocument, entity.getParentDevice());
		return gnsDocument;
	}
	
	
	
	/**
	 * The entity must be a VisuEntity, or the cast in the loop fails.
	 */
	protected SSPDocumentType buildOpcBase(ISystemEntity entity){
		String stTag = "st";
		String projectName = VisuBuildUtils.getProjectName();
		
		ObjectFactory baseFactory = new ObjectFactory();
		    	   
    	OPCBase base = baseFactory.createOPCBase();
    	
    	DeviceInfo devInfo = baseFactory.createDeviceInfo();
    	devInfo.setFsst(stTag);
    	
    	
    	// One Device entry per device. Example: device "D1" gets CRC id
    	// "pss4000.net::D1.Device.DeviceProject.ChecksumFS". Both CRC values are the string "0",
    	// and every device shares the same project-wide overall CRC id.
    	for (PilzDevice pilzDevice : ((VisuEntity) entity).getDevices()) {
    		DeviceInfo.Device device = baseFactory.createDeviceInfoDevice();
        	device.setFsst(stTag);
        	device.setOverallCrcID(createSTStringDC("prj::"
					+ projectName
					+ ".ProjectInformation.ChecksumFSProject", baseFactory));
        	device.setDeviceCrc(createSTStringDC("0", baseFactory));
        	device.setDeviceCrcID(createSTStringDC("pss4000.net::"
					+ pilzDevice.getDeviceName()
					+ ".Device.DeviceProject.ChecksumFS", baseFactory));
        	device.setOverallCrc(createSTStringDC("0", baseFactory));
        	devInfo.getDevice().add(device);
    	}

    	base.setFsst(stTag);
    	base.setDeviceInfo(devInfo);
    	base.setSSPProjName(createSTStringDC(projectName, baseFactory));
    	SSPDocumentType doc = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::opc.base.v1",
				getVisuConfigDocName(entity.getParentDevice().getDeviceName(), "base"),
				VALUE,
				"ssp.platform.sw_domain::pst.document.content.v1");
		// The OPC base object becomes the document content only after the document is created,
		// because the document needs the name built above.
		doc.getDocumentContent().getDocumentContentAny().setAny(base);
		return doc;
	}	
	
	/**
	 * Wraps a string in a StringDC tagged with the "st" fsst; used for each CRC field and for the
	 * project name.
	 */
	private StringDC createSTStringDC(String name, ObjectFactory factory) {
		StringDC ret = factory.createStringDC();
		ret.setValue(name);
		ret.setFsst(ST);
		return ret;
	}
	
	
	/**
	 * Produces the document named "...:<device>.myvisu" with no suffix. That is the name
	 * buildDeviceApplication references.
	 */
	protected SSPDocumentType buildVisuConfig(ISystemEntity entity, SSPDocumentType visuZip, SSPDocumentType gns, SSPDocumentType base, List<SSPDocumentType> files, List<VisuFile> originalFiles) {
		SSPDocumentType visuConfigDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", "ssp.platform.sw_domain::vis.doctype.config.v1",
				getVisuConfigDocName(entity.getParentDevice().getDeviceName(), null), 
				VISU_VALUE, "ssp.platform.sw_domain::pst.document.content.v1");
		com.dravera.ssp.xmlmodel.v1.vis.config.ObjectFactory visConfigFactory = new com.dravera.ssp.xmlmodel.v1.vis.config.ObjectFactory();

		VisConfig config = visConfigFactory.createVisConfig();

		config.setFsst(ST);

		DocListTypeDC docs = visConfigFactory.createDocListTypeDC();
		docs.setFsst(ST);

		SSPDocRefDC docID = null;
		List<SSPCHID> vWatchChids = new ArrayList<SSPCHID>();
		
		// Each reference carries one CHID with id 1. Its value is the MD5 of the referenced
		// document's name as returned by getMD5, not of its content.
		SSPCHID psDocChid = DocumentUtils.createSSPCHID( 1L, SSPIDAlgorithmTypeEnumDC.BY_CONTENT, DocumentUtils.getMD5(base.getDocumentHeader().getDocumentName()), Fsst.ST.getName());
		vWatchChids.add(psDocChid);
		docID = DocumentUtils.createSSPDocRefDC(base.getDocumentHeader().getDocumentName(), DocumentUtils.ST, vWatchChids);
		// References are added in the fixed order base, GNS, zip.
		docs.getTDocumentID().add(docID);
		
		vWatchChids = new ArrayList<SSPCHID>();
		psDocChid = DocumentUtils.createSSPCHID( 1L, SSPIDAlgorithmTypeEnumDC.BY_CONTENT, DocumentUtils.getMD5(gns.getDocumentHeader().getDocumentName()), Fsst.ST.getName());
		vWatchChids.add(psDocChid);
		docID = DocumentUtils.createSSPDocRefDC(gns.getDocumentHeader().getDocumentName(), DocumentUtils.ST, vWatchChids);
		docs.getTDocumentID().add(docID);

		vWatchChids = new ArrayList<SSPCHID>();
		psDocChid = DocumentUtils.createSSPCHID( 1L, SSPIDAlgorithmTypeEnumDC.BY_CONTENT, DocumentUtils.getMD5(visuZip.getDocumentHeader().getDocumentName()), Fsst.ST.getName());
		vWatchChids.add(psDocChid);
		docID = DocumentUtils.createSSPDocRefDC(visuZip.getDocumentHeader().getDocumentName(), DocumentUtils.ST, vWatchChids);
		docs.getTDocumentID().add(docID);

		config.setTDocList(docs);

		visuConfigDocument.getDocumentContent().getDocumentContentAny().setAny(config);
		return visuConfigDocument;
	}
	
	/**
	 * Stores the file's bytes as lowercase hex text inside a vis file document. The document is
	 * named after the file, with its dots turned into underscores.
	 */
	protected SSPDocumentType buildVisuFile(ISystemEntity entity, VisuFile file){
		String filename = file.getName();
		// Example: "logo.png" gives the extension ".png", which replace() turns into "logo_png".
		// Because replace() changes every occurrence, "a.png.png" becomes "a_png_png". A name
		// ending in "." becomes a name with every dot replaced by "_". A name with no dot stays
		// unchanged.
		int dotIndex = filename.lastIndexOf('.');
		if (dotIndex >= 0) {
			String ext = filename.substring(dotIndex);
			filename = filename.replace(ext, "_"+ext.substring(1));
		}
		
		SSPDocumentType visuFileDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", "ssp.platform.sw_domain::vis.doctype.file.v1",
				getVisuConfigDocName(entity.getParentDevice().getDeviceName(), filename), 
				VISU_VALUE, "ssp.platform.sw_domain::pst.document.content.v1");

		com.dravera.ssp.xmlmodel.v1.vis.file.ObjectFactory visFileFactory = new com.dravera.ssp.xmlmodel.v1.vis.file.ObjectFactory();

		VisFile visFile = visFileFactory.createVisFile();
		visFile.setFsst(ST);
		// The hex text is cut into 64-character lines joined by "\n". Every 64 full lines (2048
		// bytes) become one StringDC entry. The rest, ending in a last line without a newline,
		// forms the final entry.
		StringBuffer sb = new StringBuffer();
		byte[] byteArray = file.getContents();
		int lineLength = 64;
		String newLine = "\n";
		String fullhex = convertToHex(byteArray);
		int size = fullhex.length();
		int lineCount = 0;
		int i = 0;
		// hex lines of lineLength chars, flushed into a content entry every lineLength lines
		while(i < size){
			if(i + lineLength < size){
				sb.append(fullhex.substring(i, i + lineLength));
				sb.append(newLine);
				if(++lineCount == lineLength){
					lineCount = 0;
					StringDC dcStr = new StringDC();
					dcStr.setValue(sb.toString());
					dcStr.setFsst(ST);
					visFile.getFileContent().add(dcStr);
					sb = new StringBuffer();
				}
				i += lineLength;
			}else{
				// Both branches add the same remainder as the final entry. The equal case is a
				// last line of exactly 64 chars.
				if(i + lineLength == size){
					sb.append(fullhex.substring(i));
					StringDC dcStr = new StringDC();
					dcStr.setValue(sb.toString());
					dcStr.setFsst(ST);
					visFile.getFileContent().add(dcStr);
				}else{
					sb.append(fullhex.substring(i));
					StringDC dcStr = new StringDC();
					dcStr.setValue(sb.toString());
					dcStr.setFsst(ST);
					visFile.getFileContent().add(dcStr);
				}
				break;
			}
		}
		visuFileDocument.getDocumentContent().getDocumentContentAny().setAny(visFile);
		
		return visuFileDocument;
	}
	
	/**
	 * Writes two lowercase hex digits per byte, high nibble first. The do-while runs twice because
	 * two_halfs goes from 0 to 1. Example: byte 0xA3 (-93): sign-extended >>> 4 then & 0x0F gives
	 * 10, so 'a', then 3, so '3'.
	 */
	private String convertToHex(byte []data){ 
		StringBuffer buf = new StringBuffer(); 
		for (byte element : data) {           
			int halfbyte = element >>> 4 & 0x0F;
			int two_halfs = 0; 
			do {
				if (0 <= halfbyte && halfbyte <= 9) { 
					buf.append( (char) ('0' + halfbyte));
				} else { 
					buf.append( (char) ('a' + (halfbyte - 10))); 
				} 
				halfbyte = element & 0x0F; 
			} while(two_halfs++ < 1);         
		} 
		return buf.toString(); 
	} 	
	
	/**
	 * The application name is fixed to "myvisu". The config document reference uses the name
	 * buildVisuConfig gives its document, with id 1 and BY_CONTENT.
	 */
	protected SSPDocumentType buildDeviceApplication(ISystemEntity entity, PilzDevice device){
		String configDocName = getVisuConfigDocName(entity.getParentDevice().getDeviceName(), null);
		String deviceName = device.getDeviceName();
		String applicationName = "myvisu";
		SSPDocumentType runtimeDeviceApplication = DocumentUtils.createNewDeviceApplicationDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::sfw.dab.config.v1",
				getVisuDeviceApplicationDocName(deviceName, applicationName).toLowerCase(),
				VALUE,
				"ssp.platform.sw_domain::pst.document.content.v1",
				1L,
				entity,
				configDocName,
				SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
		return runtimeDeviceApplication;
	}

	/**
	 * Gets the {@code DeviceApplication} document name.
	 * <p>
	 * with the pattern:
	 * {@code "prj::"<}{@linkplain VisuBuildUtils#getProjectName() projectname}{@code >".config_doc_rts:"<}deviceName{@code >"."<}applicationName{@code >".deviceapplication"}<br />
	 *  <i>example</i>: {@code "prj::testproject.config_doc_rts:PSS1000_1.myvisu.deviceapplication"}.
	 * </p>
	 * 
	 * @param deviceName the name of the {@link PilzDevice} for which the visualization should work
	 * @param applicationName the name of the application
	 * @return the {@code DeviceApplicationDocument} name
	 */
	private String getVisuDeviceApplicationDocName(String deviceName, String applicationName) {
		String projectName = VisuBuildUtils.getProjectName();
		// Lowercases only the project name; buildDeviceApplication then lowercases the whole
		// result again.
		String name =  "prj::" + projectName.toLowerCase() + ".config_doc_rts:" + deviceName + "." + applicationName + ".deviceapplication";
		return name;
	}	
	
	
	/**
	 * Gets the visualization configuration document name with the pattern:
	 * {@code "prj::"<}{@linkplain VisuBuildUtils#getProjectName() projectname}{@code >".config_doc_rts:"<}deviceName{@code >".myvisu"}, 
	 * followed by {@code "."<}type{@code >} if a type is given<br />
	 *  <i>example</i>: {@code "prj::testproject.config_doc_rts:PSS1000_1.myvisu.gns"}
	 * 
	 * @param deviceName the name of the {@link PilzDevice} for which the visualization should work
	 * @param type the document type suffix, or {@code null} for none
	 * @return the configuration document name
	 */
	private String getVisuConfigDocName(String deviceName, String type) {
		// The project name is used as returned, without lowercasing.
		String projectName =VisuBuildUtils.getProjectName();
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("prj::");
		strBuff.append(projectName);
		strBuff.append(".config_doc_rts:");
		strBuff.append(deviceName);
		// A null type gives a name ending in ".myvisu", which is used for the config document. Any
		// other type adds ".<type>", for example ".gns", ".base" or a rewritten file name.
		if(type != null){
			strBuff.append(".myvisu.");
			strBuff.append(type);
		}else{
			strBuff.append(".myvisu");
		}
		return strBuff.toString();
	}	
	
	
}
