package com.dravera.pas.platform.report.core.extension;

public interface PrintConstants {
	
	/**
	 * Conversion factors from a length unit to pixels at 96 pixels per inch, e.g. 96 / 2.54 =
	 * 37.795277 per cm and a tenth of that per mm.
	 */
	public enum Scale {
		/**
		 * 1 centimetre = 37.795277 pixels
		 */
		CM("Centimeter", "cm", 37.795277f), //$NON-NLS-1$

		/**
		 * 1 inch = 96.0 pixels
		 */
		INCHES("Inches", "in", 96.0f), //$NON-NLS-1$

		/**
		 * 1 millimetre = 3.7795277 pixels
		 */
		MILLI("Millimeter", "mm", 3.7795277f); //$NON-NLS-1$

		private final String description;

		private final String unit;
		/**
		 * Not final, unlike description and unit, but never reassigned in this enum.
		 */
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

	/**
	 * These are the supported paper sizes
	 * 
	 */
	public enum PaperSize {

		/**
		 * A3 size paper of 29.7 cm width and 42 cm height.
		 */
		A3(29.7f, 42.0f, Scale.CM),

		/**
		 * A4 size paper of 21.0 cm width and 29.7cm height.
		 */
		A4(21.0f, 29.7f, Scale.CM),

		/**
		 * A5 size paper of 14.8 cm width and 21 cm height.
		 */
		A5(14.8f, 21.0f, Scale.CM);

		private float width;
		private float height;
		private Scale scale;

		private PaperSize(float width, float height, Scale scale) {
			this.width = width;
			this.height = height;
			this.scale = scale;
		}

		public float getWidth() {
			return width;
		}

		public float getHeight() {
			return height;
		}

		public Scale getScale() {
			return scale;
		}

		/**
		 * Formats as width, unit, x, height, unit, e.g. A4 gives "21.0 cm x 29.7 cm".
		 */
		public String toString() {
			return new StringBuilder().append(width).append(" ").append(scale.getUnit()).append(" x ").append(height) //$NON-NLS-1$ //$NON-NLS-2$
					.append(" ").append(scale.getUnit()).toString(); //$NON-NLS-1$
		}
	}

	/**
	 * Margins are the same on all four edges for each constant and are expressed in the unit of
	 * their Scale.
	 */
	public enum PaperMargin {

		/**
		 * Short margins mean 0.5 inches or 1.27 cm margins on each edge of the page
		 */
		Short(1.27f, 1.27f, 1.27f, 1.27f, Scale.CM),

		/**
		 * Normal margins mean 1 inches or 2.54 cm margins on each edge of the page
		 */
		Normal(2.54f, 2.54f, 2.54f, 2.54f, Scale.CM);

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

		/**
		 * Two lines, left and right on the first and top and bottom on the second, separated by
		 * the platform line separator.
		 */
		public String toString() {
			return new StringBuilder().append("Left: ").append(getLeft()).append(" ").append(scale.getUnit()).append("\t") //$NON-NLS-1$ //$NON-NLS-2$
					.append("Right: ").append(getRight()).append(" ").append(scale.getUnit()) //$NON-NLS-1$
					.append(System.getProperty("line.separator")) //$NON-NLS-1$
					.append("Top: ").append(getTop()).append(" ").append(scale.getUnit()).append("\t") //$NON-NLS-1$
					.append("Bottom: ").append(getBottom()).append(" ").append(scale.getUnit()).toString(); //$NON-NLS-1$
		}
	}
	
	/**
	 * Below are the orientation possible in a paper.
	 *
	 */
	public enum Orientation {
		Portrait,
		Landscape;
	}
	
	/**
	 * Pairs each paper size with an orientation; both orientations of a size share the same paper
	 * type name, so the paper type alone does not identify a constant.
	 */
	public enum PageProperty{
		A3P("A3",  Orientation.Portrait, PaperSize.A3),
		A4P("A4",  Orientation.Portrait, PaperSize.A4),
		A5P("A5",  Orientation.Portrait, PaperSize.A5),
		A3L("A3",  Orientation.Landscape, PaperSize.A3),
		A4L("A4",  Orientation.Landscape, PaperSize.A4),
		A5L("A5",  Orientation.Landscape, PaperSize.A5);
		
	
		private String _paperType;
		private Orientation _orientation;
		private PaperSize _paperSize;
		
		private PageProperty(String paperType,Orientation orientation,PaperSize paperSize){
			_paperType = paperType;
			_orientation = orientation;
			_paperSize = paperSize;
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
}
