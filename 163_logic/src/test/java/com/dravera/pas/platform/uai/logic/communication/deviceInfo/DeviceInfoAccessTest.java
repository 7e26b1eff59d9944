package com.dravera.pas.platform.uai.logic.communication.deviceInfo;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.testsupport.StandInRuntime;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The root command of a device that does not answer (no controller behind the stand-in runtime of
 * this PC) tells its caller of the problem, which the UAI jobs report as a failed run.
 */
public class DeviceInfoAccessTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startTheRuntime() throws Exception {
		EquinoxWorkspace.start();
		StandInRuntime.start(folder.newFolder("runtime"));
	}

	@AfterClass
	public static void disconnect() {
		TooladapterServiceProvider.getInstance().stopServerLeaveRuntime();
	}

	@Test
	public void aDeviceThatDoesNotAnswerIsReportedAsAProblem() {
		AtomicBoolean problems = new AtomicBoolean(false);
		DeviceInfoAccess.createAndRunRootCommand("PLC_1", new ModelFactoryImpl().createGroup(), problems, true);
		assertTrue(problems.get());
	}
}
