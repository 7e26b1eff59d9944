/*
 * Reads UTF-8 text from a tooladapter socket on a background thread and splits it into messages at
 * each '\0' character. Each complete message is logged and handed to the message listener. A read
 * failure or end of stream stops the reader and notifies the stopped listener. Callers construct
 * it with a connected socket, call start() to begin reading, and call stop() to end it.
 */
package com.dravera.pas.platform.communication.service.tooladaptor.tcp;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.Socket;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class TooladapterSocketReader implements Runnable {
	/**
	 * Stays null until start() runs, so isReading() returns false before then.
	 */
	private State _state;
	private BufferedReader _socketReader;
	private ITooladapterSocketReaderListener _messageReadlistener;
	private ITooladapterProcessStoppedListener _readerStoppedListener;

	public static enum State {
		STOPPED, READING
	}

	/**
	 * Creates a new reader for reading messages from a tooladapter. the new
	 * instance must be started by calling the {@link TooladapterSocketReader#start()}
	 * method.
	 *
	 * @param clientSocket The socket from which to read messages.
	 * @param listener An object to invoke when reading a message.
	 * @throws IOException
	 * @throws UnsupportedEncodingException
	 */

	public TooladapterSocketReader(Socket clientSocket, ITooladapterSocketReaderListener listener, ITooladapterProcessStoppedListener readerStoppedListener) throws UnsupportedEncodingException, IOException {
		_socketReader = new BufferedReader(new InputStreamReader(clientSocket.getInputStream(), "UTF-8"));
		_messageReadlistener = listener;
		_readerStoppedListener = readerStoppedListener;
	}

	public boolean isReading() {
		if (_state == State.READING) {
			return true;
		}
		return false;
	}

	/**
	 * Sets READING before the thread starts, so run() does not see a non-READING state and exit at
	 * once.
	 */
	public synchronized void start() throws UnsupportedEncodingException, IOException {
		_state = State.READING;
		new Thread(this, "Reader Thread").start();
	}

	/**
	 * Reads '\0' terminated messages from the socket until the reader is stopped
	 */
	@Override
	public void run() {
		java.lang.StringBuilder message = new StringBuilder();
		try {
			// The loop ends once stop() sets STOPPED, or when a read throws.
			while (_state == State.READING) {
				int read = this._socketReader.read();
				if (read == -1) {
					throw new IOException("end of stream reached");
				}
				// Reading "<a/>\0<b/>\0" gives processResponse("<a/>") and then
				// processResponse("<b/>").
				char nextChar = (char) read;
				if (nextChar == '\0') {
					String xml = message.toString();
					getLogger().debug(Thread.currentThread().getName() + ", response:");
					PlatformCorePlugin.getCOMLogger().log(Level.toLevel("COM_LOGGING"), xml);
					try {
						_messageReadlistener.processResponse(xml);
					} catch (RuntimeException ex) {
						getLogger().debug("Unexpected exception: " + ex.getMessage());
						getLogger().debug("clearing the message buffer and trying to continue : ");
					}
					// Clears the buffer so that the next message starts empty.
					message.setLength(0);
				} else {
					message.append(nextChar);
				}
			}
		} catch (IOException ex) {
			getLogger().debug("io exception : " + ex.getMessage());
			getLogger().debug("tooladapter process may have died : " + _messageReadlistener.getClass().getName());
			// stop() does nothing if the state is already STOPPED, so the stopped listener is
			// still called once here.
			stop();
			_readerStoppedListener.handleReaderStopped();
		}

	}

	/**
	 * Guarded by the state check, so a second call does not close the reader again.
	 */
	public synchronized void stop() {
		if (_state != State.STOPPED) {
			try {
				_state = State.STOPPED;
				_socketReader.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				getLogger().error(e.getMessage());
			}
		}
	}
	
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(TooladapterSocketReader.class);
	}

}
