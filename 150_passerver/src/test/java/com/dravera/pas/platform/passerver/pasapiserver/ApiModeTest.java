/*
 * Brings up an embedded Jetty server with the project API servlet and drives it over HTTP with
 * hand-built XML-RPC requests. Each test checks both the answer's struct and the effect on the
 * workspace. startApiMode runs once before all tests: it starts the workspace, picks a free
 * loopback port, sets the API flag, then maps and starts the servlet. stopApiMode undoes the
 * server and the flag. Tests post through call, wrap parameters with string and read answers with
 * member.
 */
package com.dravera.pas.platform.passerver.pasapiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.gui.internal.PASApplication;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IPasProjectAPIService;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Connector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.nio.SelectChannelConnector;
import org.eclipse.jetty.servlet.ServletHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The API server as the product's API mode starts it: Jetty on a loopback port with the servlet
 * of the project API service on /pasapi. A client on 127.0.0.1 creates a project through the
 * API's commands and it becomes the active project; a name the API does not allow and opening a
 * project that does not exist answer with the API's error.
 */
public class ApiModeTest {

	/**
	 * Class rule: one temporary root shared by all tests and deleted after the last. Each test
	 * makes its own subfolder so their contents don't mix.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static Server server;
	private static int port;

	@BeforeClass
	public static void startApiMode() throws Exception {
		EquinoxWorkspace.start();
		// Port 0 asks the OS for any free port. try-with-resources closes the probe socket so
		// Jetty can bind that same port below.
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = free.getLocalPort();
		}
		// as PASApplication.start does with -PASAPI
		PASApplication.setIsPASAPI(true);
		server = new Server();
		SelectChannelConnector connector = new SelectChannelConnector();
		// Listens on the loopback interface only, the same host that call() connects to.
		connector.setHost("127.0.0.1");
		connector.setPort(port);
		server.setConnectors(new Connector[] { connector });
		ServletHandler servletHandler = new ServletHandler();
		server.setHandler(servletHandler);
		// The servlet class name comes from the service, so the test maps whatever class that
		// service names rather than a fixed one.
		IPasProjectAPIService pasProjectService = PASServicePlugin.getPASService(IPasProjectAPIService.class);
		servletHandler.addServletWithMapping(pasProjectService.getAPIServiceClassName(), "/pasapi");
		server.start();
	}

	@AfterClass
	public static void stopApiMode() throws Exception {
		server.stop();
		// Resets the flag so that later tests in the same JVM don't run in API mode.
		PASApplication.setIsPASAPI(false);
	}

	@Test
	public void createdProjectIsTheActiveProject() throws Exception {
		File projects = folder.newFolder("projects");
		// The folder is new and empty, and it is given as the location the project is created in.
		String answer = call("PASAPI.createProject", string("Press_Line"), string(projects.getAbsolutePath()));

		// Success arrives as the text "1". The whole answer is the assertion message, so a failure
		// shows the server's response.
		assertEquals(answer, "1", member(answer, "MethodResult"));
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		assertEquals("Press_Line", project.getName());
		// The project is expected as a subfolder named after it, holding its .project file.
		assertTrue(new File(projects, "Press_Line/.project").isFile());
	}

	@Test
	public void projectNameWithSpacesIsRefused() throws Exception {
		File projects = folder.newFolder("refused");
		// The name differs from the accepted one only by a space.
		String answer = call("PASAPI.createProject", string("Press Line"), string(projects.getAbsolutePath()));

		// "0" is the failure result.
		assertEquals(answer, "0", member(answer, "MethodResult"));
		// The message quotes the refused name.
		assertTrue(answer, member(answer, "MethodMessage").contains("\"Press Line\""));
		// A refused name must leave the location folder empty.
		assertEquals(0, projects.list().length);
	}

	@Test
	public void openingAProjectThatDoesNotExistAnswersWithTheError() throws Exception {
		File missing = new File(folder.getRoot(), "No_Such_Project");
		// The path names no existing folder. The second parameter is empty, and the last two are a
		// user name and a password.
		String answer = call("PASAPI.openProject", string(missing.getAbsolutePath()), string(""), string("FS_User"),
				string("secret"));

		assertEquals(answer, "0", member(answer, "MethodResult"));
		// The exact text is compared, so any change in the server's wording breaks this test.
		assertEquals("Invalid .project file.", member(answer, "MethodMessage"));
	}

	private static String string(String value) {
		// The value is inserted unescaped, so it must hold no < or &.
		return "<param><value><string>" + value + "</string></value></param>";
	}

	/**
	 * Posts the method call from a client on 127.0.0.1 and returns the response.
	 */
	private static String call(String method, String... params) throws Exception {
		// An XML-RPC methodCall: the method name, then each pre-wrapped param in the order given.
		StringBuilder request = new StringBuilder("<?xml version=\"1.0\"?><methodCall><methodName>");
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
		// Any status other than 200 fails the test here, before the body is read.
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * The text of a member of the answer's struct.
	 */
	private static String member(String answer, String name) {
		// Takes the first member with that name whose value is a single typed element. For
		// example, <member><name>MethodResult</name><value><boolean>1</boolean></value></member>
		// gives "1". The name is used as regex text, so it should hold no metacharacters. A value
		// with nested elements does not match and gives null.
		Matcher matcher = Pattern.compile("<member><name>" + name + "</name><value><[a-z0-9.]+>([^<]*)</").matcher(answer);
		return matcher.find() ? matcher.group(1) : null;
	}
}
