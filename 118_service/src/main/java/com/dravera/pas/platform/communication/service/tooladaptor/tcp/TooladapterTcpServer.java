/*
 * Binds a loopback server socket and accepts one tooladapter connection. It then wires up a reader
 * and a writer for that connection. Outgoing interactions are registered before their request is
 * queued, so responses the reader delivers to processResponse() can be matched back to them. The
 * required call order is bind(), then connect(), then write(). Each write() moves the state from
 * BOUND to CONNECTED to RUNNING, and stop() tears everything down.
 */
package com.dravera.pas.platform.communication.service.tooladaptor.tcp;

import com.dravera.pas.platform.communication.service.tooladaptor.interaction.TooladapterInteraction;
import com.dravera.pas.platform.communication.service.tooladaptor.interaction.TooladapterInteractions;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Tooladapter TCP Server binds a local port, accepts the connection of the
 * tooladapter, creates the socket reader/writer and passes requests and
 * responses of the interactions.
 * 
 */
public class TooladapterTcpServer implements ITooladapterSocketReaderListener {
	private final static int DEFAULT_PORT_START = 55265;
	/**
	 * Static, so every instance shares it. The startPort constructor also changes it for later
	 * instances.
	 */
	private static int _currentPort = DEFAULT_PORT_START;
	public enum State {
		STOPPED, BOUND, CONNECTED, RUNNING
	}

	private State _state = State.STOPPED;

	private ServerSocket _ServerSocket;

	private Socket _clientSocket;

	private TooladapterSocketReader _reader;

	private TooladapterSocketWriter _writer;
	
	private TooladapterInteractions _interactions = new TooladapterInteractions(); 

	
	public State getState(){ return _state; }
	public TooladapterTcpServer() {

	}

	public TooladapterTcpServer(int startPort) {
		_currentPort = startPort;
	}

	public boolean isRunning() {
		// Also requires the reader to still be reading, so a reader stopped by a read failure
		// makes this false.
		if (_state == State.RUNNING && _reader.isReading()) {
			return true;
		}
		return false;
	}
	
	public int getCurrentPort() {
		return _currentPort;
	}

	public void bind() throws Exception {
		// try binding to a new port max of five times
		for (int x = 0; x < 5; x++) {
			try {
				// Pre-increment means the first port tried is one above the current value. With
				// the default, attempts use 55266 to 55270. A later bind() continues from the last
				// port it tried.
				_ServerSocket = new ServerSocket(++_currentPort, 0, InetAddress.getLoopbackAddress());
				_state = State.BOUND;
				return;
			} catch (BindException ex) {
				getLogger().error("Unable to bind to port : " + _currentPort, ex);
				continue;
			}
		}
		throw new RuntimeException("Uable to bind after 5 attempts.");
	}
	
	public void connect(final ITooladapterProcessStoppedListener stoppedListener) throws InterruptedException {

		try {
			// Blocks until the tooladapter connects.
			_clientSocket = _ServerSocket.accept();
			_writer = new TooladapterSocketWriter(_clientSocket);

			_reader = new TooladapterSocketReader(_clientSocket, this, stoppedListener);
			//Started immediately after creating the reader
			_reader.start();

			_state = State.CONNECTED;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	public boolean write(TooladapterInteraction interaction) {
		if (_state.equals(State.CONNECTED)) {
			//start the writer on the first write
			_state = State.RUNNING;
			_writer.start();
		}

		if (_state.equals(State.CONNECTED) || _state.equals(State.RUNNING)) {
			// Registered before the request is sent, so a fast response can still find its
			// interaction.
			_interactions.put(interaction);
			getLogger().debug("writing to port " + _currentPort);
			_writer.write(interaction.getRequest());
			return true;
		}
		// Returns false in STOPPED or BOUND, meaning nothing is queued before connect() succeeds.
		return false;

	}
	
	public void releaseAllRequests(){
		_interactions.clear();
	}
	
	public void releaseRequests(Set<Integer> requestIds) {
		_interactions.removeSendMessageInteractions(requestIds);
	}
	
	public void releaseInteaction(String interactionId){
		_interactions.removeInteraction(interactionId);
	}
	
	/**
	 * @param responseXml the response read from the tooladapter, passed to the interaction it belongs to
	 */
	@Override
	public void processResponse(String responseXml) {
		// Responses that match no registered interaction are ignored.
		TooladapterInteraction interaction = _interactions.getInteraction(responseXml);
		if(interaction != null){
			interaction.handleResponse(responseXml);
		}
	}

	public void stop() {
		getLogger().debug("called stop, state is: " + _state.name());
		if (_state != State.STOPPED) {
			try {
				// Sets STOPPED first, so a repeated call does nothing. If a close throws, the
				// steps after it are skipped.
				_state = State.STOPPED;
				if (_writer != null) {
					_writer.stop();
				}
				if (_reader != null) {
					_reader.stop();
				}
				if (_clientSocket != null) {
					_clientSocket.close();
				}
				_ServerSocket.close();
				_interactions.clear();
			} catch (IOException e) {
				getLogger().error(e.getMessage());
			}
		}
	}
	
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(TooladapterTcpServer.class);
	}

}
