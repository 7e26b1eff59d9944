package com.dravera.ssp.xmlmodel.v2.ps.ddl;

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
 * generated in the com.dravera.ssp.xmlmodel.v2.ps.ddl package. 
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
     * The empty namespace URI makes the Document element unqualified. Marshalled output carries no
     * namespace on this element, and input must match that.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dravera.ssp.xmlmodel.v2.ps.ddl
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DocumentDistributionList }
     * 
     */
    public DocumentDistributionList createDocumentDistributionList() {
        // Each create method returns a fresh, empty instance. List properties start null and
        // appear on first getter access.
        return new DocumentDistributionList();
    }

    /**
     * Create an instance of {@link SSPProductionDC }
     * 
     */
    public SSPProductionDC createSSPProductionDC() {
        // Types from the core basic-type packages are listed here, so a JAXBContext built on this
        // package also knows them without naming them separately.
        return new SSPProductionDC();
    }

    /**
     * Create an instance of {@link SSPProductionDC.ListOfElements }
     * 
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        // Nested classes have their own factory methods because JAXB treats each as a separate
        // bound type.
        return new SSPProductionDC.ListOfElements();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC }
     * 
     */
    public SSPConsumptionDC createSSPConsumptionDC() {
        // Returns a new instance with no fields set.
        return new SSPConsumptionDC();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC.ListOfElements }
     * 
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        // Nested type of SSPConsumptionDC, created on its own.
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * Create an instance of {@link SSPDocRefDC }
     * 
     */
    public SSPDocRefDC createSSPDocRefDC() {
        // Used for the document-reference fields of Device.
        return new SSPDocRefDC();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC }
     * 
     */
    public SSPDocRefContentDC createSSPDocRefContentDC() {
        // A separate type from SSPDocRefDC. Both have a nested SSPCHID class, and the two are not
        // interchangeable.
        return new SSPDocRefContentDC();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID }
     * 
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        // Nested SSPCHID of SSPDocRefContentDC, not of SSPDocRefDC.
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * Create an instance of {@link DocumentDistributionList.Step }
     * 
     */
    public DocumentDistributionList.Step createDocumentDistributionListStep() {
        // The Step comes back with a null deviceList. Callers must set one before marshalling a
        // valid document.
        return new DocumentDistributionList.Step();
    }

    /**
     * Create an instance of {@link DocumentDistributionList.Step.DeviceList }
     * 
     */
    public DocumentDistributionList.Step.DeviceList createDocumentDistributionListStepDeviceList() {
        // The device list starts empty through getDevice(). Devices are added to the returned
        // list.
        return new DocumentDistributionList.Step.DeviceList();
    }

    /**
     * Create an instance of {@link SSPDocumentType }
     * 
     */
    public SSPDocumentType createSSPDocumentType() {
        // Creates the value type only. Wrapping it with createDocument is needed to marshal it as
        // a root element.
        return new SSPDocumentType();
    }

    /**
     * Create an instance of {@link INT8UDC }
     * 
     */
    public INT8UDC createINT8UDC() {
        // Returns a new instance with no value set.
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
        // The DC variant. A separate DH variant exists with its own factory method.
        return new SSPIDAlgorithmTypeDC();
    }

    /**
     * Create an instance of {@link INT32UDC }
     * 
     */
    public INT32UDC createINT32UDC() {
        // The type used for Device.bindToSd.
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
        // The DH counterpart of SSPIDAlgorithmTypeDC, a distinct class.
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
     * Create an instance of {@link BlockInfoTypeDH }
     * 
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        // Creates a new header-package type.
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
        // Creates a new header-package type.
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
        // Returns a new instance with no fields set.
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
        // Returns a new instance with no fields set.
        return new SSPConsumptionListDC();
    }

    /**
     * Create an instance of {@link SSPDataflowBlockDC }
     * 
     */
    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        // Returns a new instance with no fields set.
        return new SSPDataflowBlockDC();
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
     * Create an instance of {@link SSPProductionListDC }
     * 
     */
    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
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
        // Returns a new instance with no value set.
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
        // Returns a new instance with no fields set.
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
        // Returns a new instance with no fields set.
        return new SSPDocumentHeaderType();
    }

    /**
     * Create an instance of {@link SSPTSSPIDDC }
     * 
     */
    public SSPTSSPIDDC createSSPTSSPIDDC() {
        // Returns a new instance with no fields set.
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
        // Returns a new instance with no value set.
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
        // Returns a new instance with no fields set.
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
        // Returns a new instance with no fields set.
        return new DocListTypeDC();
    }

    /**
     * Create an instance of {@link SSPInfoTypeDH }
     * 
     */
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        // Returns a new instance with no fields set.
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
        // The DH variant. SSPIDTypeDC, used by Device, is a different class.
        return new SSPIDTypeDH();
    }

    /**
     * Create an instance of {@link SSPDocumentContentType }
     * 
     */
    public SSPDocumentContentType createSSPDocumentContentType() {
        // Returns a new instance with no fields set.
        return new SSPDocumentContentType();
    }

    /**
     * Create an instance of {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC createSSPIDTypeDC() {
        // The identifier type used by Device for projectServerId, deviceManagerId and groupId.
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
     * Create an instance of {@link SSPProductionDC.ListOfElements.Element }
     * 
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        // The deepest nested element type of SSPProductionDC.
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC.ListOfElements.Element }
     * 
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        // The deepest nested element type of SSPConsumptionDC.
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * Create an instance of {@link SSPDocRefDC.SSPCHID }
     * 
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        // Nested SSPCHID of SSPDocRefDC, distinct from the one under SSPDocRefContentDC.
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
     * 
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        // Nested under SSPDocRefContentDC.SSPCHID.
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID.AnyContent }
     * 
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        // Nested under SSPDocRefContentDC.SSPCHID.
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * Create an instance of {@link DocumentDistributionList.Step.DeviceList.Device }
     * 
     */
    public DocumentDistributionList.Step.DeviceList.Device createDocumentDistributionListStepDeviceListDevice() {
        // All fields start null. Every required element and the fsst attribute must be set by the
        // caller to produce a schema-valid device.
        return new DocumentDistributionList.Step.DeviceList.Device();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The null scope declares Document as a global element, usable as a document root. Passing
        // null as the value yields an element whose value is null.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
