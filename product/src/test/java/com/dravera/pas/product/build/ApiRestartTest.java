/*
 * Drives the packaged program in API mode from end to end. Every step is an XML-RPC method call
 * posted over HTTP to a local port, and its answer's MethodResult must read 1 unless a different
 * answer is expected. The test builds two projects in one session, ends the process, starts it
 * again on the same workspace, and then checks both the API's answers and the project files on
 * disk. start launches the script and polls until the server answers; s, b and i encode
 * parameters, call wraps them in a methodCall, and member extracts one struct member from the
 * reply. The port field is chosen once and shared by start and call, so both launches listen where
 * call posts.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The program in API mode (pas.sh -PASAPI) as a client drives it over XML-RPC: a project with a
 * controller, a program, a task the program is assigned to and a mapping of an EtherNet/IP point to
 * a global variable; the program is ended and started again on the same workspace, and the opened
 * project still has the program under its name, the controller once, its task assignment and its
 * mapping; a read/write and a write protected POU are stored with their kind and kept, and so are a
 * wiring test configuration (deployed on a task of each resource) and a PROFIsafe F-module; a second
 * project made in the same run gets the watch list of its own wiring test configuration, each list
 * with the variables of its program.
 */
public class ApiRestartTest {

	/**
	 * Structured Text source of a program; the test reuses it with the name swapped (Conveyor to
	 * Guard or Lamp) to get programs that differ only in name.
	 */
	private static final String PROGRAM = "PROGRAM Conveyor\nVAR\n  speed : INT;\nEND_VAR\nspeed := speed + 1;\nEND_PROGRAM";

	/**
	 * Set once per test from a free local socket, then read by start (passed to the program as a
	 * system property) and by call (as the URL's port).
	 */
	private int port;

	@Test
	public void theProjectMadeThroughTheApiIsTheSameAfterARestart() throws Exception {
		// Projects and workspace live in a fresh temporary folder, so both program runs see the
		// same files and nothing from an earlier test run.
		File work = Files.createTempDirectory("pas-api").toFile();
		File projects = new File(work, "projects");
		projects.mkdirs();
		// Binding to port 0 lets the operating system pick a free port; the socket is closed at
		// once so the program can bind that port itself.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Process xvfb = null;
		String display = System.getenv("DISPLAY");
		// Without a display a virtual X server is started: -displayfd 1 makes Xvfb print the
		// display number it chose on stdout, so reading one line such as 99 yields the display
		// :99.
		if (display == null || display.isEmpty()) {
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		try {
			// First run: everything made here is checked only after the process has ended and a
			// second one has loaded it from disk.
			Process program = start(work, display);
			try {
				// ok fails the test with the whole answer as its message unless MethodResult is 1,
				// so a failing step names itself.
				ok(call("createProject", s("Plant_A"), s(projects.getPath())));
				ok(call("openProject", s(projects + "/Plant_A"), s(""), s("FS_User"), s("Secret_12")));
				ok(call("createDevice", s("Press_1"), s("312000"), s("1.22"), s("192.168.0.11"), s("")));
				ok(call("createPOU", s(PROGRAM), s("ST")));
				ok(call("createGlobalVariables", s("Out_Speed AT %Q* : WORD;")));
				ok(call("createTask", s("Press_1"), b(false), s("Task_1"), s("MEDIUM"), i(20), b(false)));
				ok(call("assignResource", s("Conveyor"), s("Press_1"), b(false), s("Task_1")));
				ok(call("ethernetIPSetup", s("Press_1"), b(true), s("Auto")));
				ok(call("ethernetIPAddScannerInput", s("Press_1"), b(true), s("Little Endian")));
				ok(call("ethernetIPAddVirtualModulesToScannerInput", s("Press_1"), i(101), s("OW"), i(1)));
				// Maps the output data of the virtual module added just before to the global
				// variable declared earlier; after the restart deleteAllMappings must remove
				// exactly this one mapping.
				ok(call("createMapping", s("Press_1.EthernetIP.AObj101.VirtualModule0.OutputData"), s("Global Variables.Out_Speed")));
				ok(call("createPOU", s(PROGRAM.replace("Conveyor", "Guard")), s("ST")));
				ok(call("createPOU", s(PROGRAM.replace("Conveyor", "Lamp")), s("ST")));
				// Guard gets read/write protection and Lamp write protection; after the restart
				// their folders carry the R$ and W$ prefixes with the matching protectionStatus.
				ok(call("setPOUProtection", s("Guard"), s("readwrite")));
				ok(call("setPOUProtection", s("Lamp"), s("write")));
				ok(call("createDevice", s("Press_2"), s("312000"), s("1.22"), s("192.168.0.12"), s("")));
				ok(call("addNewModule", s("Press_2"), s("PSSu E F 4DI")));
				ok(call("addNewModule", s("Press_2"), s("PSSu E F 4DO 0.5")));
				// Made after Press_2 has its two safe modules, so the watch list checked after the
				// restart holds variables of both slots.
				ok(call("createWiringTestConfiguration"));
				ok(call("createDevice", s("Press_3"), s("312001"), s("1.22"), s("192.168.0.13"), s("")));
				ok(call("profibusDPSafeSlaveSetup", s("Press_3"), s("Little Endian")));
				// The last argument is a raw XML-RPC array parameter written by hand, because s, b
				// and i encode only single scalars.
				ok(call("profibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2Module", s("Press_3"), i(100),
					"<param><value><array><data><value>I_SAFEDWORD</value><value>O_SAFEDWORD</value></data></array></value></param>"));
				// a second project of the same run gets the watch list of its own wiring test
				ok(call("createProject", s("Plant_B"), s(projects.getPath())));
				ok(call("openProject", s(projects + "/Plant_B"), s(""), s("FS_User"), s("Secret_12")));
				ok(call("createDevice", s("Press_4"), s("312000"), s("1.22"), s("192.168.0.14"), s("")));
				ok(call("addNewModule", s("Press_4"), s("PSSu E F 4DI")));
				ok(call("createWiringTestConfiguration"));
			} finally {
				// waitFor after destroy makes sure the first process is gone before the second
				// starts on the same workspace and port.
				program.destroy();
				program.waitFor();
			}
			program = start(work, display);
			try {
				ok(call("openProject", s(projects + "/Plant_A"), s(""), s("FS_User"), s("Secret_12")));
				String pous = call("listAllPOUsInOpenProject");
				assertTrue(pous, pous.contains(">Conveyor<") && !pous.contains(">POU1"));
				// Must still succeed on Press_1 as reloaded from the workspace, which shows the
				// controller and its EtherNet/IP setup were kept under the same name.
				ok(call("ethernetIPSetup", s("Press_1"), b(false), s("10")));
				String deployment = Files.readString(new File(projects, "Plant_A/src/-DEPLOYMENT/deployment.depxmi").toPath());
				assertTrue(deployment, deployment.contains("deployableItemLink=\"1131:-/Conveyor:Conveyor\"") && deployment.contains("name=\"Task_1\""));
				assertTrue(pous, pous.contains(">Guard<") && pous.contains(">Lamp<"));
				String pouFolder = projects + "/Plant_A/src/-IEC61131P/";
				assertTrue(Files.readString(new File(pouFolder + "R$Guard/.pouxmi").toPath()).contains("protectionStatus=\"READ\""));
				assertTrue(Files.readString(new File(pouFolder + "W$Lamp/.pouxmi").toPath()).contains("protectionStatus=\"WRITE\""));
				// Setting the protection Lamp already has answers 0, so the write protection was
				// read back from disk rather than lost.
				assertEquals("0", member(call("setPOUProtection", s("Lamp"), s("write")), "MethodResult"));
				// Only the first .pmulti file in src is read, so this check relies on Plant_A
				// holding a single wiring test configuration.
				File[] multi = new File(projects, "Plant_A/src").listFiles((dir, name) -> name.endsWith(".pmulti"));
				assertTrue(Files.readString(multi[0].toPath()).contains("name=\"Press_2\""));
				assertTrue(Files.readString(new File(projects, "Plant_A/src/-MAPPING/mapping.mapxmi").toPath()).contains("multi:-/Press_2:Press_2/"));
				// the wiring test program runs on a task of each of the controller's resources, as the menu's command deploys it
				assertTrue(deployment, Pattern.compile("deployableItemLink=\"multi:-/Press_2:Press_2\" FSTask=\"[^\"]+\" STTask=\"").matcher(deployment).find());
				String watchA = Files.readString(new File(projects, "Plant_A/src/NonCRC/-VWATCH/VariableWatch.config").toPath());
				String watchB = Files.readString(new File(projects, "Plant_B/src/NonCRC/-VWATCH/VariableWatch.config").toPath());
				assertTrue(watchB, watchB.contains("listName=\"Press_4_WiringTest\"") && !watchA.contains("Press_4"));
				// each list holds the variables of its controller's wiring test program
				assertEquals(watchA, 8, watchA.split("<variables ").length - 1);
				assertTrue(watchA, watchA.contains("link=\"multi:-/Press_2:Press_2/Slot1_X1/Slot1_X1\"") && watchA.contains("link=\"multi:-/Press_2:Press_2/Slot2_X4/Slot2_X4\""));
				// Counted the same way: four links into slot 1 of Press_4, the only module added
				// in Plant_B.
				assertEquals(watchB, 4, watchB.split("link=\"multi:-/Press_4:Press_4/Slot1_X").length - 1);
				String second = call("profibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2Module", s("Press_3"), i(101));
				// A second F-module on Press_3 is refused; the answer's text is checked instead of
				// MethodResult.
				assertTrue(second, second.contains("Only 1 F-module"));
				String deleted = call("deleteAllMappings");
				assertEquals(deleted, "1", member(deleted, "MethodResult"));
			} finally {
				program.destroy();
				program.waitFor();
			}
		} finally {
			// Only an Xvfb this test started is stopped; an existing DISPLAY is left alone.
			if (xvfb != null) {
				xvfb.destroy();
			}
		}
	}

	/** Starts the program in API mode on the port, with the workspace and user folder of the work folder. */
	private Process start(File work, String display) throws Exception {
		// stdout and stderr go together into console.log, whose text becomes the failure message
		// when the server never answers.
		ProcessBuilder pb = new ProcessBuilder(new File("target/product/pas.sh").getAbsolutePath(), "-consoleLog", "-PASAPI", "-data",
			new File(work, "workspace").getPath()).redirectErrorStream(true).redirectOutput(new File(work, "console.log"));
		pb.environment().put("DISPLAY", display);
		// ALLUSERSPROFILE and user.home point into the work folder, so both runs share program
		// data and user settings there and leave the machine's own untouched.
		pb.environment().put("ALLUSERSPROFILE", new File(work, "data").getPath());
		// PAS_VMARGS carries the chosen port to the program as the pas_api_port system property.
		pb.environment().put("PAS_VMARGS", "-Dpas_api_port=" + port + " -Duser.home=" + new File(work, "home"));
		Process program = pb.start();
		// Polls once a second for up to five minutes. A refused connection throws IOException and
		// means not up yet; any answer at all counts as started. The loop also ends as soon as the
		// process dies.
		long end = System.currentTimeMillis() + 300_000;
		while (System.currentTimeMillis() < end && program.isAlive()) {
			try {
				call("listAllPOUsInOpenProject");
				return program;
			} catch (java.io.IOException notYet) {
				Thread.sleep(1000);
			}
		}
		throw new AssertionError("the API server did not start: " + Files.readString(new File(work, "console.log").toPath()));
	}

	private static String s(String value) {
		// & and < are the characters that cannot stand raw in XML text, so escaping them lets ST
		// source pass unchanged.
		return "<param><value><string>" + value.replace("&", "&amp;").replace("<", "&lt;") + "</string></value></param>";
	}

	private static String b(boolean value) {
		// XML-RPC writes booleans as 1 or 0.
		return "<param><value><boolean>" + (value ? 1 : 0) + "</boolean></value></param>";
	}

	private static String i(int value) {
		return "<param><value><int>" + value + "</int></value></param>";
	}

	private static void ok(String answer) {
		assertEquals(answer, "1", member(answer, "MethodResult"));
	}

	/** Posts the method call of the served PASAPI object and returns the answer. */
	private String call(String method, String... params) throws Exception {
		// Method names get the PASAPI. prefix of the served object, e.g. PASAPI.createTask.
		StringBuilder request = new StringBuilder("<?xml version=\"1.0\"?><methodCall><methodName>PASAPI.");
		request.append(method).append("</methodName><params>");
		for (String param : params) {
			request.append(param);
		}
		request.append("</params></methodCall>");
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/pasapi").openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request.toString().getBytes(StandardCharsets.UTF_8));
		}
		// getInputStream throws IOException for a refused connection or an HTTP error status;
		// start's loop takes that to mean the server is not ready yet.
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The text of a member of the answer's struct. */
	private static String member(String answer, String name) {
		// Takes the first member of that name whose value has any lowercase scalar tag. For
		// example, <member><name>MethodResult</name><value><i4>1</i4></value> yields 1. When there
		// is no such member the result is null, and ok then fails with the whole answer as its
		// message.
		Matcher matcher = Pattern.compile("<member><name>" + name + "</name><value><[a-z0-9.]+>([^<]*)</").matcher(answer);
		return matcher.find() ? matcher.group(1) : null;
	}
}
