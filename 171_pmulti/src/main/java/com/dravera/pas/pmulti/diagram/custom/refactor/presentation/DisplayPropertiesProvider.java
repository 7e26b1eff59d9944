/*
 * Lazily created singleton that hands out one fixed set of presentation values. The nested default
 * implementation returns constants and reads no preferences, so every caller sees the same sizes.
 */
package com.dravera.pas.pmulti.diagram.custom.refactor.presentation;

/**
 * Hands out the display properties of the multi diagram.
 */
public final class DisplayPropertiesProvider {

	private static DisplayPropertiesProvider instance;

	/**
	 * Created together with the provider and never replaced, so every caller shares this one
	 * object.
	 */
	private final IDisplayProperties displayProperties = new DefaultDisplayProperties();

	private DisplayPropertiesProvider() {
	}

	/**
	 * synchronized, so concurrent first calls still create only one provider.
	 */
	public static synchronized DisplayPropertiesProvider getInstance() {
		if (instance == null) {
			instance = new DisplayPropertiesProvider();
		}
		return instance;
	}

	public IDisplayProperties getDisplayProperties() {
		return displayProperties;
	}

	/**
	 * The standard presentation (pixels at 100% zoom).
	 */
	private static class DefaultDisplayProperties implements IDisplayProperties {

		public Truncation getTruncation() {
			// Cuts long names at the end, giving the "abc..." form of Truncation.
			return Truncation.END;
		}

		public int getAnnotationDefaultWidth() {
			return 150;
		}

		public int getAnnotationDefaultHeight() {
			return 60;
		}

		public int getAnnotationMinWidth() {
			return 40;
		}

		public int getAnnotationMinHeight() {
			return 20;
		}

		public int getAnnotationXOffset() {
			return 10;
		}

		public int getAnnotationYOffset() {
			return 10;
		}

		public int getLadderAnnotationXOffset() {
			return 20;
		}

		public int getMaxGPositionsOnWiringLabel() {
			return 3;
		}

		public int getMaxGPTextLengthtForWiringLabel() {
			return 20;
		}

		public int getDefaultFontSize() {
			return 8;
		}

		public double getFontSizeScalingFactor() {
			// A plain multiplier with no unit, unlike the pixel values around it.
			return 0.8;
		}

		public int getOverviewXOffset() {
			return 20;
		}

		public int getOverviewYOffset() {
			return 20;
		}

		public int getOverviewPageBreakLineWidth() {
			return 2;
		}

		public int getRowNumWidth() {
			return 20;
		}
	}
}
