package com.dravera.pas.motion.common.gui.connections.visu;

import org.eclipse.swt.graphics.Image;

/**
 * The connection settings visualizer generates descriptions of connection details that are suitable
 * for the GUI.
 * 
 * 
 * Which detail can be included in the "shrunk" description depends on the actual layout and
 * the needs of the using client; an example structure might be:
 * 
 * <pre>
 * (mandatory)  | (optional)     | (optional)
 * Simple       | Plus the most  | All details
 * connection   | important      | excluding simple connection
 * information  | other details  | information and most important other
 *              |                | details
 * 
 * Example:
 * COM1         | COM1, 9.600 baud   Host: controller.example:8155, Port: 1234 , Timeout 5 Sec (Host name,
 *              |                    Port, 1234, Timeout)
 * 
 * </pre>
 * 
 */
public interface IConnectionSettingsVisualizer {

	/**
	 * The user readable type of the connection.
	 * 
	 * @return The connection type.
	 */
	public String getType();
	
	/**
	 * Indicates the simple information about the connection to give a rough idea on the connection.
	 * What exactly is returned depends on the connection type and actual connection details.
	 * 
	 * Examples:
	 * <li> "controller.example" is returned for a telnet connection with the host name "controller.example".
	 * <li> "COM3" is returned for a serial connection using port COM3.
	 * 
	 * @param labeled Determines whether the shown information shall have labels.
	 * 
	 * @return A simple description of the connection settings .
	 */
	public String getConnectionInfo(boolean labeled);
	
	/**
	 * Indicates the most important extension information about the connection
	 * to give a better understanding of the connection than the {@link #getConnectionInfo(boolean)}.
	 * What exactly is returned depends on the connection type and actual connection details.
	 * 
	 * Examples:
	 * <li> "COM3; 9.600 baud" is returned for a serial connection using port COM3 and 9.600 baud.
	 * <li> "controller.example; Port: 1234" is returned for a telnet connection with the host name "controller.example" and network port 1234.
	 * 
	 * @param labeled Determines whether the shown information shall have labels.
	 * @param labelExtensionDetail Determines whether the extension detail shall have labels.
	 * 
	 * @return A simple description of the connection settings .
	 */
	public String getExtendedConnectionInfo(boolean labeled, boolean labelExtensionDetail);
	
	/**
	 * Indicates the most important information detail (besides the connection info) about the connection
	 * to give a better understanding of the connection than the {@link #getConnectionInfo(boolean)}.
	 * What exactly is returned depends on the connection type and actual connection details.
	 * 
	 * Examples:
	 * <li> "9.600 baud" is returned in the getMajorConnectionDetailInfo(true) case for a serial connection using 9.600 baud.
	 * <li> "Port: 1234" is returned in the getMajorConnectionDetailInfo(true) case for a telnet connection with with network port 1234.
	 * <li> "9.600" is returned in the getMajorConnectionDetailInfo(false) case for a serial connection using 9.600 baud.
	 * <li> "1234" is returned in the getMajorConnectionDetailInfo(false) case for a telnet connection with with network port 1234.
	 * 
	 * @param labeled Determines whether the shown information shall have labels.
	 * 
	 * @return A simple description of the connection settings .
	 */
	public String getMajorConnectionDetailInfo(boolean labeled);
	
	/**
	 * Indicates the separator that is returned by the visualizer in between the minimum details
	 * and the first detail.
	 * 
	 * Note, this is a string just in case we have minor details but no major detail
	 * in the full details, so both strings can be concatenated.
	 * 
	 * @return The separator.
	 */
	public String getDetailSeparator();
	
	/**
	 * Indicates all other details from the connection that are not part of the simple and the major connection information.
	 * What exactly is returned depends on the connection type and actual connection details.
	 * 
	 * Examples:
	 * <li> "8 Bits, 1,00 Stop Bits, no Parity, no Flow Control" is returned for a serial connection using 9.600 baud.
	 * 
	 * @param labeled Determines whether the shown information shall have labels.
	 * 
	 * @return A simple description of the connection settings .
	 */
	public String getMinorConnectionDetailsInfo(boolean labeled);
	
	/**
	 * Returns the full connection details as concatenation of the connection info, the major connection detail info, and the minor details.
	 * What exactly is returned depends on the connection type and actual connection details.
	 * 
	 * Examples:
	 * <li> "COM3; 9.600 baud (8 Bits, 1,00 Stop Bits, no Parity, no Flow Control)" is returned for a serial connection using port COM3 and 9.600 baud.
	 * 
	 * @param labeled Determines whether the shown information shall have labels.
	 * 
	 * @return A simple description of the connection settings .
	 */
	public String getFullConnectionDetailsInfo(boolean labeled);
	
	/**
	 * @return The connection comment.
	 */
	public String getConnectionComment();
	
	/**
	 * @return An image to show which connection type this is.
	 */
	public Image getConnectionImage();
}
