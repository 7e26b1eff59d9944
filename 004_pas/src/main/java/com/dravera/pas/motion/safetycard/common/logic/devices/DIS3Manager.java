package com.dravera.pas.motion.safetycard.common.logic.devices;

import com.dravera.pas.motion.common.logic.extensionpoints.ISafetyManager;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.DISOnlineData;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.extension.LogicUserNotifier;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.model.SetSafetyCardSerialNumberModifier;
import com.dravera.pas.motion.safetycard.common.logic.project.NewSafetyCardConfigCreationException;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectUtil;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;

/**
 * Manager to customize safety card behaviour for a particular
 * {@link MotionDevice}, on creation and on connection of a
 * {@link MotionDevice}
 */
@SuppressWarnings("restriction")
public class DIS3Manager implements ISafetyManager
{

	/**
	 * When a motion device is created, a safety card is created from the
	 * online data of the device (artno, serial number, version) and added to
	 * the safety card project registered for the motion project of the device.
	 *
	 * @param device
	 *            newly created motion device
	 */
	@Override
	public void onDeviceCreation(MotionDevice device) throws ExecutionException
	{

		// some offline data (artno) can only be retrieved online
		DISOnlineData onlineSafetyCardData = device.getDriveMotionCapability().getSafetyCardOnlineData();
		// No card is created when the device reports no safety card online data, and nothing is
		// logged or shown in that case.
		if (onlineSafetyCardData != null)
		{
			final String orderNumber = onlineSafetyCardData.getArtNo();
			try
			{
				// Only order numbers with a known data definition are turned into a card, because
				// creation needs that definition for the card layout.
				if (DataDefinitionFunctionController.getInstance().isRecognisedOrderNumber(orderNumber))
				{
					final String onlineSerialNumber = onlineSafetyCardData.getSerialNo();
					createNewSafetyCard(device, onlineSafetyCardData.getArtNo(), onlineSerialNumber, onlineSafetyCardData.getVersion());

				}
				else
				{
					// An unknown order number is logged and, where a notifier is registered, shown
					// to the user without blocking device creation.
					MotionLogger.logInfo(
							"No definition file found for order number " + orderNumber, //$NON-NLS-1$
							"com.dravera.pas.motion.common.logic"); //$NON-NLS-1$

					LogicUserNotifier userNotifier = SafetyCardProjectManager.getUserNotifierObject();
					if (userNotifier != null)
					{
						String msg = ResourceStringFormatter
								.formatResource(Messages.SafetyCard_UnsupportedOrderNumberOnCreation, orderNumber);
						userNotifier.notifyUserOfFailureWithMessage(msg, LogicUserNotifier.BLOCKING_BEHAVIOR.ASYNC,
								LogicUserNotifier.MSG_TYPE.ERROR);
					}
				}
			}
			catch (ExecutionException e)
			{
			    // Creation failures are only logged, so device creation itself carries on without
			    // a safety card.
			    MotionLogger.logError(e.getMessage(), "com.dravera.pas.motion.common.logic"); //$NON-NLS-1$

			}
		}
	}

	/**
	 * Create new safety card from online data
	 * 
	 * @param device
	 * @param orderNumber
	 * @param onlineSerialNumber
	 * @param fwVersion
	 *            firmware version of the safety card
	 * @throws ExecutionException
	 */
	private void createNewSafetyCard(MotionDevice device, String orderNumber, String onlineSerialNumber, String fwVersion)
			throws ExecutionException
	{
		// A card is added only when a safety card project is registered for the device's motion
		// project, otherwise the call does nothing.
		SafetyCardProject match = SafetyCardProjectManager.getInstance()
				.getRegisteredSafetyCardProject(MotionProjectManager.getMotionProject(device));
		if (match != null)
		{
			// Spaces are stripped from the localized label to form the card name, e.g. "Safety
			// Card" becomes "SafetyCard".
			String name = Messages.Safety_Card.replaceAll(" ", ""); //$NON-NLS-1$ //$NON-NLS-2$
			try
			{
				// the newly created safety card gets a copy of the default security data with empty passwords
				List<SecurityData> secData = SafetyCardConfigUtil.getCopyOfDefaultSecurityData();
				// Every password of the copied security data is cleared, so a new card never
				// carries default passwords.
				secData.stream().forEach(securityData -> securityData.setPassword("")); //$NON-NLS-1$
				SafetyCard matchingSC = SafetyCardConfigUtil.createNewSafetyCardInstance(orderNumber, onlineSerialNumber, name, fwVersion,
						secData, null, device.getDeviceId(), 1);
				// The project is saved right after adding, so the new card persists without a
				// separate save step.
				SafetyCardProjectUtil.addCardToProject(match, matchingSC, true);
				match.saveProject();
			}
			catch (NewSafetyCardConfigCreationException e)
			{
				// Any creation failure, including an unsupported firmware version, is rethrown as
				// an unsupported order number, and the cause is not kept.
				throw new ExecutionException("SafetyCard with order number " + orderNumber + " is not supported."); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	/**
	 * Connect to particular safety card
	 *
	 * @param device
	 *            connected motion device
	 */
	@Override
	public void onDeviceConnection(final MotionDevice device) throws ExecutionException
	{

		DriveMotionCapability driveMotionCapability = device.getDriveMotionCapability();
		if (driveMotionCapability != null)
		{

			DISOnlineData onlineSafetyCardData = driveMotionCapability.getSafetyCardOnlineData();
			// This check also rules out null, so a drive without online safety card data is
			// skipped.
			if (onlineSafetyCardData instanceof DISOnlineData)
			{
				boolean foundMatch = handleConnectedSafetyCard(device, onlineSafetyCardData);
				if (!foundMatch)
				{
					// A connected device whose id matches no card in the project is handled like a
					// new device, so a card gets created from its online data.
					onDeviceCreation(device);
				}
			}
		}

	}

	/**
	 * Checks whether the safety card project of the device contains a safety
	 * card with the device id of the device.
	 *
	 * @param device
	 *            motion device
	 * @param onlineSafetyCardData
	 *            online data
	 * @return true if a safety card with the device id was found, otherwise
	 *         false
	 */
	private static boolean handleConnectedSafetyCard(final MotionDevice device, DISOnlineData onlineSafetyCardData)
			throws ExecutionException
	{

		// The returned project may be null when none is registered for the device's motion
		// project, in which case no card is found.
		SafetyCardProject match = SafetyCardProjectManager.getInstance()
				.getRegisteredSafetyCardProject(MotionProjectManager.getMotionProject(device));
		final String deviceId = device.getDeviceId();
		SafetyCard scard = match != null ? getSafetyCardFromDeviceId(match, deviceId) : null;
		boolean foundMatch = true;
		if (scard == null)
		{
			foundMatch = false;
		}

		return foundMatch;
	}

	/**
	 * Get safety card with passed deviceId
	 * 
	 * @param match
	 * @param deviceId
	 * @return the safety card with the device id, or null if none was found
	 */
	private static SafetyCard getSafetyCardFromDeviceId(final SafetyCardProject match, final String deviceId)
	{
		SafetyCard scard = null;
		for (SafetyCard sc : match.getAllSafetyCardConfigs())
		{
			// The device id must not be null. The first card whose stored device id matches is
			// returned, so duplicates after the first are ignored.
			if (deviceId.equals(sc.getInformation().getDeviceid()))
			{
				scard = sc;
				break;
			}
		}
		return scard;
	}

	/**
	 * The change bypasses undo and redo, so it cannot be undone from the editor.
	 */
	private static void setSafetyCardSerialNumber(final SafetyCard card, final SafetyCardProject project, String onlineSerialNumber)
			throws ExecutionException
	{
		SetSafetyCardSerialNumberModifier modifier = new SetSafetyCardSerialNumberModifier(card, onlineSerialNumber);
		EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);

	}

}
