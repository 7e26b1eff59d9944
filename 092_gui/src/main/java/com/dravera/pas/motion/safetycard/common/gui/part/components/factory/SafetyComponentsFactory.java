/*
 * Builds the GUI components for one safety card. Each component is paired with a controller built
 * from the shared SafetyCardPartController, and often from a slice of the card model it exposes.
 * setSafetyCardPartController must be called before any create method, because each create method
 * dereferences _safetyCardController. createSafetyCardComponents adds the fixed components in a
 * set order, then appends one component per SafetyFunction, chosen by
 * createComponentForSafetyFunction. That method may wrap the base component in monitoring and
 * tolerance decorators. Most fixed components go through ContextInjectionFactory.inject with the
 * factory's context; the safety function components and the banner are returned as constructed.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.factory;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.BannerComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.DriveIntegratedSafetyCardEncoderComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ISafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.MotorComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ReactiveCurrentSettingsComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ResetComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.SafetyCardHomeComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.SetpointSettingsComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.ErrorStackComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctionios.IOAssociationComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeBrakeControlComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeBrakeTestComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeDirectionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeOperatingStopComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeResetLinkComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeSpeedRangeComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeStatusOutputComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeStop1Component;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeStop2Component;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafeTorqueOffComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafelyLimitedIncrementComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafelyLimitedPositionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.SafelyLimitedSpeedComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.decorators.SafetyFunctionMonitoringDecorator;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.decorators.SafetyFunctionToleranceDecorator;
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
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;

/**
 * This factory creates the {@link ISafetyCardComponent}s of a safety card.
 */
public class SafetyComponentsFactory {
  
  @Inject
  private IEclipseContext context;
  
  /**
   * Shared part controller handed to every controller built here. The create methods also read
   * model slices (information, feedback, motor, unit conversion settings) from it at creation
   * time, so it must hold a loaded model by then.
   */
  private SafetyCardPartController _safetyCardController = null;

  /**
   * Sets the {@link SafetyCardPartController}.
   * 
   * @param controller
   *        The controller.
   */
  public void setSafetyCardPartController(SafetyCardPartController controller) {
    // No null check is made. Components created before a later call keep the controller they were
    // built with; only components created afterwards see the new one.
    _safetyCardController = controller;
  }

  /**
   * Creates the {@link SafetyCardHomeComponent}.
   * 
   * @return The component.
   */
  public ISafetyCardComponent createHomeComponent() {
    // The home controller receives only the information part of the card model, plus the part
    // controller for everything else.
    IBaseComponentController controller = new SafetyCardHomeController(_safetyCardController.getSafetyCardModel().getInformation(), _safetyCardController);
    ABaseSafetyCardComponent homeComponent = new SafetyCardHomeComponent(controller);
    // Injection runs after the constructor, so the component's injected fields are not yet set
    // while its constructor executes.
    ContextInjectionFactory.inject(homeComponent, context);
    return homeComponent;
  }

  /**
   * Creates all available {@link ISafetyCardComponent} that belongs to this factory.
   * 
   * @return The list of components.
   */
  public List<ISafetyCardComponent> createSafetyCardComponents() {
    // The insertion order of the following adds is the order of the returned list. Fixed
    // components come first and safety function components last.
    List<ISafetyCardComponent> result = new LinkedList<ISafetyCardComponent>();

    // Units settings are created first, so they head the list ahead of encoder, motor and reset.
    ISafetyCardComponent unitsComponent = createUnitsComponent();
    result.add(unitsComponent);

    ISafetyCardComponent driveIntegratedSafetyCardEncoderComponentInstance = createDriveIntegratedSafetyCardEncoderComponent();
    result.add(driveIntegratedSafetyCardEncoderComponentInstance);

    ISafetyCardComponent motor = createMotorComponent();
    result.add(motor);

    ISafetyCardComponent reset = createResetComponent();
    result.add(reset);

    // Reactive current, setpoint settings and IO association components are added directly without
    // a local variable; their position in the order is still fixed here.
    result.add(createCurrentComponent());
    
    result.add(createSetPointSettingsComponent());

    result.add(createSafetyFunctionIOComponent());

    ISafetyCardComponent errorStackComponent = createErrorStackComponent();
    result.add(errorStackComponent);

    ISafetyCardComponent ioComponent = createIOMappingComponent();
    result.add(ioComponent);

    // Appends the per-function components. An entry can be null when
    // createComponentForSafetyFunction reaches its default case, so callers iterating this list
    // may meet nulls after the fixed entries.
    result.addAll(createSafetyFunctionComponents());
    
    return result;
  }

  /**
   * Creates the {@link DriveIntegratedSafetyCardEncoderComponent}.
   * 
   * @return the created component.
   */
  private ISafetyCardComponent createDriveIntegratedSafetyCardEncoderComponent() {
    // The encoder controller is given the feedback part of the card model rather than the whole
    // model.
    IBaseComponentController controller = new DriveIntegratedSafetyCardEncoderPartController(_safetyCardController.getSafetyCardModel().getFeedback(),
        _safetyCardController);
    DriveIntegratedSafetyCardEncoderComponent encoderComponent = new DriveIntegratedSafetyCardEncoderComponent(controller);
    ContextInjectionFactory.inject(encoderComponent, context);
    return encoderComponent;
  }

  /**
   * Creates the {@link IOComponent}.
   * 
   * @return The created component.
   */
  private ISafetyCardComponent createIOMappingComponent() {
    ISafetyCardComponent ioComponent = null;
    // The IO controller takes only the part controller and receives no model slice from this
    // factory.
    IOController controller = new IOController(_safetyCardController);
    ioComponent = new IOComponent(controller);
    ContextInjectionFactory.inject(ioComponent, context);
    return ioComponent;
  }

  /**
   * Creates the {@link MotorComponent}.
   * 
   * @return The motor component.
   */
  private ISafetyCardComponent createMotorComponent() {
    // The motor controller is built inline from the motor part of the model, and the component
    // receives that controller directly.
    ISafetyCardComponent motorComponent = new MotorComponent(new SafetyCardMotorController(_safetyCardController.getSafetyCardModel().getMotor(),
        _safetyCardController));
    ContextInjectionFactory.inject(motorComponent, context);
    return motorComponent;
  }

  /**
   * Creates the {@link ResetComponent}.
   * 
   * @return The reset component.
   */
  private ISafetyCardComponent createResetComponent() {
    // Like the setpoint, IO association and reactive current components below, the reset
    // controller receives only the part controller.
    ISafetyCardComponent resetComponent = new ResetComponent(new SafetyCardResetController(_safetyCardController));
    ContextInjectionFactory.inject(resetComponent, context);
    return resetComponent;
  }

  private ISafetyCardComponent createSetPointSettingsComponent() {
    ISafetyCardComponent component = new SetpointSettingsComponent(new SafetyCardSetpointSettingsController(_safetyCardController));
    ContextInjectionFactory.inject(component, context);
    return component;
  }

  private ISafetyCardComponent createSafetyFunctionIOComponent() {
    ISafetyCardComponent component = new IOAssociationComponent(new IOAssociationController(_safetyCardController));
    ContextInjectionFactory.inject(component, context);
    return component;
  }

  private ISafetyCardComponent createCurrentComponent() {
    ISafetyCardComponent component = new ReactiveCurrentSettingsComponent(new SafetyCardReactiveCurrentSettingsController(_safetyCardController));
    ContextInjectionFactory.inject(component, context);
    return component;
  }

  /**
   * Creates the {@link ErrorStackComponent}.
   * 
   * @return The errorstack component.
   */
  private ISafetyCardComponent createErrorStackComponent() {
    // The error stack controller takes only the part controller; the component is typed as
    // ABaseSafetyCardComponent, matching the home component.
    SafetyCardErrorStackController safetyCardErrorStackController = new SafetyCardErrorStackController(_safetyCardController);
    ABaseSafetyCardComponent errorStackComponent = new ErrorStackComponent(safetyCardErrorStackController);
    ContextInjectionFactory.inject(errorStackComponent, context);
    return errorStackComponent;
  }

  /**
   * Creates the {@link UnitsComponent}.
   * 
   * @return The units component.
   */
  private ISafetyCardComponent createUnitsComponent() {
    ISafetyCardComponent unitsComponent = null;

    // The model is read once, and only its unit conversion settings reach the units controller.
    SafetyCard safetycard = _safetyCardController.getSafetyCardModel();
    UnitsComponentController controller = new UnitsComponentController(safetycard.getUnitConversionSettings(), _safetyCardController);
    unitsComponent = new UnitsComponent(controller);
    ContextInjectionFactory.inject(unitsComponent, context);

    return unitsComponent;
  }

  /**
   * Creates an {@link ISafetyCardComponent} for each {@link SafetyFunction} among the functions of the {@link SafetyCard}.
   * 
   * @return The list of components.
   */
  private List<ISafetyCardComponent> createSafetyFunctionComponents() {
    List<ISafetyCardComponent> safetyFunctionComponents = new ArrayList<>();

    // Functions come from the part controller, not from the model returned by getSafetyCardModel.
    List<Function> functions = _safetyCardController.getFunctions();

    for (Function function : functions) {
      // Entries that are not SafetyFunction instances are skipped. With five functions of which
      // three are SafetyFunctions, for example, the result has three entries, including any nulls
      // for unsupported types.
      if (function instanceof SafetyFunction) {
        SafetyFunction safetyFunction = (SafetyFunction) function;
        // The returned component is added even when it is null.
        ISafetyCardComponent cardComponent = createComponentForSafetyFunction(safetyFunction);
        safetyFunctionComponents.add(cardComponent);
      }
    }
    return safetyFunctionComponents;
  }

  /**
   * Creates an appropriate {@link ISafetyCardComponent} based on the given {@link SafetyFunction}.
   * 
   * @param sf
   *        the safety function.
   * @return The corresponding {@link ISafetyCardComponent}, or null if the type is not supported.
   */
  public ISafetyCardComponent createComponentForSafetyFunction(SafetyFunction sf) {
    // Remains null only when the default branch is taken, which is the documented unsupported-type
    // result.
    ISafetyCardComponent safetyFunctionComponent = null;
    // A generic controller is created on every call. SBC, SBC2, SBT, SSO, SRL and STO use it as
    // is. SLS, SSR, SLS_M and SSR_M replace it with a specialised subclass. The other cases build
    // their own specific controller and leave this one unused.
    SafetyFunctionController controller = new SafetyFunctionController(sf, _safetyCardController);
    // Switching on an enum throws a NullPointerException if getSafetyFunctionType returns null, so
    // such a function never reaches the default branch.
    switch (sf.getSafetyFunctionType()) {
      case SS1:
        // The stop variants SS1 and SS2 build their own specific controllers and get no
        // decorators.
        SafeStopSS1SafetyFunctionController specificController = new SafeStopSS1SafetyFunctionController(sf, _safetyCardController);
        safetyFunctionComponent = new SafeStop1Component(specificController);
        break;
      case SS2:
        SafeStopSS2SafetyFunctionController specificController1 = new SafeStopSS2SafetyFunctionController(sf, _safetyCardController);
        safetyFunctionComponent = new SafeStop2Component(specificController1);
        break;
      case SOS:
        SafeOperatingStopController specificController2 = new SafeOperatingStopController(sf, _safetyCardController);
        safetyFunctionComponent = new SafeOperatingStopComponent(specificController2);
        break;
      case SLS:
        // The generic controller variable is reassigned, so the same specialised instance is
        // shared by the base component and the tolerance decorator around it.
        controller = new SafelyLimitedSpeedController(sf, _safetyCardController);
        safetyFunctionComponent = new SafelyLimitedSpeedComponent(controller);
        // The cast lets the base component be passed to decorateWithTolerance. The result replaces
        // the variable, so the tolerance decorator, not the bare component, is returned.
        safetyFunctionComponent = decorateWithTolerance((ASafetyFunctionComponent) safetyFunctionComponent, controller, SafetyParameterNames.SLS_TOL_ACTIVE,
            SafetyParameterNames.SLS_TOL_VALUE, SafetyParameterNames.SLS_TOL_TIME, SafetyParameterNames.SLS_TOL_PERIOD);
        break;
      case SSR:
        controller = new SafeSpeedRangeController(sf, _safetyCardController);
        safetyFunctionComponent = new SafeSpeedRangeComponent(controller);
        safetyFunctionComponent = decorateWithTolerance((ASafetyFunctionComponent) safetyFunctionComponent, controller, SafetyParameterNames.SSR_TOL_ACTIVE,
            SafetyParameterNames.SSR_TOL_VALUE, SafetyParameterNames.SSR_TOL_TIME, SafetyParameterNames.SSR_TOL_PERIOD);
        break;
      case SDI:
        SafeDirectionController specificController3 = new SafeDirectionController(sf, _safetyCardController);
        safetyFunctionComponent = new SafeDirectionComponent(specificController3);
        break;
      case SBC:
      // SBC and SBC2 share one branch. Both get a SafeBrakeControlComponent built from the
      // function itself and the generic controller.
      case SBC2:
        safetyFunctionComponent = new SafeBrakeControlComponent(sf, controller);
        break;
      case SLP:
        SafelyLimitedPositionController specificController4 = new SafelyLimitedPositionController(sf, _safetyCardController);
        // The boolean flag is false for plain SLP and true for the monitored SLP_M case further
        // down; it is the only difference in how the two components are constructed.
        safetyFunctionComponent = new SafelyLimitedPositionComponent(specificController4, false);
        break;
      case SLI:
        SafetyLimitedIncrementController specificController5 = new SafetyLimitedIncrementController(sf, _safetyCardController);
        safetyFunctionComponent = new SafelyLimitedIncrementComponent(specificController5);
        break;
      case SBT:
        // The brake test component uses the generic controller without a specialised one.
        safetyFunctionComponent = new SafeBrakeTestComponent(controller);
        break;
      case SOS_M:
        // SOS_M reuses the SOS controller and component and then wraps them in a monitoring
        // decorator. The third decorator argument is null in every monitoring call in this method.
        SafeOperatingStopController specificController6 = new SafeOperatingStopController(sf, _safetyCardController);
        safetyFunctionComponent = new SafeOperatingStopComponent(specificController6);
        // The decorator receives the same controller as the component it wraps, plus the parameter
        // names for the hysteresis value and its active flag.
        safetyFunctionComponent = new SafetyFunctionMonitoringDecorator(specificController6, (ASafetyFunctionComponent) safetyFunctionComponent, null,
            SafetyParameterNames.SOS_M_HYST_VALUE, SafetyParameterNames.SOS_M_HYST_ACTIVE);
        break;
      case SLS_M:
        // SLS_M is wrapped twice, so the returned object is a tolerance decorator around a
        // monitoring decorator around the speed component.
        controller = new SafelyLimitedSpeedController(sf, _safetyCardController);
        safetyFunctionComponent = new SafelyLimitedSpeedComponent(controller);
        safetyFunctionComponent = new SafetyFunctionMonitoringDecorator(controller, (ASafetyFunctionComponent) safetyFunctionComponent, null,
            SafetyParameterNames.SLS_M_HYST_VALUE, SafetyParameterNames.SLS_M_HYST_ACTIVE);
        // The cast treats the monitoring decorator as an ASafetyFunctionComponent so that it can
        // be wrapped again. The tolerance parameters used here are the SLS_M names, not the plain
        // SLS ones.
        safetyFunctionComponent = decorateWithTolerance((ASafetyFunctionComponent) safetyFunctionComponent, controller, SafetyParameterNames.SLS_M_TOL_ACTIVE,
            SafetyParameterNames.SLS_M_TOL_VALUE, SafetyParameterNames.SLS_M_TOL_TIME, SafetyParameterNames.SLS_M_TOL_PERIOD);
        break;
      case SSR_M:
        controller = new SafeSpeedRangeController(sf, _safetyCardController);
        safetyFunctionComponent = new SafeSpeedRangeComponent(controller);
        // SSR_M follows the same layering as SLS_M: the monitoring decorator goes inside and the
        // tolerance decorator outside, using the SSR_M parameter names.
        safetyFunctionComponent = new SafetyFunctionMonitoringDecorator(controller, (ASafetyFunctionComponent) safetyFunctionComponent, null,
            SafetyParameterNames.SSR_M_HYST_VALUE, SafetyParameterNames.SSR_M_HYST_ACTIVE);
        safetyFunctionComponent = decorateWithTolerance((ASafetyFunctionComponent) safetyFunctionComponent, controller, SafetyParameterNames.SSR_M_TOL_ACTIVE,
            SafetyParameterNames.SSR_M_TOL_VALUE, SafetyParameterNames.SSR_M_TOL_TIME, SafetyParameterNames.SSR_M_TOL_PERIOD);
        break;
      case SDI_M:
        SafeDirectionController specificController7 = new SafeDirectionController(sf, _safetyCardController);
        safetyFunctionComponent = new SafeDirectionComponent(specificController7);
        // Unlike the other monitored cases, SDI_M passes null for the hysteresis value name and
        // supplies only the hysteresis active parameter.
        safetyFunctionComponent = new SafetyFunctionMonitoringDecorator(specificController7, (ASafetyFunctionComponent) safetyFunctionComponent, null,
            null, SafetyParameterNames.SDI_M_HYST_ACTIVE);
        break;
      case SLP_M:
        SafelyLimitedPositionController specificController8 = new SafelyLimitedPositionController(sf, _safetyCardController);
        safetyFunctionComponent = new SafelyLimitedPositionComponent(specificController8, true);
        safetyFunctionComponent = new SafetyFunctionMonitoringDecorator(specificController8, (ASafetyFunctionComponent) safetyFunctionComponent, null,
            SafetyParameterNames.SLP_M_HYST_VALUE, SafetyParameterNames.SLP_M_HYST_ACTIVE);
        break;
      case SLI_M:
        SafetyLimitedIncrementController specificController9 = new SafetyLimitedIncrementController(sf, _safetyCardController);
        safetyFunctionComponent = new SafelyLimitedIncrementComponent(specificController9);
        // SLI_M reuses the increment controller and component and adds only the monitoring layer,
        // with no tolerance decorator.
        safetyFunctionComponent = new SafetyFunctionMonitoringDecorator(specificController9, (ASafetyFunctionComponent) safetyFunctionComponent, null,
            SafetyParameterNames.SLI_M_HYST_VALUE, SafetyParameterNames.SLI_M_HYST_ACTIVE);
        break;
      case SSO:
        // SSO, SRL and STO components are built directly on the generic controller.
        safetyFunctionComponent = new SafeStatusOutputComponent(controller);
        break;
      case SRL:
        safetyFunctionComponent = new SafeResetLinkComponent(controller);
        break;
      case STO:
        safetyFunctionComponent = new SafeTorqueOffComponent(controller);
        break;
      default:
        // An exception object is created only to be logged with its stack trace, naming the
        // function and its type. It is not thrown, so the caller receives null.
        MotionLogger.logError(new Exception("No SafetyFunctionComponent defined for " + sf.getInformation().getName() + " type: " + sf.getSafetyFunctionType()));
        break;
    }
    // The returned component has not been passed to ContextInjectionFactory by this method.
    return safetyFunctionComponent;
  }

  /**
   * Decorates the given {@link ASafetyFunctionComponent} that is reachable through {@link SafetyFunctionController} with tolerance
   * monitoring features.
   * 
   * @param safetyFunctionToDecorate
   *        the safety function to decorate.
   * @param safetyFunctionController
   *        the controller of the safety function.
   * @param tolActive
   *        the property of the tolerance active parameter.
   * @param tolValue
   *        the property of the tolerance value parameter.
   * @param tolTime
   *        the property of the tolerance time parameter.
   * @param tolPeriod
   *        the property of the tolerance period parameter.
   * @return the decorated component.
   */
  private ISafetyCardComponent decorateWithTolerance(ASafetyFunctionComponent safetyFunctionToDecorate, SafetyFunctionController safetyFunctionController,
      SafetyParameterNames tolActive, SafetyParameterNames tolValue, SafetyParameterNames tolTime, SafetyParameterNames tolPeriod) {
    ISafetyCardComponent decoratedSafetyFunctionComponent = null;

    // All four parameter names share one type, so swapping them compiles silently. They must be
    // given in the order active, value, time, period, matching the decorator's constructor.
    decoratedSafetyFunctionComponent = new SafetyFunctionToleranceDecorator(safetyFunctionController, safetyFunctionToDecorate, tolActive, tolValue, tolTime,
        tolPeriod);

    return decoratedSafetyFunctionComponent;
  }

  /**
   * Creates the {@link BannerComponent}.
   * 
   * @return the {@link BannerComponent}.
   */
  public ISafetyCardComponent createBannerComponent() {
    // The banner controller takes only the part controller. The component is returned without
    // passing through ContextInjectionFactory in this factory.
    return new BannerComponent(new BannerComponentController(_safetyCardController));
  }

}
