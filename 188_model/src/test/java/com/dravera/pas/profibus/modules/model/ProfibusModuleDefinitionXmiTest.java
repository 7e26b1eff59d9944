/*
 * Round-trips one object of each model class through an XMI file and checks that nothing is lost.
 * The objects are built with the model factory, and all eight are put into one resource so that
 * their references to each other are written as references within that file. The resource is
 * saved, loaded into a fresh resource set and compared structurally, and the test checks that
 * loaded references point at the loaded roots themselves. It ends by running the package's
 * registered validator on the loaded module, first with valid data and then with an over-long
 * comment.
 */
package com.dravera.pas.profibus.modules.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Builds a module definition list with one object of every class of the model, saves it as XMI
 * the way the definition file is read, loads it back and validates it.
 */
public class ProfibusModuleDefinitionXmiTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each call gives a new resource set, so the load below cannot hand back the objects the
	 * saving set already holds. The factory is registered under the extension of the test's file
	 * name, which is what makes getResource parse that file as XMI.
	 */
	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("profibusmoduledefinition", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	@Test
	public void everyKindSavesToXmiAndLoadsBack() throws Exception {
		ProfibusModuleDefinitionFactory factory = ProfibusModuleDefinitionFactory.eINSTANCE;

		ProfibusModuleDefinition submodule = factory.createProfibusModuleDefinition();
		submodule.setDpModuleName("F_IB2");
		submodule.setMod_Name("F_OB2");
		submodule.getConfig().addAll(Arrays.asList(0xC6, 0x81, 0x81, 0x81));
		submodule.setSafetyType("FS");
		submodule.setDataType("BYTE");
		submodule.setNumberOfIos(2);
		submodule.setProducer(true);

		ProfibusModuleDefinition module = factory.createProfibusModuleDefinition();
		module.setDpModuleName("F_IWA4_OWA4");
		module.setPSS4000ModuleDefinition("ModuleDefinition_F_IWA4_OWA4");
		module.setMod_Name("F_OWA4_IWA4");
		module.getConfig().addAll(Arrays.asList(0xC3, 0x87, 0x87, 0x05));
		module.setArray(true);
		module.setFixed(true);
		module.setConsumer(true);
		module.setDescription("Failsafe module with four input and four output words");
		module.setComment("made by the test");
		// This checksum is wider than a long, so it shows that BigInteger values survive being
		// written as text and read back.
		module.setChecksum(new BigInteger("123456789012345678901234567890"));
		FixedSubmodulePosition position = factory.createFixedSubmodulePosition();
		position.setStartByte(4);
		position.setType("F_IB2");
		module.getFixedSubmodulePositions().add(position);

		PII input = factory.createPII();
		input.setNamespaceName("Profibus");
		input.setPasName("I_Word0");
		input.setSafetyType("FS");
		input.setDataType("WORD");
		input.setAspectId(7);
		PIO output = factory.createPIO();
		output.setPasName("Q_Word0");
		output.setDataType("WORD");
		ProcessImage inputImage = factory.createProcessImage();
		inputImage.setIo(input);
		ProcessImage outputImage = factory.createProcessImage();
		outputImage.setIo(output);
		Structure structure = factory.createStructure();
		structure.setName("Inputs");
		structure.setProcessImage(inputImage);

		ProfibusModulesList list = factory.createProfibusModulesList();
		list.getModules().add(module);
		list.getModules().add(submodule);

		// The folder rule removes this file after the test. Its extension must match the one
		// registered in newResourceSet.
		URI uri = URI.createFileURI(new File(folder.getRoot(), "List.profibusmoduledefinition").getAbsolutePath());
		Resource saved = newResourceSet().createResource(uri);
		// The list only refers to its modules, so the modules are roots of the same file.
		saved.getContents().addAll(Arrays.asList(list, module, submodule, input, output, inputImage, outputImage, structure));
		saved.save(Collections.EMPTY_MAP);

		Resource loaded = newResourceSet().getResource(uri, true);
		// Eight roots were saved: the list, module, submodule, input, output, the two process
		// images and the structure, in that order. The index lookups below rely on that order.
		assertEquals(8, loaded.getContents().size());
		assertTrue(EcoreUtil.equals(saved.getContents(), loaded.getContents()));

		ProfibusModulesList loadedList = (ProfibusModulesList) loaded.getContents().get(0);
		// The loaded list is a new object, but its first module is the very object loaded as root
		// 1, so the reference was resolved inside the file and not copied.
		assertNotSame(list, loadedList);
		ProfibusModuleDefinition loadedModule = loadedList.getModules().get(0);
		assertSame(loaded.getContents().get(1), loadedModule);
		assertEquals(Arrays.asList(0xC3, 0x87, 0x87, 0x05), loadedModule.getConfig());
		assertEquals(new BigInteger("123456789012345678901234567890"), loadedModule.getChecksum());
		assertEquals("F_IB2", loadedModule.getFixedSubmodulePositions().get(0).getType());
		assertEquals(4, loadedModule.getFixedSubmodulePositions().get(0).getStartByte());
		Structure loadedStructure = (Structure) loaded.getContents().get(7);
		// Root 3 is the PII input, reached here through the structure, its process image and the
		// io reference.
		assertSame(loaded.getContents().get(3), loadedStructure.getProcessImage().getIo());
		assertEquals(7, loadedStructure.getProcessImage().getIo().getAspectId());
		assertTrue(((ProcessImage) loaded.getContents().get(6)).getIo() instanceof PIO);

		// The validator registered with the package accepts the definition, and rejects a
		// comment longer than the 1000 characters a LongtString may hold, with its own text.
		assertEquals(Diagnostic.OK, Diagnostician.INSTANCE.validate(loadedModule).getSeverity());
		// 1001 characters is one more than the limit, the smallest length that must fail.
		char[] longComment = new char[1001];
		Arrays.fill(longComment, 'x');
		loadedModule.setComment(new String(longComment));
		Diagnostic diagnostic = Diagnostician.INSTANCE.validate(loadedModule);
		assertEquals(Diagnostic.ERROR, diagnostic.getSeverity());
		// The bad value of the feature carries the data type's own diagnostic.
		Diagnostic badValue = diagnostic.getChildren().get(0);
		assertEquals("The text must not be longer than 1000 characters.",
				badValue.getChildren().get(0).getMessage());
	}
}
