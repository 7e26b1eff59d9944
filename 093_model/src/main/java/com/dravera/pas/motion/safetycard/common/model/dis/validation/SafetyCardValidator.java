/*
 * Declares the checks for a SafetyCard model object. There is one boolean check per feature of the
 * card, plus a no-argument validate() for the object as a whole. The interface holds no state and
 * fixes no call order. Any implementation decides what each check accepts, and whether validate()
 * combines the other results. Each feature check takes the value to test as its argument, so a
 * caller can test a value without first storing it in the card.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.EditorData;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ExternalDeviceSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.Motors;
import com.dravera.pas.motion.safetycard.common.model.dis.OnlineStatus;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettingsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ResetSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIOsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIndividualProjectData;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardMetaData;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardMetaDataContained;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardWorkspaceSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;
import com.dravera.pas.motion.safetycard.common.model.dis.SetpointSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.Units;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * A sample validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard}.
 */
public interface SafetyCardValidator
{
  /**
   * Takes no argument, so the card being checked has to reach the implementation by some means
   * outside this interface.
   */
  boolean validate();

  boolean validateMotorContainer(MotorContainer value);
  /**
   * Overloaded: this form takes the whole multi-valued feature as an EList, and the next takes a
   * single Motors element. Java picks the overload by the argument's static type, so passing a
   * list never reaches the element check.
   */
  boolean validateMotors(EList<Motors> value);
  boolean validateMotors(Motors value);
  boolean validateInformation(SafetyCardInformation value);
  /**
   * Typed only as EObject, so the compiler does not restrict which model object is passed as the
   * wizard data.
   */
  boolean validateUnitWizardData(EObject value);
  /**
   * Takes the security entries as one EList; unlike motors, reactive current settings and units,
   * there is no overload for a single element.
   */
  boolean validateSafetyCardSecurity(EList<SecurityData> value);
  boolean validateSafetyCardIOConfigs(SafetyCardIOsContainer value);
  boolean validateFunctionsContainer(FunctionContainer value);
  boolean validateUnitConversionSettings(UnitConversionSettings value);
  boolean validateConnectionsContainer(ConnectionsContainer value);
  boolean validateMotor(Motor value);
  boolean validateFeedback(FeedbackSettings value);
  boolean validateResetSettings(ResetSettings value);
  boolean validateExternalDeviceSettings(ExternalDeviceSettings value);
  boolean validateWorkspaceSettings(SafetyCardWorkspaceSettings value);
  boolean validateErrorStackContainer(ErrorStackContainer value);
  boolean validateOnlineStatus(OnlineStatus value);
  boolean validateReactiveCurrentSettingsContainer(ReactiveCurrentSettingsContainer value);
  boolean validateReactiveCurrentSettingsConteiner(ReactiveCurrentSettingsContainer value);
  /**
   * Same pairing as the motors checks: this overload takes the whole EList, and the next takes one
   * ReactiveCurrentSettings element.
   */
  boolean validateReactiveCurrentSettings(EList<ReactiveCurrentSettings> value);
  boolean validateReactiveCurrentSettings(ReactiveCurrentSettings value);
  boolean validateSetpointSettings(SetpointSettings value);
  boolean validateEditorData(EditorData value);
  boolean validateUnitContainer(UnitContainer value);
  boolean validateSafetyCardMetaData(SafetyCardMetaData value);
  boolean validateIndividualProjectData(SafetyCardIndividualProjectData value);
  boolean validateSafetyCardMetaDataContained(SafetyCardMetaDataContained value);
  /**
   * This overload takes the whole EList of Units, and the next takes a single Units element.
   */
  boolean validateUnits(EList<Units> value);
  boolean validateUnits(Units value);
  /**
   * Takes the axis labels as an EMap from Integer keys to String values; an EMap is also a list of
   * its entries, so entry order is kept.
   */
  boolean validateAxisLabels(EMap<Integer, String> value);
}
