package com.dravera.ssp.xmlmodel.rpl.it;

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
 * element interface generated in the com.dravera.ssp.xmlmodel.rpl.it package.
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

	private final static QName _Document_QNAME = new QName("", "Document");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.dravera.ssp.xmlmodel.rpl.it
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * @return Create an instance of {@link SSPProductionDC }
	 * 
	 */
	public SSPProductionDC createSSPProductionDC() {
		// JAXB finds this factory through @XmlRegistry and may call these no-argument create
		// methods while unmarshalling. Each call returns a fresh, empty instance that is not
		// shared between callers.
		return new SSPProductionDC();
	}

	/**
	 * @return Create an instance of {@link SSPProductionDC.ListOfElements }
	 * 
	 */
	public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
		// Nested classes such as ListOfElements are static member types of their outer class. This
		// lets them be created here without an instance of SSPProductionDC. The new object is not
		// attached to any parent; the caller has to set it on the outer object.
		return new SSPProductionDC.ListOfElements();
	}

	/**
	 * @return Create an instance of {@link SSPConsumptionDC }
	 * 
	 */
	public SSPConsumptionDC createSSPConsumptionDC() {
		return new SSPConsumptionDC();
	}

	/**
	 * @return Create an instance of {@link SSPConsumptionDC.ListOfElements }
	 * 
	 */
	public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
		return new SSPConsumptionDC.ListOfElements();
	}

	/**
	 * @return Create an instance of {@link SSPDocRefDC }
	 * 
	 */
	public SSPDocRefDC createSSPDocRefDC() {
		return new SSPDocRefDC();
	}

	/**
	 * @return Create an instance of {@link SSPDocRefContentDC }
	 * 
	 */
	public SSPDocRefContentDC createSSPDocRefContentDC() {
		return new SSPDocRefContentDC();
	}

	/**
	 * @return Create an instance of {@link SSPDocRefContentDC.SSPCHID }
	 * 
	 */
	public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
		// There are two nested types named SSPCHID, one in SSPDocRefContentDC and one in
		// SSPDocRefDC. They are separate classes with separate factory methods, so an instance of
		// one cannot be used where the other is expected.
		return new SSPDocRefContentDC.SSPCHID();
	}

	/**
	 * @return Create an instance of {@link SSPTBLOCKCONTAINER }
	 * 
	 */
	public SSPTBLOCKCONTAINER createSSPTBLOCKCONTAINER() {
		// SSPTBLOCKCONTAINER, SSPTBLOCK, SSPTBLOCKINSTANCETABLE and SSPTBLOCKINSTANCETABLEROW are
		// the only types taken from this package itself and not imported. All other types come
		// from the core packages.
		return new SSPTBLOCKCONTAINER();
	}

	/**
	 * @return Create an instance of {@link SSPTBLOCK }
	 * 
	 */
	public SSPTBLOCK createSSPTBLOCK() {
		return new SSPTBLOCK();
	}

	/**
	 * @return Create an instance of {@link SSPDocumentType }
	 * 
	 */
	public SSPDocumentType createSSPDocumentType() {
		// This creates only the bare value. To marshal it as the root element it must be wrapped
		// by createDocument, unless its class carries its own root element annotation.
		return new SSPDocumentType();
	}

	/**
	 * @return Create an instance of {@link INT8UDC }
	 * 
	 */
	public INT8UDC createINT8UDC() {
		return new INT8UDC();
	}

	/**
	 * @return Create an instance of {@link SSPElementDC }
	 * 
	 */
	public SSPElementDC createSSPElementDC() {
		return new SSPElementDC();
	}

	/**
	 * @return Create an instance of {@link INT16SFS }
	 * 
	 */
	public INT16SFS createINT16SFS() {
		return new INT16SFS();
	}

	/**
	 * @return Create an instance of {@link TBOOLST }
	 * 
	 */
	public TBOOLST createTBOOLST() {
		return new TBOOLST();
	}

	/**
	 * @return Create an instance of {@link SSPTBLOCKINSTANCETABLE }
	 * 
	 */
	public SSPTBLOCKINSTANCETABLE createSSPTBLOCKINSTANCETABLE() {
		return new SSPTBLOCKINSTANCETABLE();
	}

	/**
	 * @return Create an instance of {@link SSPIDAlgorithmTypeDC }
	 * 
	 */
	public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
		return new SSPIDAlgorithmTypeDC();
	}

	/**
	 * @return Create an instance of {@link INT32UDC }
	 * 
	 */
	public INT32UDC createINT32UDC() {
		return new INT32UDC();
	}

	/**
	 * @return Create an instance of {@link INT64UST }
	 * 
	 */
	public INT64UST createINT64UST() {
		return new INT64UST();
	}

	/**
	 * @return Create an instance of {@link SSPIDAlgorithmTypeDH }
	 * 
	 */
	public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
		return new SSPIDAlgorithmTypeDH();
	}

	/**
	 * @return Create an instance of {@link INT64UFS }
	 * 
	 */
	public INT64UFS createINT64UFS() {
		return new INT64UFS();
	}

	/**
	 * @return Create an instance of {@link SSPTTIMEMSDC }
	 * 
	 */
	public SSPTTIMEMSDC createSSPTTIMEMSDC() {
		return new SSPTTIMEMSDC();
	}

	/**
	 * @return Create an instance of {@link INT32SST }
	 * 
	 */
	public INT32SST createINT32SST() {
		return new INT32SST();
	}

	/**
	 * @return Create an instance of {@link BlockInfoTypeDH }
	 * 
	 */
	public BlockInfoTypeDH createBlockInfoTypeDH() {
		return new BlockInfoTypeDH();
	}

	/**
	 * @return Create an instance of {@link INT64UDC }
	 * 
	 */
	public INT64UDC createINT64UDC() {
		return new INT64UDC();
	}

	/**
	 * @return Create an instance of {@link INT8UST }
	 * 
	 */
	public INT8UST createINT8UST() {
		return new INT8UST();
	}

	/**
	 * @return Create an instance of {@link TBOOLDC }
	 * 
	 */
	public TBOOLDC createTBOOLDC() {
		return new TBOOLDC();
	}

	/**
	 * @return Create an instance of {@link SSPDocumentInfoDH }
	 * 
	 */
	public SSPDocumentInfoDH createSSPDocumentInfoDH() {
		return new SSPDocumentInfoDH();
	}

	/**
	 * @return Create an instance of {@link INT8UFS }
	 * 
	 */
	public INT8UFS createINT8UFS() {
		return new INT8UFS();
	}

	/**
	 * @return Create an instance of {@link SSPTypesIEC61131DC }
	 * 
	 */
	public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
		return new SSPTypesIEC61131DC();
	}

	/**
	 * @return Create an instance of {@link INT16UDC }
	 * 
	 */
	public INT16UDC createINT16UDC() {
		return new INT16UDC();
	}

	/**
	 * @return Create an instance of {@link SSPConsumptionListDC }
	 * 
	 */
	public SSPConsumptionListDC createSSPConsumptionListDC() {
		return new SSPConsumptionListDC();
	}

	/**
	 * @return Create an instance of {@link SSPDataflowBlockDC }
	 * 
	 */
	public SSPDataflowBlockDC createSSPDataflowBlockDC() {
		return new SSPDataflowBlockDC();
	}

	/**
	 * @return Create an instance of {@link INT32SFS }
	 * 
	 */
	public INT32SFS createINT32SFS() {
		return new INT32SFS();
	}

	/**
	 * @return Create an instance of {@link INT32SDC }
	 * 
	 */
	public INT32SDC createINT32SDC() {
		return new INT32SDC();
	}

	/**
	 * @return Create an instance of {@link INT16UFS }
	 * 
	 */
	public INT16UFS createINT16UFS() {
		return new INT16UFS();
	}

	/**
	 * @return Create an instance of {@link SSPProductionListDC }
	 * 
	 */
	public SSPProductionListDC createSSPProductionListDC() {
		return new SSPProductionListDC();
	}

	/**
	 * @return Create an instance of {@link SSPTBLOCKINSTANCETABLEROW }
	 * 
	 */
	public SSPTBLOCKINSTANCETABLEROW createSSPTBLOCKINSTANCETABLEROW() {
		return new SSPTBLOCKINSTANCETABLEROW();
	}

	/**
	 * @return Create an instance of {@link INT64SST }
	 * 
	 */
	public INT64SST createINT64SST() {
		return new INT64SST();
	}

	/**
	 * @return Create an instance of {@link HexBinaryDC }
	 * 
	 */
	public HexBinaryDC createHexBinaryDC() {
		return new HexBinaryDC();
	}

	/**
	 * @return Create an instance of {@link INT64SFS }
	 * 
	 */
	public INT64SFS createINT64SFS() {
		return new INT64SFS();
	}

	/**
	 * @return Create an instance of {@link INT16UST }
	 * 
	 */
	public INT16UST createINT16UST() {
		return new INT16UST();
	}

	/**
	 * @return Create an instance of {@link SSPIDChannelType }
	 * 
	 */
	public SSPIDChannelType createSSPIDChannelType() {
		return new SSPIDChannelType();
	}

	/**
	 * @return Create an instance of {@link INT8SDC }
	 * 
	 */
	public INT8SDC createINT8SDC() {
		return new INT8SDC();
	}

	/**
	 * @return Create an instance of {@link SSPDocumentHeaderType }
	 * 
	 */
	public SSPDocumentHeaderType createSSPDocumentHeaderType() {
		return new SSPDocumentHeaderType();
	}

	/**
	 * @return Create an instance of {@link SSPTSSPIDDC }
	 * 
	 */
	public SSPTSSPIDDC createSSPTSSPIDDC() {
		return new SSPTSSPIDDC();
	}

	/**
	 * @return Create an instance of {@link INT32UST }
	 * 
	 */
	public INT32UST createINT32UST() {
		return new INT32UST();
	}

	/**
	 * @return Create an instance of {@link StringDC }
	 * 
	 */
	public StringDC createStringDC() {
		return new StringDC();
	}

	/**
	 * @return Create an instance of {@link TBOOLFS }
	 * 
	 */
	public TBOOLFS createTBOOLFS() {
		return new TBOOLFS();
	}

	/**
	 * @return Create an instance of {@link INT16SST }
	 * 
	 */
	public INT16SST createINT16SST() {
		return new INT16SST();
	}

	/**
	 * @return Create an instance of {@link INT64SDC }
	 * 
	 */
	public INT64SDC createINT64SDC() {
		return new INT64SDC();
	}

	/**
	 * @return Create an instance of {@link INT8SFS }
	 * 
	 */
	public INT8SFS createINT8SFS() {
		return new INT8SFS();
	}

	/**
	 * @return Create an instance of {@link SSPDocumentContentAnyType }
	 * 
	 */
	public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
		return new SSPDocumentContentAnyType();
	}

	/**
	 * @return Create an instance of {@link INT16SDC }
	 * 
	 */
	public INT16SDC createINT16SDC() {
		return new INT16SDC();
	}

	/**
	 * @return Create an instance of {@link DocListTypeDC }
	 * 
	 */
	public DocListTypeDC createDocListTypeDC() {
		return new DocListTypeDC();
	}

	/**
	 * @return Create an instance of {@link SSPInfoTypeDH }
	 * 
	 */
	public SSPInfoTypeDH createSSPInfoTypeDH() {
		return new SSPInfoTypeDH();
	}

	/**
	 * @return Create an instance of {@link INT8SST }
	 * 
	 */
	public INT8SST createINT8SST() {
		return new INT8SST();
	}

	/**
	 * @return Create an instance of {@link SSPIDTypeDH }
	 * 
	 */
	public SSPIDTypeDH createSSPIDTypeDH() {
		return new SSPIDTypeDH();
	}

	/**
	 * @return Create an instance of {@link SSPDocumentContentType }
	 * 
	 */
	public SSPDocumentContentType createSSPDocumentContentType() {
		return new SSPDocumentContentType();
	}

	/**
	 * @return Create an instance of {@link SSPIDTypeDC }
	 * 
	 */
	public SSPIDTypeDC createSSPIDTypeDC() {
		return new SSPIDTypeDC();
	}

	/**
	 * @return Create an instance of {@link INT32UFS }
	 * 
	 */
	public INT32UFS createINT32UFS() {
		return new INT32UFS();
	}

	/**
	 * @return Create an instance of
	 *         {@link SSPProductionDC.ListOfElements.Element }
	 * 
	 */
	public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
		// The Element type is nested two levels deep, inside ListOfElements inside
		// SSPProductionDC. Creating it does not add it to any list; the caller must add it to the
		// ListOfElements that should own it.
		return new SSPProductionDC.ListOfElements.Element();
	}

	/**
	 * @return Create an instance of
	 *         {@link SSPConsumptionDC.ListOfElements.Element }
	 * 
	 */
	public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
		// This Element is a different class from the production Element even though the names
		// match. A consumption list cannot hold production elements, and the reverse is also true.
		return new SSPConsumptionDC.ListOfElements.Element();
	}

	/**
	 * @return Create an instance of {@link SSPDocRefDC.SSPCHID }
	 * 
	 */
	public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
		return new SSPDocRefDC.SSPCHID();
	}

	/**
	 * @return Create an instance of
	 *         {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
	 * 
	 */
	public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
		// SSPContentType lives under the SSPCHID of SSPDocRefContentDC, not under
		// SSPDocRefDC.SSPCHID. Code that builds content references must use this path.
		return new SSPDocRefContentDC.SSPCHID.SSPContentType();
	}

	/**
	 * @return Create an instance of {@link SSPDocRefContentDC.SSPCHID.AnyContent
	 *         }
	 * 
	 */
	public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
		// AnyContent is nested beside SSPContentType under the same SSPCHID. Like the other
		// factory results, it starts empty and unattached to any parent.
		return new SSPDocRefContentDC.SSPCHID.AnyContent();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SSPDocumentType
	 * }{@code >}}
	 * 
	 * @param value
	 *            Java instance representing xml element's value.
	 * @return the new instance of {@link JAXBElement }{@code <}
	 *         {@link SSPDocumentType }{@code >}}
	 */
	@XmlElementDecl(namespace = "", name = "Document")
	public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
		// The element is registered as a global declaration by passing null as the scope argument,
		// so "Document" can only be the document root and not a local element inside another type.
		// The declared type has to stay SSPDocumentType.class to match the generic parameter.
		// Otherwise marshalling would write an xsi:type attribute, or unmarshalling would bind to
		// the wrong class.
		return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
	}

}
