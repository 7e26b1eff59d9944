/*
 * Keeps the lines already laid at one y of a channel and decides whether another line may go
 * there: a line is first tested with canAddSegment, then either merged into an overlapping line of
 * its net or appended.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines laid at one y of a horizontal channel. Lines of one net may overlap (they are joined);
 * lines of different nets may not.
 */
public class LineSegments {
	private List<LineSegment> segments = new ArrayList<LineSegment>();
	private IHorizontalChannelLocation location;

	public LineSegments(LineSegment pFirst, int pY) {
		// The y is kept as one location object, which addUnConstrainedLineToLineSegment hands out
		// for every line laid here.
		this.location = new HorizontalChannelLocationDummy(pY);
		segments.add(pFirst);
	}

	/**
	 * True if the line overlaps no line of another net at this y.
	 */
	public boolean canAddSegment(LineSegment pSegment) {
		for (LineSegment segment : segments) {
			if (!segment.isSameNet(pSegment) && segment.overlaps(pSegment)) {
				return false;
			}
		}
		return true;
	}

	public boolean isSameNetAlreadyPresent(LineSegment pSegment) {
		for (LineSegment segment : segments) {
			if (segment.isSameNet(pSegment)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Lays the line at this y if it fits: it joins a line of its net that it overlaps, or is added.
	 * 
	 * @return true if the line was laid
	 */
	public boolean updateOrAddSegment(LineSegment pSegment) {
		if (!canAddSegment(pSegment)) {
			return false;
		}
		for (LineSegment segment : segments) {
			// Only the first overlapping line of the net is extended; if the new line bridges two
			// separate lines of its net, they stay two entries, one now overlapping the other.
			if (segment.isSameNet(pSegment) && segment.overlaps(pSegment)) {
				segment.extendTo(pSegment);
				return true;
			}
		}
		segments.add(pSegment);
		return true;
	}

	/**
	 * Lays a line that has no y of its own at this y, if it fits.
	 * 
	 * @return the location of this y, or null if the line does not fit
	 */
	public IHorizontalChannelLocation addUnConstrainedLineToLineSegment(LineSegment pSegment) {
		return updateOrAddSegment(pSegment) ? location : null;
	}
}
