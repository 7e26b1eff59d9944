package com.dravera.pas.motion.common.application;

import com.dravera.pas.motion.common.application.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.extensions.IMotionSupportedArgsHandler;
import com.dravera.pas.motion.common.gui.handler.MotionSupportedFileExtensionHelper;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.FileDirectoryUtilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Checks the socket and notifies the instance thread.
 * 
 */
public class ApplicationInstanceManager {

	/** Listener for new instance of PAS motion. */
	private static ApplicationInstanceListener _subListener;
	/**
	 * Port of the server side socket which is accepting new instances.
	 */
	public static final int SINGLE_INSTANCE_NETWORK_SOCKET = 44331;

	/**
	 * Unique identification for sending data over this ApplicationInstanceManager's socket.
	 */
	public static final String SINGLE_INSTANCE_SHARED_KEY = "$$RabidNewInstance$$\n"; //$NON-NLS-1$

	/**
	 * Registers this instance by opening the single instance server socket. If the port is already taken, the
	 * arguments are passed on to the running instance.
	 * 
	 * @param appArgs
	 *            arguments of the new instance
	 * @return true if this instance should continue starting, false otherwise
	 */
	public static boolean registerInstance(String[] appArgs) {
		boolean returnValue = true;

		// Binding the server socket is the single-instance lock. Only the first process can bind
		// port 44331 on the loopback address, with a backlog of 10. Any later process gets an
		// IOException here and goes to portTaken.
		try {
			// This creates and returns the network socket when the first application opens
			ServerSocket socket = new ServerSocket(SINGLE_INSTANCE_NETWORK_SOCKET, 10,
					InetAddress.getLoopbackAddress());
			// Only the instance that owns the port writes the username file, so a later instance
			// can compare its own user against the owner's.
			setUsernameInPropertyFile();
			Thread instanceListenerThread = new InstanceListenerThread(socket);
			instanceListenerThread.start();
			returnValue = true;

		} catch (UnknownHostException e) {
			MotionLogger.logError(e);
			// UnknownHostException is a subclass of IOException and is caught first, so a failed
			// host lookup starts this instance without a listener instead of treating the port as
			// taken.
			returnValue = true;
		} catch (IOException e) {
			MotionLogger.logInfo(
					"Detected port 44331 is in use. Assuming PASmotion is already running and about to pass program file arguments from this instance to existing running instance of PASmotion...", //$NON-NLS-1$
					"com.dravera.pas.motion.common.application"); //$NON-NLS-1$
			// Any other IOException, not only a bound port, is read as "already running".
			returnValue = portTaken(appArgs, returnValue, e);
		}
		return returnValue;
	}

	/**
	 * @param appArgs
	 *            arguments of the new instance
	 * @param returnValueOnError
	 *            value returned if the arguments could not be passed on
	 * @param e
	 *            Exception
	 * @return true if this instance should continue starting, false otherwise
	 */
	private static boolean portTaken(String[] appArgs, boolean returnValueOnError, IOException e) {
		// Every branch returns false except a failed socket write, which returns
		// returnValueOnError. That value is true from registerInstance, so this instance starts
		// anyway.
		boolean returnValue = false;
		// Port is taken already. The socket is in use.

		String usernameFromProperties = getUsernameInPropertyFile();
		// A missing or unreadable username file gives null. An empty argument list also falls to
		// the else branch. In both cases the "in use by user" warning is shown, even for the same
		// user.
		String currentUser = System.getProperty("user.name");

		// user is the same as old process. notify old one about new process.
		if (usernameFromProperties != null && usernameFromProperties.equals(currentUser)
		        && appArgs.length > 0) {
			// Only the first argument decides whether the file type is supported, but all
			// arguments are forwarded.
			String fileToHandle = appArgs[0];

			IMotionSupportedArgsHandler fileHandler = MotionSupportedFileExtensionHelper
					.getSupportedFileHandler(fileToHandle);
			if (fileHandler != null) {
				returnValue = writeArgsInSocket(appArgs, returnValueOnError);
			} else {
				// The shell exists only as the parent of the warning box.
				Shell shell = new Shell(GUIUtils.getDisplay());
				MotionMessageBox.showMessage(shell,
						Messages.Application_Startup_Error_OneInstance_Message, SWT.ICON_WARNING);
				returnValue = false;
			}
		} else {
			// user is the different as the old one.
			// return a message box and move on.
			MotionLogger.logInfo("Tool already in use by user: " + usernameFromProperties, //$NON-NLS-1$
					"com.dravera.pas.motion.common.application"); //$NON-NLS-1$

			Shell shell = new Shell(GUIUtils.getDisplay());
			String message = ResourceStringFormatter
					.formatResource(Messages.ApplicationInstanceManager_ErrorMessage, usernameFromProperties);
			MotionMessageBox.showMessage(shell, message, SWT.ICON_WARNING);
			returnValue = false;
		}
		return returnValue;
	}

	/**
	 * Writes the Program arguments on the socket.
	 * 
	 * @param appArgs
	 *            argument to the new instance
	 * @param returnValue
	 *            value returned if writing to the socket fails
	 * @return false or previous value
	 */
	private static boolean writeArgsInSocket(String[] appArgs, boolean returnValue) {
		// The caller's value is kept unless both writes succeed.
		boolean returnValue2 = returnValue;
		try {
			// Connect to existing running instance through the socket
			Socket clientSocket = new Socket(InetAddress.getLoopbackAddress(), SINGLE_INSTANCE_NETWORK_SOCKET);
			// Wire format: the key line, then ARGS_KEY plus the comma-joined args and a newline.
			// For example, {"a.mpf", "b"} is sent as "$$MotionProgramArgs$$a.mpf,b\n".
			OutputStream out = clientSocket.getOutputStream();

			// start with the identifier which is asserted to be there.
			out.write(SINGLE_INSTANCE_SHARED_KEY.getBytes(ARGS_VIA_SOCKET_CHARSET));

			// The receiver splits on commas, so an argument that contains a comma arrives as
			// several arguments.
			String cvsArgs = String.join(",", appArgs); //$NON-NLS-1$

			MotionLogger.logInfo("#### Saving args in socket: " + cvsArgs, //$NON-NLS-1$
					"com.dravera.pas.motion.common.application"); //$NON-NLS-1$

			String fileNameArgument = new StringBuilder().append(ARGS_KEY).append(cvsArgs).append("\n").toString(); //$NON-NLS-1$

			// finally sent the file information to the existing PAS motion instance.
			out.write(fileNameArgument.getBytes(ARGS_VIA_SOCKET_CHARSET));

			// Closing ends the stream, which makes the listener's readLine return null.
			out.close();
			clientSocket.close();
			// False stops this process, because the running instance now handles the files.
			returnValue2 = false;

		} catch (UnknownHostException e1) {
			MotionLogger.logError(e1);
		} catch (IOException e1) {
			MotionLogger.logError(e1);
		}
		return returnValue2;
	}

	/**
	 * Sets the listener that is notified when another instance of PASmotion is opened.
	 * 
	 * @param listener
	 *            - notify the listener about the new instance.
	 */
	public static void setApplicationInstanceListener(ApplicationInstanceListener listener) {
		_subListener = listener;
	}

	/**
	 * Called on the UI thread through syncExec. Does nothing while no listener is set.
	 */
	static void fireNewInstance(String[] args) {
		if (_subListener != null) {
			_subListener.newInstanceCreated(args);
		}
	}

	/**
	 * Serves one connection at a time. It stops for good once the socket is closed or any
	 * IOException occurs, and later instances are then not served.
	 */
	public static class InstanceListenerThread extends Thread {
		private ServerSocket socket;

		public InstanceListenerThread(ServerSocket socket) {
			setName("Instance Listener Thread"); //$NON-NLS-1$
			this.socket = socket;
		}

		@Override
		public void run() {
			BufferedReader in = null;
			boolean isInterrupted = false;

			while (!isInterrupted) {
				if (socket.isClosed()) {
					isInterrupted = true;
					continue;
				}

				// accept blocks until a client connects.
				try {
					// Accept the incoming connection from the socket
					Socket client = socket.accept();
					in = new BufferedReader(
							new InputStreamReader(client.getInputStream(), ARGS_VIA_SOCKET_CHARSET));

					// the connection between client and server is closed by the sending socket so we read
					// the messages in a while loop. The first line has to be the shared key, otherwise the
					// connection is ignored.

					String identifier = in.readLine();
					String currentLine;
					// The expected key is trimmed because readLine strips the newline the sender
					// appends. Lines without ARGS_KEY are skipped, and only the first args line is
					// handled before the break.
					while (SINGLE_INSTANCE_SHARED_KEY.trim().equals(identifier)
							&& (currentLine = in.readLine()) != null) {
						if (currentLine.contains(ARGS_KEY)) {
							// process the command.

							final String argsCSVMessage = currentLine;

							Display display = GUIUtils.getDisplay();
							// open new instance may be called at any thread within motion. so sync on the
							// display of the actual model.
							display.syncExec(new Runnable() {
								@Override
								public void run() {
									// substring drops the first ARGS_KEY.length() characters,
									// which matches the sender putting the key at the line start.
									// A line holding only the key fires nothing.
									if (argsCSVMessage.length() > ARGS_KEY.length()) { // if the line is not
																						// only a command
										String parsedArgsCSV = argsCSVMessage.substring(ARGS_KEY.length());
										parsedArgsCSV = parsedArgsCSV.trim();
										// "$$MotionProgramArgs$$a.mpf , b " becomes ["a.mpf",
										// "b"].
										fireNewInstance(parsedArgsCSV.split(CSV_PATTERN));
									}
								}
							});
							break;
						}
					}

					in.close();
					client.close();
				} catch (IOException e) {
					// log exception and mark thread as interrupted, so that it
					// stops listening for subsequent instances.
					MotionLogger.logError(e);
					isInterrupted = true;
				}
			} // end while loop
		}
	}

	/**
	 * Sender and listener must use the same charset.
	 */
	private static final Charset ARGS_VIA_SOCKET_CHARSET = StandardCharsets.UTF_8;

	public static final String ARGS_KEY = "$$MotionProgramArgs$$"; //$NON-NLS-1$
	public static final String USER_NAME_FILE = "PASmotion_user.properties"; //$NON-NLS-1$
	public static final String USER_NAME_KEY = "username"; //$NON-NLS-1$
	/**
	 * Splits on commas and drops the whitespace around them.
	 */
	public static final String CSV_PATTERN = "\\s*,\\s*"; //$NON-NLS-1$

	/**
	 * Stores username to {@link #USER_NAME_FILE} file in common app data dir.
	 */
	private static void setUsernameInPropertyFile() {

		// Every failure, including the RuntimeExceptions below, is only logged. Startup continues,
		// and a later instance may read a stale or missing name.
		try {
			// make directory
			String directory = FileDirectoryUtilities.getWindowsCommonAppDataDirectory();
			File userDir = new File(directory);
			if (!userDir.exists()) {
				if (!userDir.mkdirs()) {
					throw new RuntimeException("Unable to make directories: " + directory); //$NON-NLS-1$
				}
			}

			// delete file.
			File existingFile = new File(userDir.getAbsolutePath(), USER_NAME_FILE);
			if (existingFile.exists()) {
				// A failed delete aborts the write and leaves the previous owner's name in the
				// file.
				if (!existingFile.delete()) {
					throw new RuntimeException("Unable to delete file: " + existingFile.getAbsoluteFile()); //$NON-NLS-1$
				}
			}

			// store new file.
			try (FileOutputStream fos = new FileOutputStream(existingFile.getAbsolutePath())) {
				Properties prop = new Properties();
				// A later instance compares this value verbatim against its own user.name.
				prop.setProperty(USER_NAME_KEY, System.getProperty("user.name")); //$NON-NLS-1$
				prop.store(fos, null);
			}
		} catch (Exception e) {
			MotionLogger.logError(e);
		}

	}

	/**
	 * Reads from {@link #USER_NAME_FILE} file, in common app data directory the previously saved user.
	 * 
	 * @return username or null
	 */
	private static String getUsernameInPropertyFile() {
		// Null when the file is absent, the key is missing or reading fails.
		String result = null;

		try {
			String folder = FileDirectoryUtilities.getWindowsCommonAppDataDirectory();
			File file = new File(folder, USER_NAME_FILE);
			if (file.exists()) {
				try (FileInputStream fis = new FileInputStream(file.getAbsolutePath());) {
					Properties prop = new Properties();
					prop.load(fis);
					result = prop.getProperty(USER_NAME_KEY);
				}
			}
		} catch (Exception e) {
			MotionLogger.logError(e);
		}

		return result;
	}
}
