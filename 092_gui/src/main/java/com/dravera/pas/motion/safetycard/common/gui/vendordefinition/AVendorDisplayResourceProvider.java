package com.dravera.pas.motion.safetycard.common.gui.vendordefinition;

import com.dravera.pas.motion.safetycard.common.model.dis.BrakeType;

import java.time.Duration;

/**
 * Vendor specific resource provider to provide plugins.<BR>
 *
 * Abstract Class<BR>
 * 
 */

public abstract class AVendorDisplayResourceProvider {

	public static final String VENDOR_DISPLAY_RES_PROVIDER_EXTENSIONPONT_CLASS = "safetycardVendorDisplayResourceProviderClass"; //NON-NLS-1$

	public static final String VENDOR_DISPLAY_RES_PROVIDER_EXTENSIONPOINT = "com.dravera.pas.motion.safetycard.common.gui.vendordisplay"; //NON-NLS-1$
	/**
	 * Path to product images for the logic plugin.
	 */
	protected String _logicPluginImagePath;

	/**
	 * Default.
	 */
	protected String _imageFileExtension = ".png"; //NON-NLS-1$

	/**
	 * Returns the image path of the safety card with the given order number.
	 * 
	 * @return The image path.
	 */
	public String getSafetyCardImagePath(String orderNumber) {
		// String.valueOf turns an unset path into the text "null" instead of throwing; for path
		// "img/", order number "123" and ".png" the result is "img/123.png".
		return new StringBuilder(String.valueOf(this._logicPluginImagePath))
				.append(orderNumber).append(this._imageFileExtension)
				.toString();
	}


	/**
	 * Returns the array containing the drive's motor brake options.
	 * 
	 * @return An array containing the drive's motor brake options.
	 */
	public BrakeType[] getMotorBrakeItems() {
		// A new array on each call, so callers may change it without affecting others.
		BrakeType[] brakeItems = {BrakeType.NONE, BrakeType.STANDARD,
								  BrakeType.WAKEANDSHAKE, BrakeType.WAKENOSHAKE,
								  BrakeType.WITHOUTFAULTMONITORING};
		return brakeItems;
	}

	/**
	 * Determines from the given seconds the elapsed time and format it.
	 * 
	 * @param timeStamp
	 *            The time stamp in seconds.
	 * @return The formatted result.
	 */
	public String getErroStackFormattedTime(String timeStamp) {

		// Returned as is for a null or empty timestamp.
		String time = "0000000:00:00"; //NON-NLS-1$
		if (timeStamp != null && !timeStamp.isEmpty()) {

			// Non-numeric input throws NumberFormatException.
			Long elapsedSeconds = Long.parseLong(timeStamp);

			Duration duration = Duration.ofSeconds(elapsedSeconds);

			// Hours are not wrapped into days; 90061 seconds gives 25 hours, 1 minute, 1 second,
			// formatted "0000025:01:01".
			Long hours = duration.toHours();
			Long minutes = duration.minusHours(hours).toMinutes();
			Long seconds = duration.minusHours(hours).minusMinutes(minutes)
					.getSeconds();

			time = String.format("%07d:%02d:%02d", hours, minutes, seconds); //NON-NLS-1$
		}

		return time;

	}
}
