/*
 * Reuses every setting of PASmultiTheme unchanged, adding no overrides.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.theme;

public class StoberTheme extends PASmultiTheme {
}
