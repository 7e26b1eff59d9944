package com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces;

/**
 * An API used to update the visibility on unused interfaces of block instances.
 * 
 */
public interface IBlockInterfaceVisibilityProvider {

	/**
	 * The write operations default to no-ops, so a read-only provider only has to answer
	 * visibility queries.
	 */
	public default void hideAll() {}
	public default void showAll() {}
	public default void hideInstance(String instanceId) {}
	public default void showInstance(String instanceId) {}
	public boolean isUnusedInterfacesVisible(String instanceId);
}
