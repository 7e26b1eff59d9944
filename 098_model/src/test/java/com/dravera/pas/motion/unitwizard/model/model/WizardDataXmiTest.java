/*
 * Tests a round trip of a WizardData through an XMI file. A model is built in memory with a belt
 * application and a TEETH gearing, saved through one resource set and loaded through a second one.
 * The assertions then check that the attributes that were set survive the round trip, and that the
 * unset ones come back with their defaults.
 */
package com.dravera.pas.motion.unitwizard.model.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

/**
 * Saves a WizardData with a TEETH gearing to an XMI file and reads it back in a fresh resource set.
 */
public class WizardDataXmiTest {

	@Test
	public void savesAndLoadsGearing() throws Exception {
		// The factory-made WizardData already owns an Output and an Applications container holding
		// a BeltApplication and a DiskApplication, so the getters below are chained without null
		// checks.
		WizardData data = ModelFactory.eINSTANCE.createWizardData();
		data.setApplicationType(ApplicationTypes.BELT);
		data.getOutput().setResultNumerator(3.5);
		Gearing gearing = ModelFactory.eINSTANCE.createGearing();
		gearing.setGearingType(GearingType.TEETH);
		gearing.setGearingLoad(17);
		gearing.setGearingMotor(42);
		data.getApplicationData().getBeltApplication().setGearing(gearing);
		data.getApplicationData().getBeltApplication().setDiameter(12.5f);

		// Only the temporary path is needed: the resource writes the file at that location, and
		// the file is removed when the JVM exits.
		File file = File.createTempFile("wizarddata", ".xmi");
		file.deleteOnExit();
		URI uri = URI.createFileURI(file.getAbsolutePath());

		Resource out = newResourceSet().createResource(uri);
		out.getContents().add(data);
		out.save(null);

		// A second resource set has an empty cache, so the object is parsed back from the file
		// rather than returned from memory; assertNotSame checks this.
		Resource in = newResourceSet().getResource(uri, true);
		WizardData loaded = (WizardData) in.getContents().get(0);
		assertNotSame(data, loaded);
		assertEquals(ApplicationTypes.BELT, loaded.getApplicationType());
		assertEquals(3.5, loaded.getOutput().getResultNumerator(), 0.0);
		// The denominator is never set above, so this checks that the default value expected after
		// reloading is 1000.0.
		assertEquals(1000.0, loaded.getOutput().getResultDenominator(), 0.0);
		BeltApplication belt = loaded.getApplicationData().getBeltApplication();
		assertEquals(12.5f, belt.getDiameter(), 0.0f);
		Gearing g = belt.getGearing();
		assertNotNull(g);
		assertEquals(GearingType.TEETH, g.getGearingType());
		assertEquals(17, g.getGearingLoad());
		assertEquals(42, g.getGearingMotor());
		// "0", the default literal in the metamodel, resolves to NONE
		assertEquals(GearingType.NONE, ModelPackage.Literals.GEARING__GEARING_TYPE.getDefaultValue());
		// The disk application is never touched, so its gearing must come from how a new model is
		// created, and it reloads with the metamodel's default type.
		assertEquals(GearingType.NONE, loaded.getApplicationData().getDiskApplication().getGearing().getGearingType());
	}

	private static ResourceSet newResourceSet() {
		ResourceSet set = new ResourceSetImpl();
		// Resources are matched to a factory by file extension, so the ".xmi" suffix of the temp
		// file selects the XMI serializer in both resource sets.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		return set;
	}
}
