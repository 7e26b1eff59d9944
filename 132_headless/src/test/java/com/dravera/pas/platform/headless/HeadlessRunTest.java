/*
 * Runs the headless Application in-process with a proxy IApplicationContext that supplies only
 * launcher-style arguments. One test captures System.out to check that -USAGE prints the options
 * and returns null. The other runs the application with a free loopback port on a daemon thread,
 * posts an XML-RPC openProject call for a missing project and checks the answer's struct members.
 * The Equinox workspace is started once for both tests.
 */
package com.dravera.pas.platform.headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.equinox.app.IApplicationContext;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The headless application as the launcher runs it with -application and its arguments: asked for
 * its usage it prints it and ends without starting anything; given -XMLRPC_SERVER with a port and
 * -RUNTIME_OUTPUT_PATH it serves the PAS API on that port of 127.0.0.1 until the server stops, and
 * a client's call on a project that does not exist answers with the API's error.
 */
public class HeadlessRunTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startPlatform() throws Exception {
		// Both tests need the running platform before Application.start is called.
		EquinoxWorkspace.start();
	}

	@Test
	public void usageIsPrintedAndTheRunEnds() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer and restored in finally, so later output goes to the
		// console again even if start throws.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		Object exit;
		try {
			// -USAGE is passed together with a server port, and the assertions require only the
			// usage text and a null result.
			exit = new Application().start(context("-USAGE", "-XMLRPC_SERVER=7430"));
		} finally {
			System.setOut(out);
		}
		assertNull(exit);
		String text = printed.toString("UTF-8");
		assertTrue(text, text.contains("-XMLRPC_SERVER: ServerPort") && text.contains("-RUNTIME_OUTPUT_PATH"));
	}

	@Test
	public void serverRunServesTheApiOnTheGivenPort() throws Exception {
		int port;
		// Binding port 0 on the loopback address lets the system pick a free port; closing the
		// socket leaves that port for the application to bind.
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = free.getLocalPort();
		}
		File output = folder.newFolder("runtime-output");
		AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		// The server run does not return while it serves, so it runs on its own thread, and any
		// throwable is kept for the test thread to check.
		Thread run = new Thread(() -> {
			try {
				new Application().start(context("-XMLRPC_SERVER=" + port, "-RUNTIME_OUTPUT_PATH=" + output.getAbsolutePath()));
			} catch (Throwable t) {
				failure.set(t);
			}
		}, "headless run");
		// Daemon, so the still-running server thread does not keep the JVM alive after the tests.
		run.setDaemon(true);
		run.start();

		File missing = new File(folder.getRoot(), "No_Such_Project");
		// Four string parameters: the missing project's path, an empty string, a user name and a
		// password.
		String answer = call(port, "PASAPI.openProject", missing.getAbsolutePath(), "", "FS_User", "secret");
		// Checked after the call returns, by which time start has either been serving or has
		// failed.
		assertNull(failure.get());
		// The whole answer is the failure message, so a mismatch shows the server's full response.
		assertEquals(answer, "0", member(answer, "MethodResult"));
		assertEquals("Invalid .project file.", member(answer, "MethodMessage"));
		// the run goes on while its server serves
		assertTrue(run.isAlive());
	}

	/**
	 * The context the launcher hands the application: its arguments.
	 */
	private static IApplicationContext context(String... arguments) {
		// Only getArguments is answered, with the arguments under APPLICATION_ARGS; any other
		// method throws, so an unexpected call fails the test.
		return (IApplicationContext) Proxy.newProxyInstance(IApplicationContext.class.getClassLoader(),
				new Class<?>[] { IApplicationContext.class }, (proxy, method, args) -> {
					if (method.getName().equals("getArguments")) {
						return Collections.singletonMap(IApplicationContext.APPLICATION_ARGS, arguments);
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}

	/**
	 * Posts the method call from a client on 127.0.0.1, once the server listens, and returns the
	 * answer.
	 */
	private static String call(int port, String method, String... params) throws Exception {
		StringBuilder request = new StringBuilder("<?xml version=\"1.0\"?><methodCall><methodName>");
		request.append(method).append("</methodName><params>");
		for (String param : params) {
			request.append("<param><value><string>").append(param).append("</string></value></param>");
		}
		request.append("</params></methodCall>");
		// Refused connections are retried every 200 ms for up to 30 seconds, since the server
		// starts on another thread.
		long deadline = System.currentTimeMillis() + 30000;
		while (true) {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/pasapi").openConnection();
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "text/xml");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(request.toString().getBytes(StandardCharsets.UTF_8));
				}
				// A non-200 status fails here before the body is read.
				assertEquals(200, connection.getResponseCode());
				try (InputStream in = connection.getInputStream()) {
					return new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			} catch (java.net.ConnectException notYet) {
				if (System.currentTimeMillis() > deadline) {
					throw notYet;
				}
				Thread.sleep(200);
			}
		}
	}

	/**
	 * The text of a member of the answer's struct.
	 */
	private static String member(String answer, String name) {
		// Captures the text of the value's first element. From
		// "<member><name>MethodResult</name><value><i4>0</i4>" it gives "0"; with no match it
		// gives null.
		Matcher matcher = Pattern.compile("<member><name>" + name + "</name><value><[a-z0-9.]+>([^<]*)</").matcher(answer);
		return matcher.find() ? matcher.group(1) : null;
	}
}
