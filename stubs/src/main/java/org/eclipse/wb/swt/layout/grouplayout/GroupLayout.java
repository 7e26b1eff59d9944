/*
 * Stand-in for WindowBuilder's SWT port of the group layout (org.eclipse.wb.swt.layout.grouplayout),
 * which Maven Central does not serve. Called members only: sequential and parallel groups of
 * controls and gaps for each axis; a sequential group places its parts one after the other and
 * gives the space beyond their preferred sizes to its resizable parts, a parallel group places its
 * parts over each other, aligned, resizable ones stretched to the group's size.
 */
package org.eclipse.wb.swt.layout.grouplayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;

/**
 * Places a horizontal and a vertical group of parts inside the composite's client area, gathering
 * each control's x, width, y and height in a map and then setting its bounds, with negative sizes
 * raised to zero.
 */
public class GroupLayout extends Layout {

	public static final int DEFAULT_SIZE = -1;
	public static final int PREFERRED_SIZE = -2;

	public static final int LEADING = 1;
	public static final int TRAILING = 2;
	public static final int CENTER = 4;
	public static final int BASELINE = 3;

	private static final int CONTAINER_GAP = 10;

	private Group horizontalGroup;
	private Group verticalGroup;

	public GroupLayout(Composite host) {
	}

	public void setHorizontalGroup(Group group) {
		horizontalGroup = group;
	}

	public void setVerticalGroup(Group group) {
		verticalGroup = group;
	}

	public ParallelGroup createParallelGroup(int alignment) {
		return new ParallelGroup(alignment);
	}

	public ParallelGroup createParallelGroup() {
		return new ParallelGroup(LEADING);
	}

	public SequentialGroup createSequentialGroup() {
		return new SequentialGroup();
	}

	@Override
	protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
		int width = horizontalGroup == null ? 0 : horizontalGroup.preferred(true);
		int height = verticalGroup == null ? 0 : verticalGroup.preferred(false);
		return new Point(wHint != SWT.DEFAULT ? wHint : width, hHint != SWT.DEFAULT ? hHint : height);
	}

	@Override
	protected void layout(Composite composite, boolean flushCache) {
		Rectangle area = composite.getClientArea();
		Map<Control, int[]> bounds = new HashMap<Control, int[]>();
		if (horizontalGroup != null) {
			horizontalGroup.place(area.x, area.width, true, bounds);
		}
		if (verticalGroup != null) {
			verticalGroup.place(area.y, area.height, false, bounds);
		}
		for (Map.Entry<Control, int[]> entry : bounds.entrySet()) {
			int[] b = entry.getValue();
			entry.getKey().setBounds(b[0], b[1], Math.max(0, b[2]), Math.max(0, b[3]));
		}
	}

	/** A part of a group: a control, a gap or a group. */
	abstract static class Part {
		int alignment = LEADING;

		abstract int preferred(boolean horizontal);

		abstract boolean resizable();

		abstract void place(int offset, int size, boolean horizontal, Map<Control, int[]> bounds);
	}

	static final class ControlPart extends Part {
		private final Control control;
		private final int pref;
		private final int max;

		ControlPart(Control control, int pref, int max) {
			this.control = control;
			this.pref = pref;
			this.max = max;
		}

		@Override
		int preferred(boolean horizontal) {
			if (pref >= 0) {
				return pref;
			}
			Point size = control.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			return horizontal ? size.x : size.y;
		}

		@Override
		boolean resizable() {
			// Only a maximum of Short.MAX_VALUE or Integer.MAX_VALUE lets a control grow here, and
			// then without a cap, unlike the library, where any maximum above the preferred size
			// lets it grow up to that maximum.
			return max == Short.MAX_VALUE || max == Integer.MAX_VALUE;
		}

		@Override
		void place(int offset, int size, boolean horizontal, Map<Control, int[]> bounds) {
			int[] b = bounds.get(control);
			if (b == null) {
				b = new int[4];
				bounds.put(control, b);
			}
			b[horizontal ? 0 : 1] = offset;
			b[horizontal ? 2 : 3] = size;
		}
	}

	static final class Gap extends Part {
		private final int pref;
		private final int max;

		Gap(int pref, int max) {
			this.pref = pref;
			this.max = max;
		}

		@Override
		int preferred(boolean horizontal) {
			return pref;
		}

		@Override
		boolean resizable() {
			return max > pref;
		}

		@Override
		void place(int offset, int size, boolean horizontal, Map<Control, int[]> bounds) {
		}
	}

	/** A group of parts along one axis. */
	public abstract static class Group extends Part {
		final List<Part> parts = new ArrayList<Part>();

		@Override
		boolean resizable() {
			for (Part part : parts) {
				if (part.resizable()) {
					return true;
				}
			}
			return false;
		}
	}

	public static final class SequentialGroup extends Group {

		public SequentialGroup add(Control control) {
			return add(control, DEFAULT_SIZE, DEFAULT_SIZE, DEFAULT_SIZE);
		}

		/**
		 * The minimum is ignored in this stub, unlike the library, which keeps parts at or above
		 * their minimum sizes.
		 */
		public SequentialGroup add(Control control, int min, int pref, int max) {
			parts.add(new ControlPart(control, pref, max));
			return this;
		}

		public SequentialGroup add(Group group) {
			parts.add(group);
			return this;
		}

		/** A gap of the given size. */
		public SequentialGroup add(int size) {
			parts.add(new Gap(size, size));
			return this;
		}

		public SequentialGroup addPreferredGap(int placement) {
			int gap = LayoutStyle.gap(placement);
			parts.add(new Gap(gap, gap));
			return this;
		}

		public SequentialGroup addContainerGap() {
			parts.add(new Gap(CONTAINER_GAP, CONTAINER_GAP));
			return this;
		}

		public SequentialGroup addContainerGap(int pref, int max) {
			parts.add(new Gap(pref == DEFAULT_SIZE ? CONTAINER_GAP : pref, max));
			return this;
		}

		@Override
		int preferred(boolean horizontal) {
			int sum = 0;
			for (Part part : parts) {
				sum += part.preferred(horizontal);
			}
			return sum;
		}

		@Override
		void place(int offset, int size, boolean horizontal, Map<Control, int[]> bounds) {
			int resizable = 0;
			for (Part part : parts) {
				if (part.resizable()) {
					resizable++;
				}
			}
			int extra = size - preferred(horizontal);
			int position = offset;
			for (Part part : parts) {
				int partSize = part.preferred(horizontal);
				if (part.resizable() && resizable > 0) {
					int share = extra / resizable;
					extra -= share;
					resizable--;
					partSize = Math.max(0, partSize + share);
				}
				part.place(position, partSize, horizontal, bounds);
				position += partSize;
			}
		}
	}

	public static final class ParallelGroup extends Group {

		ParallelGroup(int alignment) {
			this.alignment = alignment;
		}

		public ParallelGroup add(Control control) {
			return add(control, DEFAULT_SIZE, DEFAULT_SIZE, DEFAULT_SIZE);
		}

		public ParallelGroup add(Control control, int min, int pref, int max) {
			ControlPart part = new ControlPart(control, pref, max);
			part.alignment = alignment;
			parts.add(part);
			return this;
		}

		public ParallelGroup add(int alignment, Control control) {
			ControlPart part = new ControlPart(control, DEFAULT_SIZE, DEFAULT_SIZE);
			part.alignment = alignment;
			parts.add(part);
			return this;
		}

		public ParallelGroup add(Group group) {
			return add(alignment, group);
		}

		public ParallelGroup add(int alignment, Group group) {
			group.alignment = alignment;
			parts.add(group);
			return this;
		}

		@Override
		int preferred(boolean horizontal) {
			int max = 0;
			for (Part part : parts) {
				max = Math.max(max, part.preferred(horizontal));
			}
			return max;
		}

		@Override
		void place(int offset, int size, boolean horizontal, Map<Control, int[]> bounds) {
			for (Part part : parts) {
				if (part.resizable()) {
					part.place(offset, size, horizontal, bounds);
					continue;
				}
				int partSize = part.preferred(horizontal);
				int align = part.alignment == BASELINE ? alignment : part.alignment;
				// Baseline alignment falls back to leading in this stub, unlike the library, which
				// lines parts up by their baselines.
				if (align == BASELINE) {
					align = LEADING;
				}
				int position = align == TRAILING ? offset + size - partSize : align == CENTER ? offset + (size - partSize) / 2 : offset;
				part.place(position, partSize, horizontal, bounds);
			}
		}
	}
}
