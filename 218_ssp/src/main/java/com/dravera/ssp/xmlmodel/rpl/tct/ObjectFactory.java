/*
 * Registers and instantiates the XML-bound model classes of this package and the core basic types
 * it imports, so that a JAXB context built on the package can create each bound class and map the
 * root element. Each create method returns a new, empty object from the class's no-argument
 * constructor. Calls share no state and can run in any order, because the factory holds only one
 * constant. The one element declaration wraps an SSPDocumentType as the element "Document" in the
 * empty namespace, so that a marshaller can write it as a root element and an unmarshaller can
 * read it back.
 */
package com.dravera.ssp.xmlmodel.rpl.tct;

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

@XmlRegistry
public class ObjectFactory {
  /**
   * This is the root element's qualified name: an empty namespace URI with local part "Document".
   * It must agree with the namespace and name in the XmlElementDecl on createDocument, or the
   * element that is written would not match the one the context expects when reading.
   */
  private static final QName _Document_QNAME = new QName("", "Document");

  /**
   * A public no-argument constructor is needed so that JAXB and callers can instantiate the
   * registry reflectively.
   */
  public ObjectFactory() {
  }
  
  /**
   * Every factory method from here on returns a fresh object whose fields hold their constructor
   * defaults. Callers must fill in any content the schema requires before marshalling.
   */
  public SSPProductionDC createSSPProductionDC() {
    return new SSPProductionDC();
  }
  
  /**
   * Nested classes such as ListOfElements get their own method because they are separate bound
   * classes. The returned object is not linked to any SSPProductionDC, so the caller has to set it
   * on a parent.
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
   * This SSPCHID is the class nested in SSPDocRefContentDC. createSSPDocRefDCSSPCHID returns the
   * different SSPCHID nested in SSPDocRefDC, and the two types are not interchangeable.
   */
  public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
    return new SSPDocRefContentDC.SSPCHID();
  }
  
  /**
   * SSPTBLOCKCONTAINER and SSPTBLOCK are used without imports, so they resolve to classes in this
   * package rather than in the core basictypes or basicdoctypes packages.
   */
  public SSPTBLOCKCONTAINER createSSPTBLOCKCONTAINER() {
    return new SSPTBLOCKCONTAINER();
  }
  
  public SSPTBLOCK createSSPTBLOCK() {
    return new SSPTBLOCK();
  }
  
  /**
   * This SSPDocumentType is the value type that createDocument wraps. To build a root document,
   * create one here, populate it, then pass it to createDocument.
   */
  public SSPDocumentType createSSPDocumentType()
  {
    return new SSPDocumentType();
  }
  
  public INT8UDC createINT8UDC()
  {
    return new INT8UDC();
  }
  
  public SSPElementDC createSSPElementDC()
  {
    return new SSPElementDC();
  }
  
  public INT16SFS createINT16SFS()
  {
    return new INT16SFS();
  }
  
  public TBOOLST createTBOOLST()
  {
    return new TBOOLST();
  }
  
  public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC()
  {
    return new SSPIDAlgorithmTypeDC();
  }
  
  public INT32UDC createINT32UDC()
  {
    return new INT32UDC();
  }
  
  public INT64UST createINT64UST()
  {
    return new INT64UST();
  }
  
  public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH()
  {
    return new SSPIDAlgorithmTypeDH();
  }
  
  public INT64UFS createINT64UFS()
  {
    return new INT64UFS();
  }
  
  public SSPTTIMEMSDC createSSPTTIMEMSDC()
  {
    return new SSPTTIMEMSDC();
  }
  
  public INT32SST createINT32SST()
  {
    return new INT32SST();
  }
  
  public BlockInfoTypeDH createBlockInfoTypeDH()
  {
    return new BlockInfoTypeDH();
  }
  
  public INT64UDC createINT64UDC()
  {
    return new INT64UDC();
  }
  
  public INT8UST createINT8UST()
  {
    return new INT8UST();
  }
  
  /**
   * The task config table classes (row, consumption, production, output mask, interrupt and the
   * table itself) are same-package types. Each call builds an isolated object, so rows are not
   * added to any table automatically.
   */
  public SSPTBLOCKTASKCONFIGTABLEROW createSSPTBLOCKTASKCONFIGTABLEROW()
  {
    return new SSPTBLOCKTASKCONFIGTABLEROW();
  }
  
  public TBOOLDC createTBOOLDC()
  {
    return new TBOOLDC();
  }
  
  public SSPDocumentInfoDH createSSPDocumentInfoDH()
  {
    return new SSPDocumentInfoDH();
  }
  
  public INT8UFS createINT8UFS()
  {
    return new INT8UFS();
  }
  
  public SSPTypesIEC61131DC createSSPTypesIEC61131DC()
  {
    return new SSPTypesIEC61131DC();
  }
  
  public SSPTBLOCKTASKCONFIGTABLECONSUMPTION createSSPTBLOCKTASKCONFIGTABLECONSUMPTION()
  {
    return new SSPTBLOCKTASKCONFIGTABLECONSUMPTION();
  }
  
  public INT16UDC createINT16UDC()
  {
    return new INT16UDC();
  }
  
  public SSPConsumptionListDC createSSPConsumptionListDC()
  {
    return new SSPConsumptionListDC();
  }
  
  public SSPTBLOCKTASKCONFIGTABLE createSSPTBLOCKTASKCONFIGTABLE()
  {
    return new SSPTBLOCKTASKCONFIGTABLE();
  }
  
  /**
   * SSPDataflowBlockDC is, like the other core types, only instantiated here; its fields are left
   * for the caller to fill.
   */
  public SSPDataflowBlockDC createSSPDataflowBlockDC()
  {
    return new SSPDataflowBlockDC();
  }
  
  public INT32SFS createINT32SFS()
  {
    return new INT32SFS();
  }
  
  public INT32SDC createINT32SDC()
  {
    return new INT32SDC();
  }
  
  public INT16UFS createINT16UFS()
  {
    return new INT16UFS();
  }
  
  public SSPProductionListDC createSSPProductionListDC()
  {
    return new SSPProductionListDC();
  }
  
  public SSPTBLOCKTASKCONFIGTABLEPRODUCTION createSSPTBLOCKTASKCONFIGTABLEPRODUCTION()
  {
    return new SSPTBLOCKTASKCONFIGTABLEPRODUCTION();
  }
  
  public SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK createSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK()
  {
    return new SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK();
  }
  
  public INT64SST createINT64SST()
  {
    return new INT64SST();
  }
  
  public HexBinaryDC createHexBinaryDC()
  {
    return new HexBinaryDC();
  }
  
  public INT64SFS createINT64SFS()
  {
    return new INT64SFS();
  }
  
  public INT16UST createINT16UST()
  {
    return new INT16UST();
  }
  
  /**
   * SSPIDChannelType is the only imported type here without a DC, DH, FS or ST suffix. It is still
   * created the same way through its no-argument constructor.
   */
  public SSPIDChannelType createSSPIDChannelType()
  {
    return new SSPIDChannelType();
  }
  
  public INT8SDC createINT8SDC()
  {
    return new INT8SDC();
  }
  
  public SSPDocumentHeaderType createSSPDocumentHeaderType()
  {
    return new SSPDocumentHeaderType();
  }
  
  public SSPTSSPIDDC createSSPTSSPIDDC()
  {
    return new SSPTSSPIDDC();
  }
  
  public INT32UST createINT32UST()
  {
    return new INT32UST();
  }
  
  public StringDC createStringDC()
  {
    return new StringDC();
  }
  
  public TBOOLFS createTBOOLFS()
  {
    return new TBOOLFS();
  }
  
  public INT16SST createINT16SST()
  {
    return new INT16SST();
  }
  
  public INT64SDC createINT64SDC()
  {
    return new INT64SDC();
  }
  
  public INT8SFS createINT8SFS()
  {
    return new INT8SFS();
  }
  
  public SSPDocumentContentAnyType createSSPDocumentContentAnyType()
  {
    return new SSPDocumentContentAnyType();
  }
  
  public INT16SDC createINT16SDC()
  {
    return new INT16SDC();
  }
  
  public DocListTypeDC createDocListTypeDC()
  {
    return new DocListTypeDC();
  }
  
  public SSPInfoTypeDH createSSPInfoTypeDH()
  {
    return new SSPInfoTypeDH();
  }
  
  public INT8SST createINT8SST()
  {
    return new INT8SST();
  }
  
  public SSPIDTypeDH createSSPIDTypeDH()
  {
    return new SSPIDTypeDH();
  }
  
  public SSPDocumentContentType createSSPDocumentContentType()
  {
    return new SSPDocumentContentType();
  }
  
  public SSPTBLOCKTASKCONFIGTABLEINTERRUPT createSSPTBLOCKTASKCONFIGTABLEINTERRUPT()
  {
    return new SSPTBLOCKTASKCONFIGTABLEINTERRUPT();
  }
  
  public SSPIDTypeDC createSSPIDTypeDC()
  {
    return new SSPIDTypeDC();
  }
  
  public INT32UFS createINT32UFS()
  {
    return new INT32UFS();
  }
  
  /**
   * The Element classes sit three levels deep, inside ListOfElements. The new Element belongs to
   * no list until the caller adds it to one.
   */
  public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement()
  {
    return new SSPProductionDC.ListOfElements.Element();
  }
  
  public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement()
  {
    return new SSPConsumptionDC.ListOfElements.Element();
  }
  
  /**
   * This method returns the SSPCHID nested directly in SSPDocRefDC, not the one nested in
   * SSPDocRefContentDC.
   */
  public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID()
  {
    return new SSPDocRefDC.SSPCHID();
  }
  
  /**
   * SSPContentType and AnyContent are both nested in SSPDocRefContentDC.SSPCHID. Each is created
   * on its own and must be attached to an SSPCHID by the caller.
   */
  public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType()
  {
    return new SSPDocRefContentDC.SSPCHID.SSPContentType();
  }
  
  public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent()
  {
    return new SSPDocRefContentDC.SSPCHID.AnyContent();
  }
  
  /**
   * When unmarshalling, JAXB uses this declaration to map a top-level "Document" element in the
   * empty namespace to SSPDocumentType. When marshalling, the same declaration lets the wrapper
   * below be written as a root.
   */
  @XmlElementDecl(namespace="", name="Document")
  public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value)
  {
    // The declared type is SSPDocumentType.class and the scope is null, which marks the
    // declaration as global rather than local to one class. For example,
    // createDocument(createSSPDocumentType()) marshals as an unprefixed Document element whose
    // content comes from the given object's fields.
    return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
  }
}
