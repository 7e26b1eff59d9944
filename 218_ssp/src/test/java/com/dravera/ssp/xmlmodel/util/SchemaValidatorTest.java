/*
 * Both tests marshal the same document, built by document() and the helpers below it, through the
 * JAXB context of the DM config package. The first test validates the XML against an explicit
 * schema path, then validates a copy with a misspelled element, capturing the validator's log
 * through a temporary appender. The second copies the schema and its basics folder into a
 * temporary tree. It then lets the validator find the schema from the document's own schema
 * location.
 */
package com.dravera.ssp.xmlmodel.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.BlockInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeEnumDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.dm.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMCOMMONCONFIGType;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMCONFIG;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMSEGROUPLISTType;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMSEGROUPType;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMSELISTType;

import java.io.File;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Writes a device-manager configuration through the JAXB model and validates it against
 * DM_CONFIG.xsd, once as written and once with a misspelled element.
 */
public class SchemaValidatorTest {

    /**
     * These are sixteen bytes, the length of an MD5 digest; every identifier in the document
     * carries this same value, through idDH and md5().
     */
    private static final byte[] MD5 = { 0x0f, 0x1e, 0x2d, 0x3c, 0x4b, 0x5a, 0x69, 0x78, (byte) 0x87, (byte) 0x96,
            (byte) 0xa5, (byte) 0xb4, (byte) 0xc3, (byte) 0xd2, (byte) 0xe1, (byte) 0xf0 };

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void validatesDeviceManagerConfiguration() throws Exception {
        String pkg = "com.dravera.ssp.xmlmodel.dm.config";
        // MapPack2XSD maps the package name to the schema's resource path through
        // package2xsd.properties; the resource URL then becomes a file path for the validator.
        URL xsd = MapPack2XSD.class.getResource(new MapPack2XSD("package2xsd.properties").getXSDPath(pkg));
        String xsdPath = new File(xsd.toURI()).getPath();

        StringWriter xml = new StringWriter();
        // createDocument wraps the document as the root element that gets marshalled.
        JAXBContext.newInstance(pkg).createMarshaller().marshal(new ObjectFactory().createDocument(document()), xml);
        File valid = tmp.newFile("dm_config.xml");
        Files.write(valid.toPath(), xml.toString().getBytes(StandardCharsets.UTF_8));
        File wrong = tmp.newFile("dm_config_typo.xml");
        // replace changes every occurrence, opening and closing tags alike. The copy therefore
        // stays well-formed and fails only on the unknown element name.
        Files.write(wrong.toPath(), xml.toString().replace("SEGroupList", "SEGruopList").getBytes(StandardCharsets.UTF_8));

        StringWriter log = new StringWriter();
        WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
        // The appender captures what SchemaValidator logs. It is removed in finally so it stops
        // collecting once this test ends.
        Logger.getLogger(SchemaValidator.class).addAppender(appender);
        try {
            // The captured log is the failure message, so a rejected valid document shows the
            // validator's reasons.
            assertTrue(log.toString(), SchemaValidator.validate(valid.getPath(), xsdPath));
            assertFalse(SchemaValidator.validate(wrong.getPath(), xsdPath));
        } finally {
            Logger.getLogger(SchemaValidator.class).removeAppender(appender);
        }
        System.out.println("validator on the misspelt document: " + log);
        // The log must name the misspelt element, so the schema error is reported together with
        // its cause.
        assertTrue(log.toString(), log.toString().contains("SEGruopList"));
    }

    /** A document that names its schema beside itself ("./") and starts with a comment validates by that name. */
    @Test
    public void validatesAgainstTheSchemaItNamesBesideIt() throws Exception {
        String pkg = "com.dravera.ssp.xmlmodel.dm.config";
        File xsd = new File(MapPack2XSD.class.getResource(new MapPack2XSD("package2xsd.properties").getXSDPath(pkg)).toURI());
        File docs = tmp.newFolder("docs");
        File basics = tmp.newFolder("xsd_ssp_Basics");
        Files.copy(xsd.toPath(), docs.toPath().resolve(xsd.getName()));
        // The xsd_ssp_Basics folder two levels above the schema is copied beside docs. This keeps
        // the same relative layout as the resource tree, so any relative reference from the schema
        // to that folder resolves as it does there.
        for (File f : new File(xsd.getParentFile().getParentFile(), "xsd_ssp_Basics").listFiles()) {
            Files.copy(f.toPath(), basics.toPath().resolve(f.getName()));
        }
        Marshaller marshaller = JAXBContext.newInstance(pkg).createMarshaller();
        // ./ resolves against the document's own folder, docs, where the schema copy lies.
        marshaller.setProperty(Marshaller.JAXB_NO_NAMESPACE_SCHEMA_LOCATION, "./" + xsd.getName());
        StringWriter xml = new StringWriter();
        marshaller.marshal(new ObjectFactory().createDocument(document()), xml);
        File doc = new File(docs, "dm_config.xml");
        // The ? is escaped because it is a regex quantifier. Only the declaration's ?> is
        // replaced, which puts a comment before the root element.
        Files.write(doc.toPath(), xml.toString().replaceFirst("\\?>", "?><!-- device manager -->").getBytes(StandardCharsets.UTF_8));
        // Only the document path is given, so the validator must take the schema location from the
        // document itself.
        assertTrue(SchemaValidator.validate(doc.getPath()));
    }

    /**
     * Every DC element gets fsst "0", and every channel id gets chid 1. The header and block info
     * use DH types, which take a plain name and the raw MD5 bytes and have no fsst.
     */
    private static SSPDocumentType document() {
        SSPDMCOMMONCONFIGType common = new SSPDMCOMMONCONFIGType();
        common.setFsst("0");
        common.setTEbConfigDocId(docRef("EB_CONFIG"));
        common.setTDbConfigDocId(docRef("DB_CONFIG"));
        // The boot-up and communication group ids are SSPIDChannelType, so id() also gives them a
        // channel.
        common.getTBootUpEntityGroupId().add(id(new SSPIDChannelType(), "BOOT_GROUP"));
        common.getTCommunicationEntityGroupId().add(id(new SSPIDChannelType(), "COMM_GROUP"));
        common.setU32SNTPClientClientIsEnabled(u32(1));
        common.setTSNTPClientIPv4Address(string("192.168.0.10"));
        common.setU32SNTPClientPort(u32(123));
        common.setU32SNTPServerServerIsEnabled(u32(0));

        SSPDMSEGROUPType group = new SSPDMSEGROUPType();
        group.setFsst("0");
        group.setChid(1);
        group.setTSEGroupId(id(new SSPIDTypeDC(), "SE_GROUP"));
        group.getTSystemEntityId().add(id(new SSPIDTypeDC(), "SE_1"));
        SSPDMSEGROUPLISTType groups = new SSPDMSEGROUPLISTType();
        groups.setFsst("0");
        groups.getTSEGroup().add(group);
        SSPDMSELISTType entities = new SSPDMSELISTType();
        entities.setFsst("0");
        entities.getTSEConfigDocId().add(docRef("SE_1_CONFIG"));

        // The configuration has three parts: the common settings, the SE group list and the SE
        // list.
        SSPDMCONFIG config = new SSPDMCONFIG();
        config.setFsst("0");
        config.setCommonConfig(common);
        config.setSEGroupList(groups);
        config.setSEList(entities);

        SSPDocumentHeaderType header = new SSPDocumentHeaderType();
        header.setDocumentHeaderBlockInfo(block("HEADER"));
        header.setDocumentType(idDH("DM_CONFIG"));
        header.setDocumentName("dm_config");
        header.setDocumentVersion("1.0");
        SSPDocumentContentAnyType any = new SSPDocumentContentAnyType();
        // The configuration goes into the content's any slot, which lets the generic document type
        // carry it.
        any.setAny(config);
        SSPDocumentContentType content = new SSPDocumentContentType();
        content.setDocumentContentRootInfo(block("CONTENT"));
        content.setDocumentContentAny(any);
        SSPDocumentType doc = new SSPDocumentType();
        doc.setDocumentRootInfo(block("ROOT"));
        doc.setDocumentHeader(header);
        doc.setDocumentContent(content);
        return doc;
    }

    private static SSPIDTypeDH idDH(String name) {
        SSPIDAlgorithmTypeDH algorithm = new SSPIDAlgorithmTypeDH();
        algorithm.setValue(SSPIDAlgorithmTypeEnumDH.BY_NAME);
        SSPIDTypeDH id = new SSPIDTypeDH();
        id.setSSPIDName(name);
        id.setSSPIDAlgorithm(algorithm);
        id.setSSPIDMD5(MD5);
        return id;
    }

    private static BlockInfoTypeDH block(String name) {
        BlockInfoTypeDH block = new BlockInfoTypeDH();
        block.setBlockID(idDH(name));
        block.setBlockVersion(1);
        return block;
    }

    /**
     * The method is generic so the caller gets back the subtype it passed in, ready for lists
     * typed to SSPIDTypeDC or SSPIDChannelType.
     */
    private static <T extends SSPIDTypeDC> T id(T id, String name) {
        id.setFsst("0");
        id.setSSPIDName(string(name));
        id.setSSPIDAlgorithm(algorithm());
        id.setSSPIDMD5(md5());
        // Only the channel subtype has chid; plain SSPIDTypeDC ids are left without it.
        if (id instanceof SSPIDChannelType) {
            ((SSPIDChannelType) id).setChid(1);
        }
        return id;
    }

    /**
     * A document reference holds its name once, plus one SSPCHID entry for channel 1 with its own
     * algorithm and MD5.
     */
    private static SSPDocRefDC docRef(String name) {
        SSPDocRefDC.SSPCHID channel = new SSPDocRefDC.SSPCHID();
        channel.setChid(1);
        channel.setFsst("0");
        channel.setSSPIDAlgorithm(algorithm());
        channel.setSSPIDMD5(md5());
        SSPDocRefDC ref = new SSPDocRefDC();
        ref.setFsst("0");
        ref.setSSPIDName(string(name));
        ref.getSSPCHID().add(channel);
        return ref;
    }

    private static SSPIDAlgorithmTypeDC algorithm() {
        SSPIDAlgorithmTypeDC algorithm = new SSPIDAlgorithmTypeDC();
        algorithm.setFsst("0");
        algorithm.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
        return algorithm;
    }

    private static SSPTSSPIDDC md5() {
        SSPTSSPIDDC md5 = new SSPTSSPIDDC();
        md5.setFsst("0");
        md5.setValue(MD5);
        return md5;
    }

    /**
     * Like algorithm(), md5() and u32(), this helper sets fsst "0" before the value, matching
     * every other DC element in the document.
     */
    private static StringDC string(String value) {
        StringDC s = new StringDC();
        s.setFsst("0");
        s.setValue(value);
        return s;
    }

    private static INT32UDC u32(long value) {
        INT32UDC u = new INT32UDC();
        u.setFsst("0");
        u.setValue(value);
        return u;
    }
}
