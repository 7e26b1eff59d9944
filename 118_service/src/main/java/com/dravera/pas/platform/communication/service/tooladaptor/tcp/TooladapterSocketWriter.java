/*
 * Sends request strings to a tooladapter socket from a single background thread. write() adds
 * strings to an unbounded queue, and run() takes them one at a time in order. It logs each string
 * and writes it followed by '\0'. start() begins the thread and stop() ends it; any messages not
 * yet sent are dropped.
 */
package com.dravera.pas.platform.communication.service.tooladaptor.tcp;

import com.dravera.pas.platform.communication.service.Preferences;
import com.dravera.pas.platform.communication.service.tooladaptor.interaction.SendMessageInteraction;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * TooladapterSocketWriter writes requests to the tooladapter socket.
 * The messages are kept and sent sequentially from one blocking queue.
 * 
 */
public class TooladapterSocketWriter implements Runnable {
	
	private State _state;
	private PrintWriter _socketWriter;
	/**
	 * Unbounded, so write() never blocks. Messages are sent in the order they were added.
	 */
	private BlockingQueue<String> _messagesToSend = new LinkedBlockingQueue<String>();
		

	public static enum State {
		STOPPED, WRITING
	}
	
	
	public static final long MINIMUM_THREAD_STACK_SIZE = Preferences.getThreadStackSize(0L);
	Thread _thread;
	

	public TooladapterSocketWriter(Socket clientSocket) throws UnsupportedEncodingException, IOException {
		// Autoflush is on, so each println flushes its message to the socket at once.
		_socketWriter = new PrintWriter(new BufferedWriter(new OutputStreamWriter(clientSocket.getOutputStream(), "UTF-8")), true);
	}
	
	/**
	 * Calling start() more than once while writing creates no second thread.
	 */
	public synchronized void start() {
		// only start a writer thread if none is running
		if(_state != State.WRITING) {
			_state = State.WRITING;
			_thread = new Thread(this, "Writter Thread");
			_thread.start();
		}
	}
	
	public synchronized void stop() {
		if(_state == State.WRITING) {
			_state = State.STOPPED;
			_socketWriter.close();
			_messagesToSend.clear();
			// Sets STOPPED before the interrupt, so a take() that is woken up leaves the loop.
			_thread.interrupt();
		}
	}

	
	public void write(String message) {
		// Logs when the queue size is a nonzero multiple of 1000. For example, it logs at 1000 or
		// 2000 queued messages, but not at 0 or 1500.
		if((_messagesToSend.size() % 1000 == 0) && (_messagesToSend.size() != 0)){
			getLogger().info("There are "+_messagesToSend.size()+" messages in the send queue.");
		}
		this._messagesToSend.add(message);
	}
	
	@Override
	public void run() {
		while(_state == State.WRITING){
			try {
				//blocks until a message has been added to the queue
				String nextMessage = _messagesToSend.take();
				PlatformCorePlugin.getCOMLogger().log(Level.toLevel("COM_LOGGING"), nextMessage );
				//each message is terminated by a '\0' character
				_socketWriter.println(nextMessage + (char)0);
			} catch (InterruptedException e) {
				getLogger().debug("Received interupt, stopping the writer");
				ExceptionLogger.logException(e);
			}
			
		}
	}
	
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(SendMessageInteraction.class);
	}
}
