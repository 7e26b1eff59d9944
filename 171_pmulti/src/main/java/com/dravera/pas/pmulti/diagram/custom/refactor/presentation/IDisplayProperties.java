/*
 * Read-only set of diagram presentation values, with the truncation position kept as an enum.
 * Implementations such as the provider's default answer with fixed numbers, and callers read them
 * through the provider.
 */
package com.dravera.pas.pmulti.diagram.custom.refactor.presentation;

/**
 * Sizes and offsets of the multi diagram's presentation: annotations, wiring labels, the report's
 * overview image and the default place where a name too long for a block is cut.
 */
public interface IDisplayProperties {

	/**
	 * Where a name that does not fit is shortened with an ellipsis.
	 */
	enum Truncation {
		/**
		 * Each label is a sample of how a shortened name looks, used for display. The constant's
		 * name is the stored value.
		 */
		BEGINNING("...abc"), MIDDLE("ab...c"), END("abc...");

		private final String label;

		Truncation(String label) {
			this.label = label;
		}

		/**
		 * @return the label/value pairs of all positions, as a combo field editor takes them
		 */
		public String[][] getNameValue() {
			// Works from any constant, since it always lists every position. END contributes
			// {"abc...", "END"}, and the whole array holds three rows in declaration order.
			Truncation[] values = values();
			String[][] nameValue = new String[values.length][];
			for (int i = 0; i < values.length; i++) {
				nameValue[i] = new String[] { values[i].label, values[i].name() };
			}
			return nameValue;
		}
	}

	Truncation getTruncation();

	int getAnnotationDefaultWidth();

	int getAnnotationDefaultHeight();

	int getAnnotationMinWidth();

	int getAnnotationMinHeight();

	int getAnnotationXOffset();

	int getAnnotationYOffset();

	int getLadderAnnotationXOffset();

	/** Most grid positions a wiring label lists. */
	int getMaxGPositionsOnWiringLabel();

	/** Longest text of the grid positions on a wiring label. */
	int getMaxGPTextLengthtForWiringLabel();

	int getDefaultFontSize();

	double getFontSizeScalingFactor();

	int getOverviewXOffset();

	int getOverviewYOffset();

	int getOverviewPageBreakLineWidth();

	/** Width of the row numbers' column of a printed page. */
	int getRowNumWidth();
}
