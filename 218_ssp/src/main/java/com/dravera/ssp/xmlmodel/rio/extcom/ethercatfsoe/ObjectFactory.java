/*
 * Supplies JAXB with a factory method for each bound type it lists, both this package's own and
 * the imported core types, so one registry covers a whole document tree. Each create method
 * returns a new instance built with its no-argument constructor, with no setup and no state kept
 * between calls. The only shared value is the constant qualified name, which createDocument pairs
 * with an SSPDocumentType so a document object can be read or written as a top-level element. No
 * method depends on another having been called first.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe;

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
 * The registry annotation lets a JAXB context built for this package or class find the factory and
 * read its element declaration. Without the annotation the Document element would not be
 * registered as a root, so a document whose top element is Document could not be mapped to
 * SSPDocumentType.
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * The namespace URI is empty, so the declaration matches a root element named Document only
	 * when it has no namespace. For example, a plain <Document> root matches, but a Document
	 * element under a default xmlns declaration does not.
	 */
	private final static QName _Document_QNAME = new QName("", "Document");

	/**
	 * JAXB instantiates the registry through this public no-argument constructor. The class has no
	 * instance fields, so every instance behaves the same.
	 */
	public ObjectFactory() {
	}

	/**
	 * Like every create method here, this returns a fresh, unpopulated object that the caller
	 * fills in afterwards. Two calls never return the same instance.
	 */
	public SSPProductionDC createSSPProductionDC() {
		return new SSPProductionDC();
	}

	/**
	 * Nested classes get a method whose name joins the outer and inner class names. The instance
	 * is created without an enclosing SSPProductionDC object, which the language allows only
	 * because ListOfElements is a static nested class.
	 */
	public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
		return new SSPProductionDC.ListOfElements();
	}

	public SSPConsumptionDC createSSPConsumptionDC() {
		return new SSPConsumptionDC();
	}

	public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
		return new SSPConsumptionDC.ListOfElements();
	}

	public SSPDocRefDC createSSPDocRefDC() {
		return new SSPDocRefDC();
	}

	public SSPDocRefContentDC createSSPDocRefContentDC() {
		return new SSPDocRefContentDC();
	}

	/**
	 * The same naming rule applies one level down, joining the outer and inner names into
	 * createSSPDocRefContentDCSSPCHID. SSPDocRefDC has its own SSPCHID nested class with a
	 * separately named method further down, so the two are distinct types despite sharing a simple
	 * name.
	 */
	public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
		return new SSPDocRefContentDC.SSPCHID();
	}

	/**
	 * This type is declared in this package, so it needs no import. It is created exactly like the
	 * imported core types.
	 */
	public RIOEXTCOMETHERCATFSOECONTENT createRIOEXTCOMETHERCATFSOECONTENT() {
		return new RIOEXTCOMETHERCATFSOECONTENT();
	}

	public INT32UDC createINT32UDC() {
		return new INT32UDC();
	}

	public EXTCOMETHERCATROOT createEXTCOMETHERCATROOT() {
		return new EXTCOMETHERCATROOT();
	}

	public EXTCOMFSOEROOT createEXTCOMFSOEROOT() {
		return new EXTCOMFSOEROOT();
	}

	public SSPDocumentType createSSPDocumentType() {
		return new SSPDocumentType();
	}

	public INT8UDC createINT8UDC() {
		return new INT8UDC();
	}

	public SSPElementDC createSSPElementDC() {
		return new SSPElementDC();
	}

	public INT16SFS createINT16SFS() {
		return new INT16SFS();
	}

	public TBOOLST createTBOOLST() {
		return new TBOOLST();
	}

	public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
		return new SSPIDAlgorithmTypeDC();
	}

	public INT64UST createINT64UST() {
		return new INT64UST();
	}

	public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
		return new SSPIDAlgorithmTypeDH();
	}

	public INT64UFS createINT64UFS() {
		return new INT64UFS();
	}

	public SSPTTIMEMSDC createSSPTTIMEMSDC() {
		return new SSPTTIMEMSDC();
	}

	public INT32SST createINT32SST() {
		return new INT32SST();
	}

	public BlockInfoTypeDH createBlockInfoTypeDH() {
		return new BlockInfoTypeDH();
	}

	public INT64UDC createINT64UDC() {
		return new INT64UDC();
	}

	public INT8UST createINT8UST() {
		return new INT8UST();
	}

	public TBOOLDC createTBOOLDC() {
		return new TBOOLDC();
	}

	public SSPDocumentInfoDH createSSPDocumentInfoDH() {
		return new SSPDocumentInfoDH();
	}

	public INT8UFS createINT8UFS() {
		return new INT8UFS();
	}

	public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
		return new SSPTypesIEC61131DC();
	}

	public ETHERCATPDO createETHERCATPDO() {
		return new ETHERCATPDO();
	}

	public INT16UDC createINT16UDC() {
		return new INT16UDC();
	}

	public SSPConsumptionListDC createSSPConsumptionListDC() {
		return new SSPConsumptionListDC();
	}

	public SSPDataflowBlockDC createSSPDataflowBlockDC() {
		return new SSPDataflowBlockDC();
	}

	public ETHERCATFSOEMODULE createETHERCATFSOEMODULE() {
		return new ETHERCATFSOEMODULE();
	}

	public INT32SFS createINT32SFS() {
		return new INT32SFS();
	}

	public INT32SDC createINT32SDC() {
		return new INT32SDC();
	}

	public INT16UFS createINT16UFS() {
		return new INT16UFS();
	}

	public SSPProductionListDC createSSPProductionListDC() {
		return new SSPProductionListDC();
	}

	public ETHERCATPDOELEMENT createETHERCATPDOELEMENT() {
		return new ETHERCATPDOELEMENT();
	}

	public ETHERCATMODULE createETHERCATMODULE() {
		return new ETHERCATMODULE();
	}

	public INT64SST createINT64SST() {
		return new INT64SST();
	}

	public HexBinaryDC createHexBinaryDC() {
		return new HexBinaryDC();
	}

	public INT64SFS createINT64SFS() {
		return new INT64SFS();
	}

	public INT16UST createINT16UST() {
		return new INT16UST();
	}

	public SSPIDChannelType createSSPIDChannelType() {
		return new SSPIDChannelType();
	}

	public INT8SDC createINT8SDC() {
		return new INT8SDC();
	}

	public SSPDocumentHeaderType createSSPDocumentHeaderType() {
		return new SSPDocumentHeaderType();
	}

	public SSPTSSPIDDC createSSPTSSPIDDC() {
		return new SSPTSSPIDDC();
	}

	public INT32UST createINT32UST() {
		return new INT32UST();
	}

	public StringDC createStringDC() {
		return new StringDC();
	}

	public TBOOLFS createTBOOLFS() {
		return new TBOOLFS();
	}

	public INT16SST createINT16SST() {
		return new INT16SST();
	}

	public INT64SDC createINT64SDC() {
		return new INT64SDC();
	}

	public INT8SFS createINT8SFS() {
		return new INT8SFS();
	}

	public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
		return new SSPDocumentContentAnyType();
	}

	public FSOEDATAELEMENT createFSOEDATAELEMENT() {
		return new FSOEDATAELEMENT();
	}

	public INT16SDC createINT16SDC() {
		return new INT16SDC();
	}

	public DocListTypeDC createDocListTypeDC() {
		return new DocListTypeDC();
	}

	public SSPInfoTypeDH createSSPInfoTypeDH() {
		return new SSPInfoTypeDH();
	}

	public INT8SST createINT8SST() {
		return new INT8SST();
	}

	public SSPIDTypeDH createSSPIDTypeDH() {
		return new SSPIDTypeDH();
	}

	public SSPDocumentContentType createSSPDocumentContentType() {
		return new SSPDocumentContentType();
	}

	public SSPIDTypeDC createSSPIDTypeDC() {
		return new SSPIDTypeDC();
	}

	public FSOECONNECTION createFSOECONNECTION() {
		return new FSOECONNECTION();
	}

	public INT32UFS createINT32UFS() {
		return new INT32UFS();
	}

	/**
	 * For three levels of nesting, the method name concatenates all three class names in order.
	 * The consumption counterpart directly below follows the same pattern, which keeps the two
	 * Element types from colliding.
	 */
	public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
		return new SSPProductionDC.ListOfElements.Element();
	}

	public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
		return new SSPConsumptionDC.ListOfElements.Element();
	}

	public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
		return new SSPDocRefDC.SSPCHID();
	}

	/**
	 * The two nested classes under SSPDocRefContentDC.SSPCHID each get their own method. A caller
	 * who builds the SSPCHID content creates these parts separately; only the resulting objects,
	 * not the factory, hold the combined structure.
	 */
	public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
		return new SSPDocRefContentDC.SSPCHID.SSPContentType();
	}

	public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
		return new SSPDocRefContentDC.SSPCHID.AnyContent();
	}

	/**
	 * This is the registry's only global element declaration, a root named Document with no
	 * namespace whose content is SSPDocumentType. When a matching root is unmarshalled, JAXB
	 * returns a JAXBElement whose getValue() yields the document. When marshalling, a bare
	 * SSPDocumentType has to be wrapped by this method unless its own class is annotated as a root
	 * element.
	 */
	@XmlElementDecl(namespace = "", name = "Document")
	public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
		// The arguments are the element name, the declared type, a null scope and the value.
		// JAXBElement treats a null scope as global rather than local to an enclosing class. The
		// wrapper holds the same object that was passed in rather than a copy, so later changes to
		// it appear in the marshalled output. A null value is accepted and represents a nil
		// element.
		return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
	}

}
