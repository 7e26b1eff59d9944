package com.dravera.pas.motion.common.logic.terminal.tunnel;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.junit.Test;

/**
 * The tunnelling server that lets programs on the same computer use the motion connections.
 */
public class XmlRpcAccessTest {

	private static boolean connects(String host) {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, 26000), 2000);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	@Test
	public void theServerIsReachedOnlyThroughTheLoopbackAddress() {
		XmlRpcAccess access = new XmlRpcAccess();
		try {
			access.startXMLRPCServer();
		} catch (IllegalArgumentException noLogOutsideTheProgram) {
			// the server has started when its start is logged
		}
		try {
			assertTrue(connects("127.0.0.1"));
			if (connects("127.0.0.2")) {
				fail("the tunnelling server answers on another address than 127.0.0.1");
			}
		} finally {
			access.getServer().shutdown();
		}
	}
}
