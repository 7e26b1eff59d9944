/*
 * Builds and reads trees of JAXB-generated SSP document objects and turns finished documents into
 * XML text. Small factory helpers each build one identifier element from a name, an algorithm, an
 * MD5 digest and FSST tags. createNewDocument combines them into a root block, a header and an
 * empty content block, and createNewDeviceApplicationDocument fills that content with a
 * DAConfCommon payload taken from a system entity and its channels. parseDeviceApplicationDocument
 * walks such a payload back into the entity's model, rebuilding the channel list first so that the
 * later per-channel steps can index into it, and appends the values it reads to a shared static
 * buffer. toXMLStr marshals a document through a cached JAXBContext.
 */
package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.sspbuildsystem.logic.converter.JAXBContextCache;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.BlockInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeEnumDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC.SSPCHID;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.da.config.common.DAConfCommon;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.apache.log4j.Logger;

/**
 * Every member is static; the only state kept between calls is the crcCollector buffer and the
 * lazily created logger.
 */
public class DocumentUtils
{
	public static final String ALGORITHM_BY_NAME = "BY_NAME";
	public static final String ALGORITHM_BY_CONTENT = "BY_CONTENT";
	public static final String ALGORITHM_BY_SIGNATURE = "BY_SIGNATURE";
	/**
	 * Both values are read from the Fsst enum when the class loads. ST is the FSST that every
	 * element of a device application document and of a data broker reference receives.
	 */
	public static final String FS = Fsst.FS.getName();
	public static final String ST = Fsst.ST.getName();
	public static final String CHANNEL_ONE_SUFFIX = ".channel_a";
	public static final String CHANNEL_TWO_SUFFIX = ".channel_b";
	
	//root, header and content block names
	public static final String DOCUMENT_ROOT_INFO_NAME = "ssp.platform.sw_domain::pst.document.v1";
	public static final String DOCUMENT_HEADER_BLOCK_INFO = "ssp.platform.sw_domain::pst.document.header.v1";
	public static final String DOCUMENT_CONTENT_ROOT_INFO_NAME =  "ssp.platform.sw_domain::pst.document.content.v1";
	
	/**
	 * A new builder is assigned at the start of each parseDeviceApplicationDocument call, and the
	 * parse helpers append to it, so they depend on that call having run first. Because the field
	 * is static, its contents are shared by every caller of this class.
	 */
	private static StringBuilder crcCollector;

	private static Logger logger = null;

	/**
	 * @return the logger
	 */
	private static Logger getLogger()
	{
		// The logger is created on first use and reused by later calls.
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(DocumentUtils.class);
		}
		return logger;
	}

	/**
	 * Builds the header-side (DH) identifier from a name, an algorithm enum wrapped in its own
	 * element, and a digest. The caller computes the digest itself, and createNewDocument does so
	 * with getMD5 on the same name.
	 */
	public static SSPIDTypeDH createSSPIDTypeDH(String blockId,SSPIDAlgorithmTypeEnumDH byName, byte[] md5) {
		ObjectFactory basicDHFactory=new ObjectFactory();
		SSPIDTypeDH sspidType = basicDHFactory.createSSPIDTypeDH();
		sspidType.setSSPIDName(blockId);
		SSPIDAlgorithmTypeDH sspIDAlgorithmType=basicDHFactory.createSSPIDAlgorithmTypeDH();
		sspIDAlgorithmType.setValue(byName);
		sspidType.setSSPIDAlgorithm(sspIDAlgorithmType);
		sspidType.setSSPIDMD5(md5);
		return sspidType;
	}
	
	/**
	 * Pairs an identifier with a block version; createNewDocument uses it for the root, header and
	 * content-root blocks.
	 */
	public static BlockInfoTypeDH createBlockInfoTypeDH(SSPIDTypeDH sspIDType, long version){
		ObjectFactory basicDHFactory=new ObjectFactory();
		BlockInfoTypeDH blockInfoType=basicDHFactory.createBlockInfoTypeDH();
		blockInfoType.setBlockID(sspIDType);
		blockInfoType.setBlockVersion(version);
		return blockInfoType;
		
	}
	
	/**
	 * Short form that puts the single elementFSST on the identifier, its name, its algorithm and
	 * its digest, and passes the algorithm reference object on as the idref.
	 */
	public static SSPIDTypeDC createSSPIDTypeDC(String sspidName,SSPIDAlgorithmTypeEnumDC byCotent,Object sspIDAlgorithmType,byte[] sspidMD5, final String elementFSST){
		return createSSPIDTypeDC(elementFSST, sspidName, elementFSST, 
								 byCotent, elementFSST, sspIDAlgorithmType, sspidMD5, elementFSST);
	}
	
	/**
	 * Same as the form above, but no idref is set, so the algorithm element carries only its enum
	 * value.
	 */
	public static SSPIDTypeDC createSSPIDTypeDC(String sspidName, SSPIDAlgorithmTypeEnumDC byCotent,byte[] sspidMD5, final String elementFSST){
		return createSSPIDTypeDC(elementFSST, sspidName, elementFSST, byCotent, elementFSST, sspidMD5, elementFSST); 
	}

	/**
	 * 
	 * @param sspidTypeFSST - FSST for the generated SSPIDTypeDC
	 * @param sspidName
	 * @param sspidNameFSST
	 * @param byCotent
	 * @param sspIDAlgorithmTypeFSST
	 * @param sspIDAlgorithmType
	 * @param sspidMD5
	 * @param sspidMD5FSST
	 * @return
	 */
	public static SSPIDTypeDC createSSPIDTypeDC(String sspidTypeFSST, String sspidName, String sspidNameFSST,SSPIDAlgorithmTypeEnumDC byCotent, String sspIDAlgorithmTypeFSST, Object sspIDAlgorithmType, byte[] sspidMD5, String sspidMD5FSST){
		// Each call creates a new project-root factory. The result nests three parts, the name
		// string, the algorithm element and the digest element, and each part gets its own FSST
		// argument.
		com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory projectRootFactory=new com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory();
		SSPIDTypeDC sspidTypeDC=projectRootFactory.createSSPIDTypeDC();
		sspidTypeDC.setFsst(sspidTypeFSST);
		sspidTypeDC.setSSPIDName(BasicTypeFactory.getInstance().createStringDC(sspidNameFSST, sspidName));
		SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC=projectRootFactory.createSSPIDAlgorithmTypeDC();
		sspidAlgorithmTypeDC.setFsst(sspIDAlgorithmTypeFSST);
		sspidAlgorithmTypeDC.setValue(byCotent);
		// Callers in this class, such as createNewDeviceApplicationDocument, pass null here.
		sspidAlgorithmTypeDC.setIdref(sspIDAlgorithmType);
		sspidTypeDC.setSSPIDAlgorithm(sspidAlgorithmTypeDC);
		SSPTSSPIDDC ssptSSPIDType=projectRootFactory.createSSPTSSPIDDC();

		ssptSSPIDType.setValue(sspidMD5);
		ssptSSPIDType.setFsst(sspidMD5FSST);
		sspidTypeDC.setSSPIDMD5(ssptSSPIDType);
		return sspidTypeDC;
	}
	
	/**
	 * 
	 * @param sspidTypeFSST - FSST for the generated SSPIDTypeDC
	 * @param sspidName
	 * @param sspidNameFSST
	 * @param byCotent
	 * @param sspIDAlgorithmTypeFSST
	 * @param sspidMD5
	 * @param ssptSSPIDTypeFSST
	 * @return
	 */
	public static SSPIDTypeDC createSSPIDTypeDC(String sspidTypeFSST, 
											    String sspidName, 
											    String sspidNameFSST,
											    SSPIDAlgorithmTypeEnumDC byCotent, 
											    String sspIDAlgorithmTypeFSST, 
											    byte[] sspidMD5,
											    String ssptSSPIDTypeFSST){
		// Matches the eight-argument form except that no idref is set; the last argument tags the
		// digest element.
		com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory projectRootFactory=new com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory();
		SSPIDTypeDC sspidTypeDC=projectRootFactory.createSSPIDTypeDC();
		sspidTypeDC.setFsst(sspidTypeFSST);
		sspidTypeDC.setSSPIDName(BasicTypeFactory.getInstance().createStringDC(sspidNameFSST, sspidName));
		SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC=projectRootFactory.createSSPIDAlgorithmTypeDC();
		sspidAlgorithmTypeDC.setFsst(sspIDAlgorithmTypeFSST);
		sspidAlgorithmTypeDC.setValue(byCotent);
		sspidTypeDC.setSSPIDAlgorithm(sspidAlgorithmTypeDC);
		SSPTSSPIDDC ssptSSPIDType=projectRootFactory.createSSPTSSPIDDC();

		ssptSSPIDType.setValue(sspidMD5);
		ssptSSPIDType.setFsst(ssptSSPIDTypeFSST);
		sspidTypeDC.setSSPIDMD5(ssptSSPIDType);
		return sspidTypeDC;
	}
	
	/**
	 * Short form in which one elementFSST tags the channel element, its name, its algorithm and
	 * its digest. In this class's callers the id is the 1-based channel number.
	 */
	public static SSPIDChannelType createSSPIDChannelType(long id, String sspIdChannelName, SSPIDAlgorithmTypeEnumDC algorithmType, String sspIdAlgorithmId, byte[] fsest, final String elementFSST){
		return createSSPIDChannelType(id, elementFSST, sspIdChannelName, elementFSST, algorithmType, elementFSST, sspIdAlgorithmId, fsest, elementFSST);
	}
	
	/**
	 * 
	 * @param channelId
	 * @param channelIdFSST - FSST for the generated SSPIDChannelType
	 * @param sspIdChannelName
	 * @param sspIdChannelNameFSST
	 * @param algorithmType
	 * @param algorithmTypeFSST
	 * @param sspIdAlgorithmId
	 * @param fsest
	 * @param sspIDMD5FSST
	 * @return
	 */
	public static SSPIDChannelType createSSPIDChannelType(long channelId, 
														  String channelIdFSST,
														  String sspIdChannelName, 
														  String sspIdChannelNameFSST, 
														  SSPIDAlgorithmTypeEnumDC algorithmType, 
														  String algorithmTypeFSST, 
														  String sspIdAlgorithmId, 
														  byte[] fsest, 
														  String sspIDMD5FSST)
	{
		com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory projectRootFactory=new com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory();
		SSPIDChannelType sspidChannelType=projectRootFactory.createSSPIDChannelType();
		// The chid marks the channel the entry belongs to, but parseDeviceApplicationDocument
		// matches entries to channels by list position, not by this number.
		sspidChannelType.setChid(channelId);
		sspidChannelType.setFsst(channelIdFSST);
		sspidChannelType.setSSPIDName(BasicTypeFactory.getInstance().createStringDC(sspIdChannelNameFSST, sspIdChannelName));
		SSPIDAlgorithmTypeDC sspIDAlgorithmTypeDC=projectRootFactory.createSSPIDAlgorithmTypeDC();
		sspIDAlgorithmTypeDC.setFsst(algorithmTypeFSST);
		sspIDAlgorithmTypeDC.setValue(algorithmType);
		// sspIdAlgorithmId is stored as the idref; the callers in this class pass null.
		sspIDAlgorithmTypeDC.setIdref(sspIdAlgorithmId);
		sspidChannelType.setSSPIDAlgorithm(sspIDAlgorithmTypeDC);
		SSPTSSPIDDC ssptSSPIDDC=projectRootFactory.createSSPTSSPIDDC();
		ssptSSPIDDC.setValue(fsest);
		ssptSSPIDDC.setFsst(sspIDMD5FSST);
		sspidChannelType.setSSPIDMD5(ssptSSPIDDC);
		return sspidChannelType;
	}
	/**
	 * 
	 * @param documentRootInfoBlockID
	 * @param headerInfoBlockID
	 * @param documentTypeID
	 * @param documentName
	 * @param documentVersion
	 * @param contentRootInfoBlockID
	 * @param documentRootInfoBlockIDVersion
	 * @param documentHeaderInfoBlockIDVersion
	 * @param contentRootInfoBlockIDVersion
	 * @return
	 */
	public static SSPDocumentType createNewDocument(String documentRootInfoBlockID,
													String headerInfoBlockID,
													String documentTypeID,
													String documentName,
													String documentVersion,
													String contentRootInfoBlockID,
													long documentRootInfoBlockIDVersion,
													long documentHeaderInfoBlockIDVersion,
													long contentRootInfoBlockIDVersion){
		
		ObjectFactory objectFactory = new ObjectFactory();
		// The three blocks are built in order: root, header, content. Each block ID is hashed
		// BY_NAME, meaning its MD5 is computed from the ID string itself with getMD5.
		SSPDocumentType sspDocumentType = objectFactory.createSSPDocumentType();
		//Root
		SSPIDTypeDH sspidRootInfo = createSSPIDTypeDH(documentRootInfoBlockID, SSPIDAlgorithmTypeEnumDH.BY_NAME, getMD5(documentRootInfoBlockID));
		BlockInfoTypeDH blockInfoTypeDH = createBlockInfoTypeDH(sspidRootInfo, documentRootInfoBlockIDVersion);
		// The root block info sits directly on the document, while the header block info is placed
		// inside the header element.
		sspDocumentType.setDocumentRootInfo(blockInfoTypeDH);
		
		//Header
		SSPDocumentHeaderType sspDocumentHeaderType = objectFactory.createSSPDocumentHeaderType();
		SSPIDTypeDH sspidDocumentHeaderInfo = createSSPIDTypeDH(headerInfoBlockID, SSPIDAlgorithmTypeEnumDH.BY_NAME, getMD5(headerInfoBlockID));
		BlockInfoTypeDH blockInfoType = createBlockInfoTypeDH(sspidDocumentHeaderInfo, documentHeaderInfoBlockIDVersion);
		sspDocumentHeaderType.setDocumentHeaderBlockInfo(blockInfoType);
		// The document type is its own identifier, hashed from documentTypeID, and getDocumentType
		// later reads its name back.
		sspDocumentHeaderType.setDocumentType(createSSPIDTypeDH(documentTypeID, SSPIDAlgorithmTypeEnumDH.BY_NAME, getMD5(documentTypeID)));
		sspDocumentHeaderType.setDocumentName(documentName);
		sspDocumentHeaderType.setDocumentVersion(documentVersion);
		sspDocumentType.setDocumentHeader(sspDocumentHeaderType);
		
		//Content
		SSPDocumentContentType sspDocumentContentType = objectFactory.createSSPDocumentContentType();
		SSPIDTypeDH sspidDocumentContentInfo = createSSPIDTypeDH(contentRootInfoBlockID, SSPIDAlgorithmTypeEnumDH.BY_NAME, getMD5(contentRootInfoBlockID));
		BlockInfoTypeDH classifiedTypeDH = createBlockInfoTypeDH(sspidDocumentContentInfo, contentRootInfoBlockIDVersion);
		sspDocumentContentType.setDocumentContentRootInfo(classifiedTypeDH);
		// The content starts with an empty any-container. createNewDeviceApplicationDocument puts
		// a DAConfCommon into it, and parseDeviceApplicationDocument expects to find one there.
		SSPDocumentContentAnyType sspDocumentContentAnyType = objectFactory.createSSPDocumentContentAnyType();
		sspDocumentContentType.setDocumentContentAny(sspDocumentContentAnyType);
		sspDocumentType.setDocumentContent(sspDocumentContentType);
		
		return sspDocumentType;
	}

	public static SSPDocumentType createNewDocument(String documentRootInfoBlockID,
			String headerInfoBlockID,
			String documentTypeID,
			String documentName,
			String documentVersion,
			String contentRootInfoBlockID) {

		// All three block versions default to 1.
		return createNewDocument(documentRootInfoBlockID, headerInfoBlockID, documentTypeID, documentName, documentVersion, contentRootInfoBlockID, 1, 1, 1);

	}

	/**
	 * @param doctType
	 * @return
	 */
	public static byte[] getMD5(String doctType) {
		byte[] bytes;

		try
		{
			// If the calculator throws, the exception is logged twice, once through
			// ExceptionLogger and once through this class's logger, and a new eight-byte array is
			// returned instead. A failed hash therefore does not stop document building.
			bytes = MD5Calculator.toMD5(doctType);
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			bytes = new byte[8];
			getLogger().error(e.getMessage(), e);
		}
		return bytes;
	}

	/**
	 * Get 'documentName' value from SSPDocumentType object.
	 * @param documentType
	 * @return
	 */
	public static String getDocumentName(SSPDocumentType documentType){
		// Returns an empty string when the document or its header is missing; otherwise returns
		// whatever name the header holds.
		String docName = "";
		if (documentType != null && documentType.getDocumentHeader() != null){
			docName = documentType.getDocumentHeader().getDocumentName();
		}
		return docName;
	}


	public static String getDocumentType(SSPDocumentType documentType){
		String docType = "";
		if (documentType != null && documentType.getDocumentHeader() != null){
			// Only the document and header are checked for null, so the header must carry a
			// document type identifier for this read to succeed.
			docType = documentType.getDocumentHeader().getDocumentType().getSSPIDName();
		}
		return docType;
	}



	/**
	 * @param documentRootInfoBlockID
	 * @param headerInfoBlockID
	 * @param documentTypeID
	 * @param documentName
	 * @param documentVersion
	 * @param contentRootInfoBlockID
	 * @param rootVersion
	 * @param algorithmTypeEnumDC
	 * @return
	 */
	public static SSPDocumentType createNewDeviceApplicationDocument(String documentRootInfoBlockID,
																	 String headerInfoBlockID,
																	 String documentTypeID,
																	 String documentName,
																	 String documentVersion,
																	 String contentRootInfoBlockID,
																	 long rootVersion,
																	 ISystemEntity systemEntity,
																	 String daConfigSpecificDocID,
																	 SSPIDAlgorithmTypeEnumDC algorithmTypeEnumDC){
		//The new type is initialised with default values
		//Root:1, SSPDocumentHeaderType :1, ContentVersion :1
		SSPDocumentType sspDoc = createNewDocument(documentRootInfoBlockID, headerInfoBlockID, documentTypeID, documentName, documentVersion, contentRootInfoBlockID);
		// The DAConfCommon payload goes into the content block that createNewDocument created, and
		// every identifier below is tagged with ST.
		SSPDocumentContentAnyType dociumentContentAnyType = sspDoc.getDocumentContent().getDocumentContentAny();
		com.dravera.ssp.xmlmodel.da.config.common.ObjectFactory objectFactory= new com.dravera.ssp.xmlmodel.da.config.common.ObjectFactory();
		DAConfCommon daConfCommon = objectFactory.createDAConfCommon();
		dociumentContentAnyType.setAny(daConfCommon);

		daConfCommon.setFsst(ST);

		//LogicalDeviceAppId
		String logicalId = systemEntity.getLogicalId();
		// The logical ID, diagnostic RT ID and project server ID are each stored BY_NAME with
		// their own MD5 and a null idref. The last two come from the entity's parent device, which
		// must be present.
		SSPIDTypeDC sspIDTypeDC_LDA = createSSPIDTypeDC(logicalId, SSPIDAlgorithmTypeEnumDC.BY_NAME, null, getMD5(logicalId), ST);
		daConfCommon.setLogicalDeviceApplicationID(sspIDTypeDC_LDA);

		//DiagnosticRtId
		String diagnosticRtId = systemEntity.getParentDevice().getDiagnosticRtId();
		SSPIDTypeDC sspIDTypeDC_RTID = createSSPIDTypeDC(diagnosticRtId, SSPIDAlgorithmTypeEnumDC.BY_NAME, null, getMD5(diagnosticRtId), ST);
		daConfCommon.setDiagnosticRTID(sspIDTypeDC_RTID);

		//ProjectServerId
		String projectServerId = systemEntity.getParentDevice().getProjectServerId();
		SSPIDTypeDC sspIDTypeDC_PS = createSSPIDTypeDC(projectServerId, SSPIDAlgorithmTypeEnumDC.BY_NAME, null, getMD5(projectServerId), ST);
		daConfCommon.setProjectServerID(sspIDTypeDC_PS);

		//ConfigSpecificDoc
		createConfigSpecificDoc(daConfCommon, systemEntity, daConfigSpecificDocID, algorithmTypeEnumDC, ST);

		//Channel specific details
		List<ChannelInformation> channelInformation = systemEntity.getDeviceApplication().getChannelInformation();
		// For each ChannelInformation, one physical-ID entry and one type-ID entry are added in
		// channel order with chid equal to index + 1. For example, two channels give chids 1 and 2
		// in both lists. An empty channel list leaves both lists empty.
		for(int channel = 0; channel < channelInformation.size(); channel ++){
			int chidForElements = channel + 1;

			//PhysicalDeviceId
			createPhysicalDeviceApplicationId(daConfCommon, systemEntity, chidForElements, ST);

			//DeviceApplicationTypeId
			createDeviceApplicationTypeId(daConfCommon, systemEntity, chidForElements, ST);
		}

		return sspDoc;
	}

	/**
	 * @param daConfCommon
	 * @param systemEntity
	 * @param daConfigSpecificDocID
	 * @param algorithmTypeEnumDC
	 * @param fsst
	 */
	private static void createConfigSpecificDoc(DAConfCommon daConfCommon, ISystemEntity systemEntity, String daConfigSpecificDocID,
			SSPIDAlgorithmTypeEnumDC algorithmTypeEnumDC, String fsst) {
		//ConfigSpecificDoc - one SSPCHID per channel (chid starts at 1)
		List<SSPDocRefDC.SSPCHID> chids = new ArrayList<SSPDocRefDC.SSPCHID>();
		// Produces one SSPCHID per channel, and every SSPCHID carries the same digest, the MD5 of
		// daConfigSpecificDocID; only the chid differs. For example, three channels give chids 1,
		// 2 and 3 with identical digests.
		List<ChannelInformation> channelInformationsList = systemEntity.getDeviceApplication().getChannelInformation();
		for(int channel = 0; channel < channelInformationsList.size(); channel ++){
			long chidForElements = channel +1;
			//SSPCHID
			chids.add(createSSPCHID(chidForElements, algorithmTypeEnumDC, getMD5(daConfigSpecificDocID), fsst));
		}
		//SSPDocRefDC
		daConfCommon.setDAConfigSpecificDocID(createSSPDocRefDC(daConfigSpecificDocID, fsst, chids));
	}

	/**
	 * @param daConfCommon
	 * @param systemEntity
	 * @param chidForElements
	 * @param fsst
	 */
	private static void createDeviceApplicationTypeId(DAConfCommon daConfCommon, ISystemEntity systemEntity, int chidForElements, String fsst) {
		// chidForElements is 1-based, so one is subtracted to reach the list entry. Callers pass
		// index + 1, which keeps the lookup inside the list.
		ChannelInformation channelInformation = systemEntity.getDeviceApplication().getChannelInformation().get(chidForElements-1);
		String deviceApplicationTypeId = channelInformation.getDeviceApplicationTypeId();
		//SSPIDTypeDC
		SSPIDChannelType sspidChannelType_DAT = createSSPIDChannelType(chidForElements, deviceApplicationTypeId, SSPIDAlgorithmTypeEnumDC.BY_NAME, null, getMD5(deviceApplicationTypeId), fsst);
		daConfCommon.getDeviceApplicationTypeID().add(sspidChannelType_DAT);
	}

	/**
	 * @param daConfCommon
	 * @param systemEntity
	 * @param chidForElements
	 * @param fsst
	 */
	private static void createPhysicalDeviceApplicationId(DAConfCommon daConfCommon, ISystemEntity systemEntity, int chidForElements, String fsst) {
		// Reads the channel at position chidForElements - 1. Its physical ID becomes the name of
		// the channel element and, through getMD5, its digest.
		ChannelInformation channelInformation = systemEntity.getDeviceApplication().getChannelInformation().get(chidForElements-1);
		String physicalId = channelInformation.getPhysicalId();
		//SSPIDTypeDC
		SSPIDChannelType sspidChannelType = createSSPIDChannelType(chidForElements, physicalId, SSPIDAlgorithmTypeEnumDC.BY_NAME, null, getMD5(physicalId), fsst);
		daConfCommon.getPhysicalDeviceApplicationID().add(sspidChannelType);
	}

	/**
	 * @param configSpecificDocId
	 * @param fsst
	 * @param chids
	 * @return
	 */
	public static SSPDocRefDC createSSPDocRefDC(String configSpecificDocId, String fsst , List<SSPCHID> chids) {
		com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory();
		SSPDocRefDC sspDocRefDC = objectFactory.createSSPDocRefDC();
		// The name string and the element share the single fsst argument.
		sspDocRefDC.setSSPIDName(BasicTypeFactory.getInstance().createStringDC(fsst, configSpecificDocId));
		sspDocRefDC.setFsst(fsst);
		// The given chids are appended in list order, so their order in the document follows the
		// caller's list.
		sspDocRefDC.getSSPCHID().addAll(chids);

		return sspDocRefDC;
	}

	/**
	 * @param chid
	 * @param algorithmTypeEnumDC
	 * @param bytes
	 * @param fsst
	 * @return
	 */
	public static SSPDocRefDC.SSPCHID createSSPCHID(long chid, SSPIDAlgorithmTypeEnumDC algorithmTypeEnumDC, byte[] bytes, String fsst) {
		// Uses fsst both for the chid tag and for the algorithm tag.
		return createSSPCHID(chid, fsst, fsst, algorithmTypeEnumDC, bytes);

	}

	/**
	 * @param chid
	 * @param chidFsst
	 * @param algorythmFsst
	 * @param algorithmTypeEnumDC
	 * @param bytes
	 * @return
	 */
	public static SSPDocRefDC.SSPCHID createSSPCHID(long chid, String chidFsst, String algorythmFsst, SSPIDAlgorithmTypeEnumDC algorithmTypeEnumDC, byte[] bytes) {

		com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory();
		SSPCHID sspchid = objectFactory.createSSPDocRefDCSSPCHID();
		sspchid.setChid(chid);
		sspchid.setFsst(chidFsst);

		SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC = objectFactory.createSSPIDAlgorithmTypeDC();
		sspidAlgorithmTypeDC.setFsst(algorythmFsst);
		sspidAlgorithmTypeDC.setValue(algorithmTypeEnumDC);
		sspchid.setSSPIDAlgorithm(sspidAlgorithmTypeDC);
		
		SSPTSSPIDDC ssptsspidTypeDC = objectFactory.createSSPTSSPIDDC();
		ssptsspidTypeDC.setValue(bytes);
		// The digest element is tagged with chidFsst, not algorythmFsst, so only the algorithm
		// element takes the second FSST value.
		ssptsspidTypeDC.setFsst(chidFsst);
		sspchid.setSSPIDMD5(ssptsspidTypeDC);
		
		return sspchid;
	}

	 /**
	  * Creates a new SSPIDTypeDC by recycling the informations from a input SSPIDTypeDC. 
	  * 
	  * @param sspidTypeDC
	  * @return
	  */
	public static SSPIDTypeDC cloneSSPIDTypeDC(SSPIDTypeDC sspidTypeDC){
		// Keeps the source's own top-level FSST. Every part of the copy gets that one value, even
		// where the source's parts carried different ones.
		return cloneSSPIDTypeDC(sspidTypeDC, sspidTypeDC.getFsst());
	}
	
	/**
	 * Creates a new SSPIDTypeDC by recycling the informations from a input SSPIDTypeDC. The FSST from the SSPIDTypeDC is overwritten by a new one.
	 * 
	 * @param sspidTypeDC
	 * @return
	 */
	public static SSPIDTypeDC cloneSSPIDTypeDC(SSPIDTypeDC sspidTypeDC, String fsst){
		// The source must have a name, an algorithm and a digest element, because each is read
		// without a null check. New wrapper elements are built around the extracted name, enum,
		// idref and digest.
		return cloneSSPIDTypeDC(fsst, sspidTypeDC.getSSPIDName().getValue(), sspidTypeDC.getSSPIDAlgorithm().getValue(), sspidTypeDC.getSSPIDAlgorithm().getIdref(), sspidTypeDC.getSSPIDMD5().getValue());
	}
	
	/**
	 * Creates a new SSPIDTypeDC object with the parameter specifications. The same value is set to all FSST attributes.
	 * 
	 * @param fsst
	 * @param sspidName
	 * @param algorithmType
	 * @param idRef
	 * @param md5
	 * @return
	 */
	public static SSPIDTypeDC cloneSSPIDTypeDC(String fsst, String sspidName, SSPIDAlgorithmTypeEnumDC algorithmType, Object idRef, byte[] md5){
		// Unlike createSSPIDTypeDC, this applies the one fsst to all four elements.
		com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory projectRootFactory = new com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory();
		SSPIDTypeDC sspidTypeDC = projectRootFactory.createSSPIDTypeDC();
		sspidTypeDC.setFsst(fsst);
		sspidTypeDC.setSSPIDName(BasicTypeFactory.getInstance().createStringDC(fsst, sspidName));
		
		SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC=projectRootFactory.createSSPIDAlgorithmTypeDC();
		sspidAlgorithmTypeDC.setFsst(fsst);
		sspidAlgorithmTypeDC.setValue(algorithmType);
		sspidAlgorithmTypeDC.setIdref(idRef);
		sspidTypeDC.setSSPIDAlgorithm(sspidAlgorithmTypeDC);
		
		SSPTSSPIDDC ssptsspidDC = projectRootFactory.createSSPTSSPIDDC();
		ssptsspidDC.setValue(md5);
		ssptsspidDC.setFsst(fsst);
		sspidTypeDC.setSSPIDMD5(ssptsspidDC);
		
		return sspidTypeDC;
	}	
	

	/**
	 * Builds a content reference with chidCount channel entries numbered from 1; with chidCount 0
	 * or less the loop does not run and no SSPCHID is added. For example, chidCount 2 yields chids
	 * 1 and 2, each with content type DB_CONFIG and an empty AnyContent, all tagged ST.
	 */
	public static SSPDocRefContentDC createDataBrokerDocumentReferenceElement(String blockID, int chidCount) {
		//create SSSPDocRefContentDC 
		com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory();
		SSPDocRefContentDC sspDocRefContent = objectFactory.createSSPDocRefContentDC();
		String fsst = Fsst.ST.getName();
		sspDocRefContent.setFsst(fsst);
		sspDocRefContent.setSSPIDName(BasicTypeFactory.getInstance().createStringDC(fsst, blockID));
		
		for(int chid = 1; chid <= chidCount; chid++){
			//SSPCHID
			SSPDocRefContentDC.SSPCHID sspchid = objectFactory.createSSPDocRefContentDCSSPCHID();
			// The entry is added to the list before its fields are set. The list holds a reference
			// to the same object, so the setters that follow still apply to it.
			sspDocRefContent.getSSPCHID().add(sspchid);
			sspchid.setChid(chid);
			sspchid.setFsst(fsst);
			//SSPContentType should be DB Config.
			SSPDocRefContentDC.SSPCHID.SSPContentType sspContentType = objectFactory.createSSPDocRefContentDCSSPCHIDSSPContentType();
			sspContentType.setFsst(fsst);
			sspContentType.setValue(ContentType.DB_CONFIG);
			sspchid.setSSPContentType(sspContentType);
			//AnyContent 
			SSPDocRefContentDC.SSPCHID.AnyContent anyContent = objectFactory.createSSPDocRefContentDCSSPCHIDAnyContent();
			anyContent.setFsst(fsst);
			sspchid.setAnyContent(anyContent);
		}
		return sspDocRefContent;
	}

	/**
	 * @param document
	 * @param systemEntity
	 */
	public static void parseDeviceApplicationDocument(SSPDocumentType document, ISystemEntity systemEntity) {
		// Each parse starts with a new buffer, so values from an earlier document are discarded.
		crcCollector = new StringBuilder();
		SSPDocumentContentAnyType docContentAnyType = document.getDocumentContent().getDocumentContentAny();

		//document type == com.dravera.ssp.xmlmodel.da.config.common.DAConfCommon
		DAConfCommon daConfCommon = (DAConfCommon) docContentAnyType.getAny();

		//create the device application object
		if (systemEntity.getDeviceApplication() == null)
			systemEntity.setDeviceApplication(ModelFactory.eINSTANCE.createDeviceApplication());

		//add document name to device application
		systemEntity.getDeviceApplication().setDeviceApplicationDocumentName(document.getDocumentHeader().getDocumentName());

		//initialise model
		parseLogicalDeviceApplicationID(daConfCommon.getLogicalDeviceApplicationID(), systemEntity);
		// The order of these calls matters. parseConfigSpecificDoc creates the ChannelInformation
		// entries, and the two calls after it address those entries by index from the start of the
		// list. Neither ID list may have more entries than the channel list, or get(index) throws.
		parseConfigSpecificDoc(document, daConfCommon.getDAConfigSpecificDocID(), systemEntity);
		// This call overwrites the provisional physical IDs that parseConfigSpecificDoc set, one
		// channel per list entry.
		parsePhysicalDeviceApplicationID(daConfCommon.getPhysicalDeviceApplicationID(), systemEntity);
		parseDeviceApplicationTypeIDList(daConfCommon.getDeviceApplicationTypeID(), systemEntity);
	}

	/**
	 * @param logicalDeviceApplicationID
	 * @param systemEntity
	 */
	private static void parseLogicalDeviceApplicationID(SSPIDTypeDC logicalDeviceApplicationID, ISystemEntity systemEntity) {
		// The logical ID is the first value appended to the buffer.
		systemEntity.setLogicalId(logicalDeviceApplicationID.getSSPIDName().getValue());
		crcCollector.append(systemEntity.getLogicalId());
	}

	/**
	 * @param document
	 * @param daConfigSpecificDoc
	 * @param systemEntity
	 */
	private static void parseConfigSpecificDoc(SSPDocumentType document, SSPDocRefDC daConfigSpecificDoc, ISystemEntity systemEntity) {
		DeviceApplication deviceApplication = systemEntity.getDeviceApplication();
		// The document name was already set by parseDeviceApplicationDocument; this sets it again
		// from the same header.
		deviceApplication.setDeviceApplicationDocumentName(document.getDocumentHeader().getDocumentName());

		//initialise the channels
		List<SSPCHID> chids = daConfigSpecificDoc.getSSPCHID();
		for(SSPCHID sspChid : chids){
			//create channels
			ChannelInformation channelInformation = ModelFactory.eINSTANCE.createChannelInformation();
			//set channel specific information
			channelInformation.setChannelId((int)sspChid.getChid());
			crcCollector.append(channelInformation.getChannelId());
			// Each channel first gets the config-specific document's name as its physical ID, and
			// the per-channel list may replace it later. Per channel, the buffer receives the chid
			// and then that name; for two channels it holds 1, name, 2, name.
			channelInformation.setPhysicalId(daConfigSpecificDoc.getSSPIDName().getValue());
			crcCollector.append(channelInformation.getPhysicalId());

			//add new channels to device application model
			deviceApplication.getChannelInformation().add(channelInformation);
		}
	}

	/**
	 * @param physicalDevAppIds
	 * @param systemEntity
	 */
	private static void parsePhysicalDeviceApplicationID(List<SSPIDChannelType> physicalDevAppIds, ISystemEntity systemEntity) {
		DeviceApplication deviceApplication = systemEntity.getDeviceApplication();
		// Entries are matched to channels by position only; the chid stored in each
		// SSPIDChannelType is never read. Each physical ID that is set is also appended to the
		// buffer.
		for(int index=0; index < physicalDevAppIds.size(); index++){
			SSPIDChannelType physicalId = physicalDevAppIds.get(index);
			//add physical device application id to the model for the respective channel
			deviceApplication.getChannelInformation().get(index).setPhysicalId(physicalId.getSSPIDName().getValue());
			crcCollector.append(deviceApplication.getChannelInformation().get(index).getPhysicalId());
		}
	}

	/**
	 * @param deviceApplicationTypeIds
	 * @param systemEntity
	 */
	private static void parseDeviceApplicationTypeIDList(List<SSPIDChannelType> deviceApplicationTypeIds, ISystemEntity systemEntity) {
		DeviceApplication deviceApplication = systemEntity.getDeviceApplication();
		// Uses the same positional matching as the physical IDs, but type IDs are only set on the
		// model and are not appended to the buffer.
		for(int index=0; index < deviceApplicationTypeIds.size(); index++){
			SSPIDChannelType deviceApplicationType = deviceApplicationTypeIds.get(index);
			//add device application type id to the model for the respective channel
			deviceApplication.getChannelInformation().get(index).setDeviceApplicationTypeId(deviceApplicationType.getSSPIDName().getValue());
		}
	}

	/**
	 * Marshals the given document into a formatted XML string using the
	 * JAXB context for the given context path.
	 *
	 * @param document
	 * @param contextPath
	 * @return
	 */
	public static String toXMLStr(SSPDocumentType document, String contextPath) throws PASException
	{
		com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory sspDm = new com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory();
		// Wrapping the document in the project-root factory's document element gives the
		// marshaller a root element name.
		JAXBElement<SSPDocumentType> root = sspDm.createDocument(document);
		String ret = "";

		try
		{
			// The context is looked up in JAXBContextCache by contextPath. Marshalling runs while
			// holding that context's monitor, so concurrent calls that share a context run one at
			// a time.
			JAXBContext context = JAXBContextCache.getInstance().getJAXBContext(contextPath);

			synchronized (context) {
				Marshaller marshaller = context.createMarshaller();
				// Formatted output adds line breaks and indentation to the returned string.
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				marshaller.marshal(root, os);
				// The bytes are decoded as UTF-8, the marshaller's default output encoding.
				ret = os.toString("UTF-8");
			}
		}
		catch(Exception e)
		{
			// Any failure, whether in the context lookup or in marshalling, is logged and rethrown
			// as a PASException whose message includes the cause's localized message; no string is
			// returned in that case.
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(DocumentUtils.class).error(e.getMessage(), e);
			throw new PASException("Document to XML string conversion failed.\n" + e.getLocalizedMessage(), e);
		}

		return ret;
	}

}
