/*
 * Opens a serial port on a daemon thread, hands the bytes it receives to the base connector
 * through a port event listener, and writes to the port through an OutputStream. connect marks the
 * state CONNECTING and starts the opener thread. The opener publishes the port, the stream and
 * CONNECTED under the object's lock, but only while it is still the current opener. doDisconnect
 * clears those same fields under that lock before it closes the port.
 */
package com.dravera.pas.motion.common.logic.terminal.serial;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.Connector;

import java.io.IOException;
import java.io.OutputStream;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

/**
 * Connector to a device on a serial port.
 */
public class SerialConnector extends Connector {

	private final SerialSettings settings;

	/**
	 * Set only after the port has been opened and configured, so it stays null while connecting
	 * and after a disconnect.
	 */
	private volatile SerialPort port;

	/**
	 * The thread whose opened port may still be published; each connect replaces it, and it is
	 * cleared both when it publishes and by doDisconnect.
	 */
	private volatile Thread openerThread;

	/**
	 * @param settings the port and its parameters
	 */
	public SerialConnector(SerialSettings settings) {
		super();
		this.settings = settings;
	}

	/**
	 * Opens the port in a thread of its own. The state is CONNECTING until the port is open, then
	 * CONNECTED; if the port cannot be opened, the state becomes CLOSED with the reason as message.
	 */
	@Override
	public void connect() {
		operationControl.setConnectionState(new ConnectionState(ConnectionState.State.CONNECTING));

		Thread opener = new Thread(this::openPort, "Serial connector " + settings.getSerialPort()); //$NON-NLS-1$
		opener.setDaemon(true);
		openerThread = opener;
		opener.start();
	}

	private void openPort() {
		SerialPort serialPort = new SerialPort(settings.getSerialPort());
		try {
			serialPort.openPort();
			serialPort.setParams(settings.getBaudRate(), settings.getDataBits(), settings.getStopBits(), settings.getParity());
			// The settings report only the incoming flow-control flag, which getFlowControlMask
			// widens to both directions.
			serialPort.setFlowControlMode(getFlowControlMask());
			serialPort.addEventListener(new ReceiveListener(serialPort), SerialPort.MASK_RXCHAR);
		} catch (SerialPortException e) {
			MotionLogger.logError(e);
			// A port that opened but could not be configured is closed here, so it is not left
			// held.
			closeQuietly(serialPort);

			ConnectionState failed = new ConnectionState(ConnectionState.State.CLOSED);
			failed.setMessage(e.getMessage());
			operationControl.setConnectionState(failed);
			return;
		}

		synchronized (this) {
			// A later connect replaced the opener, or a disconnect cleared it, while the port was
			// opening, so this port is closed instead of published.
			if (openerThread != Thread.currentThread()) {
				closeQuietly(serialPort);
				return;
			}
			openerThread = null;
			port = serialPort;
			fOutputStream = new PortOutputStream(serialPort);
			operationControl.setConnectionState(new ConnectionState(ConnectionState.State.CONNECTED));
		}
	}

	/**
	 * @return the flow control for both directions
	 */
	private int getFlowControlMask() {
		int mask = SerialPort.FLOWCONTROL_NONE;
		if (settings.getFlowControl() == SerialPort.FLOWCONTROL_RTSCTS_IN) {
			// Example: RTS/CTS in the settings gives RTSCTS_IN | RTSCTS_OUT; any value other than
			// the two handled gives no flow control.
			mask = SerialPort.FLOWCONTROL_RTSCTS_IN | SerialPort.FLOWCONTROL_RTSCTS_OUT;
		} else if (settings.getFlowControl() == SerialPort.FLOWCONTROL_XONXOFF_IN) {
			mask = SerialPort.FLOWCONTROL_XONXOFF_IN | SerialPort.FLOWCONTROL_XONXOFF_OUT;
		}
		return mask;
	}

	@Override
	protected void doDisconnect() {
		SerialPort serialPort;
		synchronized (this) {
			openerThread = null;
			serialPort = port;
			port = null;
			fOutputStream = null;
		}
		// The port is closed after the lock is released, so the opener's synchronized check never
		// waits on the close.
		closeQuietly(serialPort);
	}

	private static void closeQuietly(SerialPort serialPort) {
		// Does nothing for null or for an already closed port, so a second call has no effect.
		if (serialPort != null && serialPort.isOpened()) {
			try {
				serialPort.removeEventListener();
			} catch (SerialPortException e) {
				// The listener is removed by closing the port as well.
			}
			try {
				serialPort.closePort();
			} catch (SerialPortException e) {
				MotionLogger.logError(e);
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
	 * Hands the received bytes to the connector's observers.
	 */
	private class ReceiveListener implements SerialPortEventListener {

		private final SerialPort serialPort;

		ReceiveListener(SerialPort serialPort) {
			this.serialPort = serialPort;
		}

		@Override
		public void serialEvent(SerialPortEvent event) {
			// For RXCHAR events the event value is the number of bytes waiting, so exactly that
			// many are read.
			if (event.isRXCHAR() && event.getEventValue() > 0) {
				try {
					byte[] received = serialPort.readBytes(event.getEventValue());
					if (received != null) {
						processReceivedBytes(received, received.length);
					}
				} catch (SerialPortException e) {
					MotionLogger.logError(e);
					// A failed read ends the connection.
					disconnect();
				}
			}
		}
	}

	/**
	 * Writes to the serial port.
	 */
	private static class PortOutputStream extends OutputStream {

		private final SerialPort serialPort;

		PortOutputStream(SerialPort serialPort) {
			this.serialPort = serialPort;
		}

		@Override
		public void write(int b) throws IOException {
			// A single byte is written as a one-element array through the array write.
			write(new byte[] { (byte) b }, 0, 1);
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			byte[] bytes = b;
			// Only a partial slice is copied: off 2 and len 3 of a 10-byte array give a new 3-byte
			// array, while a whole array is passed on as it is.
			if (off != 0 || len != b.length) {
				bytes = new byte[len];
				System.arraycopy(b, off, bytes, 0, len);
			}
			try {
				// A false result and a driver exception both reach the caller as an IOException.
				if (!serialPort.writeBytes(bytes)) {
					throw new IOException("Writing to " + serialPort.getPortName() + " failed"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			} catch (SerialPortException e) {
				throw new IOException(e.getMessage(), e);
			}
		}
	}
}
