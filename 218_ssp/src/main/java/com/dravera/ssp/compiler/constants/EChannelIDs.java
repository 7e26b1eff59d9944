/*
 * Two channels, each fixed to a long number: CHANNEL_A is 1 and CHANNEL_B is 2.
 */
package com.dravera.ssp.compiler.constants;

public enum EChannelIDs
{
   CHANNEL_A(1L), CHANNEL_B(2L);
   
   private long channelNumber;

 
   EChannelIDs(long channel)
   {
      this.channelNumber = channel;
   }


   public long getChannelNumber()
   {
      return channelNumber;
   }

}
