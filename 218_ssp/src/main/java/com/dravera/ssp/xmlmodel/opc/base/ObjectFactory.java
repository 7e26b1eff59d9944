package com.dravera.ssp.xmlmodel.opc.base;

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
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.dravera.ssp.xmlmodel.opc.base package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {
    /**
     * The empty namespace URI puts Document in no namespace, matching the unqualified element
     * names used throughout this package.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * Create a new ObjectFactory that can be used to create 
     * new instances of schema derived classes for package: com.dravera.ssp.xmlmodel.opc.base
     * 
     */
    public ObjectFactory() {
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPProductionDC }
     *     
     */
    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPProductionDC.ListOfElements }
     *     
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        // Nested classes are built through their outer class name; each factory method here only
        // calls the no-argument constructor and sets no fields.
        return new SSPProductionDC.ListOfElements();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPConsumptionDC }
     *     
     */
    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPConsumptionDC.ListOfElements }
     *     
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPDocRefDC }
     *     
     */
    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPDocRefContentDC }
     *     
     */
    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPDocRefContentDC.SSPCHID }
     *     
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * 
     * @return
     *     the new instance of {@link DeviceInfo }
     *     
     */
    public DeviceInfo createDeviceInfo() {
        // Objects built here start with null or empty fields, so required elements and attributes
        // must be set before marshalling.
        return new DeviceInfo();
    }

    /**
     * 
     * @return
     *     the new instance of {@link OPCBase }
     *     
     */
    public OPCBase createOPCBase() {
        return new OPCBase();
    }

    /**
     * 
     * @return
     *     the new instance of {@link StringDC }
     *     
     */
    public StringDC createStringDC() {
        return new StringDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPDocumentType }
     *     
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT8UDC }
     *     
     */
    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPElementDC }
     *     
     */
    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT16SFS }
     *     
     */
    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    /**
     * 
     * @return
     *     the new instance of {@link TBOOLST }
     *     
     */
    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPIDAlgorithmTypeDC }
     *     
     */
    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT32UDC }
     *     
     */
    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT64UST }
     *     
     */
    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPIDAlgorithmTypeDH }
     *     
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT64UFS }
     *     
     */
    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPTTIMEMSDC }
     *     
     */
    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT32SST }
     *     
     */
    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    /**
     * 
     * @return
     *     the new instance of {@link BlockInfoTypeDH }
     *     
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT64UDC }
     *     
     */
    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT8UST }
     *     
     */
    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    /**
     * 
     * @return
     *     the new instance of {@link TBOOLDC }
     *     
     */
    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPDocumentInfoDH }
     *     
     */
    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT8UFS }
     *     
     */
    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPTypesIEC61131DC }
     *     
     */
    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT16UDC }
     *     
     */
    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPConsumptionListDC }
     *     
     */
    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPDataflowBlockDC }
     *     
     */
    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT32SFS }
     *     
     */
    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT32SDC }
     *     
     */
    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT16UFS }
     *     
     */
    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPProductionListDC }
     *     
     */
    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT64SST }
     *     
     */
    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    /**
     * 
     * @return
     *     the new instance of {@link HexBinaryDC }
     *     
     */
    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT64SFS }
     *     
     */
    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT16UST }
     *     
     */
    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPIDChannelType }
     *     
     */
    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT8SDC }
     *     
     */
    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPDocumentHeaderType }
     *     
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPTSSPIDDC }
     *     
     */
    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT32UST }
     *     
     */
    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /**
     * 
     * @return
     *     the new instance of {@link TBOOLFS }
     *     
     */
    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT16SST }
     *     
     */
    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT64SDC }
     *     
     */
    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT8SFS }
     *     
     */
    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPDocumentContentAnyType }
     *     
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT16SDC }
     *     
     */
    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link DocListTypeDC }
     *     
     */
    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPInfoTypeDH }
     *     
     */
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT8SST }
     *     
     */
    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPIDTypeDH }
     *     
     */
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPDocumentContentType }
     *     
     */
    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    /**
     * 
     * @return
     *     the new instance of {@link INT32UFS }
     *     
     */
    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPProductionDC.ListOfElements.Element }
     *     
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        // Deeply nested types get flattened method names, joining each enclosing class name; this
        // keeps names distinct from the outer ListOfElements factories.
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPConsumptionDC.ListOfElements.Element }
     *     
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPDocRefDC.SSPCHID }
     *     
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
     *     
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    /**
     * 
     * @return
     *     the new instance of {@link SSPDocRefContentDC.SSPCHID.AnyContent }
     *     
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * 
     * @return
     *     the new instance of {@link DeviceInfo.Device }
     *     
     */
    public DeviceInfo.Device createDeviceInfoDevice() {
        // Use this for entries added to the live list from DeviceInfo.getDevice.
        return new DeviceInfo.Device();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The declared type is SSPDocumentType.class with a null scope, so Document is a global
        // element; value is wrapped as given and may be any SSPDocumentType instance.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
