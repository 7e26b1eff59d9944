/*
 * Checks the three name conversions of GlobalNameService with sample names: local, global and
 * task-state variables into watch paths, the device read from a path, and gateway ids built from
 * resource names.
 */
package com.dravera.pas.hal.debug.core.gns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class GlobalNameServiceTest {

	@Test
	public void instancePathOfLocalAndGlobalVariables() {
		assertEquals(Arrays.asList("NETWORK", "Dev", "Dev_stResource", "Task1", "RTPPLC1", "x"),
				GlobalNameService.getInstancePath("prj::Proj.exec:Dev_stResource.task:Task1.RTPPLC1.x", "Dev"));
		// With a null device, the device comes from the resource name (Dev_fsResource gives Dev),
		// and var_global adds no task element.
		assertEquals(Arrays.asList("NETWORK", "Dev", "Dev_fsResource", "g", "a"),
				GlobalNameService.getInstancePath("prj::Proj.exec:Dev_fsResource.var_global.g.a", null));
		// a value of the task itself, as Online Task Information watches its state
		assertEquals(Arrays.asList("NETWORK", "Dev", "Dev_stResource", "State:Task1"),
				GlobalNameService.getInstancePath("prj::Proj.exec:Dev_stResource.task:State:Task1", "Dev"));
		// A name without the exec: part does not match the pattern and gives an empty path, not
		// null.
		assertTrue(GlobalNameService.getInstancePath("prj::Proj.user_prg:VAR_GLOBAL:g", "Dev").isEmpty());
	}

	@Test
	public void deviceOfInstancePath() {
		assertEquals("Dev", GlobalNameService.getDeviceId(Arrays.asList("NETWORK", "Dev", "Dev_stResource")));
		assertNull(GlobalNameService.getDeviceId(Arrays.asList("PASmulti", "Cell")));
	}

	@Test
	public void gatewayOfResource() {
		assertEquals("prj::proj.entity:dev.myfsgateway", GlobalNameService.getGatewayIdFromResource("Proj", "Dev", "Dev_fsResource"));
		assertEquals("prj::proj.entity:dev.mystgateway", GlobalNameService.getGatewayIdFromResource("Proj", "Dev", "Dev_stResource"));
		// A resource with neither suffix yields no gateway.
		assertNull(GlobalNameService.getGatewayIdFromResource("Proj", "Dev", "Dev"));
	}
}
