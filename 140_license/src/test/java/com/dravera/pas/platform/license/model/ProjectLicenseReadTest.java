/*
 * Writes an XMI description to a temporary projectCredit.CRL, loads it through a resource set that
 * maps the CRL extension to EMF's XMI factory, and casts the first root object to ProjectLicense.
 * HEADER opens the root element with the XMI and licence package namespaces but leaves its start
 * tag unclosed, so each test appends its own attributes, closes the tag and adds children. One
 * test reads a full description, the other the values left when nearly everything is omitted.
 */
package com.dravera.pas.platform.license.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reads a project credit file (src/NonCRC/-CRL/projectCredit.CRL in a project) the
 * way the licence manager does: the first root object of the XMI resource is the
 * project licence. The platform's own XMI resource only loads workspace URIs, so the
 * file is read here through EMF's XMI resource, which that one extends.
 */
public class ProjectLicenseReadTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void registerPackages() {
		// In the product the packages are registered by the bundles' generated_package
		// extensions; outside OSGi they register themselves on first access.
		FrameworkPackage.eINSTANCE.eClass();
		// The namespace URI written in HEADER must be the one this package registers, or the root
		// element's class cannot be found.
		LicensePackage.eINSTANCE.eClass();
	}

	private ProjectLicense read(String description) throws Exception {
		// TemporaryFolder.newFile fails when the file already exists, so read can be called only
		// once per test.
		File file = folder.newFile("projectCredit.CRL");
		Files.write(file.toPath(), description.getBytes(StandardCharsets.UTF_8));

		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("CRL", new XMIResourceFactoryImpl());
		Resource resource = resourceSet.getResource(URI.createFileURI(file.getAbsolutePath()), true);
		// Only the first root object is returned; any further roots in the file are ignored.
		return (ProjectLicense) resource.getContents().get(0);
	}

	private static final String HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<com.dravera.pas.platform.license.model:ProjectLicense xmi:version=\"2.0\""
			+ " xmlns:xmi=\"http://www.omg.org/XMI\""
			+ " xmlns:com.dravera.pas.platform.license.model=\"http://com/dravera/pas/platform/license/1.0.0\"";

	@Test
	public void readsLicensedProjectWithCreditAndCatalogue() throws Exception {
		ProjectLicense license = read(HEADER + " xmi:id=\"lic-7\" isLicensed=\"true\">\n"
				+ "  <projectCredit amount=\"1250\"/>\n"
				+ "  <catalogue category=\"FEATURE\" id=\"IL Editor\" name=\"IL Editor\" version=\"1.0\">\n"
				+ "    <cost amount=\"100\"/>\n"
				+ "  </catalogue>\n"
				+ "  <catalogue category=\"PAY_PER_USE\" id=\"Label Printing\" name=\"Label Printing\" payPerInstance=\"true\">\n"
				+ "    <cost amount=\"10\"/>\n"
				+ "  </catalogue>\n"
				+ "</com.dravera.pas.platform.license.model:ProjectLicense>\n");

		assertTrue(license.isIsLicensed());
		assertEquals(1250L, license.getProjectCredit().getAmount());
		// The credit is contained by the licence, so its container is the licence object itself.
		assertSame(license, license.getProjectCredit().eContainer());

		assertEquals(2, license.getCatalogue().size());
		ChargeableItem editor = license.getCatalogue().get(0);
		assertEquals(ItemCategories.FEATURE, editor.getCategory());
		assertEquals("IL Editor", editor.getName());
		assertEquals("1.0", editor.getVersion());
		assertEquals(100L, editor.getCost().getAmount());
		// The first catalogue entry has no payPerInstance attribute, so it keeps the default
		// false.
		assertFalse(editor.isPayPerInstance());

		ChargeableItem printing = license.getCatalogue().get(1);
		assertEquals(ItemCategories.PAY_PER_USE, printing.getCategory());
		assertTrue(printing.isPayPerInstance());
		assertEquals(10L, printing.getCost().getAmount());
		// A string attribute missing from the XML reads as null.
		assertNull(printing.getDescription());
	}

	@Test
	public void readsDescriptionWithoutFlagAsNotLicensed() throws Exception {
		// An empty projectCredit element still creates the credit object; only its attributes are
		// missing.
		ProjectLicense license = read(HEADER + ">\n"
				+ "  <projectCredit/>\n"
				+ "</com.dravera.pas.platform.license.model:ProjectLicense>\n");

		// Missing isLicensed and amount attributes read as false and 0, and the absence of
		// catalogue elements gives an empty list, not null.
		assertFalse(license.isIsLicensed());
		assertEquals(0L, license.getProjectCredit().getAmount());
		assertTrue(license.getCatalogue().isEmpty());
	}
}
