/*
 * Holds constants of the IEC 61131-3 model; the code-section list is an unmodifiable
 * single-element list.
 */
package com.dravera.pas.iec1131.model.util;

import java.util.Collections;
import java.util.List;

/**
 * Constants of the IEC 61131-3 model.
 */
public final class ModelConstants {

	/**
	 * The files beside a POU's model file that graphical (LD, SFC) POUs load as resources of their
	 * own: their code section. They follow the POU's folder when it is renamed or moved.
	 */
	public static final List<String> GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION = Collections.singletonList("CS.pou"); //$NON-NLS-1$

	/**
	 * Not instantiable; only the constants are used.
	 */
	private ModelConstants() {
	}
}
