package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.common.logic.validation.IProblemMarkerValidator;
import com.dravera.pas.motion.safetycard.common.logic.CommonValidationController;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * The SafetyCardValidationController holds a reference to all the registered
 * {@link IProblemMarkerValidator}. By using the method
 * {@link SafetyCardValidationController#validate(Notification)} it starts the validation of
 * all the registered {@link IProblemMarkerValidator}.
 *
 */
public class SafetyCardValidationController extends CommonValidationController<SafetyCard> {

  private List<IProblemMarkerValidator> validators = new ArrayList<IProblemMarkerValidator>();

  private SafetyCard _safetyCard;

  private SafetyCardContentAdapter _adapter;

  /**
   * 
   * The constructor register the relevant attributes and references to the components involved
   * in the validation process.
   * 
   * @param safetyCard
   *          which should be observed by this SafetyCardValidationController.
   */
  public SafetyCardValidationController(final SafetyCard safetyCard) {
    super(safetyCard);
    _safetyCard = safetyCard;
    // The adapter is registered before the validators exist. This only works if no notification
    // arrives during construction.
    registerObservers();
    initValidators();

  }
  
  public void validateAllModelConstraints() {
    // A null notification stands for a full validation. Each validator has to handle null itself.
    validate(null);
  }

  protected void registerObservers() {
    _adapter = new SafetyCardContentAdapter();
    _safetyCard.eAdapters().add(_adapter);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.dravera.pas.motion.common.logic.CommonValidationController#removeObservers
   * ()
   */
  @Override
  public void removeObservers() {
    _safetyCard.eAdapters().remove(_adapter);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.dravera.pas.motion.common.logic.CommonValidationController#validate(org
   * .eclipse.emf.common.notify.Notification)
   */
  @Override
  public void validate(final Notification notification) {
    for (IProblemMarkerValidator iProblemMarkerValidator : validators) {
      iProblemMarkerValidator.validate(notification);
    }
  }

  public SafetyCard getSafetyCard() {
    return _safetyCard;
  }

  /**
   * This method instantiate and registers a list of {@link IProblemMarkerValidator}s.
   */
  private void initValidators() {
    // initialize UnitsUsageProblemValidators
    for (UnitConversionSettings unitConversionSettings : getSafetyCard().getUnitContainer()
        .getUnits()) {
      // One validator is created per unit setting that exists at construction. Units added later
      // get no validator.
      validators.add(new UnitsUsageProblemValidator(getSafetyCard(), unitConversionSettings));
    }

    validators.add(new IncompatibleEncoderValidator(getSafetyCard()));

    validators.add(new RequiredConnectionMissingValidator(getSafetyCard()));
    validators.add(new ParameterOutSideRangeValidator(getSafetyCard()));
    validators.add(new InvalidPermanentMonitoringConfigurationValidator(getSafetyCard()));
    validators.add(new SafetyFunctionIllegalAxisAssignmentValidator(getSafetyCard()));

    // initialize motor validators
    for (Motor motor : getSafetyCard().getMotorContainer().getMotors()) {
      validators.add(new MotorTypeExternalEncoderValidator(getSafetyCard(), motor));
      validators.add(new MotorSettingsMatchDriveInfoValidator(getSafetyCard(), motor));
      validators.add(new SBC1OrSBC2RequiredForMotorWithBrakeValidator(getSafetyCard(), motor));
    }

    validators.add(new MinMaxCurrentToleranceSBTValidator(getSafetyCard()));
  }

  /**
   * This EContentAdapter detects changes of safetyCard objects and then starts the validation process.
   *
   */
  private class SafetyCardContentAdapter extends EContentAdapter {

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.emf.ecore.util.EContentAdapter#notifyChanged(org.eclipse.emf
     * .common.notify.Notification)
     */
    @Override
    public void notifyChanged(final Notification notification) {
      if (isTargetFirmwareChangeNotification(notification)) {
        // A change of the firmware revalidates everything instead of the single notification.
        validateAllModelConstraints();
      } else {
        validate(notification);
      }
      // The superclass call keeps the adapter attached to newly added content objects, so later
      // changes to them are reported too.
      super.notifyChanged(notification);
    }
  }
  
  /**
   *     
   * Checks if notification reports a change of the 'targetFirmware' EAttribute,
   * it will return {@code true} only if the notification is a 'set' notification for EAttribute
   * 'targetFirmware' of the safety card feature 'information'.
   * 
   * 
   * @param notification
   * 
   * @return {@code true} if notification is change in targetFirmware, {@code false} otherwise.
   */
  private boolean isTargetFirmwareChangeNotification(final Notification notification) {
    // feature id 6 of SafetyCardInformation is the target firmware
    if (notification.getFeatureID(SafetyCardInformation.class) == 6) {

      final String oldValueString = notification.getOldStringValue();

      if (notification.getEventType() == Notification.SET && (oldValueString != null && !oldValueString.isEmpty())) {
        return true;
      }
    }
    return false;
  }
}
