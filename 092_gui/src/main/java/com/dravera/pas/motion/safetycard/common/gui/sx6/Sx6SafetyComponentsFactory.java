/*
 * Builds the GUI components of a safety card editor, pairing each component with a controller that
 * wraps the shared SafetyCardPartController. A caller sets that part controller first, then asks
 * for the home component, the banner and the list from createSafetyCardComponents. The list holds
 * fixed single components and then one component per motor, per unit setting and per safety
 * function read from the card model. Some components are injected into the Eclipse context after
 * they are built; the motor, unit, safety function and banner components are returned without
 * injection.
 */
package com.dravera.pas.motion.safetycard.common.gui.sx6;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.BannerComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ISafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.MotorComponentEx;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ResetComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.ErrorStackComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctionios.IOAssociationComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeResetLinkComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeStatusOutputComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeTorqueOffComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.decorators.SafetyFunctionToleranceDecorator;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SBCComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SDIComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SLIComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SLPComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SLSComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SOSComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SS1Component;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SS2Component;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.SSRComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections.sx6.SBTComponentSX6;
import com.dravera.pas.motion.safetycard.common.gui.part.components.units.UnitsComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;
import com.dravera.pas.motion.safetycard.common.gui.sx6.components.Sx6HomeComponent;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.BannerComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.IOAssociationController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardErrorStackController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardHomeController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardMotorController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardResetController;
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
 * Holds no per-component state: each create call builds new controller and component objects, so
 * calling a method twice gives two separate instances.
 */
public class Sx6SafetyComponentsFactory {
	/**
	 * The Eclipse context passed to ContextInjectionFactory.inject for the home, reset, IO
	 * association, error stack and IO mapping components.
	 */
	@Inject
	private IEclipseContext context;

	/**
	 * Shared part controller that every created controller receives; createHomeComponent,
	 * createSafetyCardComponents and its list helpers call methods on it directly, so they throw
	 * NullPointerException if the setter below has not been called.
	 */
	private SafetyCardPartController _safetyCardController = null;

	/**
	 * Must be called before any create method; a later call affects only components built after
	 * it.
	 */
	public void setSafetyCardPartController(SafetyCardPartController controller) {
		this._safetyCardController = controller;
	}

	/**
	 * The home controller takes the card model's information object as well as the part
	 * controller; the component is injected before it is returned.
	 */
	public ISafetyCardComponent createHomeComponent() {
		IBaseComponentController controller = new SafetyCardHomeController(
				_safetyCardController.getSafetyCardModel().getInformation(), _safetyCardController);
		ABaseSafetyCardComponent homeComponent = new Sx6HomeComponent(controller);
		ContextInjectionFactory.inject(homeComponent, context);
		return homeComponent;
	}

	/**
	 * Creates all other Components for first level props excluding the
	 * home component
	 */
	public List<ISafetyCardComponent> createSafetyCardComponents() {
		// The list keeps insertion order: reset, IO association, error stack, IO mapping, then
		// motors, units and safety functions.
		List<ISafetyCardComponent> result = new LinkedList<>();

		// Reset component
		ISafetyCardComponent reset = createResetComponent();
		result.add(reset);
		// The IO association component is built from an IOAssociationController, not from a Safe
		// Torque Off controller.
		ISafetyCardComponent stoIO = createSafetyFunctionIOComponent();
		result.add(stoIO);

		ISafetyCardComponent errorStackComponent = createErrorStackComponent();
		result.add(errorStackComponent);

		ISafetyCardComponent ioComponent = createIOMappingComponent();
		result.add(ioComponent);
		// Adds nothing when the model's motor container has no motors.
		result.addAll(createMotorComponents());

		result.addAll(createUnitsComponents());

		// The safety function entries come last, already sorted by SafetyCardConfigUtil.
		result.addAll(createSafetyFunctionComponents());

		return result;
	}

	/**
	 * Returns a new list with one MotorComponentEx per motor, in the order the motor container
	 * lists them.
	 */
	private List<ISafetyCardComponent> createMotorComponents() {
		List<ISafetyCardComponent> motorsComponents = new ArrayList<ISafetyCardComponent>();
		SafetyCard safetycard = _safetyCardController.getSafetyCardModel();
		for (Motor motor : safetycard.getMotorContainer().getMotors()) {
			// Each motor gets its own controller, so a component sees only the motor it was built
			// for.
			SafetyCardMotorController controller = new SafetyCardMotorController(motor, _safetyCardController);
			// The motor component is not passed to ContextInjectionFactory, unlike the single
			// components.
			ISafetyCardComponent cardComponent = new MotorComponentEx(controller);
			motorsComponents.add(cardComponent);
		}
		return motorsComponents;
	}

	/**
	 * Same pattern as the motor list: one UnitsComponent per UnitConversionSettings entry in the
	 * unit container, in container order, with no context injection.
	 */
	private List<ISafetyCardComponent> createUnitsComponents() {
		List<ISafetyCardComponent> unitsComponents = new ArrayList<ISafetyCardComponent>();
		SafetyCard safetycard = _safetyCardController.getSafetyCardModel();
		for (UnitConversionSettings unit : safetycard.getUnitContainer().getUnits()) {
			UnitsComponentController controller = new UnitsComponentController(unit, _safetyCardController);
			ISafetyCardComponent cardComponent = new UnitsComponent(controller);
			unitsComponents.add(cardComponent);
		}
		return unitsComponents;
	}

	/**
	 * Builds the component for the association between safety functions and IOs; its controller
	 * receives only the part controller.
	 */
	private ISafetyCardComponent createSafetyFunctionIOComponent() {
		ISafetyCardComponent component = new IOAssociationComponent(
				new IOAssociationController(_safetyCardController));
		ContextInjectionFactory.inject(component, context);
		return component;
	}

	/**
	 * Builds the reset component around a SafetyCardResetController and injects it into the
	 * context before returning it.
	 */
	private ISafetyCardComponent createResetComponent() {
		ISafetyCardComponent resetComponent = new ResetComponent(new SafetyCardResetController(_safetyCardController));
		ContextInjectionFactory.inject(resetComponent, context);
		return resetComponent;
	}

	/**
	 * Builds the IO mapping view: an IOController over the part controller, wrapped in IOComponent
	 * and injected into the context.
	 */
	private ISafetyCardComponent createIOMappingComponent() {
		ISafetyCardComponent ioComponent = null;
		IOController controller = new IOController(_safetyCardController);
		ioComponent = new IOComponent(controller);
		ContextInjectionFactory.inject(ioComponent, context);
		return ioComponent;
	}

	/**
	 * Builds the error stack view, which sits in the onlineStatus package, and injects it like the
	 * other single components.
	 */
	private ISafetyCardComponent createErrorStackComponent() {
		SafetyCardErrorStackController safetyCardErrorStackController = new SafetyCardErrorStackController(
				_safetyCardController);
		ABaseSafetyCardComponent errorStackComponent = new ErrorStackComponent(safetyCardErrorStackController);
		ContextInjectionFactory.inject(errorStackComponent, context);
		return errorStackComponent;
	}

	/**
	 * Sorts the functions first and then turns only the SafetyFunction instances into components;
	 * any other Function subtype is skipped without a log entry.
	 */
	private List<ISafetyCardComponent> createSafetyFunctionComponents() {
		List<ISafetyCardComponent> safetyFunctionComponents = new ArrayList<ISafetyCardComponent>();
		List<Function> functions = _safetyCardController.getFunctions();
		// The component list follows the order returned by sortSafetyFunctions, not the order from
		// getFunctions.
		List<Function> sortedFunctions = SafetyCardConfigUtil.sortSafetyFunctions(functions);
		for (Function function : sortedFunctions) {
			if (function instanceof SafetyFunction) {
				SafetyFunction safetyFunction = (SafetyFunction) function;
				// The result is null for a type with no switch case, and that value is added to
				// the list as is.
				ISafetyCardComponent cardComponent = createComponentForSafetyFunction(safetyFunction);
				safetyFunctionComponents.add(cardComponent);
			}
		}

		return safetyFunctionComponents;
	}

	/**
	 * The Eclipse compiler's incomplete-switch warning is turned off here because the enum switch
	 * lists only some constants and lets the default branch handle the rest.
	 */
	@SuppressWarnings("incomplete-switch")
	public ISafetyCardComponent createComponentForSafetyFunction(SafetyFunction sf) {
		ISafetyCardComponent safetyFunctionComponent = null;
		// This generic controller is used only by the SBT, SSO, SRL and STO cases; every other
		// case builds a specialised controller and leaves this one unused.
		SafetyFunctionController controller = new SafetyFunctionController(sf, _safetyCardController);

		// A null safety function type makes this switch throw NullPointerException before any case
		// runs.
		switch (sf.getSafetyFunctionType()) {
		case SS1:
			SafeStopSS1SafetyFunctionController controller1 = new SafeStopSS1SafetyFunctionController(sf,
					_safetyCardController);
			safetyFunctionComponent = new SS1Component((SafeStopSS1SafetyFunctionController) controller1);
			break;
		case SS2:
			SafeStopSS2SafetyFunctionController controller2 = new SafeStopSS2SafetyFunctionController(sf,
					_safetyCardController);
			safetyFunctionComponent = new SS2Component((SafeStopSS2SafetyFunctionController) controller2);
			break;
		// A base type and its _M variant share one controller class and one component class, so
		// both open the same editor. SOS and SOS_M, for example, both give an SOSComponent.
		case SOS:
		case SOS_M:
			SafeOperatingStopController controller4 = new SafeOperatingStopController(sf, _safetyCardController);
			safetyFunctionComponent = new SOSComponent((SafeOperatingStopController) controller4);
			break;
		case SLS:
		case SLS_M:
			SafelyLimitedSpeedController controller5 = new SafelyLimitedSpeedController(sf, _safetyCardController);
			safetyFunctionComponent = new SLSComponent((SafelyLimitedSpeedController) controller5);
			break;
		case SSR:
		case SSR_M:
			SafeSpeedRangeController controller6 = new SafeSpeedRangeController(sf, _safetyCardController);
			safetyFunctionComponent = new SSRComponent((SafeSpeedRangeController) controller6);
			break;
		case SDI:
		case SDI_M:
			SafeDirectionController controller7 = new SafeDirectionController(sf, _safetyCardController);
			safetyFunctionComponent = new SDIComponent((SafeDirectionController) controller7);
			break;
		// SBC and SBC2 both give an SBCComponent backed by SafeBrakeControlController.
		case SBC:
		case SBC2:
			SafeBrakeControlController controller8 = new SafeBrakeControlController(sf, _safetyCardController);
			safetyFunctionComponent = new SBCComponent((SafeBrakeControlController) controller8);
			break;
		case SLP:
		case SLP_M:
			SafelyLimitedPositionController controller9 = new SafelyLimitedPositionController(sf, _safetyCardController);
			safetyFunctionComponent = new SLPComponent((SafelyLimitedPositionController) controller9);
			break;
		case SLI:
		case SLI_M:
			SafetyLimitedIncrementController controller10 = new SafetyLimitedIncrementController(sf,
					_safetyCardController);
			safetyFunctionComponent = new SLIComponent((SafetyLimitedIncrementController) controller10);
			break;
		// SBT uses the SX6-specific component, fed with the generic controller.
		case SBT:
			safetyFunctionComponent = new SBTComponentSX6(controller);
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
		// For any unlisted type, logs an exception that names the function and its type, then
		// falls through to return null; no exception is thrown to the caller.
		default:
			MotionLogger.logError(new Exception("No SafetyFunctionComponent defined for "
					+ sf.getInformation().getName() + " type: " + sf.getSafetyFunctionType()));
			break;
		}

		return safetyFunctionComponent;
	}

	/**
	 * Wraps a component that has sections in a SafetyFunctionToleranceDecorator. The four
	 * parameter names and the controller go to the decorator constructor unchanged. The result is
	 * the decorator, not the original component.
	 */
	private ISafetyCardComponent decorateWithTolerance(
			ASafetyFunctionComponentWithSections safetyFunctionToDecorate,
			SafetyFunctionController safetyFunctionController, SafetyParameterNames tolActive,
			SafetyParameterNames tolValue, SafetyParameterNames tolTime, SafetyParameterNames tolPeriod) {
		ISafetyCardComponent decoratedSafetyFunctionComponent = null;
		decoratedSafetyFunctionComponent = new SafetyFunctionToleranceDecorator(safetyFunctionController,
				safetyFunctionToDecorate, tolActive, tolValue, tolTime, tolPeriod);
		return decoratedSafetyFunctionComponent;
	}

	/**
	 * @return the banner component of the SafetyCard
	 */
	public ISafetyCardComponent createBannerComponent() {
		return new BannerComponent(new BannerComponentController(_safetyCardController));
	}
}
