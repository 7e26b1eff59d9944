package com.dravera.pas.iec1131.gui.editor.ld.internal.layouts;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JVertexVisitor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.jung.PNPageBreakingXCoordGenerator;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.Map;

import org.eclipse.draw2d.geometry.Dimension;

/**
 * Layout manager for print job. It shifts the all nodes so that they should not
 * overlap page break line on which they are placed.
 * 
 */
public class PrintLayoutManager extends RungLayoutManager {
	private static final int DEFAULT_FORCED_OFFSET_FROM_PAGEBREAK = 3;
	private final int _pageBreakWidth;
	private final int _pageBreakHeight;
	private final IOffsetProvider _offsetY;
	private final IOffsetProvider _offsetX;
	private int _forcedOffsetFromPageBreak;

	/**
	 * Interface for providing horizontal or vertical offset which is added to
	 * the calculated coordinates so that the page break height/width is
	 * shifted.
	 * 
	 *
	 */
	public interface IOffsetProvider {
		public int getOffset();
	}

	/**
	 * Zero offset provider.
	 * 
	 *
	 */
	class ZeroOffsetProvider implements IOffsetProvider {
		@Override
		public int getOffset() {
			return 0;
		}
	}

	/**
	 * Constructor with page break width and height.
	 * 
	 * @param pageBreakWidth
	 * @param pageBreakHeight
	 */
	public PrintLayoutManager(int pageBreakWidth, int pageBreakHeight) {
		this(pageBreakWidth, pageBreakHeight, null, null, 0);
	}

	/**
	 * Constructor with page break width, height and offset providers.
	 * 
	 * @param pageBreakWidth
	 * @param pageBreakHeight
	 */
	public PrintLayoutManager(int pageBreakWidth, int pageBreakHeight, IOffsetProvider offsetX,
			IOffsetProvider offsetY) {
		this(pageBreakWidth, pageBreakHeight, offsetX, offsetY, DEFAULT_FORCED_OFFSET_FROM_PAGEBREAK);
	}

	/**
	 * Constructor with page break width, height, offset providers and forced
	 * offset from page break.
	 * 
	 * @param pageBreakWidth
	 * @param pageBreakHeight
	 * 
	 * @param forcedOffsetFromPageBreak
	 */
	public PrintLayoutManager(int pageBreakWidth, int pageBreakHeight, IOffsetProvider offsetX, IOffsetProvider offsetY,
			int forcedOffsetFromPageBreak) {
		this._pageBreakWidth = pageBreakWidth;
		this._pageBreakHeight = pageBreakHeight;
		this._offsetX = offsetX == null ? new ZeroOffsetProvider() : offsetX;
		this._offsetY = offsetY == null ? new ZeroOffsetProvider() : offsetY;
		this._forcedOffsetFromPageBreak = forcedOffsetFromPageBreak;
	}

	/**
	 * Function for eventual Y-coordinate post-processing. It is called before
	 * the Y-position of each path node is set. The nodes will be treated only
	 * if they are not power or ground rails.
	 * 
	 * @param current
	 *            The path node.
	 * @param childrenSizes
	 *            A Map containing sizes for each node.
	 */
	@Override
	public void postProcessYCoord(PathNode current, Map<ProxyNode, Dimension> childrenSizes) {
		// A page break height of zero or less turns vertical page breaking off, and also prevents
		// the division by zero in getPageBreakHeight.
		if (_pageBreakHeight > 0 && shouldBeShiftedInVerticalDirection(current)) {
			int currentNodeHeight = getHeight(current.getProxyModel(), childrenSizes);
			int value = current.getValue();
			int offsetY = _offsetY.getOffset();
			value += offsetY;
			// The next page break is found in page coordinates, so the provider offset is added
			// first and removed again at the end.
			int pageBreakHeight = getPageBreakHeight(value);
			// A node is moved only when it crosses the next break. It is not moved when it is
			// taller than one page, because it could never fit on a page anyway.
			if (value + currentNodeHeight > pageBreakHeight && value - currentNodeHeight < pageBreakHeight
					&& currentNodeHeight <= _pageBreakHeight) {
				/*
				 * node is halved by page break => set new value at page break
				 * minus offset
				 */
				value = pageBreakHeight - offsetY;
				current.setValue(value);
			}
		}
	}

	private boolean shouldBeShiftedInVerticalDirection(PathNode current) {
		// This assumes every path node passed in has a proxy model, so a root node with a null
		// model would throw here.
		Object model = current.getProxyModel().getModel();
		if (!(model instanceof PowerRail) && !(model instanceof GroundRail)) {
			return true;
		} else {
			return false;
		}
	}

	private int getPageBreakHeight(int value) {
		int range = value / _pageBreakHeight;
		// This returns the next break strictly above the value. For example, value 1000 with
		// height 500 gives 1500, not 1000.
		int pageBreakHeight = (range + 1) * _pageBreakHeight;
		return pageBreakHeight;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.RungLayoutManager
	 * #getXCoordGenerator(edu.uci.ics.jung.graph.DirectedGraph,
	 * com.dravera.pas.iec1131.gui .editor.ld.internal.model.ProxyNode)
	 */
	@Override
	public JVertexVisitor<ProxyNode> getXCoordGenerator(DirectedGraph<ProxyNode, String> graph, ProxyNode source) {
		return new PNPageBreakingXCoordGenerator(graph, source, _pageBreakWidth, _offsetX,
				_forcedOffsetFromPageBreak);
	}
}
