package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Observable;
import java.util.UUID;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.PlatformUI;

/**
 * Abstract Connector class that is designed as an subject of the Observer
 * design pattern. Objects of subclasses can be observed by other subclasses of
 * class Observer for notification if any data is received.
 */
public abstract class Connector extends Observable	{

	/** Field which receives communicated data */
	protected String buffer;

	/** The OutputStream to the device */
	protected OutputStream fOutputStream;
	/** The InputStream from the device */
	protected InputStream fInputStream;
	/** Whether text is written to the output stream byte by byte */
	private boolean sendCharByCharEnabled;

	protected OperationController operationControl;

	protected UUID id;
	/** The charset to use for communication. */
	private Charset charset = StandardCharsets.ISO_8859_1;
	
	/**
	 * Creates a connector with a random id and reads the send mode from the preferences.
	 */
	public Connector() {
		// The preference is read once; later changes do not affect an existing connector.
		this.buffer = "";
		this.id = UUID.randomUUID();
		final IPreferenceStore prefStore = PlatformUI.getPreferenceStore(); 
		this.sendCharByCharEnabled = prefStore.getBoolean("PASterm_SendCharByChar");
	}

	public Charset getCharset() {
		return charset;
	}

	public void setCharset(Charset charset) {
		this.charset = charset;
	}

	public OperationController getOperationControl() {
		return operationControl;
	}

	public void setOperationControl(final OperationController operationControl) {
		this.operationControl = operationControl;
	}

	public String getBuffer() {
		return this.buffer;
	}

	/**
	 * Depending on settings sends the text byte by byte or as a whole.
	 * @param txt
	 */
	public void sendText(final String txt) {
		if (this.sendCharByCharEnabled) {
			sendCharByChar(txt);
		} else {
			sendTextComplete(txt);
		}
	}

	/**
	 * Sends a text via the output stream to the remote device.
	 * 
	 * @param txt Text to be transmitted.
	 */
	protected void sendCharByChar(final String txt) {
		if (this.fOutputStream != null) {
			// The text is encoded in the configured charset, ISO-8859-1 by default, and written
			// one byte at a time.
			final byte[] bytes = txt.getBytes(charset);
			try {
				byte zchar;
				for (byte zeichen : bytes) {
					zchar = zeichen;
					this.fOutputStream.write(zchar);
				}
			} catch (IOException e) {
				MotionLogger.getLog().log(
						new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
				// Any write failure closes the connection and reports a CLOSED state.
				this.disconnect();
			}
		}
	}
	
	/**
	 * Sends a array of bytes via the output stream to the remote device.
	 * @param byteArray Bytes to be transmitted.
	 */
	public void sendBytes(final byte[] byteArray) {
		if (this.fOutputStream != null) {
			try {
				this.fOutputStream.write(byteArray);
			} catch (IOException e) {
				MotionLogger.logError(e);
				this.disconnect();
			}
		}
	}

	/**
	 * Sends a text via the output stream to the remote device.
	 * 
	 * @param txt Text to be transmitted.
	 */
	protected void sendTextComplete(final String txt){
		if (this.fOutputStream != null) {
			try {
				this.fOutputStream.write(txt.getBytes(this.charset));
			} catch (IOException e) {
				MotionLogger.getLog().log(
						new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
				this.disconnect();
			}
		}
	}	

	/**
	 * Connects this connector using input stream and output stream.
	 */
	abstract public void connect();

	/**
	 * Method to disconnect the terminal
	 */
	public final void disconnect(){
		// Subclasses release their resources first; the controller must already be set, otherwise
		// this throws NullPointerException.
		this.doDisconnect();
		// Set state to CLOSED -> The application will inform the user that
		// the connection is lost
		ConnectionState con = new ConnectionState();
		con.setState(ConnectionState.State.CLOSED);
		this.operationControl.setConnectionState(con);
	}
	
	protected void doDisconnect(){		
	}

	/**
	 * Getter for the connections outputstream.
	 * 
	 * @return the device's output stream.
	 */
	public abstract OutputStream getTerminalToRemoteStream();
	
	/**
	 * This string shall be used to present the Connection to the user.
	 */
	public abstract String getSettingsSummary();

	/**
	 * Called by deriving class if bytes are received in the input stream.
	 */
	public void processReceivedBytes(byte[] fillByteArray, int numBytesRead)	{
		// Only the first numBytesRead bytes are used; the buffer holds only the latest chunk, not
		// the accumulated data.
		byte[] readValue = new byte[numBytesRead];
		System.arraycopy(fillByteArray, 0, readValue, 0, numBytesRead);
		final String readString = new String(readValue, this.charset);
		this.buffer = readString;
		// setChanged is required because Observable notifies only changed subjects.
		setChanged();
		notifyObservers(readString);
		final String zeichenfolge = "";
	}

	@Override
	public String toString() {
		return getSettingsSummary();
	}

	public UUID getId() {
		return this.id;
	}

	public void setId(UUID inputID) {
		this.id = inputID;
	}

}
