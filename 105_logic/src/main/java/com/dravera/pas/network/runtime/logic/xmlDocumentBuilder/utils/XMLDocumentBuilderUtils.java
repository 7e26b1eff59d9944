/*
 * Turns plain Java values into single XML model elements, so document builders can fill typed
 * fields in one call. Most methods follow the same steps: ask an object factory for an empty
 * element, set its value and, where given, its fsst string, then return the new element without
 * attaching it anywhere. Two static factories are shared by all calls. A few methods instead
 * create a fresh ObjectFactory on each call or use one the caller passes in. The routing-info
 * builders combine these steps: each identifier string becomes an SSPIDTypeDC that DocumentUtils
 * builds from that name and from DocumentUtils.getMD5 of the same name, and the routing info also
 * records a channel id.
 */
package com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.utils;

import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBEVENTBROKERROUTINGINFOS;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeEnumDH;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLFS;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TBOOLEANRM;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TIPADDRESSRMBASIC;

public class XMLDocumentBuilderUtils 
{
	/**
	 * Shared by every static method that builds core basic-types elements. Here it is used only to
	 * create new empty elements, so one instance serves all calls.
	 */
	private static ObjectFactory basicTypesObjectFactory = new ObjectFactory();
	/**
	 * Second shared factory, from the rio.mbtcp config model package. The INT8 ST/FS, TBOOLEANRM,
	 * TBOOLST, TBOOLFS, IP-address and CHID-reference builders take their elements from this
	 * factory, not from the basic-types one.
	 */
	private static com.dravera.ssp.xmlmodel.rio.mbtcp.config.ObjectFactory modbusObjectFactory = new com.dravera.ssp.xmlmodel.rio.mbtcp.config.ObjectFactory();
	
	/**
	 * Returns a fresh element holding value, with fsst left unset. The int-with-fsst overload
	 * below builds on this method.
	 */
	public static INT32UDC getINT32UDC(int value)
	{
		INT32UDC iNT32UDC = basicTypesObjectFactory.createINT32UDC();
		iNT32UDC.setValue(value);
		return iNT32UDC;
	}
	
	/**
	 * Builds an INT32UFS element from a long, with no fsst set.
	 */
	public static INT32UFS getINT32UFS(long value)
	{		
		INT32UFS iNT32UFS = basicTypesObjectFactory.createINT32UFS();
		iNT32UFS.setValue(value);
		return iNT32UFS;		
	}
	
	/**
	 * Same as the single-argument overload, and also sets fsst on the new element.
	 */
	public static INT32UFS getINT32UFS(long value, String fsst)
	{
		INT32UFS iNT32UFS = basicTypesObjectFactory.createINT32UFS();
		iNT32UFS.setValue(value);
		iNT32UFS.setFsst(fsst);
		return iNT32UFS;
	}
	
	/**
	 * Long overload of the INT32UDC builder. The long-with-fsst variant delegates to this method.
	 */
	public static INT32UDC getINT32UDC(long value)
	{
		INT32UDC iNT32UDC = basicTypesObjectFactory.createINT32UDC();
		iNT32UDC.setValue(value);
		return iNT32UDC;
	}
	
	/**
	 * Delegates to getINT32UDC(long) and then adds fsst, so the element is created exactly as in
	 * the plain long overload.
	 */
	public static INT32UDC getINT32UDC(long value, String fsst)
	{
		INT32UDC iNT32UDC = getINT32UDC(value);
		iNT32UDC.setFsst(fsst);
		return iNT32UDC;
	}

	/**
	 * Java resolves getINT32UDC(value) with an int argument to the int overload, not the long one.
	 * The fsst is set only after that call returns.
	 */
	public static INT32UDC getINT32UDC(int value, String fsst)
	{
		INT32UDC iNT32UDC = getINT32UDC(value);
		iNT32UDC.setFsst(fsst);		
		return iNT32UDC;
	}
	
	/**
	 * The int and long overloads let callers of either type pass a value without a cast. Neither
	 * overload sets fsst; only the int-with-fsst variant does.
	 */
	public static INT32UST getINT32UST(long value)
	{
		INT32UST iNT32UST = basicTypesObjectFactory.createINT32UST();
		iNT32UST.setValue(value);
		return iNT32UST;
	}
	
	public static INT32UST getINT32UST(int value)
	{
		INT32UST iNT32UST = basicTypesObjectFactory.createINT32UST();
		iNT32UST.setValue(value);
		return iNT32UST;
	}
	
	public static INT32UST getINT32UST(int value, String fsst)
	{
		INT32UST iNT32UST = basicTypesObjectFactory.createINT32UST();
		iNT32UST.setValue(value);
		iNT32UST.setFsst(fsst);		
		return iNT32UST;		
	}

	/**
	 * Takes an int with no range check here, and sets no fsst.
	 */
	public static INT16UDC getINT16UDC(int value)
	{
		INT16UDC iNT16UDC = basicTypesObjectFactory.createINT16UDC();
		iNT16UDC.setValue(value);		
		return iNT16UDC;		
	}
	
	/**
	 * Plain INT16UST builder with fsst left unset. The next overload adds fsst.
	 */
	public static INT16UST getINT16UST(int value)
	{
		INT16UST int16UST = basicTypesObjectFactory.createINT16UST();
		int16UST.setValue(value);		
		return int16UST;		
	}
	
	public static INT16UST getINT16UST(int value, String fsst)
	{
		INT16UST int16UST = basicTypesObjectFactory.createINT16UST();
		int16UST.setValue(value);		
		int16UST.setFsst(fsst);		
		return int16UST;		
	}
	
	/**
	 * Builds an INT16UFS element from an int, with no fsst.
	 */
	public static INT16UFS getINT16UFS(int value)
	{
		INT16UFS iNT16UFS = basicTypesObjectFactory.createINT16UFS();
		iNT16UFS.setValue(value);		
		return iNT16UFS;		
	}

	/**
	 * Narrows value with a (short) cast before storing it. Values outside the short range wrap,
	 * for example 70000 becomes 4464, and the method makes no range check.
	 */
	public static INT8UDC getINT8UDC(int value)
	{
		INT8UDC iNT8UDC = basicTypesObjectFactory.createINT8UDC();
		iNT8UDC.setValue((short)value);		
		return iNT8UDC;		
	}
	
	/**
	 * Same (short) narrowing as the single-argument version, followed by fsst.
	 */
	public static INT8UDC getINT8UDC(int value, String fsst)
	{
		INT8UDC iNT8UDC = basicTypesObjectFactory.createINT8UDC();
		iNT8UDC.setValue((short)value);
		iNT8UDC.setFsst(fsst);
		return iNT8UDC;		
	}	
	
	/**
	 * The (byte) cast keeps only the low 8 bits, read as a signed value. For example, 200 becomes
	 * -56 and 127 stays 127.
	 */
	public static INT8SDC getINT8SDC(int value)
	{
		INT8SDC iNT8SDC = basicTypesObjectFactory.createINT8SDC();
		iNT8SDC.setValue((byte)value);
		return iNT8SDC;		
	}
	
	public static INT8SDC getINT8SDC(int value, String fsst)
	{
		INT8SDC iNT8SDC = basicTypesObjectFactory.createINT8SDC();
		iNT8SDC.setValue((byte)value);
		iNT8SDC.setFsst(fsst);
		return iNT8SDC;		
	}

	/**
	 * This element comes from modbusObjectFactory, not the basic-types factory. The value is
	 * narrowed with a (short) cast, as in getINT8UDC.
	 */
	public static INT8UST getINT8UST(int value, String fsst)
	{
		INT8UST iNT8UST = modbusObjectFactory.createINT8UST();
		iNT8UST.setValue((short)value);
		iNT8UST.setFsst(fsst);
		return iNT8UST;		
	}
	
	/**
	 * Uses modbusObjectFactory and the same (short) cast as getINT8UST, but sets no fsst.
	 */
	public static INT8UFS getINT8UFS(int value)
	{
		INT8UFS iNT8UFS = modbusObjectFactory.createINT8UFS();
		iNT8UFS.setValue((short)value);
		return iNT8UFS;		
	}

	/**
	 * Delegates to the BasicTypeFactory singleton. The arguments are passed there in reverse
	 * order: fsst first, then value.
	 */
	public static StringDC getStringDC(String value, String fsst)
	{
		StringDC stringDC = BasicTypeFactory.getInstance().createStringDC(fsst, value);
		return stringDC;
	}
	
	/**
	 * Stores the boolean as it is, unlike getTBOOLST and getTBOOLFS, which encode it as a short.
	 */
	public static com.dravera.ssp.xmlmodel.rio.mbtcp.config.TBOOLEANRM getBoolean(boolean value, String fsst)
	{
		TBOOLEANRM tBoolean = modbusObjectFactory.createTBOOLEANRM();
		tBoolean.setValue(value);
		tBoolean.setFsst(fsst);
		return tBoolean;
	}
	
	/**
	 * Encodes true as 1 and false as 0 in a short value, then sets fsst.
	 */
	public static TBOOLST getTBOOLST(boolean boolVal, String fsst){
		TBOOLST bstVal = modbusObjectFactory.createTBOOLST();
		bstVal.setValue(boolVal ? (short)1 : 0);
		bstVal.setFsst(fsst);
		return bstVal;
	}

	/**
	 * Uses the same 1/0 encoding as getTBOOLST, but for the FS element type.
	 */
	public static TBOOLFS getTBOOLFS(boolean boolVal, String fsst){
		TBOOLFS bfsVal = modbusObjectFactory.createTBOOLFS();
		bfsVal.setValue(boolVal ? (short)1 : 0);
		bfsVal.setFsst(fsst);
		return bfsVal;
	}
	
	/**
	 * Stores the address string as given; this method makes no format check.
	 */
	public static TIPADDRESSRMBASIC getIPAddress(String ipAddress, String fsst)
	{
		TIPADDRESSRMBASIC tipaddressrmbasic = modbusObjectFactory.createTIPADDRESSRMBASIC();
		tipaddressrmbasic.setValue(ipAddress);
		tipaddressrmbasic.setFsst(fsst);
		return tipaddressrmbasic;
	}

	/**
	 * Builds a CHID document reference from three parts, all marked with the same fsst: the
	 * channel id, an algorithm element wrapping the given enum value, and an SSPIDMD5 element. The
	 * outer reference comes from modbusObjectFactory. The two inner elements come from
	 * basicTypesObjectFactory.
	 */
	public static SSPDocRefDC.SSPCHID getDocRefSSPCHID(long chid, String fsst, SSPIDAlgorithmTypeEnumDC algorithm){
		SSPDocRefDC.SSPCHID sSPDocRefContentDCSSPCHID = modbusObjectFactory.createSSPDocRefDCSSPCHID();
		sSPDocRefContentDCSSPCHID.setFsst(fsst);
		sSPDocRefContentDCSSPCHID.setChid(chid);

		SSPIDAlgorithmTypeDC sSPIDAlgorithmTypeDC = basicTypesObjectFactory.createSSPIDAlgorithmTypeDC();
		sSPIDAlgorithmTypeDC.setValue(algorithm);
		sSPIDAlgorithmTypeDC.setFsst(fsst);
		sSPDocRefContentDCSSPCHID.setSSPIDAlgorithm(sSPIDAlgorithmTypeDC);

		SSPTSSPIDDC ssptsspiddc = basicTypesObjectFactory.createSSPTSSPIDDC();
		byte[] md5 = new byte[8];
		ssptsspiddc.setValue(md5);
		ssptsspiddc.setFsst(fsst);
		sSPDocRefContentDCSSPCHID.setSSPIDMD5(ssptsspiddc);

		return sSPDocRefContentDCSSPCHID;
	}

	/**
	 * Creates a new ObjectFactory on each call instead of using the shared field. The md5 array
	 * goes to setValue with no length check here.
	 */
	public static SSPTSSPIDDC createSSPTSSPIDDC(String fsst, byte[] md5)
	{
		SSPTSSPIDDC sSPTSSPIDDC = new ObjectFactory().createSSPTSSPIDDC();
		sSPTSSPIDDC.setFsst(fsst);
		sSPTSSPIDDC.setValue(md5);
		return sSPTSSPIDDC;
	}

	/**
	 * Uses the basicdoctypes ObjectFactory. Unlike the DC builders, it sets only the value and no
	 * fsst.
	 */
	public static SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH(SSPIDAlgorithmTypeEnumDH algorithm)
	{
		SSPIDAlgorithmTypeDH sSPIDAlgorithmTypeDH = new com.dravera.ssp.xmlmodel.core.basicdoctypes.ObjectFactory().createSSPIDAlgorithmTypeDH();
		sSPIDAlgorithmTypeDH.setValue(algorithm);
		return sSPIDAlgorithmTypeDH;
	}

	/**
	 * Converts the text with SSPIDAlgorithmTypeEnumDC.fromValue, so algorithm must be a value that
	 * the enum accepts. The fsst is set after the conversion.
	 */
	public static SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC(String algorithm, String fsst)
	{
		SSPIDAlgorithmTypeDC sSPIDAlgorithmTypeDC = new ObjectFactory().createSSPIDAlgorithmTypeDC();
		sSPIDAlgorithmTypeDC.setValue(SSPIDAlgorithmTypeEnumDC.fromValue(algorithm));
		sSPIDAlgorithmTypeDC.setFsst(fsst);
		return sSPIDAlgorithmTypeDC;
	}

	/**
	 * Assembles an identifier from parts the caller built beforehand, for example with
	 * createSSPTSSPIDDC, getStringDC and createSSPIDAlgorithmTypeDC. The fsst given here marks
	 * only this outer element; the parts keep their own.
	 */
	public static SSPIDTypeDC createSSPIDTypeDC(String fsst, SSPTSSPIDDC md5, StringDC sspidName, SSPIDAlgorithmTypeDC algorithm)
	{
		SSPIDTypeDC sSPIDTypeDC = new ObjectFactory().createSSPIDTypeDC();
		
		sSPIDTypeDC.setFsst(fsst);
		sSPIDTypeDC.setSSPIDMD5(md5);
		sSPIDTypeDC.setSSPIDName(sspidName);
		sSPIDTypeDC.setSSPIDAlgorithm(algorithm);
		return sSPIDTypeDC;		
	}
	
	/**
	 * Like createSSPIDTypeDC, but also records chid. The nameDC, md5 and algorithm elements are
	 * attached as passed, with no checks.
	 */
	public static SSPIDChannelType createSSPIDChannelType(StringDC nameDC, String fsst, long chid, SSPTSSPIDDC md5, SSPIDAlgorithmTypeDC algorithm)
	{
		SSPIDChannelType sspidChannelType = new ObjectFactory().createSSPIDChannelType();
		sspidChannelType.setChid(chid);
		sspidChannelType.setFsst(fsst);
		sspidChannelType.setSSPIDAlgorithm(algorithm);
		sspidChannelType.setSSPIDMD5(md5);
		sspidChannelType.setSSPIDName(nameDC);
		return sspidChannelType;		
	}

	/**
	 * The fsst parameter marks only the outer routing info; both nested identifiers use
	 * DocumentUtils.ST throughout. Each id string serves twice, as the identifier name and as the
	 * input to DocumentUtils.getMD5. Both identifiers use the BY_NAME algorithm.
	 */
	public static SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo createTSystemEntityRoutingInfo(String systemEntityId, String eventBrokerID,  int channelId, String fsst)
	{
		SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo tSystemEntityRoutingInfo = new SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo();
		tSystemEntityRoutingInfo.setChid(channelId);
		tSystemEntityRoutingInfo.setFsst(fsst);
		
		tSystemEntityRoutingInfo.setTSystemEntityId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, systemEntityId,
				DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.ST, null,
				DocumentUtils.getMD5(systemEntityId),
				DocumentUtils.ST));
		
		tSystemEntityRoutingInfo.setTEventBrokerId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, eventBrokerID,
				DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.ST, null,
				DocumentUtils.getMD5(eventBrokerID),
				DocumentUtils.ST));
		
		return tSystemEntityRoutingInfo;		
	}

	/**
	 * Counterpart of createTSystemEntityRoutingInfo for the v1 model. It builds the same two
	 * identifiers and a third for entityType in the same way. It then stores snapshotNr in an
	 * INT16UDC taken from the caller's v1 factory. As in the older method, fsst marks only the
	 * outer element.
	 */
	public static com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo createTSystemEntityRoutingInfoV1(String systemEntityId,
																																																											 String eventBrokerID,  int channelId,
																																																											 String entityType, int snapshotNr, String fsst,
																																																											 com.dravera.ssp.xmlmodel.v1.com.config.eb.ObjectFactory factory)
	{
		com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo tSystemEntityRoutingInfo = new com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo();
		tSystemEntityRoutingInfo.setChid(channelId);
		tSystemEntityRoutingInfo.setFsst(fsst);

		tSystemEntityRoutingInfo.setTSystemEntityId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, systemEntityId,
				DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.ST, null,
				DocumentUtils.getMD5(systemEntityId),
				DocumentUtils.ST));

		tSystemEntityRoutingInfo.setTEventBrokerId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, eventBrokerID,
				DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.ST, null,
				DocumentUtils.getMD5(eventBrokerID),
				DocumentUtils.ST));

		tSystemEntityRoutingInfo.setTSystemEntityType(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, entityType,
				DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.ST, null,
				DocumentUtils.getMD5(entityType),
				DocumentUtils.ST));

		// This element comes from the factory argument, not from the shared static fields, and it
		// is always marked DocumentUtils.ST. The method makes no range check on snapshotNr.
		INT16UDC firmwareVersion = factory.createINT16UDC();
		firmwareVersion.setFsst(DocumentUtils.ST);
		firmwareVersion.setValue(snapshotNr);
		tSystemEntityRoutingInfo.setU16ServiceVersionSnapshotNr(firmwareVersion);

		return tSystemEntityRoutingInfo;
	}

	/**
	 * Takes no fsst: the routing info and both identifiers are all marked DocumentUtils.ST. Each
	 * id uses BY_NAME, with the MD5 taken from its own id string.
	 */
	public static SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo createEventBrokerRoutingInfo(String eventBrokerID, String networkManagerID, int channelIndex)
	{
		SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo eventBrokerRoutingInfo = new SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo();
		eventBrokerRoutingInfo.setChid(channelIndex);
		eventBrokerRoutingInfo.setFsst(DocumentUtils.ST);

		eventBrokerRoutingInfo.setTEventBrokerId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, eventBrokerID,
				DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.ST, null,
				DocumentUtils.getMD5(eventBrokerID),
				DocumentUtils.ST));

		eventBrokerRoutingInfo.setTNetworkManagerId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, networkManagerID,
				DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.ST, null,
				DocumentUtils.getMD5(networkManagerID),
				DocumentUtils.ST));

		return eventBrokerRoutingInfo;
	}

	/**
	 * Follows the same steps as createEventBrokerRoutingInfo but produces the v1 model type. When
	 * changing either method, keep the two bodies in step.
	 */
	public static com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo createEventBrokerRoutingInfoV1(String eventBrokerID, String networkManagerID, int channelIndex)
	{
		com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo eventBrokerRoutingInfo = new com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo();
		eventBrokerRoutingInfo.setChid(channelIndex);
		eventBrokerRoutingInfo.setFsst(DocumentUtils.ST);

		eventBrokerRoutingInfo.setTEventBrokerId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, eventBrokerID,
				DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.ST, null,
				DocumentUtils.getMD5(eventBrokerID),
				DocumentUtils.ST));

		eventBrokerRoutingInfo.setTNetworkManagerId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, networkManagerID,
				DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.ST, null,
				DocumentUtils.getMD5(networkManagerID),
				DocumentUtils.ST));

		return eventBrokerRoutingInfo;
	}
}
