/*
 * Maps an update code to a localised text by reading the Messages field whose name equals the
 * code's enum name, then binding the device name into it.
 */
package com.dravera.pas.network.online.download;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener.UPDATE_CODE;

import java.lang.reflect.Field;

import org.eclipse.osgi.util.NLS;

/**
 * Gives the user's text for an update code of an online backup transfer.
 */
public final class DownloadMessageUtil {

	private DownloadMessageUtil() {
	}

	/**
	 * @param code the update code
	 * @param deviceName the device the code is about
	 * @return the text of the code (the message field of the code's name), with the device name
	 *         filled in; the code's name if there is no such text
	 */
	public static String getMessageForCode(UPDATE_CODE code, String deviceName) {
		try {
			// getField finds only public fields; a missing field falls through to returning the
			// code name.
			Field field = Messages.class.getField(code.name());
			Object text = field.get(null);
			if (text instanceof String) {
				// NLS.bind fills the {0} placeholder with the device name, so the text "Device {0}
				// busy" with "dev1" gives "Device dev1 busy".
				return NLS.bind((String) text, deviceName);
			}
		} catch (NoSuchFieldException e) {
			// no text for the code
		} catch (IllegalAccessException e) {
			// no text for the code
		}
		return code.name();
	}
}
