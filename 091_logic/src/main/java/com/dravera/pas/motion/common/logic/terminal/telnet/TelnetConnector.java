package com.dravera.pas.motion.common.logic.terminal.telnet;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.Connector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Connector to a device over Telnet. The connector refuses every Telnet option the device offers
 * or asks for, so the connection stays a plain character stream, and passes only the data bytes
 * on to its observers.
 */
public class TelnetConnector extends Connector {

	private static final int IAC = 255;
	private static final int DONT = 254;
	private static final int DO = 253;
	private static final int WONT = 252;
	private static final int WILL = 251;
	private static final int SB = 250;
	private static final int SE = 240;

	private final TelnetSettings settings;

	private volatile Socket socket;

	/** Set while the connection is being closed on request, so the reader ends silently. */
	private volatile boolean closing;

	/**
	 * @param settings host and port of the device
	 */
	public TelnetConnector(TelnetSettings settings) {
		super();
		this.settings = settings;
	}

	/**
	 * Connects and reads in a thread of its own. The state is CONNECTING until the socket is
	 * connected, then CONNECTED; if the device cannot be reached, the state becomes CLOSED with
	 * the reason as message. When the device closes the connection, the state becomes CLOSED.
	 */
	@Override
	public void connect() {
		closing = false;
		operationControl.setConnectionState(new ConnectionState(ConnectionState.State.CONNECTING));

		Thread reader = new Thread(this::connectAndRead, "Telnet connector " + settings.getSummary()); //$NON-NLS-1$
		reader.setDaemon(true);
		reader.start();
	}

	private void connectAndRead() {
		Socket newSocket = new Socket();
		try {
			newSocket.connect(new InetSocketAddress(settings.getHost(), settings.getNetworkPort()), settings.getTimeout());
			newSocket.setTcpNoDelay(true);
			fInputStream = newSocket.getInputStream();
			fOutputStream = newSocket.getOutputStream();
		} catch (IOException | IllegalArgumentException e) {
			closeQuietly(newSocket);
			ConnectionState failed = new ConnectionState(ConnectionState.State.CLOSED);
			failed.setMessage(e.getMessage());
			operationControl.setConnectionState(failed);
			return;
		}

		socket = newSocket;
		operationControl.setConnectionState(new ConnectionState(ConnectionState.State.CONNECTED));

		read(fInputStream);

		// The device closed the connection or reading failed.
		if (!closing) {
			disconnect();
		}
	}

	/**
	 * Reads until the stream ends, removing Telnet commands from the data.
	 */
	private void read(InputStream in) {
		byte[] buffer = new byte[4096];
		TelnetFilter filter = new TelnetFilter();
		try {
			int count;
			while ((count = in.read(buffer)) >= 0) {
				byte[] data = filter.filter(buffer, count);
				if (data.length > 0) {
					processReceivedBytes(data, data.length);
				}
			}
		} catch (IOException e) {
			if (!closing) {
				MotionLogger.logError(e);
			}
		}
	}

	@Override
	protected void doDisconnect() {
		closing = true;
		Socket oldSocket = socket;
		socket = null;
		fOutputStream = null;
		fInputStream = null;
		closeQuietly(oldSocket);
	}

	private static void closeQuietly(Socket s) {
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
				// Nothing left to release.
			}
		}
	}

	@Override
	public OutputStream getTerminalToRemoteStream() {
		return fOutputStream;
	}

	@Override
	public String getSettingsSummary() {
		return settings.getSummary();
	}

	/**
	 * Removes Telnet commands from the received bytes and answers option requests with a refusal.
	 * Keeps its state between reads, since a command can be split across two reads.
	 */
	private class TelnetFilter {

		private static final int DATA = 0;
		private static final int COMMAND = 1;
		private static final int OPTION = 2;
		private static final int SUBNEGOTIATION = 3;
		private static final int SUBNEGOTIATION_COMMAND = 4;

		private int state = DATA;
		private int pendingCommand;

		byte[] filter(byte[] buffer, int count) {
			ByteArrayOutputStream data = new ByteArrayOutputStream(count);
			for (int i = 0; i < count; i++) {
				int b = buffer[i] & 0xFF;
				switch (state) {
				case DATA:
					if (b == IAC) {
						state = COMMAND;
					} else {
						data.write(b);
					}
					break;
				case COMMAND:
					if (b == IAC) {
						// An escaped 255 is a data byte.
						data.write(b);
						state = DATA;
					} else if (b == DO || b == DONT || b == WILL || b == WONT) {
						pendingCommand = b;
						state = OPTION;
					} else if (b == SB) {
						state = SUBNEGOTIATION;
					} else {
						state = DATA;
					}
					break;
				case OPTION:
					refuse(pendingCommand, b);
					state = DATA;
					break;
				case SUBNEGOTIATION:
					if (b == IAC) {
						state = SUBNEGOTIATION_COMMAND;
					}
					break;
				case SUBNEGOTIATION_COMMAND:
					state = (b == SE) ? DATA : SUBNEGOTIATION;
					break;
				default:
					state = DATA;
				}
			}
			return data.toByteArray();
		}

		/**
		 * Answers DO with WONT and WILL with DONT; DONT and WONT need no answer.
		 */
		private void refuse(int command, int option) {
			int answer = -1;
			if (command == DO) {
				answer = WONT;
			} else if (command == WILL) {
				answer = DONT;
			}
			if (answer != -1) {
				sendBytes(new byte[] { (byte) IAC, (byte) answer, (byte) option });
			}
		}
	}
}
