/*
 * Turns a connection failure into a user-facing error message and a suggested solution, both taken
 * from the Messages resources. The Exception overloads choose by exception type, and for serial
 * port exceptions by the exception's type text. The ConnectionState overloads take the exception
 * out of the state and pass it to them. Null or unrecognised input falls back to the defaults held
 * in the two static fields.
 */
package com.dravera.pas.motion.common.logic.connections;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import jssc.SerialPortException;

public class ConnectionExceptionMessageProvider {

	/**
	 * Fallbacks for null input, unrecognised exceptions and states that hold no exception.
	 */
	private static String defaultErrorMessage = Messages.ConnectionExceptionMessage_DefaultError;
	private static String defaultSolutionMessage = Messages.ConnectionExceptionMessage_DefaultSolution;

	/**
	 * Example: a SerialPortException whose type text is "Port busy" gives the COM-port-busy
	 * message, and one with any other type text gives the general COM port error.
	 */
	public static String getErrorMessage(Exception ex) {
		String msg = defaultErrorMessage;

		if (ex != null) {
			if (ex instanceof UnknownHostException)
				msg = Messages.ConnectionExceptionMessage_UnknownHost;
			else if (ex instanceof SocketTimeoutException)
				msg = Messages.ConnectionExceptionMessage_Timeout;
			else if (ex instanceof ConnectException)
				msg = Messages.ConnectionExceptionMessage_ConnectionRefused;
			else if (ex instanceof SerialPortException) {
				SerialPortException speEx = (SerialPortException) ex;

				if ("Port already opened".equals(speEx.getExceptionType())) //$NON-NLS-1$
					msg = Messages.ConnectionExceptionMessage_COMPortInUse;
				else if ("Port busy".equals(speEx.getExceptionType())) //$NON-NLS-1$
					msg = Messages.ConnectionExceptionMessage_COMPortBusy;
				else
					msg = Messages.ConnectionExceptionMessage_COMPortError;
			}
		}

		return msg;
	}

	/**
	 * Uses the same type checks as getErrorMessage, but "Port already opened" and "Port busy"
	 * share the DisconnectBlocker solution.
	 */
	public static String getSolutionMessage(Exception ex) {
		String msg = defaultSolutionMessage;

		if (ex != null) {
			if (ex instanceof UnknownHostException)
				msg = Messages.ConnectionExceptionMessage_CheckIP;
			else if (ex instanceof SocketTimeoutException)
				msg = Messages.ConnectionExceptionMessage_CheckIPAndPower;
			else if (ex instanceof ConnectException)
				msg = Messages.ConnectionExceptionMessage_CheckOtherClient;
			else if (ex instanceof SerialPortException) {
				SerialPortException speEx = (SerialPortException) ex;

				if ("Port already opened".equals(speEx.getExceptionType())) //$NON-NLS-1$
					msg = Messages.ConnectionExceptionMessage_DisconnectBlocker;
				else if ("Port busy".equals(speEx.getExceptionType())) //$NON-NLS-1$
					msg = Messages.ConnectionExceptionMessage_DisconnectBlocker;
				else
					msg = Messages.ConnectionExceptionMessage_CheckCOMPortAndBaud;
			}
		}

		return msg;
	}

	public static String getErrorMessage(ConnectionState state) {
		String result = defaultErrorMessage;

		// Only an Exception object is cast; a state holding any other object keeps the
		// default message.
		if (state != null && state.getObject() instanceof Exception)
			result = getErrorMessage((Exception) state.getObject());

		return result;
	}

	/**
	 * Same unwrapping as getErrorMessage(ConnectionState): a null state, or a state holding
	 * anything other than an exception, keeps the default solution.
	 */
	public static String getSolutionMessage(ConnectionState state) {
		String result = defaultSolutionMessage;

		if (state != null && state.getObject() instanceof Exception)
			result = getSolutionMessage((Exception) state.getObject());

		return result;
	}
}
