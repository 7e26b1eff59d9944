package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.uai.export.commands.ExportUAIDataJob;
import com.dravera.pas.platform.uai.export.commands.ExportUAIDataNetworkScanJob;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * Starts the assembled program with two stand-in controllers in its runtime's devices folder and
 * generates the debug data of a network scan as Tools > Generate Debug Data (Network Scan) does once
 * the user has chosen the folder (a native dialog) and both found controllers: the network scan, then
 * the export into the folder; each controller's file holds what the controller answered.
 */
public class UaiExportTest {

	private static final String PREFIX = "[uai] ";

	@Test
	public void theDebugDataOfANetworkScanHoldsTheControllersDeviceInformation() throws Exception {
		File work = Files.createTempDirectory("pas-uai").toFile();
		File devices = new File("target/product/runtime/devices").getAbsoluteFile();
		for (int i = 1; i <= 2; i++) {
			File controller = new File(devices, "PLC_" + i);
			controller.mkdirs();
			Files.write(new File(controller, "device.properties").toPath(), ("orderNumber=312000\nreleaseCycleNumber=1\nserialNumber=100" + i
				+ "\nipAddress=192.168.0.1" + i + "\n").getBytes(StandardCharsets.UTF_8));
		}
		List<String> out;
		try {
			out = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.platform.uai.export");
		} finally {
			try (Stream<Path> files = Files.walk(devices.toPath())) {
				files.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(devices.toPath())).map(Path::toFile).forEach(File::delete);
			}
		}
		assertTrue(String.valueOf(out), out.contains("found: PLC_1, PLC_2"));
		assertEquals("exit: 0", out.get(out.size() - 1));
		File[] exported = new File(work, "debug").listFiles()[0].listFiles((d, n) -> n.startsWith("UAI_Info_PLC_"));
		assertEquals(2, exported.length);
		for (File file : exported) {
			String data = Files.readString(file.toPath());
			String serial = file.getName().startsWith("UAI_Info_PLC_1") ? "1001" : "1002";
			assertTrue(data, data.contains("<element name=\"serialNumber\">" + serial + "</element>"));
			assertTrue(data, data.contains("<element name=\"orderNumber\">312000</element>"));
		}
	}

	/** What the handler runs; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		public static void run(String work) throws Exception {
			while (!PlatformUI.isWorkbenchRunning() || PlatformUI.getWorkbench().isStarting()) {
				Thread.sleep(200);
			}
			// the scan answers once the runtime's tool adapter is connected
			ExportUAIDataNetworkScanJob scan = new ExportUAIDataNetworkScanJob();
			for (int i = 0; i < 30 && (scan.getDeviceList() == null || scan.getDeviceList().isEmpty()); i++) {
				Thread.sleep(2000);
				scan = new ExportUAIDataNetworkScanJob();
				scan.run(new NullProgressMonitor());
			}
			StringBuilder found = new StringBuilder();
			scan.getDeviceList().stream().map(d -> d.getDeviceName()).sorted().forEach(n -> found.append(found.length() > 0 ? ", " : "").append(n));
			System.out.println(PREFIX + "found: " + found);
			File folder = new File(work, "debug");
			folder.mkdirs();
			new ExportUAIDataJob(folder.getPath(), scan.getDeviceList(), false, true).run(new NullProgressMonitor());
			PlatformUI.getWorkbench().getDisplay().syncExec(() -> System.out.println(PREFIX + "closed: " + PlatformUI.getWorkbench().close()));
		}
	}
}
