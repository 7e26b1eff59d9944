package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.OnlineChangeCompilerBackend;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.library.model.LibString;
import com.dravera.pas.platform.library.model.PlatformLibraryFactory;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinUtil;
import com.dravera.pas.sspbuildsystem.logic.internal.DefaultConverter;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rpl.pou.code.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.pou.code.SSPTBLOCKCONTAINER;

import renretra.xml2bin_base.XML2BIN_DUMMY;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExecutableExtensionFactory;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.swt.graphics.Image;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The compile of an online change as OnlineChangeController runs it for a standard resource: the
 * POU's sources through the channel A front end (buildResource), then the back end of the
 * standard PLC with the POU's type CRC (backEndCompile), giving the POU's code and data documents
 * for the device. The device description names the processor (x86, compiled with clang and ninja).
 */
public class OnlineChangeCompileTest {

	private static final String DEVICE = "D1";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void startServices() throws Exception {
		// The same token creates the registry and is passed to addContribution, which needs it to
		// accept the contribution.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// the service interfaces are extension points named after them
		String contribution = "<?xml version=\"1.0\"?><plugin>"
				+ "<extension-point id=\"" + IDDFService.class.getSimpleName() + "\" name=\"DDF service\"/>"
				+ "<extension point=\"" + IDDFService.class.getName() + "\"><service class=\""
				+ X86DeviceDescriptions.class.getName() + "\"/></extension></plugin>";
		// The contributor is named after IDDFService's package, so the extension point declared by
		// simple name gets the full id package.IDDFService, which is the point the extension
		// element names.
		assertTrue(registry.addContribution(new ByteArrayInputStream(contribution.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(IDDFService.class.getPackage().getName()), false, "services", null, token));
		// From here on RegistryFactory hands out this registry as the default for the whole run.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	public void theChangedPouGetsItsCodeAndDataDocumentsWithItsTypeCrc() throws Exception {
		PLCResource resource = new Target().getResourceInternal(false, false);
		// Each document is a declaration part plus a body; User holds an instance of Counter, so
		// the front end must resolve one POU from the other.
		Collection<ISourceDocument> sources = new ArrayList<>(List.of(
				new TextDocument("Counter", EDocumentType.ST_DOCUMENT, "FUNCTION_BLOCK Counter\nVAR\n  n : INT;\nEND_VAR\n",
						"n := n + 1;\nEND_FUNCTION_BLOCK\n"),
				new TextDocument("User", EDocumentType.ST_DOCUMENT, "FUNCTION_BLOCK User\nVAR\n  c : Counter;\nEND_VAR\n",
						"c();\nEND_FUNCTION_BLOCK\n")));

		ArrayList<IFrontendOutput> channelA = new ArrayList<>();
		ArrayList<IProblem> problems = new ArrayList<>();
		// Fills channelA with the front end's outputs and problems with its errors; an empty
		// problem list is the precondition for the back end below.
		new ChannelAFrontEndController().onlineChangeCompile(null, sources, "", channelA, problems, resource);
		assertTrue(problems.toString(), problems.isEmpty());
		assertFalse(channelA.isEmpty());

		// Type CRCs keyed by lower-case POU name; only counter has one, and its value must
		// reappear as POUTypeCrc in the code block asserted below.
		Map<String, Long> crcs = new HashMap<>();
		crcs.put("counter", 0x12345678L);
		// the online change's converter map of the device, as OnlineChangeController creates it
		DocumentConverterMapUtil.createInstance(DEVICE).initialise(DEVICE);
		OnlineChangeCompilerBackend backend = new OnlineChangeCompilerBackend(channelA, null,
				SystemEntityNames.ST_PLC_RUNTIME_ENTITY, false, 1, crcs);
		Collection<SSPDocumentType> documents = new ArrayList<>();
		// Compile answers true on success and adds the generated documents to the given
		// collection.
		assertTrue(backend.Compile(device(tmp.getRoot()), documents));

		// both POUs are compiled, in the project's compiler output folder of the device
		Map<String, TreeMap<EChannelIDs, IMscPouCode>> codes = backend.getPouCodeList();
		// The code list is keyed by the POU names as written in the sources, unlike the lower-case
		// CRC keys and document names.
		assertTrue(codes.keySet().toString(), codes.containsKey("Counter") && codes.containsKey("User"));
		assertTrue(new File(tmp.getRoot(), "c" + File.separator + DEVICE + File.separator + "st").isDirectory());
		IMscPouCode code = codes.get("Counter").get(EChannelIDs.CHANNEL_A);
		assertNotNull(code.getCodeAccessID());

		// only the changed POU gets documents: its code and its data on channel 1
		List<String> names = new ArrayList<>();
		documents.forEach(d -> names.add(d.getDocumentHeader().getDocumentName()));
		// Each name joins the device, st-ch1, the document type and the lower-case POU name; code
		// before data is part of the assertion.
		assertEquals(names.toString(), List.of(DEVICE + ".st-ch1:rpl_pou_code_61131:counter",
				DEVICE + ".st-ch1:rpl_pou_data_61131:counter"), names);

		// each document's channel converter, named by the device description, is in the device's converter map
		List<String> converters = new ArrayList<>();
		// Each map entry is flattened to document name, channel id and converter name of its first
		// converter.
		DocumentConverterMapUtil.getInstance(DEVICE).getDocumentConverterMaps().getDocumentConverterMap().forEach(m -> converters.add(
				m.getDocumentName() + " " + m.getConverter().get(0).getChid() + " " + m.getConverter().get(0).getConverterName()));
		// The converter is the one X86DeviceDescriptions names for order number x86, on channel 1
		// for both documents.
		assertEquals(List.of(names.get(0) + " 1 " + XML2BIN_DUMMY.class.getName(), names.get(1) + " 1 " + XML2BIN_DUMMY.class.getName()), converters);
		// converted by that converter as the build converts them, the two documents get binaries of their own
		List<String> binaries = new ArrayList<>();
		for (SSPDocumentType document : documents) {
			binaries.add(XMLBinUtil.toHexString(MD5Calculator.toMD5(DefaultConverter.instance.convert(null,
					XML2BIN_DUMMY.class.getName(), document, null, Fsst.ST.getName()))));
		}
		// Equal hashes would mean the code and data documents converted to the same binary.
		assertFalse(binaries.toString(), binaries.get(0).equals(binaries.get(1)));

		// The first document is the code document, as the name check above proved; its content is
		// a block container whose first block is read.
		SSPTBLOCK block = ((SSPTBLOCKCONTAINER) documents.iterator().next().getDocumentContent()
				.getDocumentContentAny().getAny()).getSSPTBLOCK().get(0);
		assertEquals(1, block.getChid());
		// The block refers to the compiled code by the access id the compiler gave it.
		assertEquals(code.getCodeAccessID(), block.getTAccessID().getSSPIDName().getValue());
		assertEquals(0x12345678L, block.getSSPTBLOCKPOUCODE().getPOUTypeCrc().getValue());
		assertEquals(code.getStackUsage(), block.getSSPTBLOCKPOUCODE().getPOUStackUsage().getValue());
		// the code as the compiler wrote it in Intel HEX: the bytes of its first data record come first
		String first = code.getBinaryCode().substring(1).split(":")[0];
		// For a record 03000000AABBCC the count is 3.
		int length = Integer.parseInt(first.substring(0, 2), 16);
		byte[] bytes = block.getSSPTBLOCKPOUCODE().getTDATAPROXYCODE().getCode().getValue();
		assertTrue(bytes.length >= length);
		for (int i = 0; i < length; i++) {
			// Data byte i sits at characters 8+2i and 9+2i; in the record above, i = 0 reads AA
			// and i = 2 reads CC.
			assertEquals((byte) Integer.parseInt(first.substring(8 + 2 * i, 10 + 2 * i), 16), bytes[i]);
		}
		backend.release();
		assertTrue(backend.getPouCodeList().isEmpty());
	}

	@Test
	public void theLibraryBlocksAPouUsesAreHandedToTheCompilerByTheirSource() throws Exception {
		// the project's library: block Doubler in software/pilz_blocks
		PlatformLibraryFactory factory = PlatformLibraryFactory.eINSTANCE;
		com.dravera.pas.platform.library.model.LibElement root = element(factory, "root", null, null);
		com.dravera.pas.platform.library.model.LibElement software = element(factory, "software", null, root);
		com.dravera.pas.platform.library.model.LibElement blocks = element(factory, "pilz_blocks", null, software);
		// Only the POU element carries an id, Doubler; the lookups below use it in lower case.
		com.dravera.pas.platform.library.model.LibElement pou = element(factory, "POU", "Doubler", blocks);
		com.dravera.pas.platform.library.model.LibElement source = element(factory, "ST_SOURCE", null, pou);
		LibString text = factory.createLibString();
		text.setValue("FUNCTION_BLOCK Doubler\nVAR_INPUT\n  i : DINT;\nEND_VAR\nVAR_OUTPUT\n  o : DINT;\nEND_VAR\n"
				+ "o := i * 2;\nEND_FUNCTION_BLOCK\n");
		// The block's text is the data of the ST_SOURCE child of the POU element.
		source.setData(text);
		// as the compiler asks the library for the blocks the compiled POUs use (names in lower case)
		LibraryAdapter library = new LibraryAdapter(new AstController(new LibElement(root)).getLibManager());
		assertEquals(List.of("doubler"), new ArrayList<>(library.getNamedPouAndAllNamedReferencedPous("doubler")));
		ISourceDocument doubler = library.getSource("doubler", EChannelIDs.CHANNEL_A);
		assertEquals(EDocumentType.ST_DOCUMENT, doubler.getDocumentType());
		// The adapter splits the stored text: the declaration part runs up to END_VAR and the body
		// starts after it.
		assertTrue(doubler.getVarContents(), doubler.getVarContents().startsWith("FUNCTION_BLOCK Doubler")
				&& doubler.getVarContents().trim().endsWith("END_VAR"));
		assertTrue(doubler.getCodeContents(), doubler.getCodeContents().trim().startsWith("o := i * 2;"));
		// An unknown block gives null from both lookups, not an empty result or an exception.
		assertEquals(null, library.getNamedPouAndAllNamedReferencedPous("tripler"));
		assertEquals(null, library.getSource("tripler", EChannelIDs.CHANNEL_A));
	}

	/**
	 * Builds one library model element; the id is set only when given, and the element joins the
	 * parent's children only when a parent is given.
	 */
	private static com.dravera.pas.platform.library.model.LibElement element(PlatformLibraryFactory factory,
			String name, String id, com.dravera.pas.platform.library.model.LibElement parent) {
		com.dravera.pas.platform.library.model.LibElement element = factory.createLibElement();
		element.setName(name);
		if (id != null) {
			element.setLibElementId(id);
		}
		if (parent != null) {
			parent.getChildren().add(element);
		}
		return element;
	}

	@Test
	public void aPouWithAnErrorGivesTheCompilersProblemAndNoOutput() {
		ArrayList<IFrontendOutput> channelA = new ArrayList<>();
		ArrayList<IProblem> problems = new ArrayList<>();
		// m is not declared, so the front end reports a problem and adds no output.
		new ChannelAFrontEndController().onlineChangeCompile(null, new ArrayList<>(List.of(new TextDocument("Bad",
				EDocumentType.ST_DOCUMENT, "FUNCTION_BLOCK Bad\nVAR\n  n : DINT;\nEND_VAR\n",
				"n := m + 1;\nEND_FUNCTION_BLOCK\n"))), "", channelA, problems, new Target().getResourceInternal(false, false));
		assertFalse(problems.isEmpty());
		assertTrue(channelA.isEmpty());
	}

	@Test
	public void aDeviceWhoseDescriptionNamesNoCompilerTargetIsNotCompiled() {
		ArrayList<IFrontendOutput> channelA = new ArrayList<>();
		ArrayList<IProblem> problems = new ArrayList<>();
		// An order number the device descriptions do not know; getCompilerTarget answers null for
		// it.
		Target unknown = new Target() {
			@Override
			public String getOrderNumber() {
				return "unknown";
			}
		};
		// Even with no sources, the missing compiler target is reported as exactly one problem.
		new ChannelAFrontEndController().onlineChangeCompile(null, new ArrayList<>(), "", channelA, problems,
				unknown.getResourceInternal(false, false));
		assertEquals(1, problems.size());
		assertTrue(problems.get(0).getErrorText(), problems.get(0).getErrorText().contains("no compiler target"));
	}

	/** The device as the SSP device service describes it, in a project folder. */
	private static ISSPDevice device(File projectFolder) {
		IFolder compilerOutput = (IFolder) Proxy.newProxyInstance(IFolder.class.getClassLoader(),
				new Class<?>[] { IFolder.class }, (proxy, method, args) -> {
					if (method.getName().equals("getLocation")) {
						return new Path(new File(projectFolder, "c").getPath());
					}
					throw new UnsupportedOperationException(method.getName());
				});
		IPasProject project = (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(),
				new Class<?>[] { IPasProject.class }, (proxy, method, args) -> {
					// Only the folder named c is resolved; args[0] is the name passed to
					// getFolder.
					if (method.getName().equals("getFolder") && "c".equals(args[0])) {
						return compilerOutput;
					}
					throw new UnsupportedOperationException(method.getName());
				});
		return (ISSPDevice) Proxy.newProxyInstance(ISSPDevice.class.getClassLoader(), new Class<?>[] { ISSPDevice.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getName":
						return DEVICE;
					case "getOrderNo":
						// The same order number and release cycle as Target, so device and
						// resource describe one device.
						return "x86";
					case "getReleaseCycleNumber":
						return 24;
					case "getIPasProject":
						return project;
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	/** The deployment target of the device. */
	private static class Target extends AbstractDeploymentTarget {
		@Override
		public String getName() {
			return DEVICE;
		}

		@Override
		public String getOrderNumber() {
			// The order number the device descriptions map to a compiler target; the
			// unknown-device test overrides it.
			return "x86";
		}

		@Override
		public int getReleaseCycleNumber() {
			return 24;
		}

		@Override
		public Image getImage() {
			return null;
		}

		@Override
		public String getID() {
			return DEVICE;
		}

		@Override
		public Link getLink() {
			return null;
		}

		@Override
		public String getDeviceType() {
			return "PLC";
		}

		@Override
		public IPasProject getPasProject() {
			return null;
		}
	}

	/** Device descriptions: order number "x86" is compiled for the x86 processor. */
	public static class X86DeviceDescriptions implements IExecutableExtensionFactory {
		/**
		 * The registry calls this for the service contribution because the class is an executable
		 * extension factory; the proxy returned is the IDDFService.
		 */
		@Override
		public Object create() {
			return Proxy.newProxyInstance(IDDFService.class.getClassLoader(), new Class<?>[] { IDDFService.class },
					(proxy, method, args) -> {
						if (method.getName().equals("getCompilerTarget")) {
							// args[0] is the order number: x86 gives target X86_32 and any other
							// gives null, which the front end reports as no compiler target.
							return "x86".equals(args[0]) ? "X86_32" : null;
						}
						// Only x86 has a document converter; any other order number falls through
						// and throws.
						if (method.getName().equals("getDocumentConverterName") && "x86".equals(args[0])) {
							return XML2BIN_DUMMY.class.getName();
						}
						throw new UnsupportedOperationException("no device description for " + method.getName());
					});
		}
	}
}
