/*
 * Stands in for the peer process: on a daemon thread it connects to the loopback port it is given.
 * It collects incoming characters until a NUL character and parses each collected segment as one
 * JSON request, which it records. For each request it writes every reply the test's function
 * returns, each followed by NUL. The test reads the recorded requests afterwards through
 * getRequests.
 */
package com.dravera.pas.platform.communication.service;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * Stands where the runtime's tool adapter process is: connects to the port the program listens
 * on, reads its '\0' terminated JSON requests and writes the replies the test makes for each.
 */
final class FakeTooladapter implements Runnable {

	private final Function<JSONObject, List<String>> _answers;
	/**
	 * Copy-on-write because the reader thread adds requests while the test thread may read or
	 * iterate the list.
	 */
	private final List<JSONObject> _requests = new CopyOnWriteArrayList<JSONObject>();
	private volatile int _port;

	FakeTooladapter(Function<JSONObject, List<String>> answers) {
		_answers = answers;
	}

	void connectTo(int port) {
		_port = port;
		Thread thread = new Thread(this, "fake tooladapter");
		// Daemon, so a connection that the program never closes cannot keep the test JVM running.
		thread.setDaemon(true);
		thread.start();
	}

	List<JSONObject> getRequests() {
		return _requests;
	}

	@Override
	public void run() {
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), _port)) {
			Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
			Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
			StringBuilder request = new StringBuilder();
			int read;
			while ((read = in.read()) != -1) {
				if (read != 0) {
					request.append((char) read);
					continue;
				}
				// Whitespace around a message is dropped. An empty segment would make the
				// JSONObject constructor throw an unchecked exception, which ends the thread.
				String text = request.toString().trim();
				request.setLength(0);
				JSONObject json = new JSONObject(text);
				_requests.add(json);
				for (String reply : _answers.apply(json)) {
					out.write(reply);
					out.write(0);
				}
				// One flush per request, so all replies to that request are sent together.
				out.flush();
			}
		} catch (IOException e) {
			// the program closed the connection
		}
	}
}
