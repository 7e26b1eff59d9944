/*
 * Runs a loopback server whose peer thread answers one line per accepted connection and then
 * closes that connection. A SocketService for service 3 sends two requests, the second one after
 * the peer has closed the first connection. The server's port reaches the service through the
 * socketServerPort preference that SocketServiceObject reads. The peer numbers its content by
 * connection, so answer2 shows the second request arrived on a new connection.
 */
package com.dravera.pas.platform.communication.service.socketserver;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.Preferences;
import com.dravera.pas.testsupport.EquinoxPreferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Requests go to the socket server over one connection, which the service opens again when the
 * server has closed it.
 */
public class SocketServiceTest {

	@BeforeClass
	public static void settings() throws Exception {
		EquinoxPreferences.start();
	}

	@Test
	public void aRequestAfterTheServerClosedTheConnectionGetsItsResponse() throws Exception {
		// Port 0 lets the system pick a free port; the server is bound to loopback only.
		try (ServerSocket server = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
			EquinoxPreferences.setDefault(Preferences.class.getPackage().getName(), "socketServerPort",
					Integer.toString(server.getLocalPort()));
			Thread peer = new Thread(() -> {
				// each connection answers one request and is then closed by the server
				for (int answer = 1; answer <= 2; answer++) {
					try (Socket connection = server.accept()) {
						BufferedReader in = new BufferedReader(
								new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
						PrintWriter out = new PrintWriter(
								new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8), true);
						Msg request = new Msg(in.readLine());
						// A response for service 3 that repeats the request's REQUEST header
						// value, so the reply matches the request it answers.
						out.println("type=res&service=3&id=0&request=" + request.getHeaderValue(Msg.REQUEST)
								+ "&content=answer" + answer);
					} catch (Exception e) {
						// Any failure ends the peer quietly, and the assertions on the service
						// side then fail.
						return;
					}
				}
			});
			peer.start();
			SocketService service = new SocketService(3);

			IMessage first = service.send(new Message(0, 1, "{}"));
			assertEquals("answer1", first.getContents());
			// Gives the peer time to close the first connection before the second send.
			Thread.sleep(500);
			IMessage second = service.send(new Message(0, 2, "{}"));
			assertEquals(2, second.getRequestID());
			assertEquals("answer2", second.getContents());

			service.release();
			// A bounded wait so a stuck peer cannot hang the test; the server socket is closed
			// when the try block ends.
			peer.join(5000);
		}
	}
}
