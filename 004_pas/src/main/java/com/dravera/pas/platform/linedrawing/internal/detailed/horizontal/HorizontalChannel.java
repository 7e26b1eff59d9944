/*
 * Places the horizontal line segments of nets inside one edge's y-range, between a start and an
 * end vertical channel. Lines pinned to a fixed y by addSegmentAtLocation are grouped per y.
 * createUnConstrainedHorizontalChannels then cuts the y-range at those values into free
 * sub-channels and records a sorted list of the pinned y values. canAddLine and addSegment both
 * depend on those sub-channels and that list. addSegment tries the pinned groups first and then
 * the sub-channels, in an order set by a top, middle or bottom hint, and routeChannel finally
 * routes every sub-channel.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.GlobalNet;
import com.dravera.pas.platform.linedrawing.internal.VerticalChannel;
import com.dravera.pas.platform.linedrawing.internal.VerticalEdgeCoordinate;
import com.dravera.pas.platform.linedrawing.internal.WorkSpace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public class HorizontalChannel
{
   
   private VerticalChannel startChannel;
   private VerticalChannel endChannel;
   /**
    * Every workspace vertical channel whose x-range touches the span from the start channel's left
    * edge to the end channel's right edge, in workspace order; line ends that fall inside one of
    * these are pushed out of it.
    */
   private ArrayList<VerticalChannel> vChannelsWhichAreOverlapedByThisHChannel =  new ArrayList<VerticalChannel>();
   private VerticalEdgeCoordinate edge;
   /**
    * Halfway between the edge's y start and y end, with integer division rounding toward the
    * start: for y 10 to 25 it is 15/2 + 10 = 17.
    */
   private int midPoint ;
   /**
    * Pinned segment groups keyed by the exact y they were placed at; these keys become the cut
    * points between sub-channels.
    */
   private HashMap<Integer,LineSegments> linesExtendedDirectlyFromConnects = new HashMap<Integer,LineSegments>();
   /**
    * Free sub-channels in increasing y order, from the edge's y start to its y end.
    */
   private ArrayList<UnConstrainedHorizontalChannel> unConstainedHorizontalChannels = new ArrayList<UnConstrainedHorizontalChannel>();
   /**
    * Cleared by createUnConstrainedHorizontalChannels; canAddLine asserts that it has been
    * cleared.
    */
   private boolean horizontalChannelsUnInitialised = true;
   /**
    * Sorted snapshot of the map keys, taken when the sub-channels are built; a y pinned after that
    * is not in it, so addSegment never offers lines to that group.
    */
   private ArrayList<Integer> keyArray = new ArrayList<Integer>();
   private RoutingParameters parms;

   public HorizontalChannel(WorkSpace ws, VerticalChannel pStartChannel, VerticalChannel pEndChannel, VerticalEdgeCoordinate pEdge)
   {
      parms = ws.getParms();
      startChannel = pStartChannel;
      endChannel = pEndChannel;
      edge = pEdge;
      midPoint = (edge.getYEnd() - edge.getYStart())/2 + edge.getYStart();
      
      for(VerticalChannel verticalChannel : ws.getChannels())
      {
         // The test is inclusive at both ends, so a channel that only touches the span's outer
         // edge is still kept.
         if(verticalChannel.getChannelEndXPosition() >= startChannel.getChannelStartXPosition() &&
               verticalChannel.getChannelStartXPosition() <= endChannel.getChannelEndXPosition())
         {
            vChannelsWhichAreOverlapedByThisHChannel.add(verticalChannel);
         }
      }
   }
   
   /**
    * Returns the field itself rather than a copy, so callers share this list and can change it.
    */
   public List<VerticalChannel> getChannelsWhichAreOverlapedByThisHChannel()
   {
      return vChannelsWhichAreOverlapedByThisHChannel;
   }
   
   public ListIterator<VerticalChannel> getChannelIteratorWhichAreOverlapedByThisHChannelReverseDir()
   {
      // Creating the iterator at size() places it after the last element, ready for
      // hasPrevious/previous.
      return vChannelsWhichAreOverlapedByThisHChannel.listIterator(vChannelsWhichAreOverlapedByThisHChannel.size());
   }
   public ListIterator<VerticalChannel> getChannelIteratorWhichAreOverlapedByThisHChannelFowardDir()
   {
      return vChannelsWhichAreOverlapedByThisHChannel.listIterator();
   }
   public boolean containsYCoord(int pYCoord)
   {
      // Both bounds are exclusive: a y equal to the edge's start or end counts as outside.
      if((edge.getYStart() < pYCoord) && (edge.getYEnd() > pYCoord ))
      {
         return true;
      }
      return false;
   }
   
   /**
    * Checks whether a line could be pinned at pY. With no group at pY yet, only spacing is
    * checked: any pinned y within the minimum distance refuses it, so with a minimum of 5 and a
    * line at y 20, pY 25 fails and pY 26 passes. With a group already at pY, that group decides
    * for the clipped segment.
    */
   public boolean canAddLineAtLocation(GlobalNet pGlobalNet,int pXStart,int pXEnd,int pY)
   {
      // Clips to the outer edges of both end channels, unlike canAddLine, which clips to the gap
      // between them.
      int start = Math.max(startChannel.getChannelStartXPosition(), pXStart);
      int end = Math.min(endChannel.getChannelEndXPosition(), pXEnd);
      
      LineSegments alreadyUsedLines = this.linesExtendedDirectlyFromConnects.get(pY);
      if(alreadyUsedLines ==null)
      {
         /* Verify that no lines are too close for comfort. */
         for(Integer yLocation:this.linesExtendedDirectlyFromConnects.keySet())
         {
            if(Math.abs(yLocation.intValue() - pY) <= this.parms.getMinimumDistanceBetweenHorizontalLines())
            {
               return false;
            }
         }
         return true;
      }
      LineSegment newLine = new LineSegment(start,end,pGlobalNet,new HorizontalChannelLocationDummy(pY));
      return alreadyUsedLines.canAddSegment(newLine);
      
      
   }
   /**
    * Answers whether addSegment could place the net between pXStart and pXEnd. The range is
    * clipped to the gap between the start channel's right edge and the end channel's left edge. An
    * end that lands inside an overlapped vertical channel is then moved to that channel's near
    * side.
    */
   public boolean canAddLine(GlobalNet pGlobalNet,int pXStart,int pXEnd)
   {
      assert ! this.horizontalChannelsUnInitialised;
      int start = Math.max(startChannel.getChannelEndXPosition(), pXStart);
      int end = Math.min(endChannel.getChannelStartXPosition(), pXEnd);
      for(VerticalChannel verticalChannel: getChannelsWhichAreOverlapedByThisHChannel())
      {
         if(verticalChannel.contains(start))
         {
            start = verticalChannel.getChannelEndXPosition();
         }
         if(verticalChannel.contains(end))
         {
            end = verticalChannel.getChannelStartXPosition();
         }
      }  
      // The location is a placeholder at y 0 because no y has been chosen yet.
      LineSegment newLine = new LineSegment(start,end,pGlobalNet,new HorizontalChannelLocationDummy(0));
      
      /*First check directly added lines. */
      for(LineSegments segs:linesExtendedDirectlyFromConnects.values())
      {
         if(segs.canAddSegment(newLine))
         {
            return true;
         }
      }
      
      /*Now check  channels*/
      for(UnConstrainedHorizontalChannel unconstrainedChannel:this.unConstainedHorizontalChannels)
      {
         // The first sub-channel that already carries this net settles the answer, even if another
         // sub-channel could take the line.
         if(unconstrainedChannel.doesAlreadyContainNetwork(pGlobalNet))
         {
            if(unconstrainedChannel.canAddSegment(pGlobalNet, start, end))
            {
               return true;
            }
            else
            {
               return false;
            }
         }
      }
      
      /*Now check  channels*/
      for(UnConstrainedHorizontalChannel unconstrainedChannel:this.unConstainedHorizontalChannels)
      {
         if(unconstrainedChannel.canAddSegment(pGlobalNet, start, end))
         {
            return true;
         }
      }
      
      return false;
   }
   
   /**
    * Add a line to the Horizontal channel. A LineSegment is returned which contains
    * information on how to connect to the returned LineSgement.
    */
   public LineSegment addSegment(GlobalNet pGlobalNet,int pXStart,int pXEnd,UnConstrainedHorizontalChannel.LOCATION_HINT pHint)
   {
      int start = Math.max(startChannel.getChannelEndXPosition(), pXStart);
      int end = Math.min(endChannel.getChannelStartXPosition(), pXEnd);
      for(VerticalChannel verticalChannel:getChannelsWhichAreOverlapedByThisHChannel())
      {
         if(verticalChannel.contains(start))
         {
            start = verticalChannel.getChannelEndXPosition();
         }
         if(verticalChannel.contains(end))
         {
            end = verticalChannel.getChannelStartXPosition();
            // Stops the scan once end has moved, so channels after this one in the list are not
            // checked for start.
            break;
         }
      }  
      
      LineSegment newLine = new LineSegment(start,end,pGlobalNet);
      /* Check if any directly added lines that match this could be extended to match up.
       */
      for(Integer key:this.keyArray)
      {
         LineSegments segs = this.linesExtendedDirectlyFromConnects.get(key);
         if(segs.isSameNetAlreadyPresent(newLine))
         { 
            IHorizontalChannelLocation loc;
            if((loc= segs.addUnConstrainedLineToLineSegment(newLine)) !=null)
            {
               return new LineSegment(newLine,loc);
            }
         }
      }
      
      /* Now check any channels that already contain this.
       */
      for(UnConstrainedHorizontalChannel unconstrainedChannel:this.unConstainedHorizontalChannels)
      {
         // Next comes the first sub-channel holding the net; if it refuses, other sub-channels
         // that also hold the net are not asked.
         if(unconstrainedChannel.doesAlreadyContainNetwork(pGlobalNet))
         {
            IHorizontalChannelLocation loc;
             if((loc = unconstrainedChannel.addSegment(pGlobalNet, start, end, pHint))!= null)
             {
                return new LineSegment(newLine,loc);
             }
             break; /* use the first matching one found. */
         }
      }
      
      /* Try the directly added lines from the top down. */
      if(pHint == UnConstrainedHorizontalChannel.LOCATION_HINT.TOP)
      {
         IHorizontalChannelLocation loc;
         for(Integer key:this.keyArray)
         {
            LineSegments segs = this.linesExtendedDirectlyFromConnects.get(key);
            if((loc= segs.addUnConstrainedLineToLineSegment(newLine)) !=null)
            {
               return new LineSegment(newLine,loc);
            }
         }
      }
      /* Otherwise try them from the bottom back towards the top. */
      else
      {
         IHorizontalChannelLocation loc;
         if(this.keyArray.size() >0 )
         {
            // Starting at size() makes the first previous() return the largest pinned y.
            for(ListIterator<Integer> iter = this.keyArray.listIterator(this.keyArray.size());iter.hasPrevious();)
            {
               Integer key = iter.previous();
               LineSegments segs = this.linesExtendedDirectlyFromConnects.get(key);
               if((loc= segs.addUnConstrainedLineToLineSegment(newLine)) !=null)
               {
                  return new LineSegment(newLine,loc);
               }
            }
         }
      }
      
      

      for(UnConstrainedHorizontalChannel unconstrainedChannel:this.unConstainedHorizontalChannels)
      {
         if(unconstrainedChannel.doesAlreadyContainNetwork(pGlobalNet))
         {
            IHorizontalChannelLocation loc;
             if((loc = unconstrainedChannel.addSegment(pGlobalNet, start, end, pHint))!= null)
             {
                return new LineSegment(newLine,loc);
             }
             break; /* use the first matching one found. */
         }
      }
      
      
      // Last resort: a sub-channel picked by the hint's search order.
      switch(pHint)
      { 
         case TOP:
         {
            return new LineSegment(newLine,addSegmentAtTop(pGlobalNet, start, end, pHint));
         }
         case MIDDLE:
         {
            return new LineSegment(newLine,addSegmentAtMiddle(pGlobalNet, start, end, pHint));
         }
         case BOTTOM:
         {
            return new LineSegment(newLine,addSegmentAtBottom(pGlobalNet, start, end, pHint));
         }
         
      }
         
   return null;   
   }
   
   /**
    * Offers the segment to sub-channels from smallest y upward and returns the first location
    * accepted, or null if all refuse.
    */
   private IHorizontalChannelLocation addSegmentAtTop(GlobalNet pGlobalNet,int pXStart,int pXEnd,UnConstrainedHorizontalChannel.LOCATION_HINT pHint)
   {
      IHorizontalChannelLocation loc;
      for(UnConstrainedHorizontalChannel unconstrainedChannel:this.unConstainedHorizontalChannels)
      {
         if((loc=unconstrainedChannel.addSegment(pGlobalNet, pXStart, pXEnd, pHint))!=null)
         {
           return loc;
         }
      }
      return null;
   }
   /**
    * Same as addSegmentAtTop, but walks from the largest y downward.
    */
   private IHorizontalChannelLocation addSegmentAtBottom(GlobalNet pGlobalNet,int pXStart,int pXEnd,UnConstrainedHorizontalChannel.LOCATION_HINT pHint)
   {
      IHorizontalChannelLocation loc;
      for(int iIndex = this.unConstainedHorizontalChannels.size()-1;iIndex >=0 ;iIndex--)
      {
         UnConstrainedHorizontalChannel unconstrainedChannel = unConstainedHorizontalChannels.get(iIndex);
         if((loc=unconstrainedChannel.addSegment(pGlobalNet, pXStart, pXEnd, pHint))!=null)
         {
           return loc;
         }
      }
      return null;
   }
   
   /**
    * Searches outward from the sub-channel that holds the edge's midpoint. The first loop walks
    * down the index list and starts trying at that sub-channel, covering it and those of smaller
    * y. The second walks up from it, trying it again and then those of larger y. Example: edge 0
    * to 100 cut at 30 and 70 has midpoint 50 in the 30–70 sub-channel, so the order is 30–70,
    * 0–30, 30–70, 70–100. If no sub-channel reports holding the midpoint, nothing is tried and
    * null is returned.
    */
   private IHorizontalChannelLocation addSegmentAtMiddle(GlobalNet pGlobalNet,int pXStart,int pXEnd,UnConstrainedHorizontalChannel.LOCATION_HINT pHint)
   {
      
      int middlePt = (this.edge.getYEnd() - this.edge.getYStart())/2 + this.edge.getYStart();
      UnConstrainedHorizontalChannel unconstrainedChannel;
      IHorizontalChannelLocation loc;
      boolean bStartSearch = false;
      /* search up from middle. */
      for(int iIndex= this.unConstainedHorizontalChannels.size()-1; iIndex >=0 ; iIndex--)
      {
         unconstrainedChannel = this.unConstainedHorizontalChannels.get(iIndex);
         if(unconstrainedChannel.containsYCoord(middlePt))
         {
            bStartSearch=true;
         }
         if(bStartSearch)
         {
            if((loc= unconstrainedChannel.addSegment(pGlobalNet, pXStart, pXEnd, pHint))!=null)
            {
               return loc;
            }
         }
      }
      /* search down from middle. */
      bStartSearch=false;
      for(UnConstrainedHorizontalChannel un:this.unConstainedHorizontalChannels)
      {
         unconstrainedChannel = un;
         if(unconstrainedChannel.containsYCoord(middlePt))
         {
            bStartSearch = true;
         }
         if(bStartSearch)
         {
            if((loc= unconstrainedChannel.addSegment(pGlobalNet, pXStart, pXEnd, pHint))!=null)
            {
               return loc;
            }
         }
      }
      return null;
   }
   
   /**
    * Sorts the pinned y values and builds one sub-channel between each consecutive pair, starting
    * from the edge's y start and ending at its y end. Edge 10 to 90 with pins at 40 and 60 gives
    * 10–40, 40–60 and 60–90; with no pins a single 10–90 sub-channel is made. Lines pinned after
    * this call do not become cut points.
    */
   public void createUnConstrainedHorizontalChannels()
   {
      this.horizontalChannelsUnInitialised = false;
      Set<Integer> keys = this.linesExtendedDirectlyFromConnects.keySet();
      this.keyArray = new ArrayList<Integer>();
      this.keyArray.addAll(keys);
      Collections.sort(keyArray);
      int first;
      int second;
      first = this.edge.getYStart();
      for(Integer yPos : this.keyArray)
      {
         second = yPos;
         unConstainedHorizontalChannels.add(new UnConstrainedHorizontalChannel(parms.getMinimumDistanceBetweenHorizontalLines(),first,second,parms));
         first = second;
      }
      unConstainedHorizontalChannels.add(new UnConstrainedHorizontalChannel(parms.getMinimumDistanceBetweenHorizontalLines(),first, this.edge.getYEnd(),parms));
     
   }
   
   /**
    * Routes each sub-channel in increasing y order; the list is empty until
    * createUnConstrainedHorizontalChannels has run.
    */
   public void routeChannel( )
   {
      for( UnConstrainedHorizontalChannel unconstrainedChannel: this.unConstainedHorizontalChannels)
      {
         unconstrainedChannel.route();
      }
   }
   
   /**
    * Pins the net's segment at pY. It returns null when pY is not strictly inside the edge, or
    * when the existing group at that y refuses the segment. The first line at a new y starts a new
    * group.
    */
   public LineSegment addSegmentAtLocation( int pXStart, int pXEnd, int pY, GlobalNet pNet)
   {  
      assert pXStart < pXEnd;
      if(!this.containsYCoord(pY))
      {
         return null;
      }
      
      // Clips to the outer edges of the end channels, then moves the ends out of overlapped
      // vertical channels the same way addSegment does.
      int start = Math.max(startChannel.getChannelStartXPosition(), pXStart);
      int end = Math.min(endChannel.getChannelEndXPosition(), pXEnd);
      
      for(VerticalChannel verticalChannel: getChannelsWhichAreOverlapedByThisHChannel())
      {
         if(verticalChannel.contains(start))
         {
            start = verticalChannel.getChannelEndXPosition();
         }
         if(verticalChannel.contains(end))
         {
            end = verticalChannel.getChannelStartXPosition();
            break;
         }
      }  
      LineSegments alreadyUsedLines = this.linesExtendedDirectlyFromConnects.get(pY); 
      
      LineSegment newLine = new LineSegment(start,end,pNet,new HorizontalChannelLocationDummy(pY));
      if(alreadyUsedLines == null)
      {
         this.linesExtendedDirectlyFromConnects.put(pY, new LineSegments(newLine,pY));
         return newLine;
      }
      if(alreadyUsedLines.updateOrAddSegment(newLine))
      {
         return newLine;
      }
      return null;
      
      
      
   }

   public VerticalEdgeCoordinate getEdge()
   {
      return edge;
   }

   public int getMidPoint()
   {
      return midPoint;
   }

   public VerticalChannel getEndChannel()
   {
      return endChannel;
   }

   public VerticalChannel getStartChannel()
   {
      return startChannel;
   }
   
   @Override
   public String toString()
   {
      return "Start: " + startChannel.toString() + "\n End " + endChannel.toString() + "\n" + 
         "Edge " + getEdge().toString();
   }

   /**
    * Returns the live list, ordered by increasing y.
    */
   public final ArrayList<UnConstrainedHorizontalChannel> getUnConstainedHorizontalChannels()
   {
      return this.unConstainedHorizontalChannels;
   }
  
}
