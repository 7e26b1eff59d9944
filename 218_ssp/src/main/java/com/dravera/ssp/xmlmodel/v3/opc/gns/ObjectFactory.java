/*
 * Serves as the JAXB registry for the gns binding. Every create method returns a new instance from
 * its class's no-argument constructor, and createDocument wraps an SSPDocumentType under the
 * Document element name. Beside this package's own classes, such as Namespace, NamespaceArray,
 * NamespaceStruct, NamespaceVariable, StructMember, SharedElementRef, SharedNamespace, Options and
 * ResourceTypeDC, it lists the imported core document and basic types. The methods share no state:
 * the only field is the constant root QName, and they may be called in any order.
 */
package com.dravera.ssp.xmlmodel.v3.opc.gns;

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
 * JAXB registry for the gns package. JAXBContext reads it to learn which classes and root elements
 * it may bind, so a class reachable only through this factory must keep a create method here or it
 * will not be bound.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Root element name with an empty namespace URI. Instance documents therefore put Document in
     * no namespace; a namespaced root would not match this declaration on unmarshal.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * JAXB instantiates the registry reflectively, so the public no-argument constructor must
     * stay.
     */
    public ObjectFactory() {
    }

    /**
     * Each create method returns a fresh, empty instance with no fields set; callers must fill
     * required attributes such as fsst before marshalling.
     */
    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * Nested static classes get their own factory methods; the name joins the outer and inner
     * class names.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    /**
     * Follows the same pattern as the SSPProductionDC pair above. The outer type and its nested
     * ListOfElements each get their own method.
     */
    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * SSPDocRefDC and SSPDocRefContentDC are separate types. Each has its own nested SSPCHID class
     * and its own factory method for it.
     */
    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * Creates the SSPCHID nested in SSPDocRefContentDC. The like-named class in SSPDocRefDC comes
     * from createSSPDocRefDCSSPCHID, and the two classes are not interchangeable.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * GlobalNS and GNSConfig are created here alongside the core types so the shared basic types
     * resolve in this package's context.
     */
    public GlobalNS createGlobalNS() {
        return new GlobalNS();
    }

    /**
     * Returns an empty document. Pass it to createDocument to get a JAXBElement named Document for
     * marshalling.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public GNSConfig createGNSConfig() {
        return new GNSConfig();
    }

    /**
     * SharedNamespace and Namespace come back with fsst null and their member list null. The list
     * is created only when getMember is first called.
     */
    public SharedNamespace createSharedNamespace() {
        return new SharedNamespace();
    }

    public Namespace createNamespace() {
        return new Namespace();
    }

    public Options createOptions() {
        return new Options();
    }

    /**
     * The order of the methods in this class has no effect, because JAXB reads the registry's
     * methods as a set.
     */
    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * Returns a ResourceTypeDC whose enum value and fsst are both null. Set the value before
     * marshalling if the element text is needed.
     */
    public ResourceTypeDC createResourceTypeDC() {
        return new ResourceTypeDC();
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

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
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

    /**
     * Returns a NamespaceVariable with iec61131Type and fsst null. Fill them through
     * setIEC61131Type and setFsst.
     */
    public NamespaceVariable createNamespaceVariable() {
        return new NamespaceVariable();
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

    /**
     * Returns a StructMember with every child field and fsst unset, so nothing is written for it
     * until the setters are called.
     */
    public StructMember createStructMember() {
        return new StructMember();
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

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    /**
     * Returns a SharedElementRef with refName and fsst null.
     */
    public SharedElementRef createSharedElementRef() {
        return new SharedElementRef();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    /**
     * Returns a NamespaceStruct with a null member list. The first getMember call creates the
     * list.
     */
    public NamespaceStruct createNamespaceStruct() {
        return new NamespaceStruct();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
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

    /**
     * WriteModeDC is the type of StructMember's WriteMode element, so it must be created here for
     * that field to bind.
     */
    public WriteModeDC createWriteModeDC() {
        return new WriteModeDC();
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

    /**
     * Returns a NamespaceArray with all seven fields and fsst null, including the three INT32UDC
     * values that are marked required.
     */
    public NamespaceArray createNamespaceArray() {
        return new NamespaceArray();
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

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    /**
     * Nesting goes three levels deep here; the method name concatenates every enclosing class
     * name.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        // For example, SSPProductionDC, ListOfElements and Element join into the name
        // createSSPProductionDCListOfElementsElement.
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * The consumption counterpart of the production Element factory above, also three class levels
     * deep.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * SSPContentType and AnyContent are both nested in SSPDocRefContentDC.SSPCHID, so their method
     * names carry the full chain of enclosing classes.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * EntityInfo is nested in GlobalNS and is created separately. createGlobalNS does not return
     * one already attached.
     */
    public GlobalNS.EntityInfo createGlobalNSEntityInfo() {
        return new GlobalNS.EntityInfo();
    }

    /**
     * Declares the Document root element. Without it SSPDocumentType could be marshalled only
     * wrapped by hand, since it is bound as a type rather than a root element.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // Scope is null, so Document is a global element and is not limited to any enclosing type.
        // The value is stored as passed.
        return new JAXBElement<>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
