package com.dravera.pas.motion.safetycard.common.logic.units;

import com.dravera.pas.motion.common.logic.observe.MotionModelObservationManager;
import com.dravera.pas.motion.safetycard.common.logic.units.calculators.UnitsConversionCalculator;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.emf.ecore.EObject;

/**
 * Observer for {@link UnitConversionSettings} model changes.
 */
public class UnitsUsageObserver implements Observer {

	private final MotionModelObservationManager _modelObserver;
	private final UnitsLabelProvider _unitsLabelProvider;
	private final UnitsConversionCalculator _unitsConversionCalculator;
	private final UnitConversionSettings _unitConversionSettings;
	
	/**
	 * Constructor.
	 * @param unitConversionSettings The {@link UnitConversionSettings} to observe.
	 */
	public UnitsUsageObserver(UnitConversionSettings unitConversionSettings) {
		_unitConversionSettings = unitConversionSettings;
		
		_unitsLabelProvider = new UnitsLabelProvider(_unitConversionSettings);
		// The cast assumes the settings always carry a UnitsConversionCalculator; any other
		// calculator type throws ClassCastException here.
		_unitsConversionCalculator = (UnitsConversionCalculator)_unitConversionSettings.getUnitsCalculator();
		
		List<EObject> modelParts = new ArrayList<>();
		//Add all available parameters to the model observer.
		//If one of the registered parameter values changes, the update method is
		//called and data is refreshed.
		modelParts.addAll(_unitConversionSettings.getSafetyParametersContainer().getSafetyParameters().map().values());
		
		_modelObserver = new MotionModelObservationManager();
		_modelObserver.addObserver(this, modelParts);
		// Refreshes once immediately so labels and conversion reflect the current settings before
		// any parameter changes.
		update(null, this);
	}
	
	@Override
	public void update(Observable observable, Object arg) {
		_unitsLabelProvider.refresh();
		_unitsConversionCalculator.refresh();
	}
	
	/**
	 * Returns the {@link UnitsLabelProvider} which is responsible to resolve units labels in tool or base units
	 * depending on the current units usage.
	 * @return The {@link UnitsLabelProvider}.
	 */
	public UnitsLabelProvider getUnitsLabelProvider() {
		return _unitsLabelProvider;
	}
	
	/**
	 * Returns the {@link UnitsConversionCalculator} which is responsible to convert units values
	 * depending on the current units usage.
	 * @return The {@link UnitsConversionCalculator}.
	 */
	public UnitsConversionCalculator getUnitsConversionCalculator() {
		return _unitsConversionCalculator;
	}
}
