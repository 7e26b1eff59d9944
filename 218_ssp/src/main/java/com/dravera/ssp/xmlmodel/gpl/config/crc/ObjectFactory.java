/*
 * Gives JAXB one registry of factory methods for the GPL CRC configuration types of this package
 * and for the shared core SSP types they use. Each create method returns a new object from its
 * public no-argument constructor. None of them links objects to each other or stores them. The
 * only shared state is one immutable QName, so the methods can be called in any order.
 * createDocument is the one method that does more than construct: it wraps an SSPDocumentType as
 * the global Document element, which is what a marshaller needs to write a root element.
 */
package com.dravera.ssp.xmlmodel.gpl.config.crc;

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
 * JAXB reads the create methods and the XmlElementDecl method of a class with this annotation when
 * a context is built from this package. Renaming or removing a method changes what that context
 * can bind.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The namespace URI is empty and the local part is Document. QName is immutable, so this
     * single static instance is shared by every element that createDocument returns.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * The no-argument constructor is public so that JAXB and callers can instantiate the registry.
     * There are no fields to set up.
     */
    public ObjectFactory() {
    }

    /**
     * Root type of this package. Its nested checksum list and entry types get their own methods
     * further down.
     */
    public GPLConfigCRC createGPLConfigCRC() {
        return new GPLConfigCRC();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * Nested types are created as Outer.Inner with no enclosing instance. ListOfElements must
     * therefore stay a static nested class of SSPProductionDC.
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
     * SSPDocRefContentDC and SSPDocRefDC each declare their own nested SSPCHID. These are distinct
     * classes, so the outer name is folded into each method name to keep them apart.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * The returned checksum list is empty. Entries of type TGatewayConfigCRC come from a separate
     * method and are not attached here.
     */
    public GPLConfigCRC.DeviceProjectChecksumList createGPLConfigCRCDeviceProjectChecksumList() {
        return new GPLConfigCRC.DeviceProjectChecksumList();
    }

    /**
     * A bare SSPDocumentType carries no element name. It can only be marshalled as a root once
     * createDocument wraps it.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    /**
     * The numeric, boolean, string and hex types from core.basictypes are registered here as well.
     * A context built only from this package can therefore bind them wherever the GPL CRC types
     * reference them.
     */
    public INT32UDC createINT32UDC() {
        return new INT32UDC();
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

    /**
     * Types from core.basicdoctypes, such as this one and the header, info and content types, are
     * registered the same way. Each is returned empty, with no defaults set by this factory.
     */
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

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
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
     * Element sits inside ListOfElements, which sits inside SSPProductionDC, and each level has
     * its own method. Building a filled list takes one call per level, and the caller links the
     * resulting objects.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * Mirrors the production chain for SSPConsumptionDC. The two Element types are separate
     * classes, so neither can stand in for the other.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * SSPContentType and AnyContent are sibling nested types of SSPDocRefContentDC.SSPCHID. Each
     * is created empty, independent of any SSPCHID instance.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * TGatewayConfigCRC is nested two levels under GPLConfigCRC. An instance made here belongs to
     * no DeviceProjectChecksumList until the caller places it in one.
     */
    public GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC createGPLConfigCRCDeviceProjectChecksumListTGatewayConfigCRC() {
        return new GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC();
    }

    /**
     * Create an instance of JAXBElement
     *
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The value is wrapped as the global element Document in no namespace. The null scope
        // marks the declaration as global rather than local to a type. For example,
        // createDocument(doc) yields an element whose name is {}Document and whose declared type
        // is SSPDocumentType.class, which a marshaller writes as a root Document element. The
        // value is passed through unchanged, so later changes to doc show in the wrapped element.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
