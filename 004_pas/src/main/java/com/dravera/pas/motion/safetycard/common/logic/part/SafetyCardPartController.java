package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.common.logic.parser.AParser;
import com.dravera.pas.motion.safetycard.common.logic.online.IOnlineDeviceManager;
import com.dravera.pas.motion.safetycard.common.logic.online.PilzOnlineDeviceManager;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.units.UnitsUsageObserver;
import com.dravera.pas.motion.safetycard.common.logic.units.calculators.UnitsConversionCalculator;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;

/**
 * Controller for the part of a SafetyCard.
 *
 */
public class SafetyCardPartController
{

	private final SafetyCard _safetyCard;
	private final Map<Integer, UnitsUsageObserver> _unitsModelObserverMap;
	private final IUndoContext _undoContext;
	private final IOnlineDeviceManager _onlineManager;

	private StatDataStore _externalEncoderDataStore;
	private StatDataStore _safelyLimitedPositionDataStore;
	private StatDataStore _safelyLimitedPositionMonitorDataStore;

	public SafetyCardPartController(SafetyCard safetyCard, IUndoContext undoContext)
	{
		_safetyCard = safetyCard;
		// One observer per axis, keyed by axis index starting at 1 up to and including the axis
		// count; with 2 axes the keys are 1 and 2, and there is no key 0.
		_unitsModelObserverMap = new HashMap<Integer, UnitsUsageObserver>(safetyCard.getInformation().getAxisCount());
		for (int axisIndex = 1; axisIndex <= safetyCard.getInformation().getAxisCount(); axisIndex++)
		{
			// Each axis gets its own unit conversion settings, so unit labels and calculators can
			// differ between axes.
			UnitConversionSettings ucs = SafetyCardConfigUtil.getUnitConversionSettings(safetyCard, axisIndex);
			_unitsModelObserverMap.put(axisIndex, new UnitsUsageObserver(ucs));
		}
		_undoContext = undoContext;
		// The online manager is created here and bound to this card before any polling can start.
		_onlineManager = new PilzOnlineDeviceManager();
		_onlineManager.setSafetyCard(_safetyCard);

		_externalEncoderDataStore = new StatDataStore();
		_safelyLimitedPositionDataStore = new StatDataStore();
		_safelyLimitedPositionMonitorDataStore = new StatDataStore();
	}

	public StatDataStore getExternalEncoderDataStore()
	{
		return _externalEncoderDataStore;
	}

	public StatDataStore getSafelyLimitedPositionDataStore()
	{
		return _safelyLimitedPositionDataStore;
	}

	public StatDataStore getSafelyLimitedPositionMonitorDataStore()
	{
		return _safelyLimitedPositionMonitorDataStore;
	}

	/**
	 * Clears the {@link IOperationHistory} for the {@link IUndoContext} with the
	 * {@link IOperationHistory#dispose(IUndoContext, boolean, boolean, boolean)} method.
	 */
	public void clearContextOperationHistoy()
	{
		// The factory may return null, in which case nothing is cleared.
		IOperationHistory operationHistory = OperationHistoryFactory.getOperationHistory();
		if (operationHistory != null)
		{
			// Flushes undo, redo and any pending operation entries for this editor's context only,
			// leaving other contexts untouched.
			operationHistory.dispose(_undoContext, true, true, true);
		}
	}

	/**
	 * @return The {@link SafetyCard} model object for this controller.
	 */
	public SafetyCard getSafetyCardModel()
	{
		return _safetyCard;
	}

	/**
	 * @return The {@link IOnlineDeviceManager} for the SafetyCard.
	 */
	public IOnlineDeviceManager getOnlineDeviceManager()
	{
		return _onlineManager;
	}

	/**
	 * @return The title of the card: its name followed by its device number.
	 */
	public String getSafetyCardTitle()
	{
		StringBuilder sCardBannerTitle = new StringBuilder();
		// With no card the title is an empty string instead of a failure; note the constructor
		// itself already reads the card, so null only matters if a subclass or later change allows
		// it.
		if (_safetyCard != null)
		{
			sCardBannerTitle.append(_safetyCard.getInformation().getName());
			sCardBannerTitle.append(": "); //$NON-NLS-1$
			// For example name "Card" with order "123" and serial "456" gives "Card: 123 456".
			sCardBannerTitle.append(getSafetyCardNumber());
		}

		return sCardBannerTitle.toString();
	}

	/**
	 * @return The order number and serial number of the device.
	 */
	public String getSafetyCardNumber()
	{
		StringBuilder deviceNumber = new StringBuilder();
		if (_safetyCard != null)
		{
			deviceNumber.append(getOrderNumber());
			deviceNumber.append(" "); //$NON-NLS-1$
			deviceNumber.append(getSerialNumber());
		}

		return deviceNumber.toString();
	}

	/**
	 * @return The order number of the device model.
	 */
	public String getOrderNumber()
	{
		String orderNumber = ""; //$NON-NLS-1$
		if (_safetyCard != null)
		{
			orderNumber = _safetyCard.getInformation().getOrderNumber();
		}
		return orderNumber;
	}

	/**
	 * @return The serial number of the device model.
	 */
	public String getSerialNumber()
	{
		String serialNumber = ""; //$NON-NLS-1$
		if (_safetyCard != null)
		{
			serialNumber = _safetyCard.getInformation().getSerialNumber();
		}
		return serialNumber;
	}

	/**
	 * @return The firmware version of the device.
	 */
	public String getFirmwareVersion()
	{
		String firmwareVersion = ""; //$NON-NLS-1$
		if (_safetyCard != null)
		{
			firmwareVersion = _safetyCard.getInformation().getVersion();
		}
		return firmwareVersion;
	}

	/**
	 * Returns the functions available in this instance.
	 *
	 * @return The functions list as {@link List} of {@link Function}.
	 */
	public List<Function> getFunctions()
	{
		// Starts as an empty list so callers get an empty result, never null, when no functions
		// container is present.
		List<Function> functionList = new ArrayList<Function>(0);
		if (_safetyCard != null && _safetyCard.getFunctionsContainer() != null)
		{
			// Returns the container's own list, not a copy.
			functionList = _safetyCard.getFunctionsContainer().getFunctions();
		}
		return functionList;
	}

	/**
	 * @return The axis specific unit conversion calculator.
	 */
	public UnitsConversionCalculator getUnitsConversionCalculator(int axisId)
	{
		// axisId must be between 1 and the axis count; any other value finds no observer and fails
		// with a NullPointerException.
		return _unitsModelObserverMap.get(axisId).getUnitsConversionCalculator();
	}

	/**
	 * Returns the label for the unit of measure of a unit category.
	 *
	 * @param category
	 *            The unit category.
	 * @param axisId
	 *            The axis the label is requested for.
	 * @return A label containing the unit of measure.
	 */
	public String getUnitLabel(UserDefinedUnitCategory category, int axisId)
	{
		// Same axis range rule as the calculator lookup: an unknown axisId fails rather than
		// returning a default label.
		return _unitsModelObserverMap.get(axisId).getUnitsLabelProvider().getUnitLabel(category);
	}

	/**
	 * Returns the {@link IUndoContext}.
	 *
	 * @return The {@link IUndoContext} of this {@link SafetyCardPartController}.
	 */
	public IUndoContext getUndoContext()
	{
		return _undoContext;
	}

	/**
	 * Starts the polling mechanism with the given parsers.
	 *
	 * @param parsers
	 *            the parsers to poll with.
	 */
	public void setCurrentParsers(AParser[] parsers)
	{
		// A null or empty parser array is ignored, so polling is not started or restarted without
		// something to poll.
		if (parsers != null && parsers.length > 0 && _onlineManager != null)
		{
			_onlineManager.startPolling(parsers);
		}
	}

	/**
	 * Stops the polling mechanism.
	 */
	public void stopPolling()
	{
		if (_onlineManager != null)
		{
			_onlineManager.stopPolling();
		}
	}

}
