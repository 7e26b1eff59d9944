/*
 * Builds the GUI components of a safety card part. Each component is paired with a controller
 * created from the SafetyCardPartController passed to setSafetyCardPartController, and most
 * components are injected with the Eclipse context. createSafetyCardComponents is the main entry
 * point: it calls the private creators in a fixed order and concatenates their results. The
 * list-producing creators contribute one component per model entry (motor, unit, reactive current
 * setting, safety function). createComponentForSafetyFunction maps each safety function type to
 * its controller and component pair. Every creator reads the stored part controller, so it must be
 * set before any create call.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.factory;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.BannerComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.DriveIntegratedSafetyCardEncoderComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ISafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.MotorComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.MotorComponentEx;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ReactiveCurrentSettingsComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ResetComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.SafetyCardHomeComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.SetpointSettingsComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.ErrorStackComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctionios.IOAssociationComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeResetLinkComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeStatusOutputComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeTorqueOffComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.decorators.SafetyFunctionToleranceDecorator;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SBCComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SBTComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SDIComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SLIComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SLPComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SLSComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SOSComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SS1Component;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SS2Component;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SSRComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.units.UnitsComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.BannerComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.DriveIntegratedSafetyCardEncoderPartController;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.IOAssociationController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardErrorStackController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardHomeController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardMotorController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardReactiveCurrentSettingsController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardResetController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardSetpointSettingsController;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeBrakeControlController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeDirectionController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeOperatingStopController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeSpeedRangeController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeStopSS1SafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeStopSS2SafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafelyLimitedPositionController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafelyLimitedSpeedController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafetyLimitedIncrementController;
import com.dravera.pas.motion.safetycard.common.logic.part.units.UnitsComponentController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;

/**
 * Please use this factory to create your part components. If you want to extend
 * the available component types then do it here and call the constructor/method
 * accordingly.
 */
public class SafetyCardComponentsFactory {
	
	@Inject
	private IEclipseContext context;

	/**
	 * The shared source of the safety card model and function list for every controller built
	 * here. It stays null until setSafetyCardPartController runs, so calling any create method
	 * earlier ends in a NullPointerException on the first dereference.
	 */
	private SafetyCardPartController _safetyCardController = null;

	/**
	 * Please set your controller for the part
	 * 
	 * @param controller
	 */
	public void setSafetyCardPartController(SafetyCardPartController controller) {
		// Only the reference is stored. Components created afterwards see the new controller,
		// while controllers built earlier keep the reference they were constructed with.
		this._safetyCardController = controller;

	}

	/**
	 * Creates the home component
	 */
	public ISafetyCardComponent createHomeComponent() {
		// Create and configure the model and controller
		IBaseComponentController controller = new SafetyCardHomeController(
				this._safetyCardController.getSafetyCardModel().getInformation(), this._safetyCardController);
		// Create the component
		ABaseSafetyCardComponent homeComponent = new SafetyCardHomeComponent(controller);
		// inject the context
		ContextInjectionFactory.inject(homeComponent, this.context);
		// finally return the created component
		return homeComponent;
	}

	/**
	 * components reflecting safetycard should be created here
	 */
	public List<ISafetyCardComponent> createSafetyCardComponents() {

		// The list order follows the add calls: encoder, reset, motors, units, reactive current
		// settings, safety function IO association, error stack, IO mapping, then the sorted
		// safety functions. A per-entry creator that finds no entries adds nothing, so its section
		// is simply absent from the list.
		List<ISafetyCardComponent> result = new LinkedList<>();
		// Create the drive integrated safetycard feedback component
		ISafetyCardComponent driveIntegratedSafetyCardEncoderComponentInstance = this
				.createDriveIntegratedSafetyCardEncoderComponent();
		result.add(driveIntegratedSafetyCardEncoderComponentInstance);
		// Create the reset component
		ISafetyCardComponent reset = this.createResetComponent();
		result.add(reset);
		// Create motor components, there can be multiple motors
		result.addAll(this.createMotorComponents());
		// Create units components, there can be multiple units
		result.addAll(this.createUnitsComponents());
		// Create reactive current component
		result.addAll(this.createCurrentComponent());
		// Create the safety function IO component
		result.add(this.createSafetyFunctionIOComponent());
		// Create component for error stack
		ISafetyCardComponent errorStackComponent = this.createErrorStackComponent();
		result.add(errorStackComponent);
		// Create components that reflect the safety card IO mapping
		ISafetyCardComponent ioComponent = this.createIOMappingComponent();
		result.add(ioComponent);
		// Create the safety function components
		result.addAll(this.createSafetyFunctionComponents());
		// For example, a card with two motors, one unit and no reactive current settings yields 1
		// + 1 + 2 + 1 + 0 + 1 + 1 + 1 = 8 components, plus one entry per SafetyFunction in the
		// function list.
		return result;
	}

	/**
	 * Create the units of the safetycard
	 * 
	 * @return List of {@link ISafetyCardComponent}
	 */
	private List<ISafetyCardComponent> createUnitsComponents() {
		// Produces one UnitsComponent per UnitConversionSettings in the unit container, in the
		// container's iteration order. Each gets its own UnitsComponentController wrapping that
		// unit together with the shared part controller. An empty unit container gives an empty
		// list.
		List<ISafetyCardComponent> unitsComponents = new ArrayList<>();

		// Get the safety card model
		SafetyCard safetycard = this._safetyCardController.getSafetyCardModel();
		for (UnitConversionSettings unit : safetycard.getUnitContainer().getUnits()) {
			// Now we have a controller and a model
			UnitsComponentController controller = new UnitsComponentController(unit, this._safetyCardController);
			ISafetyCardComponent cardComponent = new UnitsComponent(controller);
			unitsComponents.add(cardComponent);
		}
		return unitsComponents;
	}

	/**
	 * Create the motors of the safetycard
	 * 
	 * @return List of {@link ISafetyCardComponent}
	 */
	private List<ISafetyCardComponent> createMotorComponents() {
		// Follows the same pattern as the units creator. Each Motor gets its own
		// SafetyCardMotorController and a MotorComponentEx, so the list has exactly one entry per
		// motor in the container.
		List<ISafetyCardComponent> motorsComponents = new ArrayList<>();

		// Get the safety card model
		SafetyCard safetycard = this._safetyCardController.getSafetyCardModel();
		for (Motor motor : safetycard.getMotorContainer().getMotors()) {
			// Now we have a controller and a model
			SafetyCardMotorController controller = new SafetyCardMotorController(motor, this._safetyCardController);
			ISafetyCardComponent cardComponent = new MotorComponentEx(controller);
			motorsComponents.add(cardComponent);
		}
		return motorsComponents;
	}

	/**
	 * The encoder controller receives only the feedback portion of the model, not the whole card,
	 * plus the part controller. The component is injected before it is returned, so its injected
	 * members are available to the caller.
	 */
	private ISafetyCardComponent createDriveIntegratedSafetyCardEncoderComponent() {
		// Create and configure the model and controller
		IBaseComponentController controller = new DriveIntegratedSafetyCardEncoderPartController(
				this._safetyCardController.getSafetyCardModel().getFeedback(), this._safetyCardController);
		// Create the component
		DriveIntegratedSafetyCardEncoderComponent encoderComponent = new DriveIntegratedSafetyCardEncoderComponent(
				controller);
		// inject the context
		ContextInjectionFactory.inject(encoderComponent, this.context);
		// finally return the created component
		return encoderComponent;
	}

	/**
	 * Creates the components that reflect the input/output mapping of the safety
	 * card
	 */
	private ISafetyCardComponent createIOMappingComponent() {
		ISafetyCardComponent ioComponent = null;

		// A single controller covers the card's whole IO mapping rather than one controller per
		// entry, so exactly one IOComponent is created per call.
		IOController controller = new IOController(this._safetyCardController);
		ioComponent = new IOComponent(controller);

		// inject the context
		ContextInjectionFactory.inject(ioComponent, this.context);
		return ioComponent;
	}

	/**
	 * Creates one motor components
	 */
	private ISafetyCardComponent createMotorComponent() {
		// Uses only the first motor (index 0) and builds a plain MotorComponent rather than
		// MotorComponentEx. If the motor list is empty, get(0) throws IndexOutOfBoundsException.
		ISafetyCardComponent motorComponent = new MotorComponent(
				new SafetyCardMotorController(this._safetyCardController.getSafetyCardModel().getMotorContainer().getMotors().get(0),
						this._safetyCardController));

		// inject context
		ContextInjectionFactory.inject(motorComponent, this.context);
		return motorComponent;
	}

	private ISafetyCardComponent createResetComponent() {
		// The reset controller needs only the part controller. The component is injected here like
		// the other single-instance components before it is returned.
		ISafetyCardComponent resetComponent = new ResetComponent(new SafetyCardResetController(this._safetyCardController));
		// inject context
		ContextInjectionFactory.inject(resetComponent, this.context);
		return resetComponent;
	}

	/*
	 * set point settings component
	 */
	private ISafetyCardComponent createSetPointSettingsComponent() {

		// Builds a single SetpointSettingsComponent whose controller is derived from the part
		// controller alone, then injects it with the shared context.
		ISafetyCardComponent component = new SetpointSettingsComponent(
				new SafetyCardSetpointSettingsController(this._safetyCardController));

		// inject context
		ContextInjectionFactory.inject(component, this.context);
		return component;
	}

	private ISafetyCardComponent createSafetyFunctionIOComponent() {
		// One IOAssociationComponent is created for the whole card, backed by an
		// IOAssociationController built from the part controller.
		ISafetyCardComponent component = new IOAssociationComponent(new IOAssociationController(this._safetyCardController));

		// inject context
		ContextInjectionFactory.inject(component, this.context);
		return component;
	}

	/**
	 * Create the reactive current component
	 */
	private List<ISafetyCardComponent> createCurrentComponent() {
		ArrayList<ISafetyCardComponent> result = new ArrayList<ISafetyCardComponent>();

		// Iterates the reactive current settings container. Each entry gets its own controller
		// (note the argument order: part controller first, then the settings) and an injected
		// component. The result can therefore hold zero, one or several components, one per
		// settings entry.
		for (ReactiveCurrentSettings reactiveCurrentSettings : this._safetyCardController.getSafetyCardModel()
				.getReactiveCurrentSettingsContainer().getReactiveCurrentSettings()) {
			ReactiveCurrentSettingsComponent component = new ReactiveCurrentSettingsComponent(
					new SafetyCardReactiveCurrentSettingsController(this._safetyCardController, reactiveCurrentSettings));
			// inject context
			ContextInjectionFactory.inject(component, this.context);
			result.add(component);
		}
		return result;
	}

	private ISafetyCardComponent createErrorStackComponent() {
		// One error stack component per call, wired to a fresh SafetyCardErrorStackController and
		// injected before being returned.
		SafetyCardErrorStackController safetyCardErrorStackController = new SafetyCardErrorStackController(
				_safetyCardController);
		ABaseSafetyCardComponent errorStackComponent = new ErrorStackComponent(safetyCardErrorStackController);
		// inject context
		ContextInjectionFactory.inject(errorStackComponent, this.context);
		return errorStackComponent;
	}

	/**
	 * Creates the safety function components
	 * 
	 * @return List of {@link ISafetyCardComponent} that reflect the safety
	 *         functions on the safety card
	 */
	private List<ISafetyCardComponent> createSafetyFunctionComponents() {
		List<ISafetyCardComponent> safetyFunctionComponents = new ArrayList<>();
		// Iterate over all available safety functions
		List<Function> functions = this._safetyCardController.getFunctions();

		// Components follow the order returned by SafetyCardConfigUtil.sortSafetyFunctions, not
		// the raw order of getFunctions.
		List<Function> sortedFunctions = SafetyCardConfigUtil.sortSafetyFunctions(functions);

		for (Function function : sortedFunctions) {
			// Entries in the function list that are not SafetyFunction instances are skipped. As a
			// result, the component list can be shorter than the function list.
			if (function instanceof SafetyFunction) {
				SafetyFunction safetyFunction = (SafetyFunction) function;

				// createComponentForSafetyFunction returns null for a type it does not map, and
				// that null is added to the list unchanged.
				ISafetyCardComponent cardComponent = this.createComponentForSafetyFunction(safetyFunction);
				safetyFunctionComponents.add(cardComponent);
			}
		}

		return safetyFunctionComponents;
	}

	/**
	 * Create the appropriate safety card component for the safety function
	 * 
	 * @param sf that belongs to the part
	 * @return instance of {@link ISafetyCardComponent}
	 */
	public ISafetyCardComponent createComponentForSafetyFunction(SafetyFunction sf) {

		// create controller
		ISafetyCardComponent safetyFunctionComponent = null;
		// A generic SafetyFunctionController is built on every call. Only the SBT, SSO, SRL and
		// STO cases pass it to their component. The other cases build a type-specific controller
		// from the same sf and part controller.
		SafetyFunctionController controller;
		controller = new SafetyFunctionController(sf, this._safetyCardController);
		// Each _M variant (SOS, SLS, SSR, SDI, SLP, SLI) shares a controller and component class
		// with its base type, and so do SBC and SBC2. For example, SLS_M falls through to the SLS
		// case and yields an SLSComponent backed by a SafelyLimitedSpeedController.
		switch (sf.getSafetyFunctionType()) {
		case SS1:
			SafeStopSS1SafetyFunctionController controller1 = new SafeStopSS1SafetyFunctionController(sf,
					this._safetyCardController);
			safetyFunctionComponent = new SS1Component(controller1);
			break;
		case SS2:
			SafeStopSS2SafetyFunctionController controller2 = new SafeStopSS2SafetyFunctionController(sf,
					this._safetyCardController);
			safetyFunctionComponent = new SS2Component(controller2);
			break;
		case SOS:
		case SOS_M:
			SafeOperatingStopController controller3 = new SafeOperatingStopController(sf, this._safetyCardController);
			safetyFunctionComponent = new SOSComponent(controller3);
			break;
		case SLS:
		case SLS_M:
			SafelyLimitedSpeedController controller4 = new SafelyLimitedSpeedController(sf, this._safetyCardController);
			safetyFunctionComponent = new SLSComponent(controller4);
			break;
		case SSR:
		case SSR_M:
			SafeSpeedRangeController controller5 = new SafeSpeedRangeController(sf, this._safetyCardController);
			safetyFunctionComponent = new SSRComponent(controller5);
			break;
		case SDI:
		case SDI_M:
			SafeDirectionController controller6 = new SafeDirectionController(sf, this._safetyCardController);
			safetyFunctionComponent = new SDIComponent(controller6);
			break;
		case SBC:
		case SBC2:
			SafeBrakeControlController controller7 = new SafeBrakeControlController(sf, this._safetyCardController);
			safetyFunctionComponent = new SBCComponent(controller7);
			break;
		case SLP:
		case SLP_M:
			SafelyLimitedPositionController controller8 = new SafelyLimitedPositionController(sf,
					this._safetyCardController);
			safetyFunctionComponent = new SLPComponent(controller8);
			break;
		case SLI:
		case SLI_M:
			SafetyLimitedIncrementController controller9 = new SafetyLimitedIncrementController(sf,
					this._safetyCardController);
			safetyFunctionComponent = new SLIComponent(controller9);
			break;
		case SBT:
			// These four types have no type-specific controller, so the generic controller created
			// before the switch is handed straight to the component.
			safetyFunctionComponent = new SBTComponent(controller);
			break;
		case SSO:
			safetyFunctionComponent = new SafeStatusOutputComponent(controller);
			break;
		case SRL:
			safetyFunctionComponent = new SafeResetLinkComponent(controller);
			break;
		case STO:
			safetyFunctionComponent = new SafeTorqueOffComponent(controller);
			break;
		// A type not listed above is logged as an error carrying the function's name and type. The
		// method then returns null instead of throwing, so callers receive null for unmapped
		// types.
		default:
			MotionLogger.logError(new Exception(
					"No SafetyFunctionComponent defined for " + sf.getInformation().getName() + " type: "
							+ sf.getSafetyFunctionType())); //$NON-NLS-1$ //$NON-NLS-2$
			break;
		}

		return safetyFunctionComponent;

	}

	/**
	 * Wraps a sectioned safety function component in a SafetyFunctionToleranceDecorator. The
	 * decorator receives the controller and four parameter names: the tolerance active flag,
	 * value, time and period. The returned object is the decorator, not the original component.
	 */
	private ISafetyCardComponent decorateWithTolerance(ASafetyFunctionComponentWithSections safetyFunctionToDecorate,
			final SafetyFunctionController safetyFunctionController, final SafetyParameterNames tolActive,
			final SafetyParameterNames tolValue, final SafetyParameterNames tolTime,
			final SafetyParameterNames tolPeriod) {
		ISafetyCardComponent decoratedSafetyFunctionComponent = null;
		// add tolerance
		decoratedSafetyFunctionComponent = new SafetyFunctionToleranceDecorator(safetyFunctionController,
				safetyFunctionToDecorate, tolActive, tolValue, tolTime, tolPeriod);
		return decoratedSafetyFunctionComponent;

	}

	/**
	 * Create the banner component
	 */
	public ISafetyCardComponent createBannerComponent() {

		// Created on demand and kept outside the list from createSafetyCardComponents, so callers
		// request the banner separately. Its controller wraps the shared part controller.
		return new BannerComponent(new BannerComponentController(this._safetyCardController));
	}

}
