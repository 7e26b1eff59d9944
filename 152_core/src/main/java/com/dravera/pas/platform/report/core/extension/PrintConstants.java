/*
 * Groups page-setup enums for printing: paper sizes, orientations, margins, combined page
 * properties and length units. Paper sizes and margins hold plain lengths tagged with a Scale,
 * whose unit text labels their toString output and whose pixel factor turns a length into pixels.
 * PageProperty pairs a paper size with an orientation, but the stored dimensions stay portrait:
 * A4L still reports width 21.0 and height 29.7, so any landscape swap is left to the caller.
 */
package com.dravera.pas.platform.report.core.extension;

public interface PrintConstants {
	public enum PaperSize {
		A3(29.7f, 42.0f, Scale.CM), A4(21.0f, 29.7f, Scale.CM), A5(14.8f, 21.0f, Scale.CM);

		private float _width;
		private float _height;
		private Scale _scale;

		private PaperSize(float width, float height, Scale scale) {
			this._width = width;
			this._height = height;
			this._scale = scale;
		}

		public float getWidth() {
			return _width;
		}

		public float getHeight() {
			return _height;
		}

		public Scale getScale() {
			return _scale;
		}

		@Override
		public String toString() {
			// For A4 this yields "21.0 cm x 29.7 cm".
			return _width + " " + _scale.getUnit() + " x " + _height + " " + _scale.getUnit();
		}
	}

	public enum Orientation {
		Portrait, Landscape
	}

	public enum PaperMargin {
		/**
		 * Short is 1.27 cm, half an inch, on every side; Normal is 2.54 cm, one inch.
		 */
		Short(1.27f, 1.27f, 1.27f, 1.27f, Scale.CM), Normal(2.54f, 2.54f, 2.54f, 2.54f, Scale.CM);

		private float left;
		private float right;
		private float top;
		private float bottom;
		private Scale scale;

		private PaperMargin(float left, float right, float top, float bottom, Scale scale) {
			this.left = left;
			this.right = right;
			this.top = top;
			this.bottom = bottom;
			this.scale = scale;
		}

		public float getLeft() {
			return left;
		}

		public float getRight() {
			return right;
		}

		public float getTop() {
			return top;
		}

		public float getBottom() {
			return bottom;
		}

		public Scale getScale() {
			return scale;
		}

		@Override
		public String toString() {
			// The platform line separator splits the left/right pair from the top/bottom pair, so
			// the text differs between operating systems.
			return "Left: " + getLeft() + " " + scale.getUnit() + "\t" + "Right: " + getRight() + " " + scale.getUnit()
					+ System.getProperty("line.separator") + "Top: " + getTop() + " " + scale.getUnit() + "\t"
					+ "Bottom: " + getBottom() + " " + scale.getUnit();
		}

	}

	public enum PageProperty {
		/**
		 * The paper type text is the same for both orientations, so it cannot tell a portrait
		 * constant from a landscape one.
		 */
		A3P("A3", Orientation.Portrait, PaperSize.A3), A4P("A4", Orientation.Portrait,
				PaperSize.A4), A5P("A5", Orientation.Portrait,
						PaperSize.A5), A3L("A3", Orientation.Landscape,
								PaperSize.A3), A4L("A4", Orientation.Landscape, PaperSize.A4), A5L("A5",
										Orientation.Landscape, PaperSize.A5);

		private String _paperType;
		private Orientation _orientation;
		private PaperSize _paperSize;

		private PageProperty(String paperType, Orientation orientation, PaperSize paperSize) {
			this._paperType = paperType;
			this._orientation = orientation;
			this._paperSize = paperSize;
		}

		public Orientation getOrientation() {
			return _orientation;
		}

		public String getPaperType() {
			return _paperType;
		}

		public PaperSize getPaperSize() {
			return _paperSize;
		}
	}

	public enum Scale {
		/**
		 * Pixels per unit at 96 per inch: 96 / 2.54 gives 37.795277 per cm, and a tenth of that
		 * per mm.
		 */
		CM("Centimeter", "cm", 37.795277f), INCHES("Inches", "in", 96f), MILLI("Millimeter", "mm", 3.7795277f);

		private final String description;
		private final String unit;
		private float pixels;

		private Scale(String description, String unit, float pixels) {
			this.unit = unit;
			this.pixels = pixels;
			this.description = description;
		}

		public String getUnit() {
			return unit;
		}

		public float getPixels() {
			return pixels;
		}

		public String getDescription() {
			return description;
		}

	}
}
