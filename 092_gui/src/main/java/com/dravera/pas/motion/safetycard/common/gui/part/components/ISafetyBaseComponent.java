package com.dravera.pas.motion.safetycard.common.gui.part.components;

/**
 * Minimal contract shared by safety card widgets and components.
 */
public interface ISafetyBaseComponent {
	/**
	 * @return name for this component
	 */
	public String getName();

	/**
	 * Set widget to read only (disabled and gray colored).
	 * 
	 * @param isReadOnly
	 */
	public void setReadOnly(boolean isReadOnly);
}
