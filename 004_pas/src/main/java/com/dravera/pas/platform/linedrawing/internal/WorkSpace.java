/*
 * Holds the routing area's bounds and turns a list of blocking rectangles into vertical channels,
 * the gaps between columns of blocks, and then into horizontal channels built from those.
 * setBlockList drives the build: it sweeps the sorted blocks into vertical channels, adds
 * feed-through rectangles to each, then hands the vertical list to HorizontalChannelCreator. init
 * must supply the results manager before setBlockList or addConnection, because both send data to
 * it. The query methods choose a left-to-right or right-to-left finder from the x order of the two
 * points.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.IWorkSpace;
import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.PilzRectangle;
import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class WorkSpace implements IWorkSpace {
	private PilzRectangle wsBounds;
	private ArrayList<VerticalChannel> channels = new ArrayList<VerticalChannel>();
	private List<HorizontalChannel> horizontalChannels = new ArrayList<HorizontalChannel>();
	private RoutingParameters parms;
	private ConnectionResultsManager resultsManager;
	/**
	 * Both logs are filled only when AutoRouter.DEBUG is set, and toString shows them.
	 */
	private StringBuffer connectionsLog = new StringBuffer();
	private StringBuffer blockListLog = new StringBuffer();
	
	public WorkSpace(PilzRectangle pBounds,
			          RoutingParameters pParms) {
		this.parms = pParms;
		this.wsBounds = pBounds;
	}
	
	public void init(ConnectionResultsManager pResultsManager) {
		this.resultsManager = pResultsManager;		
	}
	
	@Override
	public void setBlockList(List<PilzRectangle> pBlockList) {
		if (AutoRouter.DEBUG) {
			for (PilzRectangle bounds : pBlockList) 
				blockListLog.append(bounds.toString() + "\n");
		}
		
		ArrayList<Block> blocks = new ArrayList<Block>();
		for (PilzRectangle bounds : pBlockList) 
			blocks.add(new Block(bounds));
		
		// The horizontal channels are built from the vertical list, so the vertical channels have
		// to exist first.
		initializeChannels(blocks);
		createHorizontalChannels();
	}
	
	protected void createHorizontalChannels() {
		HorizontalChannelCreator creator = new HorizontalChannelCreator(channels, this);
		horizontalChannels = creator.createHorizontalChannels();
	}
		
	/**
	 * minBlockX and maxBlockX span the current column, and each column's blocks are recorded in
	 * the channel to its left. With workspace x 0, a block at x 100 and width 50 makes channel
	 * 0..100 and column 100..150. A later block at 120 joins the column with adjustment (120,
	 * -20), and one at 200 opens channel 150..200.
	 */
	private void createVerticalChannels(ArrayList<Block> pBlocks) {
		Collections.sort(pBlocks);
		int minBlockX = 0, maxBlockX = 0;
		boolean channelXUninitialized = true;
		VerticalChannel channel=null;
		int channelID = 0;
		for (Block block : pBlocks) {
			if (channelXUninitialized) {
				channelXUninitialized = false;
				minBlockX = block.getBounds().x;
				maxBlockX = block.getBounds().x + block.getBounds().width;
				assert minBlockX >= wsBounds.x;							
				channel =  new VerticalChannel(channelID++, wsBounds.x, minBlockX - wsBounds.x, parms, wsBounds.y, wsBounds.y + wsBounds.height);
				channels.add(channel);
				channel.addBlock(block.getBounds().y, block.getBounds().y + block.getBounds().height);
			}
			else {				
				// A block starting inside the column stays in it, and its distance from the
				// column's left edge is recorded as a negative connection adjustment.
				if (block.getBounds().x > minBlockX && block.getBounds().x < maxBlockX) {
					int offset = block.getBounds().x - minBlockX;					
					resultsManager.addConnectionAdjustment(block.getBounds().x, offset * - 1);
					channel.addBlock(block.getBounds().y, block.getBounds().y + block.getBounds().height);					
					maxBlockX = updateMaxBlockX(block, maxBlockX);
				} else if (block.getBounds().x == minBlockX) {
					channel.addBlock(block.getBounds().y, block.getBounds().y + block.getBounds().height);
					maxBlockX = updateMaxBlockX(block, maxBlockX);
				} else {
					assert block.getBounds().x >= maxBlockX;							
					// The new channel fills the gap from the old column's right edge to this
					// block, which starts the next column.
					channel = new VerticalChannel(channelID++, maxBlockX, block.getBounds().x - maxBlockX, parms, wsBounds.y, wsBounds.y + wsBounds.height);
					channels.add(channel);
					channel.addBlock(block.getBounds().y, block.getBounds().y + block.getBounds().height);
					minBlockX = block.getBounds().x;
					maxBlockX = block.getBounds().x + block.getBounds().width;					
				}
			}
		}
					
		// Closing channel from the last column to the workspace's right edge. With an empty block
		// list maxBlockX is still 0, so this is the only channel and it starts at x 0.
		int endOfWorkSpace = wsBounds.x + wsBounds.width;		
		VerticalChannel channelData = new VerticalChannel(channelID++, maxBlockX, endOfWorkSpace - maxBlockX, parms, wsBounds.y, wsBounds.y + wsBounds.height);;		
		channelData.addBlock(wsBounds.y, wsBounds.y + wsBounds.height); // last channel is blocked over the full workspace height
		channels.add(channelData);
	}
	
	/**
	 * Widens the column when the block sticks out past it. For example, maxBlockX 150 with block
	 * end 170 records (150, 20) and returns 170. A block ending at 140 records (140, 10) and
	 * leaves 150, and an equal end records nothing.
	 */
	private int updateMaxBlockX(Block block, int maxBlockX) {
		if (block.getBounds().x + block.getBounds().width > maxBlockX) {
			int offset = (block.getBounds().x + block.getBounds().width) - maxBlockX;							
			resultsManager.addConnectionAdjustment(maxBlockX, offset);
			maxBlockX = block.getBounds().x + block.getBounds().width;
		} else if (block.getBounds().x + block.getBounds().width < maxBlockX) {
			
			int blockEnd = block.getBounds().x + block.getBounds().width;
			int offset = maxBlockX - blockEnd;
			resultsManager.addConnectionAdjustment(blockEnd, offset);
		}
		return maxBlockX;
	}
	
	protected void initializeChannels(ArrayList<Block> blocks) {
		createVerticalChannels(blocks);
		addFeedThroughRectangles();
	}

	private void addFeedThroughRectangles() {
		for (VerticalChannel channel : channels) {
			channel.createFeedThroughRectangles();
		}		
	}

	@Override
	public void addConnection(int pX1, int pY1, int pX2, int pY2) {
		if (AutoRouter.DEBUG)
			connectionsLog.append("(" + pX1 + "," + pY1 + "," + pX2 + "," + pY2 + ")\n");
		resultsManager.addConnection(pX1, pY1, pX2, pY2);
	}

	/**
	 * Matches x against either edge and returns the first such channel in list order, or null.
	 */
	public VerticalChannel findVerticalChannel(int pX) {
		for (VerticalChannel channelData : getChannels()) {
			if (channelData.getChannelStartXPosition() == pX || channelData.getChannelEndXPosition() == pX)
				return channelData;
		}
		return null;
	}
	
	/**
	 * This getter and the two after it hand out the live channel list itself.
	 */
	public Iterable<VerticalChannel> getChannels() {
		return channels;
	}
	
	public ListIterator<VerticalChannel> getChannelsListIter() {
		return channels.listIterator();
	}
	
	public List<VerticalChannel> getVerticalChannelList() {
		return channels;
	} 

	@Override
	public void clearConnections() {
	}
	
	public List<HorizontalChannel> getHorizontalChannelsWhichIntersectWithChannel(PilzPoint pFrom, PilzPoint pTo, GlobalNet pNet) {
		
		HorizontalChannelFinder finder = null;
		// Equal x values fall to the right-to-left finder.
		if (pTo.x > pFrom.x)
			finder = new LeftToRightHorizontalChannelFinder(getHorizontalChannels(), pFrom, pTo, pNet);
		else
			finder = new RightToLeftHorizontalChannelFinder(getHorizontalChannels(), pFrom, pTo, pNet);		
		
		return finder.getHorizontalChannelsWhichIntersectWithChannel();
	}

	public List<HorizontalChannel> getHChannelsWhichIntersectSortingOff(PilzPoint pFrom, PilzPoint pTo, GlobalNet pNet) {
		HorizontalChannelFinder finder = null;
		if (pTo.x > pFrom.x)
			finder = new LeftToRightHorizontalChannelFinder(getHorizontalChannels(), pFrom, pTo, pNet);
		else
			finder = new RightToLeftHorizontalChannelFinder(getHorizontalChannels(), pFrom, pTo, pNet);	

			// Same search as above, except the finder is told to skip sorting its results.
			finder.ignoreChannelSorting();	
			return finder.getHorizontalChannelsWhichIntersectWithChannel();
	}

	public HorizontalChannel getHorizontalChannelWhichCanRouteLineFromPoint(PilzPoint pFrom, PilzPoint pTo, GlobalNet pNet) {
		HorizontalChannelFinder finder = null;
		if (pTo.x > pFrom.x)
			finder = new LeftToRightHorizontalChannelFinder(getHorizontalChannels(), pFrom, pTo, pNet);
		else
			finder = new RightToLeftHorizontalChannelFinder(getHorizontalChannels(), pFrom, pTo, pNet);	
			
			// With exact y matching on, the first result is returned only if it covers pFrom.y;
			// otherwise the result is null.
			finder.setExtactMatchToYCoordOn();
			List<HorizontalChannel> list = finder.getHorizontalChannelsWhichIntersectWithChannel();
			if (list.size() > 0) {
				HorizontalChannel closestChannelToDesiredCoord = list.get(0);
				if (closestChannelToDesiredCoord != null && closestChannelToDesiredCoord.containsYCoord(pFrom.y))
					return closestChannelToDesiredCoord;
			}
			return null; 
	}

	public final List<HorizontalChannel> getHorizontalChannels() {
		return horizontalChannels;
	}

	public final PilzRectangle getBounds() {
		return wsBounds;
	}
	
	public final RoutingParameters getParms() {
		return this.parms;
	}

	public final ConnectionResultsManager getResultsManager() {
		return this.resultsManager;
	}
	
	@Override
	public String toString() {
		return "WS Bounds " + wsBounds.toString() + "\n" + blockListLog.toString() + "\n" + connectionsLog.toString();
	}
}
