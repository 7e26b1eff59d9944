/*
 * Compiles a small safety program and carries it through the build system's device output steps,
 * with the services the build looks up served by stubs in a private extension registry. The
 * one-time setup must run before any test: it installs that registry as the default provider and
 * initialises the JAXB context cache. The full test then builds the device's converter map and a
 * converted-document cache, has the content helper create the content document, and converts it
 * into a temporary bin folder. It checks the files it finds there against what the helper,
 * converter and persistence manager report. The other tests each check one step alone: the
 * converted-document cache, the XML change check and the data broker document builders.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceContentPersistanceManager;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceMD5Info;
import com.dravera.pas.sspbuildsystem.logic.databroker.internal.DataBrokerXmlDocumentModelBuilder_V01;
import com.dravera.pas.sspbuildsystem.logic.databroker.internal.DataBrokerXmlDocumentModelBuilder_V10;
import com.dravera.pas.sspbuildsystem.logic.converter.JAXBContextCache;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinConvertedDocumentCompleteCache;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinConverter;
import com.dravera.pas.sspbuildsystem.logic.converter.XmlCompareUtils;
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.DeviceInfoSerializer;
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.SerializedDeviceInfo;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.ssp.compiler.FactoryGenerator;
import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.frontend.interfaces.ICompilerOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendFactory;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.interfaces.IUdpTaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;
import com.dravera.ssp.xmlmodel.com.config.db.SSPCMDBCONFIG;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPElementDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExecutableExtensionFactory;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Builds the output of one device of a small project outside a running workbench: the safety
 * program is compiled with the SSP compiler into the compiler output folder of the bin folder,
 * its code is recorded as the content of the device's program document, and the build system
 * then creates the device content document and converts it to its output files (XML document,
 * name file, bin file, converter map and device MD5 file) the way BuildManager and
 * DeviceDocumentConverter do for every device.
 * <p>
 * The services the build system asks for come through the extension registry, as in the program;
 * the project has no device description files, so its device description service knows no
 * document packages, and it has no OPC server device.
 */
public class SafetyProgramBuildOutputTest {

	/**
	 * Used as the device name, as the prefix of document names ("Device1:…") and as the key of the
	 * per-device converter map and MD5 info.
	 */
	private static final String DEVICE = "Device1";

	/**
	 * A fresh folder for each test, so two tests can each create their own "bin" folder without
	 * clashing.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void startServices() throws Exception {
		// addContribution accepts a change only with the same token the registry was created with,
		// so one object serves both calls.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// the service interfaces are extension points named after them
		String contribution = "<?xml version=\"1.0\"?><plugin>"
				+ "<extension-point id=\"" + IDDFService.class.getSimpleName() + "\" name=\"DDF service\"/>"
				+ "<extension-point id=\"" + IOPCDeviceService.class.getSimpleName() + "\" name=\"OPC device service\"/>"
				+ "<extension point=\"" + IDDFService.class.getName() + "\"><service class=\""
				+ NoDeviceDescriptions.class.getName() + "\"/></extension>"
				+ "<extension point=\"" + IOPCDeviceService.class.getName() + "\"><service class=\""
				+ NoOpcDevices.class.getName() + "\"/></extension>"
				+ "</plugin>";
		// The contributor is named after the interfaces' package, so extension-point id
		// "IDDFService" becomes that package plus ".IDDFService", which equals
		// IDDFService.class.getName() used as the extension's point. The same holds for the OPC
		// service, whose interface is in the same package. The assert stops a malformed
		// contribution here rather than at a later service lookup.
		assertTrue(registry.addContribution(new ByteArrayInputStream(contribution.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(IDDFService.class.getPackage().getName()), false, "services", null, token));
		// From here RegistryFactory.getRegistry() returns this registry, so service lookups in the
		// build find the two stub classes.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// done by the workbench window at start-up
		JAXBContextCache.getInstance().init();
	}

	/**
	 * Steps follow the build order: compile, model, converter map, cache, content document,
	 * conversion, marshalling, then reading back.
	 */
	@Test
	public void buildsTheDeviceOutputOfACompiledSafetyProgram() throws Exception {
		File bin = tmp.newFolder("bin");
		// Placed inside bin under BuildManager's folder name, so the backend writes where the
		// build expects its output.
		File compilerOutput = new File(bin, BuildManager.COMPILER_BACKEND_OUTPUT_DIR);
		assertTrue(compilerOutput.mkdirs());

		// the safety program of the project, compiled for channel A
		IMscPouCode code = compile(compilerOutput).getPouCodeMap().get("Counter");
		assertNotNull(code);
		// Each record is a colon followed by at least ten uppercase hex digits, with nothing
		// between records.
		assertTrue(code.getBinaryCode().matches("(:[0-9A-F]{10,})+"));
		System.out.println("compiler output: " + Arrays.toString(compilerOutput.list()));
		assertTrue(compilerOutput.list().length > 0);
		// Document names start with the device name and a colon, the same form the cache test
		// uses.
		String programDocument = DEVICE + ":iec1131:Counter";

		// the runtime model of the project: one device
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName(DEVICE);
		network.getDevices().add(device);

		// as BuildManager.createXmlDocumentsAndConvertToBinary prepares each device
		DocumentConverterMapUtil.createInstance(DEVICE).initialise(DEVICE);
		DeviceContentMd5DocumentHelper.addDeviceManagerDocumentConverterInformation(network);

		// the converted documents of the device: the program document by its content
		XMLBinConvertedDocumentCompleteCache converted = new XMLBinConvertedDocumentCompleteCache();
		// The program document's MD5 is the MD5 of its binary code string, stored under name, 1
		// and "fs", the key getMD5 reads back in the cache test.
		converted.createOrUpdateDocumentDescription(MD5Calculator.toMD5(code.getBinaryCode()), programDocument,
				SSPIDAlgorithmTypeEnumDC.BY_CONTENT, 1, "fs");

		// as DeviceDocumentConverter.createDeviceContentMd5Document
		DeviceContentMd5DocumentHelper helper = new DeviceContentMd5DocumentHelper(device);
		// The helper keeps the MD5 it computes here; the bin file and the persisted device info
		// are both compared with helper.getMD5().
		SSPDocumentType contentDocument = helper.createDeviceContentMd5Document(
				converted.getConvertedDocumentsUnmodifiable().values(), bin.getPath());
		XMLBinConverter converter = new XMLBinConverter();
		// Writes the XML, name and bin files into bin and records a description of the document,
		// read back below through getConvertedDocumentsUnmodifiable.
		converter.convertToBinary(null, Collections.singletonList(contentDocument), DEVICE, bin.getPath(), helper, false, false);
		DocumentConverterMapUtil.getInstance(DEVICE).marshallDocument(bin.getPath());

		String contentName = contentDocument.getDocumentHeader().getDocumentName();
		// The XML and name files use the lowercase hex MD5 of the name as given, while the bin
		// file below uses the hex MD5 of the lowercased name.
		String fileBase = MD5Calculator.toMD5HexStr(contentName).toLowerCase();
		System.out.println("bin folder: " + Arrays.toString(bin.list()));

		// the XML document and its name file
		File xml = new File(bin, fileBase + ".xml");
		assertTrue(xml.isFile());
		String xmlText = new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8);
		assertTrue(xmlText, xmlText.contains(contentName));
		assertTrue(xmlText, xmlText.contains(DeviceContentMd5DocumentHelper.DOCUMENT_TYPE));
		// The name file joins the hash and the plain document name with one space.
		assertTrue(new File(bin, fileBase + " " + contentName + ".nam").isFile());

		// the bin file, named by the document name: size label, then the serialized device info
		File binFile = new File(bin, MD5Calculator.toMD5HexStr(contentName.toLowerCase()));
		assertTrue(binFile.isFile());
		byte[] bytes = Files.readAllBytes(binFile.toPath());
		// A little-endian 32-bit size label: byte 0 is the lowest. For example, bytes 0x10 0x00
		// 0x00 0x00 give 16. The & 0xff keeps a byte such as 0x90 from sign-extending to -112 and
		// setting the high bits.
		int size = (bytes[0] & 0xff) | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
		// The label counts only the bytes after itself, and that payload is a multiple of four
		// bytes.
		assertEquals(bytes.length - 4, size);
		assertEquals(0, size % 4);
		// The serialized device info starts right after the 4-byte label.
		SerializedDeviceInfo info = DeviceInfoSerializer.readFromByteArray(Arrays.copyOfRange(bytes, 4, bytes.length));
		assertNotNull(info);
		// The registry's OPC service reports no OPC server devices.
		assertFalse(info.isOpcServer());
		assertArrayEquals(helper.getMD5(), info.getDeviceMd5());

		// what the build recorded about the conversion
		DocumentDescription description = converter.getConvertedDocumentsUnmodifiable().get(contentName);
		assertNotNull(description);
		// Unlike the program document, which is identified by its content, the content document's
		// chid carries the MD5 of its name.
		assertArrayEquals(MD5Calculator.toMD5(contentName), description.getSspChids().get(0).getSppIdMd5());
		// The persistence manager is looked up by the bin folder's absolute path and holds one MD5
		// entry per device name.
		IDeviceMD5Info md5Info = IDeviceContentPersistanceManager.SingleTon.getInstance(bin.getAbsolutePath()).getMD5Info(DEVICE);
		assertNotNull(md5Info);
		// The same device MD5 is stored here as a hex string.
		assertEquals(MD5Calculator.toHexString(helper.getMD5()), md5Info.getMD5OfDeviceContents());
		// The map file is the one marshallDocument wrote into bin under this instance's file name.
		File map = new File(bin, DocumentConverterMapUtil.getInstance(DEVICE).getFileName());
		String mapText = new String(Files.readAllBytes(map.toPath()), StandardCharsets.UTF_8);
		assertTrue(mapText, mapText.contains(PIE_XMLToBinConverter.class.getName()));
		assertTrue(mapText, mapText.contains(contentName));
	}

	/**
	 * Two descriptions with the same name and number, differing only in "fs" and "st", stay apart:
	 * the second call does not overwrite the first one's MD5.
	 */
	@Test
	public void aDocumentConvertedForOneChannelAsFsAndAsStKeepsBothMd5s() throws Exception {
		XMLBinConvertedDocumentCompleteCache converted = new XMLBinConvertedDocumentCompleteCache();
		byte[] fs = MD5Calculator.toMD5("fs part");
		byte[] st = MD5Calculator.toMD5("st part");
		converted.createOrUpdateDocumentDescription(fs, DEVICE + ":doc", SSPIDAlgorithmTypeEnumDC.BY_CONTENT, 1, "fs");
		converted.createOrUpdateDocumentDescription(st, DEVICE + ":doc", SSPIDAlgorithmTypeEnumDC.BY_CONTENT, 1, "st");
		assertArrayEquals(fs, converted.getMD5(DEVICE + ":doc", 1, "fs"));
		assertArrayEquals(st, converted.getMD5(DEVICE + ":doc", 1, "st"));
	}

	@Test
	public void anXmlFileThatDiffersFromThePreviousBuildIsChanged() throws Exception {
		// The check compares a file in "bin" with the file of the same name in the "bin_backup"
		// folder beside it. Here "<a>1</a>" and "<a>2</a>" differ in one text value.
		File backup = tmp.newFolder("bin_backup");
		Files.write(new File(backup, "doc.xml").toPath(), "<a>1</a>".getBytes(StandardCharsets.UTF_8));
		File xml = new File(tmp.newFolder("bin"), "doc.xml");
		Files.write(xml.toPath(), "<a>2</a>".getBytes(StandardCharsets.UTF_8));
		assertTrue(XmlCompareUtils.hasFileChanged(xml.getAbsolutePath()));
	}

	/**
	 * One production and one consumption, each with one BOOL element at offset 4 and bit offset 3,
	 * go through both builder versions. Both documents must give back 4 and 3 for both elements.
	 */
	@Test
	public void theDataBrokerDocumentKeepsTheOffsetAndBitOffsetOfItsElements() {
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName(DEVICE);
		device.setFirmwareInformation(ModelFactory.eINSTANCE.createPilzRTFirmwareInformation());
		DataBroker dataBroker = DBFactory.eINSTANCE.createDataBroker();
		dataBroker.setParentDevice(device);
		Production production = ModelFactory.eINSTANCE.createProduction();
		production.setProductionName("out");
		Consumption consumption = ModelFactory.eINSTANCE.createConsumption();
		consumption.setConsumptionName("in");
		for (DataFlowNode node : Arrays.asList(production, consumption)) {
			Element element = ModelFactory.eINSTANCE.createElement();
			element.setElementName("x");
			element.setType("BOOL");
			// The offsets are set with this flag raised, and each document is expected to carry
			// them unchanged.
			element.setDefinesOffset(true);
			element.setOffset(4);
			element.setBitoffset(3);
			node.getElements().add(element);
		}
		dataBroker.getProductions().add(production);
		dataBroker.getConsumptions().add(consumption);
		// The device's converter map is created before the builders run, as in the full build
		// test.
		DocumentConverterMapUtil.createInstance(DEVICE).initialise(DEVICE);
		for (SSPDocumentType document : Arrays.asList(new DataBrokerXmlDocumentModelBuilder_V01().getDBXmlModel(null, dataBroker),
				new DataBrokerXmlDocumentModelBuilder_V10().getDBXmlModel(null, dataBroker))) {
			Object config = document.getDocumentContent().getDocumentContentAny().getAny();
			// The two builders may put either of two SSPCMDBCONFIG classes into the content.
			// Anything that is not the first class is cast to the v1 class, so a third type would
			// throw ClassCastException.
			SSPProductionListDC productions = config instanceof SSPCMDBCONFIG ? ((SSPCMDBCONFIG) config).getProductionList()
					: ((com.dravera.ssp.xmlmodel.v1.com.config.db.SSPCMDBCONFIG) config).getProductionList();
			SSPConsumptionListDC consumptions = config instanceof SSPCMDBCONFIG ? ((SSPCMDBCONFIG) config).getConsumptionList()
					: ((com.dravera.ssp.xmlmodel.v1.com.config.db.SSPCMDBCONFIG) config).getConsumptionList();
			// The one element of the first production, then that of the first consumption.
			for (SSPElementDC element : Arrays.asList(productions.getProduction().get(0).getListOfElements().getElement().get(0),
					consumptions.getConsumption().get(0).getListOfElements().getElement().get(0))) {
				assertEquals(4, element.getOffset().getValue());
				assertEquals(3, element.getBitOffset().getValue());
			}
		}
	}

	/**
	 * The call sequence of the SSP compiler for a small program: a counter called by the task
	 * program of one resource.
	 */
	private static IBackendOutput compile(File outputFolder) throws Exception {
		// One resource r1 with a task t1 every 10 ms at priority 1, which runs an instance p1 of
		// TaskPrg.
		ISourceDocument cfg = new TextDocument("config.cfg", EDocumentType.CONFIGURATION, String.join("\n",
				"CONFIGURATION c1", "RESOURCE r1 ON cpu", "TASK t1 (INTERVAL := T#10ms, PRIORITY := 1);",
				"PROGRAM p1 WITH t1 : TaskPrg;", "END_RESOURCE", "END_CONFIGURATION", ""));
		// TaskPrg holds a Counter instance u and calls it each cycle. The List.of lists are copied
		// into ArrayLists, so the collections handed to the compiler can be modified.
		Collection<ISourceDocument> pseudo = new ArrayList<>(List.of(new TextDocument("taskprg.pseu",
				EDocumentType.ST_DOCUMENT, "PROGRAM TaskPrg\nVAR\n  u : Counter;\nEND_VAR\n", "u();\nEND_PROGRAM\n")));
		Collection<ISourceDocument> pous = new ArrayList<>(List.of(new TextDocument("counter.stl",
				EDocumentType.ST_DOCUMENT, "PROGRAM Counter\nVAR\n  n : DINT;\nEND_VAR\n", "n := n + 1;\nEND_PROGRAM\n")));
		// Returns null for every task, so no task has user-defined UDP buffer sizes.
		IUdpTaskConfiguration udp = new IUdpTaskConfiguration() {
			public Integer getUserDefinedUdpSendBufferSize(String task) { return null; }
			public Integer getUserDefinedUdpReceiveBufferSize(String task) { return null; }
		};
		// Every method returns null, for any POU or channel.
		ILibAdapter lib = new ILibAdapter() { // the project uses no library
			public ISourceDocument getSource(String pou, EChannelIDs ch) { return null; }
			public IBinaryCodeListing getBinaries(String pou) { return null; }
			public Collection<String> getNamedPouAndAllNamedReferencedPous(String pou) { return null; }
		};
		IFrontendFactory ff = FactoryGenerator.createFrontendFactory();
		// The runtime configuration is generated first; its frontend input data is a required
		// argument of the frontend compile below.
		IRuntimeConfigGeneratorOutput rc = ff.createRuntimeConfigurationGenerator(CompilerID.COMP1)
				.generate(EChannelIDs.CHANNEL_A, cfg, pseudo, pous, null, udp, lib);
		assertTrue(String.valueOf(rc.getErrors()), rc.isOk());
		// Target X86_32 and 24 are passed the same to the backend compile; both stages must get
		// matching values.
		ICompilerOutput fo = ff.createFrontend(CompilerID.COMP1, null).compile(EChannelIDs.CHANNEL_A, cfg, pseudo, pous,
				null, udp, lib, rc.getFrontendInputData(), ETargetDevice.X86_32, 24);
		assertTrue(String.valueOf(fo.getErrors()), fo.getErrors().isEmpty());
		// The backend takes the code objects together with the runtime configuration and each
		// frontend storage. The LNS configuration is added only when the frontend produced one.
		List<IFrontendOutput> in = new ArrayList<>(fo.getCodeObjects());
		in.add(rc.getRuntimeConfiguration());
		in.add(fo.getTemplateStorage());
		in.add(fo.getStackStorage());
		in.add(fo.getInitializerStorage());
		in.add(fo.getGlobalDataStorage());
		in.add(fo.getInstanceTable());
		in.add(fo.getInstanceConfigurationList());
		if (fo.getLnsConfiguration() != null) {
			in.add(fo.getLnsConfiguration());
		}
		// Writes its build files into outputFolder and returns the code of each POU by name.
		return FactoryGenerator.createBackendFactory().createBackendController(CompilerID.COMP1)
				.compile(ETargetDevice.X86_32, 24, outputFolder.getPath(), in);
	}

	/** The device description service of a project without device description files. */
	public static class NoDeviceDescriptions implements IExecutableExtensionFactory {
		/**
		 * The registry instantiates this public class by name and calls create(). The proxy
		 * answers only getAllConverterPackages, with an empty list, and getNumberChannelsOnEntity,
		 * with 0. Any other call, including toString, equals and hashCode on the proxy, throws
		 * UnsupportedOperationException naming the method.
		 */
		@Override
		public Object create() {
			return Proxy.newProxyInstance(IDDFService.class.getClassLoader(), new Class<?>[] { IDDFService.class },
					(proxy, method, args) -> {
						if (method.getName().equals("getAllConverterPackages")) {
							return new ArrayList<String>();
						}
						if (method.getName().equals("getNumberChannelsOnEntity")) {
							return 0; // as for a device without a description
						}
						throw new UnsupportedOperationException("no device description for " + method.getName());
					});
		}
	}

	/** The OPC device service of a project without OPC server devices. */
	public static class NoOpcDevices implements IOPCDeviceService {
		/**
		 * Returns a new empty list on every call, whatever the project.
		 */
		@Override
		public List<IOPCDevice> getAllOPCServerDevices(IPasProject pasProject) {
			return new ArrayList<IOPCDevice>();
		}

		@Override
		public IOPCDevice getOPCDevice(IPasProject pasProject, String deviceName) {
			return null;
		}

		@Override
		public IOPCDevice getOPCServerDevice(IPasProject pasProject) {
			return null;
		}
	}
}
