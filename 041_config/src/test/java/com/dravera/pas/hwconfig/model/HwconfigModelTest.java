/*
 * Builds a small hardware configuration with the model's factory and checks its logical module
 * order, defaults and containment. It then saves the configuration as XMI in a temporary folder
 * and loads it in a separate resource set, so each checked value comes from the file. Further
 * tests run an anonymous switch over three classes, and read an input's property descriptor and a
 * container's label through the item provider adapter factory.
 */
package com.dravera.pas.hwconfig.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.model.provider.HwconfigItemProviderAdapterFactory;
import com.dravera.pas.hwconfig.model.util.HwconfigSwitch;
import com.dravera.pas.platform.model.PObject;

import java.io.File;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor.PropertyValueWrapper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A hardware configuration (head module and an I/O module with an input, its structure and
 * process image) saved as XMI and loaded back; the logical order of its modules; the model's
 * switch; the item providers' property names and values (what the compare, XML and report code
 * prints).
 */
public class HwconfigModelTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void configurationSavesAndLoadsBack() throws Exception {
		HwconfigFactory factory = HwconfigFactory.eINSTANCE;
		HardwareDevice device = factory.createHardwareDevice();
		device.setName("PLC_1");
		device.setConnectorTypeHint(BaseModuleConnectorType.CAGE_CLAMP);
		ModuleContainer row = factory.createModuleContainer();
		device.getDeviceParts().add(row);

		IOModule ioModule = factory.createIOModule();
		ioModule.setSlotNumber(1);
		ioModule.setLogicalPosition(1);
		ModuleMetaData metaData = factory.createModuleMetaData();
		metaData.setOrderNumber("312200");
		metaData.setModuleType(ModuleType.FS_DIG);
		ioModule.setMetaData(metaData);
		Input input = factory.createInput();
		input.setEquipmentID("B1");
		input.setTestPulse(TestPulseType.TESTPULSE_T1);
		input.setMaxFrequencyZ_KFEI(400L);
		Structure structure = factory.createStructure();
		structure.setName("I0");
		ProcessImage processImage = factory.createProcessImage();
		HwconfigIMVariable variable = factory.createHwconfigIMVariable();
		variable.setName("I0_value");
		variable.setInput(true);
		processImage.getPii().add(variable);
		structure.setProcessImageAny(processImage);
		input.getStructures().add(structure);
		ioModule.getInputs().add(input);

		HeadModule head = factory.createHeadModule();
		head.setLogicalPosition(0);
		head.setFsOverSamplingDivisor(2);
		// the I/O module comes first in the row, the head module first in the logical order
		row.getModules().add(ioModule);
		row.getModules().add(head);
		assertEquals(head, device.getLogicalModules().get(0));
		assertEquals(ioModule, device.getLogicalModules().get(1));
		assertSame(ioModule, input.eContainer());
		// New objects come with a 24V test pulse and are not on test. Because the input above was
		// set to T1, which differs from that default, finding T1 after loading shows that the
		// value came from the file.
		assertEquals(TestPulseType.TESTPULSE_24V, factory.createInput().getTestPulse());
		assertFalse(factory.createOutput().isOnTest());

		ResourceSet resourceSet = new ResourceSetImpl();
		// The wildcard key makes the XMI factory serve any file extension, here hwconfig_semantic;
		// the second resource set below needs the same registration to read the file.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		URI uri = URI.createFileURI(new File(folder.getRoot(), "PLC_1.hwconfig_semantic").getAbsolutePath());
		Resource resource = resourceSet.createResource(uri);
		resource.getContents().add(device);
		resource.save(Collections.emptyMap());

		// A fresh resource set holds none of the saved objects, so getResource with loading
		// switched on has to parse the file.
		ResourceSet other = new ResourceSetImpl();
		other.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		HardwareDevice loaded = (HardwareDevice) other.getResource(uri, true).getContents().get(0);
		assertEquals("PLC_1", loaded.getName());
		assertEquals(BaseModuleConnectorType.CAGE_CLAMP, loaded.getConnectorTypeHint());
		// Index 1 is the I/O module because the loaded device gives the same logical order, with
		// the head module first.
		IOModule loadedModule = (IOModule) loaded.getLogicalModules().get(1);
		assertEquals("312200", loadedModule.getMetaData().getOrderNumber());
		assertEquals(ModuleType.FS_DIG, loadedModule.getMetaData().getModuleType());
		Input loadedInput = loadedModule.getInputs().get(0);
		assertEquals("B1", loadedInput.getEquipmentID());
		assertEquals(TestPulseType.TESTPULSE_T1, loadedInput.getTestPulse());
		assertEquals(400L, loadedInput.getMaxFrequencyZ_KFEI());
		// Follows input, first structure, its process image and the first variable of pii, the
		// same containment path built above.
		HwconfigIMVariable loadedVariable = loadedInput.getStructures().get(0).getProcessImageAny().getPii().get(0);
		assertEquals("I0_value", loadedVariable.getName());
		assertTrue(loadedVariable.isInput());
		assertEquals(2, ((HeadModule) loaded.getLogicalModules().get(0)).getFsOverSamplingDivisor());
	}

	@Test
	public void switchGoesFromTheClassToItsSuperClasses() {
		// Only caseModule, caseIOPoint and casePObject are overridden, so each object falls
		// through to the nearest of these: HeadModule via PowerModule to Module, Input to IOPoint,
		// and ModuleContainer to PObject.
		HwconfigSwitch<String> kind = new HwconfigSwitch<String>() {
			@Override
			public String caseModule(Module object) {
				return "module";
			}

			@Override
			public String caseIOPoint(IOPoint object) {
				return "point";
			}

			@Override
			public String casePObject(PObject object) {
				return "platform object";
			}
		};
		assertEquals("module", kind.doSwitch(HwconfigFactory.eINSTANCE.createHeadModule()));
		assertEquals("point", kind.doSwitch(HwconfigFactory.eINSTANCE.createInput()));
		assertEquals("platform object", kind.doSwitch(HwconfigFactory.eINSTANCE.createModuleContainer()));
	}

	@Test
	public void itemProvidersNameAndShowTheProperties() {
		HwconfigItemProviderAdapterFactory adapterFactory = new HwconfigItemProviderAdapterFactory();
		Input input = HwconfigFactory.eINSTANCE.createInput();
		input.setEquipmentID("B1");
		IItemPropertySource source = (IItemPropertySource) adapterFactory.adapt(input, IItemPropertySource.class);
		IItemPropertyDescriptor equipmentId = null;
		// Picks the descriptor whose feature is the model's literal, compared by identity. If no
		// descriptor has that feature, the variable stays null and the next line fails with a
		// NullPointerException.
		for (IItemPropertyDescriptor descriptor : source.getPropertyDescriptors(input)) {
			if (descriptor.getFeature(input) == HwconfigPackage.Literals.INPUT__EQUIPMENT_ID) {
				equipmentId = descriptor;
			}
		}
		assertEquals("Equipment ID", equipmentId.getDisplayName(input));
		// The property value comes wrapped, and getText gives the text that the property sheet
		// shows.
		assertEquals("B1", ((PropertyValueWrapper) equipmentId.getPropertyValue(input)).getText(input));
		ModuleContainer row = HwconfigFactory.eINSTANCE.createModuleContainer();
		row.setName("Row 1");
		// The label is the type's display name followed by the container's name.
		assertEquals("Module Container Row 1", ((IItemLabelProvider) adapterFactory.adapt(row, IItemLabelProvider.class)).getText(row));
	}
}
