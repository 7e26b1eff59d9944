/*
 * Registers with JAXB the classes used by tct data: the SSPTBLOCK and SSPTBLOCKTASKCONFIGTABLE
 * families from this package, the document header and content types from core.basicdoctypes, and
 * the value, list, reference and ID types from core.basictypes. Every create method calls a public
 * no-argument constructor and returns a fresh empty object, including methods for nested classes
 * such as SSPProductionDC.ListOfElements.Element, so callers fill in fields afterwards.
 * createDocument at the end wraps an SSPDocumentType as the global Document element, the same
 * declaration the pouinstancenames factory makes. No mutable state is kept, so the methods need no
 * call order.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.tct;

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
 * Marked as a JAXB registry, so a JAXBContext built for this package learns the classes returned
 * here and the element declared by createDocument. A type left out of this list and not reachable
 * from the listed types would be unknown to such a context.
 */
@XmlRegistry
public class ObjectFactory {
    /**
     * Name given to every wrapped Document value: empty namespace URI and local part Document. It
     * must stay equal to the namespace and name in the annotation on createDocument.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * The public no-argument constructor lets JAXB instantiate the registry reflectively.
     */
    public ObjectFactory() {
    }

    /**
     * The methods follow no grouping; each is independent of the others, so adding or moving one
     * affects no other.
     */
    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * Nested classes get their own methods, named by joining the outer and inner class names, so
     * JAXB registers ListOfElements alongside its outer SSPProductionDC.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * Same pattern for SSPConsumptionDC. Its Element class is created further down, next to the
     * one for SSPProductionDC.
     */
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
     * SSPCHID is a nested class in both SSPDocRefContentDC and SSPDocRefDC. The method names carry
     * the outer class, so the two factories do not clash.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * SSPTBLOCKCONTAINER and SSPTBLOCK are not imported, so they belong to this tct package
     * itself, like the SSPTBLOCKTASKCONFIGTABLE classes below.
     */
    public SSPTBLOCKCONTAINER createSSPTBLOCKCONTAINER() {
        return new SSPTBLOCKCONTAINER();
    }

    public SSPTBLOCK createSSPTBLOCK() {
        return new SSPTBLOCK();
    }

    /**
     * SSPDocumentType is the type createDocument wraps; this method only supplies an empty
     * instance to fill before wrapping.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    /**
     * The INT types, for widths 8, 16, 32 and 64 in both S and U forms, and TBOOL each come as
     * separate DC, FS and ST classes. Each class needs its own method here, and they are spread
     * through the factory in no set order.
     */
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

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    /**
     * SSPIDAlgorithmTypeDH comes from core.basicdoctypes, while SSPIDAlgorithmTypeDC, created
     * above, comes from core.basictypes. They are distinct classes and both are listed, as are
     * SSPIDTypeDH and SSPIDTypeDC further down.
     */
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

    /**
     * SSPTBLOCKTASKCONFIGTABLE and its ROW, CONSUMPTION, PRODUCTION, OUTPUTMASK and INTERRUPT
     * classes are top-level classes in this package, each created on its own. Nothing in this
     * factory links one of them to another.
     */
    public SSPTBLOCKTASKCONFIGTABLEROW createSSPTBLOCKTASKCONFIGTABLEROW() {
        return new SSPTBLOCKTASKCONFIGTABLEROW();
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

    public SSPTBLOCKTASKCONFIGTABLECONSUMPTION createSSPTBLOCKTASKCONFIGTABLECONSUMPTION() {
        return new SSPTBLOCKTASKCONFIGTABLECONSUMPTION();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    /**
     * SSPConsumptionListDC and SSPProductionListDC are top-level classes from core.basictypes,
     * separate from the nested ListOfElements classes created above.
     */
    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public SSPTBLOCKTASKCONFIGTABLE createSSPTBLOCKTASKCONFIGTABLE() {
        return new SSPTBLOCKTASKCONFIGTABLE();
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

    public SSPTBLOCKTASKCONFIGTABLEPRODUCTION createSSPTBLOCKTASKCONFIGTABLEPRODUCTION() {
        return new SSPTBLOCKTASKCONFIGTABLEPRODUCTION();
    }

    public SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK createSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK() {
        return new SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK();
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

    /**
     * The header, info and content types from core.basicdoctypes are also listed in the
     * pouinstancenames factory, so a context built from either package knows them.
     */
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

    /**
     * Both SSPDocumentContentAnyType and SSPDocumentContentType are listed, so a context built
     * from this package knows each of them.
     */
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

    /**
     * The last of the SSPTBLOCKTASKCONFIGTABLE classes; like the others, it comes back empty with
     * nothing attached.
     */
    public SSPTBLOCKTASKCONFIGTABLEINTERRUPT createSSPTBLOCKTASKCONFIGTABLEINTERRUPT() {
        return new SSPTBLOCKTASKCONFIGTABLEINTERRUPT();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    /**
     * Element sits two levels deep, inside ListOfElements inside SSPProductionDC, and the method
     * name joins all three names. The consumption counterpart follows.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * SSPCHID nested in SSPDocRefDC, distinct from the SSPCHID in SSPDocRefContentDC created
     * earlier.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * SSPContentType and AnyContent are nested inside SSPDocRefContentDC.SSPCHID. Each nesting
     * level has its own factory method, so JAXB registers all of them.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * Declares Document as a global element, through the null scope below, with declared type
     * SSPDocumentType, so a root Document tag unmarshals to a JAXBElement holding that type.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // Each call builds a new wrapper around the given value. The name and declared type come
        // from constants, so only the value differs between calls.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
