/*
 * Serves thread dumps over a local socket. start binds the server socket and runs this object on
 * one daemon thread. That thread's loop accepts one connection at a time, builds the text with
 * dumpThreads, logs it, writes it to the client and closes the connection. Because start is
 * synchronized and checks instance, there is never more than one server.
 */
package com.dravera.pas.platform.core.dumpthreads;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.management.LockInfo;
import java.lang.management.ManagementFactory;
import java.lang.management.MonitorInfo;
import java.lang.management.ThreadInfo;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.apache.log4j.Logger;

/**
 * A small diagnosis server for hanging applications: every connection to PORT on the loopback
 * address gets a dump of all threads of the process, with their stacks and the locks they hold or
 * wait for, and the connection is closed. The dump is written to the log as well. The server only
 * listens on 127.0.0.1, so it cannot be reached from other machines.
 */
public class DumpServer implements Runnable {

	/** The port the server listens on. */
	public static final int PORT = 17171;

	/**
	 * Set only after the socket is bound, so a start that failed on a taken port leaves it null
	 * and a later start tries again.
	 */
	private static DumpServer instance = null;

	private final ServerSocket serverSocket;

	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DumpServer.class);
		}
		return logger;
	}

	private DumpServer(ServerSocket serverSocket) {
		this.serverSocket = serverSocket;
	}

	/**
	 * Starts the server on a daemon thread; a second call does nothing. If the port is taken, the
	 * failure is logged and the application goes on without the server.
	 */
	public static synchronized void start() {
		if (instance != null) {
			return;
		}
		try {
			// A backlog of 1 lets the system queue about one more connection while a dump is
			// written, because connections are served one after another.
			ServerSocket socket = new ServerSocket(PORT, 1, InetAddress.getLoopbackAddress());
			instance = new DumpServer(socket);
			Thread thread = new Thread(instance, "Thread dump server"); //$NON-NLS-1$
			// A daemon thread does not keep the virtual machine running at shutdown.
			thread.setDaemon(true);
			thread.start();
			getLogger().info("Thread dump server listening on " + socket.getLocalSocketAddress()); //$NON-NLS-1$
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}

	@Override
	public void run() {
		while (!serverSocket.isClosed()) {
			// Closing the client socket at the end of the block is what tells the client that the
			// dump is complete.
			try (Socket client = serverSocket.accept()) {
				String dump = dumpThreads();
				getLogger().info(dump);
				OutputStream out = client.getOutputStream();
				out.write(dump.getBytes(StandardCharsets.UTF_8));
				out.flush();
			} catch (IOException e) {
				// An accept that fails because the socket was closed is expected; it ends the loop
				// without a log entry.
				if (!serverSocket.isClosed()) {
					ExceptionLogger.logException(e);
				}
			}
		}
	}

	/**
	 * The stacks of all live threads, with monitors and locks.
	 */
	private static String dumpThreads() {
		StringWriter text = new StringWriter();
		PrintWriter writer = new PrintWriter(text);
		// Both flags ask for locked monitors and synchronizers, whose lists would otherwise be
		// empty. Frames are written one by one because ThreadInfo.toString cuts stacks after eight
		// frames.
		ThreadInfo[] threads = ManagementFactory.getThreadMXBean().dumpAllThreads(true, true);
		writer.println("Thread dump of " + ManagementFactory.getRuntimeMXBean().getName() + ", " + threads.length //$NON-NLS-1$ //$NON-NLS-2$
				+ " threads"); //$NON-NLS-1$
		for (ThreadInfo info : threads) {
			writer.println();
			writer.print('"');
			writer.print(info.getThreadName());
			// Gives a header such as "main" id=1 RUNNABLE. For a blocked thread it goes on with
			// the lock and its owner, as in on <lock> owned by "worker" id=12.
			writer.print("\" id=" + info.getThreadId() + " " + info.getThreadState()); //$NON-NLS-1$ //$NON-NLS-2$
			if (info.getLockName() != null) {
				writer.print(" on " + info.getLockName()); //$NON-NLS-1$
				if (info.getLockOwnerName() != null) {
					writer.print(" owned by \"" + info.getLockOwnerName() + "\" id=" + info.getLockOwnerId()); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			writer.println();
			for (StackTraceElement element : info.getStackTrace()) {
				writer.println("\tat " + element); //$NON-NLS-1$
			}
			for (MonitorInfo monitor : info.getLockedMonitors()) {
				// The depth is the index of the stack frame that locked the monitor, so it matches
				// the at-lines above.
				writer.println("\t- locked " + monitor + " at depth " + monitor.getLockedStackDepth()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			for (LockInfo lock : info.getLockedSynchronizers()) {
				writer.println("\t- holds " + lock); //$NON-NLS-1$
			}
		}
		writer.flush();
		return text.toString();
	}
}
