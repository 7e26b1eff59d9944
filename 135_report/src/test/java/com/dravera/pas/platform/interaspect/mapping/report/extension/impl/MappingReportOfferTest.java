/*
 * Checks that ReportProvider offers no report design for a project without mappings and offers one
 * once a mapping is saved. The test starts the platform, creates and activates a project, asks the
 * provider, saves one mapping through the project's mapper and asks again. The returned design is
 * read as UTF-8 text and must mention IOMappingsDataEventHandler.
 */
package com.dravera.pas.platform.interaspect.mapping.report.extension.impl;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The project report gets the I/O mappings section only for a project with mappings; the section's
 * design ships with the plug-in and takes its rows from the mappings' data set handler.
 */
public class MappingReportOfferTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mappingsSectionOnlyForAProjectWithMappings() throws Exception {
		// Started inside the test, before the project manager is used.
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		ReportProvider provider = new ReportProvider();
		// A fresh project has no mappings, so no design URL is offered.
		assertNull(provider.getReportURL(project));

		// The mapping is created and saved directly through the mapper, between a program variable
		// and a device output link.
		MapperFactory.getMapper(project).createAndSaveMapping(
				new LinkBuilder(Link.Domain.IEC1131).add("Main", "PROGRAM").add("start", "BOOL").toLink(),
				new Link("device:-/PNOZ_1:DEVICE/O0:hwconfig"));

		// The same provider now answers with a URL for the same project.
		URL design = provider.getReportURL(project);
		assertNotNull(design);
		try (InputStream in = design.openStream()) {
			// The design is read through its URL and must name the data set handler class.
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("IOMappingsDataEventHandler"));
		}
	}
}
