package com.dravera.ssp.xmlmodel.dsv.code.mapping;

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
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.dravera.ssp.xmlmodel.dsv.code.mapping package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * The element name has an empty namespace, so the root Document element is matched
	 * unqualified. A namespaced Document element would not bind to this declaration.
	 */
	private final static QName _Document_QNAME = new QName("", "Document");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.dravera.ssp.xmlmodel.dsv.code.mapping
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link DSVCodeMapping }
	 * 
	 */
	public DSVCodeMapping createDSVCodeMapping() {
		// The JAXB context finds the types of this package through this @XmlRegistry class, so
		// each type needs a no-argument create method here.
		return new DSVCodeMapping();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC }
	 * 
	 */
	public SSPProductionDC createSSPProductionDC() {
		// Factories for the shared core types are repeated here so that a context built from this
		// package alone can also bind the core types the document uses.
		return new SSPProductionDC();
	}

	/**
	 * Create an instance of
	 * {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC.ListOfElements }
	 * 
	 */
	public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
		// Nested classes get their own create methods because JAXB treats each nested complex type
		// as a separate bound class.
		return new SSPProductionDC.ListOfElements();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC }
	 * 
	 */
	public SSPConsumptionDC createSSPConsumptionDC() {
		return new SSPConsumptionDC();
	}

	/**
	 * Create an instance of
	 * {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC.ListOfElements }
	 * 
	 */
	public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
		return new SSPConsumptionDC.ListOfElements();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC }
	 * 
	 */
	public SSPDocRefDC createSSPDocRefDC() {
		return new SSPDocRefDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC }
	 * 
	 */
	public SSPDocRefContentDC createSSPDocRefContentDC() {
		return new SSPDocRefContentDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC.SSPCHID }
	 * 
	 */
	public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
		// The method name joins the outer and inner class names so that nested types with the same
		// simple name, such as SSPCHID here and on SSPDocRefDC, get distinct factory methods.
		return new SSPDocRefContentDC.SSPCHID();
	}

	/**
	 * Create an instance of {@link DSVCodeMapping.CodeMapping }
	 * 
	 */
	public DSVCodeMapping.CodeMapping createDSVCodeMappingCodeMapping() {
		// The entry type added to DSVCodeMapping.getCodeMapping(). Its fields start as null and 0
		// until they are set.
		return new DSVCodeMapping.CodeMapping();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType }
	 * 
	 */
	public SSPDocumentType createSSPDocumentType() {
		// SSPDocumentType is the content type of the Document element declared at the end of this
		// class.
		return new SSPDocumentType();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC }
	 * 
	 */
	public INT8UDC createINT8UDC() {
		return new INT8UDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPElementDC }
	 * 
	 */
	public SSPElementDC createSSPElementDC() {
		return new SSPElementDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16SFS }
	 * 
	 */
	public INT16SFS createINT16SFS() {
		return new INT16SFS();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST }
	 * 
	 */
	public TBOOLST createTBOOLST() {
		return new TBOOLST();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC }
	 * 
	 */
	public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
		return new SSPIDAlgorithmTypeDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC }
	 * 
	 */
	public INT32UDC createINT32UDC() {
		return new INT32UDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT64UST }
	 * 
	 */
	public INT64UST createINT64UST() {
		return new INT64UST();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH }
	 * 
	 */
	public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
		return new SSPIDAlgorithmTypeDH();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT64UFS }
	 * 
	 */
	public INT64UFS createINT64UFS() {
		return new INT64UFS();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPTTIMEMSDC }
	 * 
	 */
	public SSPTTIMEMSDC createSSPTTIMEMSDC() {
		return new SSPTTIMEMSDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32SST }
	 * 
	 */
	public INT32SST createINT32SST() {
		return new INT32SST();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basicdoctypes.BlockInfoTypeDH }
	 * 
	 */
	public BlockInfoTypeDH createBlockInfoTypeDH() {
		// Each create method returns a new, unshared instance, so callers may change the result
		// freely.
		return new BlockInfoTypeDH();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT64UDC }
	 * 
	 */
	public INT64UDC createINT64UDC() {
		return new INT64UDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UST }
	 * 
	 */
	public INT8UST createINT8UST() {
		return new INT8UST();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC }
	 * 
	 */
	public TBOOLDC createTBOOLDC() {
		return new TBOOLDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentInfoDH }
	 * 
	 */
	public SSPDocumentInfoDH createSSPDocumentInfoDH() {
		return new SSPDocumentInfoDH();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS }
	 * 
	 */
	public INT8UFS createINT8UFS() {
		return new INT8UFS();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC }
	 * 
	 */
	public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
		return new SSPTypesIEC61131DC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC }
	 * 
	 */
	public INT16UDC createINT16UDC() {
		return new INT16UDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC }
	 * 
	 */
	public SSPConsumptionListDC createSSPConsumptionListDC() {
		return new SSPConsumptionListDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC }
	 * 
	 */
	public SSPDataflowBlockDC createSSPDataflowBlockDC() {
		return new SSPDataflowBlockDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32SFS }
	 * 
	 */
	public INT32SFS createINT32SFS() {
		return new INT32SFS();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32SDC }
	 * 
	 */
	public INT32SDC createINT32SDC() {
		return new INT32SDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS }
	 * 
	 */
	public INT16UFS createINT16UFS() {
		return new INT16UFS();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC }
	 * 
	 */
	public SSPProductionListDC createSSPProductionListDC() {
		return new SSPProductionListDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT64SST }
	 * 
	 */
	public INT64SST createINT64SST() {
		return new INT64SST();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC }
	 * 
	 */
	public HexBinaryDC createHexBinaryDC() {
		return new HexBinaryDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT64SFS }
	 * 
	 */
	public INT64SFS createINT64SFS() {
		return new INT64SFS();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16UST }
	 * 
	 */
	public INT16UST createINT16UST() {
		return new INT16UST();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType }
	 * 
	 */
	public SSPIDChannelType createSSPIDChannelType() {
		return new SSPIDChannelType();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC }
	 * 
	 */
	public INT8SDC createINT8SDC() {
		return new INT8SDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType }
	 * 
	 */
	public SSPDocumentHeaderType createSSPDocumentHeaderType() {
		return new SSPDocumentHeaderType();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC }
	 * 
	 */
	public SSPTSSPIDDC createSSPTSSPIDDC() {
		return new SSPTSSPIDDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32UST }
	 * 
	 */
	public INT32UST createINT32UST() {
		return new INT32UST();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.StringDC }
	 * 
	 */
	public StringDC createStringDC() {
		return new StringDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.TBOOLFS }
	 * 
	 */
	public TBOOLFS createTBOOLFS() {
		return new TBOOLFS();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16SST }
	 * 
	 */
	public INT16SST createINT16SST() {
		return new INT16SST();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT64SDC }
	 * 
	 */
	public INT64SDC createINT64SDC() {
		return new INT64SDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8SFS }
	 * 
	 */
	public INT8SFS createINT8SFS() {
		return new INT8SFS();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType }
	 * 
	 */
	public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
		return new SSPDocumentContentAnyType();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16SDC }
	 * 
	 */
	public INT16SDC createINT16SDC() {
		return new INT16SDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC }
	 * 
	 */
	public DocListTypeDC createDocListTypeDC() {
		return new DocListTypeDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPInfoTypeDH }
	 * 
	 */
	public SSPInfoTypeDH createSSPInfoTypeDH() {
		return new SSPInfoTypeDH();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8SST }
	 * 
	 */
	public INT8SST createINT8SST() {
		return new INT8SST();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH }
	 * 
	 */
	public SSPIDTypeDH createSSPIDTypeDH() {
		return new SSPIDTypeDH();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType }
	 * 
	 */
	public SSPDocumentContentType createSSPDocumentContentType() {
		return new SSPDocumentContentType();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC }
	 * 
	 */
	public SSPIDTypeDC createSSPIDTypeDC() {
		return new SSPIDTypeDC();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS }
	 * 
	 */
	public INT32UFS createINT32UFS() {
		return new INT32UFS();
	}

	/**
	 * Create an instance of
	 * {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC.ListOfElements.Element }
	 * 
	 */
	public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
		return new SSPProductionDC.ListOfElements.Element();
	}

	/**
	 * Create an instance of
	 * {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC.ListOfElements.Element }
	 * 
	 */
	public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
		return new SSPConsumptionDC.ListOfElements.Element();
	}

	/**
	 * Create an instance of {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC.SSPCHID }
	 * 
	 */
	public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
		// This SSPCHID is a different class from SSPDocRefContentDC.SSPCHID, despite the shared
		// simple name.
		return new SSPDocRefDC.SSPCHID();
	}

	/**
	 * Create an instance of
	 * {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC.SSPCHID.SSPContentType }
	 * 
	 */
	public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
		return new SSPDocRefContentDC.SSPCHID.SSPContentType();
	}

	/**
	 * Create an instance of
	 * {@link com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC.SSPCHID.AnyContent }
	 * 
	 */
	public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
		return new SSPDocRefContentDC.SSPCHID.AnyContent();
	}

	/**
	 * Create an instance of {@link DSVCodeMapping.CodeMapping.BlockId }
	 * 
	 */
	public DSVCodeMapping.CodeMapping.BlockId createDSVCodeMappingCodeMappingBlockId() {
		// The idref of a new BlockId starts as null. It must be set before marshalling, or the
		// required attribute is left out.
		return new DSVCodeMapping.CodeMapping.BlockId();
	}

	/**
	 * Create an instance of {@link DSVCodeMapping.CodeMapping.TargetType }
	 * 
	 */
	public DSVCodeMapping.CodeMapping.TargetType createDSVCodeMappingCodeMappingTargetType() {
		// Builds the nested TargetType. CodeMapping refers to it by its simple name.
		return new DSVCodeMapping.CodeMapping.TargetType();
	}

	/**
	 * Create an instance of {@link DSVCodeMapping.CodeMapping.Address }
	 * 
	 */
	public DSVCodeMapping.CodeMapping.Address createDSVCodeMappingCodeMappingAddress() {
		// Address is optional on CodeMapping. An instance created here only appears in output once
		// it is passed to setAddress.
		return new DSVCodeMapping.CodeMapping.Address();
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link SSPDocumentType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Document")
	public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
		// The null scope makes Document a global element, so it can be marshalled as a document
		// root. SSPDocumentType has no @XmlRootElement of its own in this package, so it needs
		// this wrapper to be written as a root.
		return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
	}

}
