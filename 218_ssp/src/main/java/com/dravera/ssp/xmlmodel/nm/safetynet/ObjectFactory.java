package com.dravera.ssp.xmlmodel.nm.safetynet;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.BlockInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentInfoDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPElementDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTTIMEMSDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLFS;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory for the schema derived classes used by this package.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _Document_QNAME = new QName("",
			"Document");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.dravera.ssp.xmlmodel.nm.safetynet
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link SSPNMCONFIGURATION }
	 * 
	 */
	public SSPNMCONFIGURATION createSSPNMCONFIGURATION() {
		// Every create method returns a new, empty instance on each call; nothing is cached or
		// shared between callers.
		return new SSPNMCONFIGURATION();
	}

	/**
	 * Create an instance of {@link SSPProductionDC }
	 * 
	 */
	public SSPProductionDC createSSPProductionDC() {
		// Types from the core packages are also created here, so a JAXB context built on this
		// package can build the whole document tree without another factory.
		return new SSPProductionDC();
	}

	/**
	 * Create an instance of {@link SSPProductionDC.ListOfElements }
	 * 
	 */
	public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
		// Nested classes are created through their outer class name, and the method name joins the
		// outer and inner names.
		return new SSPProductionDC.ListOfElements();
	}

	/**
	 * Create an instance of {@link TSSPNMTXPDOIDMAPPING }
	 * 
	 */
	public TSSPNMTXPDOIDMAPPING createTSSPNMTXPDOIDMAPPING() {
		return new TSSPNMTXPDOIDMAPPING();
	}

	/**
	 * Create an instance of {@link TSSPNMAPPOBJLIST }
	 * 
	 */
	public TSSPNMAPPOBJLIST createTSSPNMAPPOBJLIST() {
		return new TSSPNMAPPOBJLIST();
	}

	/**
	 * Create an instance of {@link TSSPNMEVENTROUTELIST }
	 * 
	 */
	public TSSPNMEVENTROUTELIST createTSSPNMEVENTROUTELIST() {
		return new TSSPNMEVENTROUTELIST();
	}

	/**
	 * Create an instance of {@link SSPConsumptionDC }
	 * 
	 */
	public SSPConsumptionDC createSSPConsumptionDC() {
		return new SSPConsumptionDC();
	}

	/**
	 * Create an instance of {@link SSPConsumptionDC.ListOfElements }
	 * 
	 */
	public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
		return new SSPConsumptionDC.ListOfElements();
	}

	/**
	 * Create an instance of {@link TSSPNMRXPDOIDMAPPING }
	 * 
	 */
	public TSSPNMRXPDOIDMAPPING createTSSPNMRXPDOIDMAPPING() {
		return new TSSPNMRXPDOIDMAPPING();
	}

	/**
	 * Create an instance of {@link SSPDocRefDC }
	 * 
	 */
	public SSPDocRefDC createSSPDocRefDC() {
		return new SSPDocRefDC();
	}

	/**
	 * Create an instance of {@link ASNETRXPACKETCLCONFIGLISTComplexType }
	 * 
	 */
	public ASNETRXPACKETCLCONFIGLISTComplexType createASNETRXPACKETCLCONFIGLISTComplexType() {
		// The fields of the new object start at their Java defaults until they are set or filled
		// by unmarshalling.
		return new ASNETRXPACKETCLCONFIGLISTComplexType();
	}

	/**
	 * Create an instance of {@link TSSPNMDCF }
	 * 
	 */
	public TSSPNMDCF createTSSPNMDCF() {
		return new TSSPNMDCF();
	}

	/**
	 * Create an instance of {@link SSPDocRefContentDC }
	 * 
	 */
	public SSPDocRefContentDC createSSPDocRefContentDC() {
		return new SSPDocRefContentDC();
	}

	/**
	 * Create an instance of {@link SSPDocRefContentDC.SSPCHID }
	 * 
	 */
	public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
		return new SSPDocRefContentDC.SSPCHID();
	}

	/**
	 * Create an instance of {@link ASNETTXPACKETCLCONFIGtype }
	 * 
	 */
	public ASNETTXPACKETCLCONFIGtype createASNETTXPACKETCLCONFIGtype() {
		return new ASNETTXPACKETCLCONFIGtype();
	}

	/**
	 * Create an instance of {@link SSPNMCONFIGURATION.XSNETFSCONFIGURATION }
	 * 
	 */
	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION createSSPNMCONFIGURATIONXSNETFSCONFIGURATION() {
		// Nested configuration sections have their own create methods so that JAXB can build each
		// section separately while reading the document.
		return new SSPNMCONFIGURATION.XSNETFSCONFIGURATION();
	}

	/**
	 * Create an instance of {@link SSPNMCONFIGURATION.SSPNMCOMMON }
	 * 
	 */
	public SSPNMCONFIGURATION.SSPNMCOMMON createSSPNMCONFIGURATIONSSPNMCOMMON() {
		return new SSPNMCONFIGURATION.SSPNMCOMMON();
	}

	/**
	 * Create an instance of {@link SSPNMCONFIGURATION.SNETSTCONFIGURATION }
	 * 
	 */
	public SSPNMCONFIGURATION.SNETSTCONFIGURATION createSSPNMCONFIGURATIONSNETSTCONFIGURATION() {
		return new SSPNMCONFIGURATION.SNETSTCONFIGURATION();
	}

	/**
	 * Create an instance of {@link SSPNMCONFIGURATION.ASNETFSCONFIGRUATION }
	 * 
	 */
	public SSPNMCONFIGURATION.ASNETFSCONFIGRUATION createSSPNMCONFIGURATIONASNETFSCONFIGRUATION() {
		return new SSPNMCONFIGURATION.ASNETFSCONFIGRUATION();
	}

	/**
	 * Create an instance of {@link SSPDocumentType }
	 * 
	 */
	public SSPDocumentType createSSPDocumentType() {
		// SSPDocumentType is the content type of the root "Document" element; createDocument wraps
		// it as that element.
		return new SSPDocumentType();
	}

	/**
	 * Create an instance of {@link INT8UDC }
	 * 
	 */
	public INT8UDC createINT8UDC() {
		return new INT8UDC();
	}

	/**
	 * Create an instance of {@link SSPElementDC }
	 * 
	 */
	public SSPElementDC createSSPElementDC() {
		return new SSPElementDC();
	}

	/**
	 * Create an instance of {@link INT16SFS }
	 * 
	 */
	public INT16SFS createINT16SFS() {
		return new INT16SFS();
	}

	/**
	 * Create an instance of {@link TBOOLST }
	 * 
	 */
	public TBOOLST createTBOOLST() {
		return new TBOOLST();
	}

	/**
	 * Create an instance of {@link SSPIDAlgorithmTypeDC }
	 * 
	 */
	public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
		return new SSPIDAlgorithmTypeDC();
	}

	/**
	 * Create an instance of {@link INT32UDC }
	 * 
	 */
	public INT32UDC createINT32UDC() {
		return new INT32UDC();
	}

	/**
	 * Create an instance of {@link INT64UST }
	 * 
	 */
	public INT64UST createINT64UST() {
		return new INT64UST();
	}

	/**
	 * Create an instance of {@link SSPIDAlgorithmTypeDH }
	 * 
	 */
	public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
		return new SSPIDAlgorithmTypeDH();
	}

	/**
	 * Create an instance of {@link INT64UFS }
	 * 
	 */
	public INT64UFS createINT64UFS() {
		return new INT64UFS();
	}

	/**
	 * Create an instance of {@link SSPTTIMEMSDC }
	 * 
	 */
	public SSPTTIMEMSDC createSSPTTIMEMSDC() {
		return new SSPTTIMEMSDC();
	}

	/**
	 * Create an instance of {@link INT32SST }
	 * 
	 */
	public INT32SST createINT32SST() {
		return new INT32SST();
	}

	/**
	 * Create an instance of {@link XSNETRXPACKETCOMMUNICATIONCONFIGComplexType }
	 * 
	 */
	public XSNETRXPACKETCOMMUNICATIONCONFIGComplexType createXSNETRXPACKETCOMMUNICATIONCONFIGComplexType() {
		return new XSNETRXPACKETCOMMUNICATIONCONFIGComplexType();
	}

	/**
	 * Create an instance of {@link BlockInfoTypeDH }
	 * 
	 */
	public BlockInfoTypeDH createBlockInfoTypeDH() {
		// Header and info types from the basic document packages are registered here so that
		// references to them resolve inside this package's context.
		return new BlockInfoTypeDH();
	}

	/**
	 * Create an instance of {@link INT64UDC }
	 * 
	 */
	public INT64UDC createINT64UDC() {
		return new INT64UDC();
	}

	/**
	 * Create an instance of {@link INT8UST }
	 * 
	 */
	public INT8UST createINT8UST() {
		return new INT8UST();
	}

	/**
	 * Create an instance of {@link TBOOLDC }
	 * 
	 */
	public TBOOLDC createTBOOLDC() {
		return new TBOOLDC();
	}

	/**
	 * Create an instance of {@link SSPDocumentInfoDH }
	 * 
	 */
	public SSPDocumentInfoDH createSSPDocumentInfoDH() {
		return new SSPDocumentInfoDH();
	}

	/**
	 * Create an instance of {@link INT8UFS }
	 * 
	 */
	public INT8UFS createINT8UFS() {
		return new INT8UFS();
	}

	/**
	 * Create an instance of {@link SSPTypesIEC61131DC }
	 * 
	 */
	public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
		return new SSPTypesIEC61131DC();
	}

	/**
	 * Create an instance of {@link INT16UDC }
	 * 
	 */
	public INT16UDC createINT16UDC() {
		return new INT16UDC();
	}

	/**
	 * Create an instance of {@link SSPConsumptionListDC }
	 * 
	 */
	public SSPConsumptionListDC createSSPConsumptionListDC() {
		return new SSPConsumptionListDC();
	}

	/**
	 * Create an instance of {@link XSNETHEARTBEATCONSUMERCONFIGlistComplexType }
	 * 
	 */
	public XSNETHEARTBEATCONSUMERCONFIGlistComplexType createXSNETHEARTBEATCONSUMERCONFIGlistComplexType() {
		return new XSNETHEARTBEATCONSUMERCONFIGlistComplexType();
	}

	/**
	 * Create an instance of {@link XSNETPDOMAPPINGCONFIGlistType }
	 * 
	 */
	public XSNETPDOMAPPINGCONFIGlistType createXSNETPDOMAPPINGCONFIGlistType() {
		// The list objects created here start with a null backing list; their getters create it on
		// first access.
		return new XSNETPDOMAPPINGCONFIGlistType();
	}

	/**
	 * Create an instance of {@link SSPDataflowBlockDC }
	 * 
	 */
	public SSPDataflowBlockDC createSSPDataflowBlockDC() {
		return new SSPDataflowBlockDC();
	}

	/**
	 * Create an instance of {@link XSNETTXSPDOWORKTABLEENTRYComplexType }
	 * 
	 */
	public XSNETTXSPDOWORKTABLEENTRYComplexType createXSNETTXSPDOWORKTABLEENTRYComplexType() {
		return new XSNETTXSPDOWORKTABLEENTRYComplexType();
	}

	/**
	 * Create an instance of {@link INT32SFS }
	 * 
	 */
	public INT32SFS createINT32SFS() {
		return new INT32SFS();
	}

	/**
	 * Create an instance of {@link INT32SDC }
	 * 
	 */
	public INT32SDC createINT32SDC() {
		return new INT32SDC();
	}

	/**
	 * Create an instance of {@link INT16UFS }
	 * 
	 */
	public INT16UFS createINT16UFS() {
		return new INT16UFS();
	}

	/**
	 * Create an instance of {@link TSSPNMMEMCONFIG }
	 * 
	 */
	public TSSPNMMEMCONFIG createTSSPNMMEMCONFIG() {
		return new TSSPNMMEMCONFIG();
	}

	/**
	 * Create an instance of {@link SSPProductionListDC }
	 * 
	 */
	public SSPProductionListDC createSSPProductionListDC() {
		return new SSPProductionListDC();
	}

	/**
	 * Create an instance of {@link SSPNMSTCONFIGURATONType }
	 * 
	 */
	public SSPNMSTCONFIGURATONType createSSPNMSTCONFIGURATONType() {
		// This class declares no fields, so instances marshal as empty elements.
		return new SSPNMSTCONFIGURATONType();
	}

	/**
	 * Create an instance of {@link ASNETTXPACKETCLCONFIGlistComplexType }
	 * 
	 */
	public ASNETTXPACKETCLCONFIGlistComplexType createASNETTXPACKETCLCONFIGlistComplexType() {
		return new ASNETTXPACKETCLCONFIGlistComplexType();
	}

	/**
	 * Create an instance of {@link INT64SST }
	 * 
	 */
	public INT64SST createINT64SST() {
		return new INT64SST();
	}

	/**
	 * Create an instance of {@link HexBinaryDC }
	 * 
	 */
	public HexBinaryDC createHexBinaryDC() {
		return new HexBinaryDC();
	}

	/**
	 * Create an instance of {@link INT64SFS }
	 * 
	 */
	public INT64SFS createINT64SFS() {
		return new INT64SFS();
	}

	/**
	 * Create an instance of {@link INT16UST }
	 * 
	 */
	public INT16UST createINT16UST() {
		return new INT16UST();
	}

	/**
	 * Create an instance of {@link SSPIDChannelType }
	 * 
	 */
	public SSPIDChannelType createSSPIDChannelType() {
		return new SSPIDChannelType();
	}

	/**
	 * Create an instance of {@link INT8SDC }
	 * 
	 */
	public INT8SDC createINT8SDC() {
		return new INT8SDC();
	}

	/**
	 * Create an instance of {@link SSPDocumentHeaderType }
	 * 
	 */
	public SSPDocumentHeaderType createSSPDocumentHeaderType() {
		return new SSPDocumentHeaderType();
	}

	/**
	 * Create an instance of {@link SSPTSSPIDDC }
	 * 
	 */
	public SSPTSSPIDDC createSSPTSSPIDDC() {
		return new SSPTSSPIDDC();
	}

	/**
	 * Create an instance of {@link INT32UST }
	 * 
	 */
	public INT32UST createINT32UST() {
		return new INT32UST();
	}

	/**
	 * Create an instance of {@link StringDC }
	 * 
	 */
	public StringDC createStringDC() {
		return new StringDC();
	}

	/**
	 * Create an instance of {@link TBOOLFS }
	 * 
	 */
	public TBOOLFS createTBOOLFS() {
		return new TBOOLFS();
	}

	/**
	 * Create an instance of {@link INT16SST }
	 * 
	 */
	public INT16SST createINT16SST() {
		return new INT16SST();
	}

	/**
	 * Create an instance of {@link INT64SDC }
	 * 
	 */
	public INT64SDC createINT64SDC() {
		return new INT64SDC();
	}

	/**
	 * Create an instance of {@link XSNETRXSPDOCOMMUNICATIONCONFIGComplexType }
	 * 
	 */
	public XSNETRXSPDOCOMMUNICATIONCONFIGComplexType createXSNETRXSPDOCOMMUNICATIONCONFIGComplexType() {
		// The RX and TX configuration types are plain beans; none of them checks ranges when
		// created or set.
		return new XSNETRXSPDOCOMMUNICATIONCONFIGComplexType();
	}

	/**
	 * Create an instance of {@link XSNETSHBEXPECTEDRESPONSECONFIGComplexType }
	 * 
	 */
	public XSNETSHBEXPECTEDRESPONSECONFIGComplexType createXSNETSHBEXPECTEDRESPONSECONFIGComplexType() {
		return new XSNETSHBEXPECTEDRESPONSECONFIGComplexType();
	}

	/**
	 * Create an instance of {@link INT8SFS }
	 * 
	 */
	public INT8SFS createINT8SFS() {
		return new INT8SFS();
	}

	/**
	 * Create an instance of {@link SSPDocumentContentAnyType }
	 * 
	 */
	public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
		return new SSPDocumentContentAnyType();
	}

	/**
	 * Create an instance of {@link INT16SDC }
	 * 
	 */
	public INT16SDC createINT16SDC() {
		return new INT16SDC();
	}

	/**
	 * Create an instance of {@link DocListTypeDC }
	 * 
	 */
	public DocListTypeDC createDocListTypeDC() {
		return new DocListTypeDC();
	}

	/**
	 * Create an instance of {@link SSPInfoTypeDH }
	 * 
	 */
	public SSPInfoTypeDH createSSPInfoTypeDH() {
		return new SSPInfoTypeDH();
	}

	/**
	 * Create an instance of {@link INT8SST }
	 * 
	 */
	public INT8SST createINT8SST() {
		return new INT8SST();
	}

	/**
	 * Create an instance of {@link SSPIDTypeDH }
	 * 
	 */
	public SSPIDTypeDH createSSPIDTypeDH() {
		return new SSPIDTypeDH();
	}

	/**
	 * Create an instance of {@link SSPDocumentContentType }
	 * 
	 */
	public SSPDocumentContentType createSSPDocumentContentType() {
		return new SSPDocumentContentType();
	}

	/**
	 * Create an instance of {@link SSPIDTypeDC }
	 * 
	 */
	public SSPIDTypeDC createSSPIDTypeDC() {
		return new SSPIDTypeDC();
	}

	/**
	 * Create an instance of {@link INT32UFS }
	 * 
	 */
	public INT32UFS createINT32UFS() {
		return new INT32UFS();
	}

	/**
	 * Create an instance of
	 * {@link SSPProductionDC.ListOfElements.Element }
	 * 
	 */
	public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
		// Element is nested two levels deep, so its full name is needed to reach it.
		return new SSPProductionDC.ListOfElements.Element();
	}

	/**
	 * Create an instance of {@link TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW }
	 * 
	 */
	public TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW createTSSPNMTXPDOIDMAPPINGSSPNMTXPDOIDMAPPINGROW() {
		return new TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW();
	}

	/**
	 * Create an instance of {@link TSSPNMAPPOBJLIST.SSPNMAPPOBJ }
	 * 
	 */
	public TSSPNMAPPOBJLIST.SSPNMAPPOBJ createTSSPNMAPPOBJLISTSSPNMAPPOBJ() {
		return new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();
	}

	/**
	 * Create an instance of
	 * {@link TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW }
	 * 
	 */
	public TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW createTSSPNMEVENTROUTELISTSSPNMEVENTROUTEROW() {
		return new TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW();
	}

	/**
	 * Create an instance of
	 * {@link SSPConsumptionDC.ListOfElements.Element }
	 * 
	 */
	public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
		return new SSPConsumptionDC.ListOfElements.Element();
	}

	/**
	 * Create an instance of {@link TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW }
	 * 
	 */
	public TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW createTSSPNMRXPDOIDMAPPINGSSPNMRXPDOIDMAPPINGROW() {
		return new TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW();
	}

	/**
	 * Create an instance of {@link SSPDocRefDC.SSPCHID }
	 * 
	 */
	public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
		return new SSPDocRefDC.SSPCHID();
	}

	/**
	 * Create an instance of
	 * {@link ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG }
	 * 
	 */
	public ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG createASNETRXPACKETCLCONFIGLISTComplexTypeASNETRXPACKETCLCONFIG() {
		return new ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG();
	}

	/**
	 * Create an instance of {@link TSSPNMDCF.SSPNMAPPDCFROW }
	 * 
	 */
	public TSSPNMDCF.SSPNMAPPDCFROW createTSSPNMDCFSSPNMAPPDCFROW() {
		return new TSSPNMDCF.SSPNMAPPDCFROW();
	}

	/**
	 * Create an instance of {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
	 * 
	 */
	public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
		return new SSPDocRefContentDC.SSPCHID.SSPContentType();
	}

	/**
	 * Create an instance of {@link SSPDocRefContentDC.SSPCHID.AnyContent }
	 * 
	 */
	public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
		return new SSPDocRefContentDC.SSPCHID.AnyContent();
	}

	/**
	 * Create an instance of
	 * {@link ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY }
	 * 
	 */
	public ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY createASNETTXPACKETCLCONFIGtypeSNETTXCDCBUFFERENTRY() {
		// The outer class name is mixed case, and the method name keeps it as it stands.
		return new ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY();
	}

	/**
	 * Create an instance of {@link SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG }
	 * 
	 */
	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG createSSPNMCONFIGURATIONXSNETFSCONFIGURATIONXSNETGENERALCONFIG() {
		return new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG();
	}

	/**
	 * Create an instance of {@link SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist }
	 * 
	 */
	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist createSSPNMCONFIGURATIONXSNETFSCONFIGURATIONXSNETRXSPDOCOMMUNICATIONCONFIGlist() {
		return new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist();
	}

	/**
	 * Create an instance of {@link SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist }
	 * 
	 */
	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist createSSPNMCONFIGURATIONXSNETFSCONFIGURATIONXSNETTXSPDOWORKTABLEENTRYlist() {
		return new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist();
	}

	/**
	 * Create an instance of {@link SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist }
	 * 
	 */
	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist createSSPNMCONFIGURATIONXSNETFSCONFIGURATIONXSNETHEARTBEATCONSUMERCONFIGlist() {
		return new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist();
	}

	/**
	 * Create an instance of {@link SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist }
	 * 
	 */
	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist createSSPNMCONFIGURATIONXSNETFSCONFIGURATIONXSNETSHBSENDRESPONSECONFIGlist() {
		return new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist();
	}

	/**
	 * Create an instance of {@link SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist }
	 * 
	 */
	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist createSSPNMCONFIGURATIONXSNETFSCONFIGURATIONXSNETSHBEXPECTEDRESPONSECONFIGlist() {
		// The list wrappers inside XSNETFSCONFIGURATION are separate nested types, each with its
		// own create method.
		return new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link SSPDocumentType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Document")
	public JAXBElement<SSPDocumentType> createDocument(
			SSPDocumentType value) {
		// A null scope makes this a global element declaration rather than one local to a class.
		// The value is stored in the element as passed, and a null value is accepted and gives an
		// element with no content.
		return new JAXBElement<SSPDocumentType>(_Document_QNAME,
				SSPDocumentType.class, null, value);
	}
}
