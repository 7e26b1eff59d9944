/*
 * Checks equalsIgnoreName on two new tasks: a different name alone keeps them equal, while a
 * device link on only one of them makes them differ.
 */
package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.junit.Test;

/**
 * Tasks that differ only by name count as duplicates, also while they have no device link.
 */
public class TaskImplTest {

	@Test
	public void tasksWithoutDeviceLinkCompareByTheirSettings() {
		Task first = ModelFactory.eINSTANCE.createTask();
		Task second = ModelFactory.eINSTANCE.createTask();
		second.setName("Other");
		// Only the name differs and neither task has a device link, so they count as duplicates.
		assertTrue(first.equalsIgnoreName(second));

		second.setDeviceLink(new Link("device:-/PLC_A:DEVICE"));
		assertFalse(first.equalsIgnoreName(second));
		// Checked in both directions, since a link missing on either side must not make the
		// comparison true.
		assertFalse(second.equalsIgnoreName(first));
	}
}
