package com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces;

/**
 * Provides an {@link IBlockInterfaceVisibilityProvider} that <b>always</b>
 * returns <code>false</code> for all unused interfaces, thus forcing all
 * unused interfaces to be hidden.
 * 
 */
public class AlwaysHideUnusedInterfacesVisibilityProvider implements IBlockInterfaceVisibilityProvider {

	/**
	 * Ignores the instance ID, so every block reports its unused interfaces as hidden.
	 */
	@Override
	public boolean isUnusedInterfacesVisible(String instanceId) {
		return false;
	}

}
