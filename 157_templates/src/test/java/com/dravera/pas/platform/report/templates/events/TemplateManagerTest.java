/*
 * Tests report templates kept in a temporary resources folder that is set as the core plug-in's
 * configuration directory. The first test checks that deleting a template removes its file, and
 * that a listener told of the delete no longer sees the template in the list. The second test
 * checks that two HTML blocks which differ only in height are not the same.
 */
package com.dravera.pas.platform.report.templates.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.report.core.extension.PrintConstants.Scale;
import com.dravera.pas.platform.report.templates.core.BlockSize;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.testsupport.EquinoxInstallArea;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The report templates of the resource folder, as the template preferences list, add and delete
 * them, and their blocks.
 */
public class TemplateManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aDeletedTemplateIsGoneWhenTheListenersAreTold() throws Exception {
		File resources = folder.newFolder("resources");
		// The file is named custom-Audit.template, and the manager is later asked for "Audit", so
		// the test expects the template's name to be the part between the prefix and the
		// extension.
		Files.write(new File(resources, "custom-Audit.template").toPath(),
				"<html><head><title>Audit</title></head><body></body></html>".getBytes(StandardCharsets.UTF_8));
		// The install area is started and the resources directory default is set before the
		// manager is obtained, so that the manager can find this folder.
		EquinoxInstallArea.start(folder.newFolder("install"));
		EquinoxInstallArea.setDefault("com.dravera.pas.platform.core", "pasConfigResourcesDirectory", resources.getPath());
		final TemplateManager manager = TemplateManager.getTemplateManager();
		// whether the deleted template is still listed, each time a listener is told
		final List<Boolean> listed = new ArrayList<Boolean>();
		NotificationManager.getManager().addTemplateListener(new TemplateAdapter() {
			@Override
			public void templateDeleted(TemplateEvent event) {
				// Records whether "Audit" is still listed at the moment the listener is told. The
				// expected [false] requires exactly one templateDeleted event, sent after the list
				// no longer holds the template.
				listed.add(Arrays.asList(manager.getAllTemplateNames()).contains("Audit"));
			}
		});

		manager.deleteTemplate(manager.getTmplate("Audit"));

		assertFalse(new File(resources, "custom-Audit.template").exists());
		assertEquals(Arrays.asList(false), listed);
	}

	@Test
	public void blocksOfAnotherHeightAreNotTheSame() {
		HTMLBlock header = block(1.0f);
		assertTrue(header.sameAs(block(1.0f)));
		assertFalse(header.sameAs(block(2.0f)));
	}

	/**
	 * Builds a header block with fixed content and a width of 8 inches, so two blocks made here
	 * differ only in height: 1.0 against 1.0 is the same, 1.0 against 2.0 is not.
	 */
	private static HTMLBlock block(float heightInInches) {
		HTMLBlock block = new HTMLBlock(BlockType.HEADER);
		block.setContent("<p>Safety report</p>");
		block.setWidth(new BlockSize(8.0f, Scale.INCHES));
		block.setHeight(new BlockSize(heightInInches, Scale.INCHES));
		return block;
	}
}
