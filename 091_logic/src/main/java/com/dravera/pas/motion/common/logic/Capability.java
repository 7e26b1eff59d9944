/*
 * Lists the capabilities a device can report, each with a string key; toString returns that key,
 * not the constant name, so printing shows the key.
 */
package com.dravera.pas.motion.common.logic;

public enum Capability
{
	MOTOR_TEMP_DISABLE_CAPABLE("disableMotorTempCapable"), SAFETY_MODULE_CAPABLE("safetyModuleCapable"), MOTORCONFIGURATIONMISSMATCHVERIFIABLE(
			"motorConfigurationMissMatchVerifiable");

	private Capability(final String capabilityName)
	{
		this.capabilityName = capabilityName;
	}

	public String getCapabilityName()
	{
		return capabilityName;
	}

	private final String capabilityName;

	@Override
	public String toString()
	{
		return capabilityName;
	}
}
