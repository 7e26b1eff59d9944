/*
 * Creates a module in the project model through the module modifier and puts a drive from a
 * separate device file into it. It saves both files and reads the model back in a fresh resource
 * set to check the module's name and its drive. It then removes the module and saves again to
 * check what the model file still holds.
 */
package com.dravera.pas.motion.common.logic.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.motion.common.logic.model.emfmodifiers.CreateModuleModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.RemoveModuleFromProjectModifier;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.common.model.PMC;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A drive of the drive tool's ini file goes into its module as the project is made: the module is
 * created (the modifier the project's module utilities run), the drive put into it, and the project
 * model saved (the model refers to its modules,
 * which are saved in its file) and read back; a removed module leaves the file.
 */
public class ModuleSavedWithProjectTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theModuleOfADriveIsSavedWithTheProjectModel() throws Exception {
		ResourceSet resourceSet = newResourceSet();
		File projectFolder = folder.newFolder("Line1");
		Resource deviceResource = resourceSet.createResource(URI.createFileURI(new File(projectFolder, "devices/Drive1.device").getPath()));
		Resource modelResource = resourceSet.createResource(URI.createFileURI(new File(projectFolder, "Line1.motion").getPath()));
		MotionDevice drive = ConfigurationModelFactory.eINSTANCE.createMotionDevice();
		drive.setName("Drive1");
		deviceResource.getContents().add(drive);
		PMC pmc = ConfigurationModelFactory.eINSTANCE.createPMC();
		pmc.getMotionDevices().add(drive);
		modelResource.getContents().add(pmc);

		// The modifier runs without undo support and reports success through its result.
		assertTrue(EMFResourceModifier.modifyWithoutUndoRedoSupport(new CreateModuleModifier(pmc, "Module A")));
		// The PMC had no modules before, so the new one is at index 0.
		MotionDeviceModule module = pmc.getModules().get(0);
		module.getDevices().add(drive);
		EMFUtils.saveResource(modelResource);
		// Both files are saved, because the saved module refers to the drive stored in the device
		// file.
		EMFUtils.saveResource(deviceResource);

		PMC saved = (PMC) newResourceSet().getResource(modelResource.getURI(), true).getContents().get(0);
		assertEquals("Module A", saved.getModules().get(0).getModuleName());
		// The drive's name is read from the device file through the module's reference, which
		// shows the reference was saved correctly.
		assertEquals("Drive1", saved.getModules().get(0).getDevices().get(0).getName());

		assertTrue(EMFResourceModifier.modifyWithoutUndoRedoSupport(new RemoveModuleFromProjectModifier(pmc, module)));
		EMFUtils.saveResource(modelResource);
		// After removal and a new save, the reloaded model file holds a single root object.
		assertEquals(1, newResourceSet().getResource(modelResource.getURI(), true).getContents().size());
	}

	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// Every file extension is mapped to XMI so both project files load outside the plugin
		// framework.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}
}
