/*
 * Lays out the nodes of a rung on an integer grid and renders that grid as text for inspection.
 * createModel walks the rung's nodes in the order LadderUtility.getAllNodes returns them. Nodes
 * met before the ground rail form the main line at row 0 in consecutive columns. Nodes after it
 * are placed one column right of their right-most already-placed input, on a row offset from that
 * input. Cleanup passes then keep pushing nodes rightwards until no column changes. The list, grid
 * and print helpers each rebuild the model from scratch through createModel.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class NodeWrapperManager
{
	static public int AND = 1;
	static public int OR = 2;
	
	public NodeWrapperManager()
	{
		
	}
	
	/**
	 * A linear search that returns the first wrapper in list order at column x, or null.
	 */
	public static NodeWrapper getNodeByXPosition(List<NodeWrapper> nodes, int x)
	{
		NodeWrapper result = null;
		
		for(NodeWrapper wrapper : nodes)
		{
			if(wrapper.getX() == x)
			{
				return wrapper;
			}
		}
		
		return result;
	}
	
	/**
	 * Matches by identity, not equals, so only the exact node instance is found. Returns null if
	 * that node was never wrapped.
	 */
	public static NodeWrapper getNodeWrapperFromNode(List<NodeWrapper> nodes, INode node)
	{
		NodeWrapper result = null;
		
		for(NodeWrapper wrapper : nodes)
		{
			if(wrapper.getNode() == node)
			{
				return wrapper;
			}
		}
		
		return result;
	}
	/**
	 * Synchronized on the class, so concurrent calls build their layouts one at a time.
	 */
	public static synchronized List<NodeWrapper> createModel(Rung rung)
	{
		ArrayList<INode> relnodes = LadderUtility.getAllNodes(rung);
		
		// mapNodes indexes the main-line wrappers by their initial column in ascending order.
		// ynodesSorted holds the branch wrappers ordered by column, then row.
		Map<Integer, NodeWrapper> mapNodes = new TreeMap<>(new MySorted2());
		Set<NodeWrapper> ynodesSorted = new TreeSet<>(new MySorted());
		
		// Becomes true at the first GroundRail and is never reset, so every later node gets branch
		// placement.
		boolean hitRail = false;
		
		INode currentNode;
		
		List<NodeWrapper> wrappers = new ArrayList<>();
		
		int x = 0;
		int y = 0;
		
		for(Iterator iterator = relnodes.iterator(); iterator.hasNext();)
		{
			currentNode = (INode)iterator.next();

			if(currentNode instanceof PowerRail)
			{
				//nop
			}
			else if(currentNode instanceof GroundRail)
			{
				hitRail = true;
			}
			else
			{
				if(!hitRail)
				{
					
					INode node = (INode) LadderModelUtil.getInputNodes(currentNode).get(0);
					
					// Main-line placement uses a running column counter and row 0. For example,
					// the third non-rail node before the ground rail gets (2, 0).
					NodeWrapper wrap = new NodeWrapper(currentNode, x, y);
					wrappers.add(wrap);
					mapNodes.put(x, wrap);
					
					x++;
					
				}
				else
				{
					// A branch node's column is one past the largest column among its
					// already-wrapped inputs, and inputs not yet wrapped are ignored. Example:
					// inputs at columns 1 and 3 give column 4, and the input at column 3 becomes
					// the row reference.
					int highestX = 0;
					
					NodeWrapper refnode = null;
					
					
					for (Iterator iterator2 = LadderModelUtil.getInputNodes(currentNode).iterator(); iterator2.hasNext();)
					{
						INode leftNode = (INode) iterator2.next();
						NodeWrapper nw = getNodeWrapperFromNode(wrappers, leftNode);
						
						if(nw != null)
						{
							if(nw.getX() >= highestX)
							{
								highestX = nw.getX() + 1;
								refnode = nw;
							}
						}
					}
					
					int wy = 0;
					
					int refY = 0;
					
					if(refnode != null)
					{
						refY = refnode.getY();
					}
					
					// The row is the reference input's row plus the offset getOutputPositionfor
					// reports for this node. Without any wrapped input, both the reference row and
					// the column are 0.
					wy = refY + LadderModelUtil.getOutputPositionfor(currentNode);
					
					NodeWrapper node = new NodeWrapper(currentNode, highestX, wy);
					wrappers.add(node);
					ynodesSorted.add(node);
				}
				
			}
		}
		
		// The first pass only sees inputs that were placed earlier, so cleanup revisits every node
		// once all wrappers exist.
		cleanupNodeWrapperModel(mapNodes, ynodesSorted, wrappers);
		
		return wrappers;
	}
	
	
	
	/**
	 * Prints the named wrappers sorted by column, then row.
	 */
	public static void printOutWrapperModel(Rung r)
	{
		List<NodeWrapper> nodes = createModel(r);
		Iterator iterator;
		
		Set<NodeWrapper> nodesSorted = new TreeSet<>(new MySorted());
		
		nodesSorted.addAll(nodes);
		
		for(iterator = nodesSorted.iterator(); iterator.hasNext();)
		{
			NodeWrapper nodeWrapper = (NodeWrapper) iterator.next();
			
			nodeWrapper.printOut();
		}
	}
	
	public static StringBuilder getWrapperModel(Rung r)
	{
		StringBuilder b = new StringBuilder();
		List<NodeWrapper> nodes = createModel(r);
		Iterator iterator;
		int i=0;
		
		// Wrappers with the same column and row compare as equal, so the set keeps only one of
		// them.
		Set<NodeWrapper> nodesSorted = new TreeSet<>(new MySorted());
		
		nodesSorted.addAll(nodes);
		
		for(iterator = nodesSorted.iterator(); iterator.hasNext();)
		{
			NodeWrapper nodeWrapper = (NodeWrapper) iterator.next();
			
			// A newline comes before every entry after the first. i only ever reaches 1 and serves
			// as a first-entry flag. Unnamed nodes have empty strings and so appear as blank
			// lines.
			if(i>0)
			{
				b.append("\n");
			}
			b.append(nodeWrapper.toString());
			
			if(i==0)
			{
				i++;
			}
			
		}
		return b;
	}

	/**
	 * There are exceptions where the NodeWrapper has an incorrect x.
	 * <br>This fixes that
	 * 
	 * @param mapNodes
	 * @param ynodesSorted
	 * @param wrappers
	 * 
	 */
	
	private static void cleanupNodeWrapperModel(Map<Integer, NodeWrapper> mapNodes, Set<NodeWrapper> ynodesSorted, List<NodeWrapper> wrappers )
	{
		// Both passes run at least once and then repeat together while either of them moved a
		// node. Columns only ever grow.
		boolean issueFoundMain = cleanupMainRungNodes(mapNodes, wrappers);
		boolean issueFoundNonMain = cleanupNonMainRungNodes(ynodesSorted, wrappers);
		
		while(issueFoundMain || issueFoundNonMain)
		{
			issueFoundMain = cleanupMainRungNodes(mapNodes, wrappers);
			issueFoundNonMain = cleanupNonMainRungNodes(ynodesSorted, wrappers);
		}
	}

	private static boolean cleanupMainRungNodes(Map<Integer, NodeWrapper> mapNodes, List<NodeWrapper> wrappers)
	{
		boolean sortIssueFound = false;
		
		// Visits main-line nodes in ascending initial column. The map keys are not updated when a
		// node's x changes.
		for(Iterator ix=mapNodes.keySet().iterator(); ix.hasNext();)
		{
			int i = (int) ix.next();
			NodeWrapper nodeWrapper = mapNodes.get(i);
			int highestX = nodeWrapper.getX();
			
			for (Iterator iterator2 = LadderModelUtil.getInputNodes(nodeWrapper.getNode()).iterator(); iterator2.hasNext();)
			{
				INode leftNode = (INode) iterator2.next();
				NodeWrapper nw = getNodeWrapperFromNode(wrappers, leftNode);

				if(nw != null)
				{
					// Example: a node at column 2 whose input sits at column 3 moves to column 4,
					// and the pass reports a change.
					if(nw.getX() >= highestX)
					{
						highestX = nw.getX() + 1;
					}
				}	
			}
			
			if(highestX != nodeWrapper.getX())
			{
				nodeWrapper.setX(highestX);
				sortIssueFound = true;
			}
		}
		
		return sortIssueFound;
	}
	
	private static boolean cleanupNonMainRungNodes(Set<NodeWrapper> ynodesSorted, List<NodeWrapper> wrappers)
	{
		boolean sortIssueFound = false;
		
		// Branch nodes are visited in the set's column-then-row order. This pass only ever updates
		// the column.
		for(Iterator iterator = ynodesSorted.iterator(); iterator.hasNext();)
		{
			NodeWrapper myNW = (NodeWrapper)iterator.next();
			
			int highestX = myNW.getX();

			NodeWrapper refnode = null;
			
			for (Iterator iterator2 = LadderModelUtil.getInputNodes(myNW.getNode()).iterator(); iterator2.hasNext();)
			{
				INode leftNode = (INode) iterator2.next();
				NodeWrapper nw = getNodeWrapperFromNode(wrappers, leftNode);

				if(nw != null)
				{
					if(nw.getX() >= highestX)
					{
						highestX = nw.getX() + 1;
					}
				}
			}
			
			int wy = myNW.getY();

			if(refnode != null)
			{
				wy = refnode.getY() + LadderModelUtil.getOutputPositionfor(myNW.getNode());
			}
			
			
			if(highestX != myNW.getX() || wy != myNW.getY())
			{
				myNW.setX(highestX);
				sortIssueFound = true;
			}
			
		}
		
		return sortIssueFound;
	}

	/**
	 * This is used to sort by X position, then by Y coordinates 
	 */
	static class MySorted implements java.util.Comparator
	{

		/* (non-Javadoc)
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare(Object arg0, Object arg1)
		{
			// Orders by column, then row, and returns 0 only when both are equal.
			NodeWrapper one = (NodeWrapper)arg0; 
			NodeWrapper two = (NodeWrapper)arg1; 

			if(one.getX() <  two.getX())
			{
				return -1;
			}
			if(one.getX() >  two.getX())
			{
				return 1;
			}
			if(one.getX() == two.getX())
			{
				if(one.getY() <  two.getY())
				{
					return -1;
				}
				if(one.getY() >  two.getY())
				{
					return 1;
				}
			}
			return 0;
		}
	}
	
	/**
	 * Plain ascending integer order for the main-line map keys.
	 */
	static class MySorted2 implements java.util.Comparator
	{

		/* (non-Javadoc)
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare(Object arg0, Object arg1)
		{
			int one = (int)arg0; 
			int two = (int)arg1; 

			if(one <  two)
			{
				return -1;
			}
			if(one >  two)
			{
				return 1;
			}
			return 0;
		}
	}
	
	/**
	 * Grid rows are y and columns are x, sized to the largest coordinates found. Every cell starts
	 * as ten spaces.
	 */
	public static String getWrapperModelAsGrid(Rung r)
	{
		int columnWidth = 10;
		List<NodeWrapper> nodes = createModel(r);
		int highestX = 0;
		int highestY = 0;
		
		for (Iterator iterator2 = nodes.iterator(); iterator2.hasNext();)
		{
			NodeWrapper nodeWrapper = (NodeWrapper) iterator2.next();
			
			if(nodeWrapper.getX() > highestX)
			{
				highestX = nodeWrapper.getX();
			}
			if(nodeWrapper.getY() > highestY)
			{
				highestY = nodeWrapper.getY();
			}
	
		}
		
		// highestX and highestY start at 0, so an empty model still gives one blank cell.
		String[][] strs = new String[highestY+1][highestX+1];
		
		for(int ma = 0; ma<strs.length; ma++)
		{
			for(int mb = 0; mb<strs[ma].length; mb++)
			{
				strs[ma][mb] = " ";
				for (int i2 = 0; i2 < columnWidth-1; i2++)
				{
					strs[ma][mb] = strs[ma][mb]+" ";
				}
			}
		}
		
		
		for (Iterator iterator2 = nodes.iterator(); iterator2.hasNext();)
		{
			NodeWrapper nodeWrapper = (NodeWrapper) iterator2.next();
			
			if(nodeWrapper.getX() == 6 && nodeWrapper.getY() == 0)
			{
				 
			}
			
			String name = nodeWrapper.getName();
			
			if(name==null || name.equals("") )
			{
				// Unnamed nodes are shown as <....> so that their cell looks occupied.
				name = "<....>";
			}
			
			strs[nodeWrapper.getY()][nodeWrapper.getX()] = name;
			
			
			// Pads each name to columnWidth so that the columns line up.
			while(strs[nodeWrapper.getY()][nodeWrapper.getX()].length() < columnWidth)
			{
				strs[nodeWrapper.getY()][nodeWrapper.getX()] = strs[nodeWrapper.getY()][nodeWrapper.getX()] + " ";
			}
			
			//Truncate excess length strings
			if(strs[nodeWrapper.getY()][nodeWrapper.getX()].length() > columnWidth)
			{
				// A name longer than columnWidth is cut to seven characters plus "..". For
				// example, MOTOR_START_1 becomes MOTOR_S.., which is nine characters.
				strs[nodeWrapper.getY()][nodeWrapper.getX()] =  strs[nodeWrapper.getY()][nodeWrapper.getX()].substring(0, columnWidth - 3) + "..";
			}
			
		}
		StringBuilder b = new StringBuilder();
		for(int ma = 0; ma<strs.length; ma++)
		{	
			// Each grid row starts on a new line, so the string begins with a newline. Every cell,
			// including the last one in a row, is followed by " , ".
			b.append("\n");
			for(int mb = 0; mb<strs[ma].length; mb++)
			{
				b.append(strs[ma][mb]);
				b.append(" , ");
			}
		}
		
		return b.toString();
		
	}
	
	public static void printOutWrapperModelAsGrid(Rung r)
	{
		System.out.println(getWrapperModelAsGrid(r));
	}
}
