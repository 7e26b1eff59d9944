/*
 * Places the routing requests that all start at one x position onto a shared list of horizontal
 * tracks. Requests are added first. route() then gives each one to the first track, in a chosen
 * index order, that accepts it and reports whether every request was placed. Routers compare by
 * their x position, so sorting them gives left-to-right order.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import java.util.ArrayList;

public class RequestRouter implements Comparable<RequestRouter>
{

   /**
    * Kept in insertion order, which is also the order requests are routed within each pass.
    */
   private ArrayList<RoutingRequest> requests = new ArrayList<RoutingRequest>();
   private int xStart;
   /**
    * How many track indexes the two whole-direction passes try before the rest.
    */
   private int _trueChannelDensity ;
   private ArrayList<HorizontalTrack> horizontalTracks;
   /**
    * Only ever set to false and never reset, so after one failed request every later route() call
    * also returns false.
    */
   private boolean routingsHaveBeenSucessful =true;
   private boolean _bAreAllConnectionsAtTop;
   private boolean _bAreAllConnectionsAtBottom;

   public RequestRouter(int pXStart,ArrayList<HorizontalTrack> pHorizontalTracks,boolean pAreAllConnectionsAtTop,boolean pAreAllConnectionsAtBottom, int pTrueChannelDensity)
   {
      xStart = pXStart;
      horizontalTracks = pHorizontalTracks;
      _bAreAllConnectionsAtTop = pAreAllConnectionsAtTop;
      _bAreAllConnectionsAtBottom = pAreAllConnectionsAtBottom;
      _trueChannelDensity = pTrueChannelDensity;
   }

   /**
    * Accepts only requests with this router's x start; any other request is refused with false and
    * not stored.
    */
   public boolean addRequest(RoutingRequest pRequest)
   {
      if(pRequest.getXStart()!=xStart)
      {
         return false;
      }
      requests.add(pRequest);  
      return true;
   }

   

   @Override
   public int compareTo(RequestRouter o)
   {
      // Subtracts the positions, so the router with the smaller x orders first.
      return this.xStart-o.xStart;
   }

   /**
    * When connections are neither all at the top nor all at the bottom, TOP requests are placed
    * first, then BOTTOM, then MIDDLE, so middle requests get the tracks the other two leave free.
    */
   public boolean route()
   {
      if(_bAreAllConnectionsAtTop)
      {
         routeAllFromBottomToTopDirection();
      }
      else
      {
         if(_bAreAllConnectionsAtBottom)
         {
            routeAllFromTopToBottomDirection();
         }
         else
         {
            routeTopChannelRequests();
            
            routeBottomChannelRequests();
            
            routeMiddleChannelRequests();  
         }  
      }
      return routingsHaveBeenSucessful;
   }
   
   private void routeMiddleChannelRequests()
   {
      // Tries from index size/2 upward and then from size/2 down to 0, so the middle index is
      // offered twice: with 5 tracks the order is 2, 3, 4, 2, 1, 0.
      int middleIndex = horizontalTracks.size()/2;
      for(RoutingRequest request:requests)
      {
         if(request.getLocationHint()==UnConstrainedHorizontalChannel.LOCATION_HINT.MIDDLE)
         {
            boolean bRouted=false;
            for(int index=middleIndex;index < horizontalTracks.size();index++)
            {
               if(horizontalTracks.get(index).routeRequest(request))
               {
                  bRouted=true;
                  break;
               }
            }
            for(int index=middleIndex;index >= 0 && !bRouted;index--)
            {
               if(horizontalTracks.get(index).routeRequest(request))
               {
                  bRouted=true;
                  break;
               }
            }
            if(!bRouted)
            {
               routingsHaveBeenSucessful =false;
            }
         }
      }
   }

   /**
    * Walks the tracks from the last index down to the first.
    */
   private void routeBottomChannelRequests()
   {
      for(RoutingRequest request:requests)
      {
         if(request.getLocationHint()==UnConstrainedHorizontalChannel.LOCATION_HINT.BOTTOM)
         {
            boolean bRoutingFound=false;
            for(int index=horizontalTracks.size()-1;index>=0;index--)
            {
               if(horizontalTracks.get(index).routeRequest(request))
               {
                  bRoutingFound=true;
                  break;
               }
            }
            if(!bRoutingFound)
            {
               routingsHaveBeenSucessful =false;
            }
         }
      }
   }

   /**
    * Walks the tracks from index 0 upward.
    */
   private void routeTopChannelRequests()
   {
      for(RoutingRequest request:requests)
      {
         if(request.getLocationHint()==UnConstrainedHorizontalChannel.LOCATION_HINT.TOP)
         {
            boolean bRoutingFound=false;
            for(int index=0;index < horizontalTracks.size();index++)
            {
             
               if(horizontalTracks.get(index).routeRequest(request))
               {
                  bRoutingFound=true;
                  break;
               }
            }
            if(!bRoutingFound)
            {
               routingsHaveBeenSucessful=false;
            }
         }
      }
   }
   
   /**
    * Tries indexes density-1 down to 0 first, then the rest from the last index down to density: 6
    * tracks with density 4 give 3, 2, 1, 0, 5, 4. If density exceeds the track count, the first
    * loop starts at the last index and the second loop does nothing.
    */
   private void routeAllFromBottomToTopDirection()
   {
      for(RoutingRequest request:requests)
      {
         boolean bRoutingFound=false;
         int startIndex = Math.min(horizontalTracks.size()-1, _trueChannelDensity-1);
         for(int index=startIndex;index>=0;index--)
         {
            if(horizontalTracks.get(index).routeRequest(request))
            {
               bRoutingFound=true;
               break;
            }
         }
         startIndex = horizontalTracks.size()-1;
         if(!bRoutingFound)
         {
            for(int index=startIndex;index>= _trueChannelDensity;index--)
            {
               if(horizontalTracks.get(index).routeRequest(request))
               {
                  bRoutingFound=true;
                  break;
               }
            }
            
         } 
         if(!bRoutingFound)
         {
            routingsHaveBeenSucessful =false;
         }
      }
   }
   
   /**
    * Tries the last density indexes first, then the ones below them: 6 tracks with density 4 give
    * startIndex 2 and the order 2, 3, 4, 5, 0, 1. Math.max keeps startIndex at 0 when density
    * exceeds the track count.
    */
   private void routeAllFromTopToBottomDirection()
   {
      for(RoutingRequest request:requests)
      {
         boolean routingFound=false;
         int startIndex = Math.max(0,horizontalTracks.size()-_trueChannelDensity);
         for(int index=startIndex;index < horizontalTracks.size();index++)
         {
            if(horizontalTracks.get(index).routeRequest(request))
            {
               routingFound=true;
               break;
            }
         }
         if(!routingFound)
         {
            for(int index=0;index < startIndex;index++)
            {
               if(horizontalTracks.get(index).routeRequest(request))
               {
                  routingFound=true;
                  break;
               }
            }
         }
         
                    
        if(!routingFound)
        {
           routingsHaveBeenSucessful=false;
        }
      }
   
   
   }
   
}
