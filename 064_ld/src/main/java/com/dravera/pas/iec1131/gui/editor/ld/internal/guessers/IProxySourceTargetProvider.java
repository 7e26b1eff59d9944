package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

/**
 * Service to resolve the {@link ProxySocket}s of an associated
 * {@link com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel}.
 * 
 */
public interface IProxySourceTargetProvider {

	/**
	 * Returns the input socket.
	 */
	public ProxySocket getInput(GuesserContext context);
	
	/**
	 * Returns the output socket.
	 */
	public ProxySocket getOutput(GuesserContext context);
}
