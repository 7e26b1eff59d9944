/*
 * Carries the declaration and code texts for both channels from the code generation to the
 * compilers; the constructor takes them in the order ST declaration, ST code, FS declaration, FS
 * code, and the getters return them unchanged.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

/**
 * The texts generated from a graphical POU (LD) for the compilers: the declaration and the code
 * for the standard channel (ST) and, for a failsafe resource, for the second channel (FS). A part
 * that was not generated is null.
 */
public class GeneratedPouContents {

	private final String _stVarContents;
	private final String _stCodeContents;
	/**
	 * HalPouSourceUtils.loadLDPouContents sets both FS parts to the ST texts when channel B is
	 * asked for, and to null otherwise.
	 */
	private final String _fsVarContents;
	private final String _fsCodeContents;

	public GeneratedPouContents(String stVarContents, String stCodeContents, String fsVarContents,
			String fsCodeContents) {
		_stVarContents = stVarContents;
		_stCodeContents = stCodeContents;
		_fsVarContents = fsVarContents;
		_fsCodeContents = fsCodeContents;
	}

	public String getStVarContents() {
		return _stVarContents;
	}

	public String getStCodeContents() {
		return _stCodeContents;
	}

	public String getFsVarContents() {
		return _fsVarContents;
	}

	public String getFsCodeContents() {
		return _fsCodeContents;
	}
}
