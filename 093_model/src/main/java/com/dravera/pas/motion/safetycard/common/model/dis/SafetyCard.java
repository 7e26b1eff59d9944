/*
 * Root model object for one safety card. It holds one slot each for the card's information,
 * motors, I/O configs, functions, connections, several groups of settings, online status, editor
 * data, units and metadata, plus a list of security data. Every single-valued slot has a getter
 * and a setter. The security list has only a getter, and so do the two closing motor and unit
 * conversion reads.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SafetyCard extends EObject {
	MotorContainer getMotorContainer();

	void setMotorContainer(MotorContainer value);

	SafetyCardInformation getInformation();

	void setInformation(SafetyCardInformation value);

	/**
	 * Unit wizard data is typed only as EObject, so callers must cast it to the concrete type they
	 * expect.
	 */
	EObject getUnitWizardData();

	void setUnitWizardData(EObject value);

	/**
	 * Security data is a multi-valued list with no setter, so entries are added or removed on the
	 * returned list.
	 */
	EList<SecurityData> getSafetyCardSecurity();

	SafetyCardIOsContainer getSafetyCardIOConfigs();

	void setSafetyCardIOConfigs(SafetyCardIOsContainer value);

	FunctionContainer getFunctionsContainer();

	void setFunctionsContainer(FunctionContainer value);

	ConnectionsContainer getConnectionsContainer();

	void setConnectionsContainer(ConnectionsContainer value);

	FeedbackSettings getFeedback();

	void setFeedback(FeedbackSettings value);

	ResetSettings getResetSettings();

	void setResetSettings(ResetSettings value);

	ExternalDeviceSettings getExternalDeviceSettings();

	void setExternalDeviceSettings(ExternalDeviceSettings value);

	SafetyCardWorkspaceSettings getWorkspaceSettings();

	void setWorkspaceSettings(SafetyCardWorkspaceSettings value);

	ErrorStackContainer getErrorStackContainer();

	void setErrorStackContainer(ErrorStackContainer value);

	OnlineStatus getOnlineStatus();

	void setOnlineStatus(OnlineStatus value);

	ReactiveCurrentSettingsContainer getReactiveCurrentSettingsContainer();

	void setReactiveCurrentSettingsContainer(
			ReactiveCurrentSettingsContainer value);

	SetpointSettings getSetpointSettings();

	void setSetpointSettings(SetpointSettings value);

	EditorData getEditorData();

	void setEditorData(EditorData value);

	UnitContainer getUnitContainer();

	void setUnitContainer(UnitContainer value);

	/**
	 * SafetyCardMetaData and SafetyCardMetaDataContained are separate types with different flags,
	 * so each setter accepts only its own type.
	 */
	SafetyCardMetaData getSafetyCardMetaData();

	void setSafetyCardMetaData(SafetyCardMetaData value);

	SafetyCardIndividualProjectData getIndividualProjectData();

	void setIndividualProjectData(SafetyCardIndividualProjectData value);

	SafetyCardMetaDataContained getSafetyCardMetaDataContained();

	void setSafetyCardMetaDataContained(SafetyCardMetaDataContained value);

	/**
	 * The motor of the first axis, from the motor container; <code>null</code> when the card has no
	 * motor yet.
	 */
	Motor getMotor();

	/**
	 * The unit conversion settings of the first axis, from the unit container; <code>null</code> when
	 * the card has none yet.
	 */
	UnitConversionSettings getUnitConversionSettings();

}
