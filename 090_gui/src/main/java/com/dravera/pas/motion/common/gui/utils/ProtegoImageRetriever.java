/*
 * Picks the image for a Protego motion device from its OPTION and OPTION2 parameters, which
 * describe the expansion cards in slots 1 and 2, and loads it from the given plugin's resources.
 */
package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.logic.ExpansionCardMap;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Helper class transforming the expansion card list in MotionDevice to a
 * correct image representation for Protego
 * 
 */
public class ProtegoImageRetriever
{
   /**
    * returns the corresponding image to the protego motion device according to
    * the installed expansion cards
    * 
    * @param pluginPath
    *           plugin containing the images
    * @param md
    *           the motion device
    * @return the image, or null if md is null
    */
   public static Image getImageForProtego( String pluginPath, MotionDevice md )
   {
      Image image = null;
      if ( md != null )
      {
         // The wrapper gives access to the device's parameter values by name.
         MotionDeviceWrapper mdw = new MotionDeviceWrapper( md );
         String option2 = mdw.getParamaterValue( "OPTION2" );
         String option1 = mdw.getParamaterValue( "OPTION" );
         // A slot counts as empty when its parameter is empty or equals the NONE card's option
         // value; the card checks below match on a prefix of the option value.
         boolean slot1Empty = option1.isEmpty() || option1.equals( ExpansionCardMap.ExpansionCardType.NONE.getOptionValue() );
         boolean slot2Empty = option2.isEmpty() || option2.equals( ExpansionCardMap.ExpansionCardType.NONE.getOptionValue() );
         boolean dis2Installed = (!slot2Empty) && ( option2.startsWith( ExpansionCardMap.ExpansionCardType.SAFETYCARD.getOptionValue() ) );
         boolean profinetInstalled = (!slot1Empty) && ( option1.startsWith( ExpansionCardMap.ExpansionCardType.PROFINET
               .getOptionValue() ) );
         boolean primoInstalled = (!slot1Empty) && ( option1.startsWith( ExpansionCardMap.ExpansionCardType.PRIMO.getOptionValue() ) );
         // Combinations are tested in order and the first match wins. Any other mix falls through
         // to the plain device image, for example a PRIMO card in slot 1 with a non-safety card in
         // slot 2, which matches neither PRIMO branch.
         if ( primoInstalled && slot2Empty )
         {
            image = ResourceManager.getPluginImage( pluginPath, "images/ProtegoCards/protego_primo.png" );
         }
         else if ( primoInstalled && dis2Installed )
         {
            image = ResourceManager.getPluginImage( pluginPath, "images/ProtegoCards/protego_primo_dis2.png" );
         }
         else if ( profinetInstalled && slot2Empty )
         {
            image = ResourceManager.getPluginImage( pluginPath, "images/ProtegoCards/protego_profinet.png" );
         }
         else if ( profinetInstalled && dis2Installed )
         {
            image = ResourceManager.getPluginImage( pluginPath, "images/ProtegoCards/protego_profinet_dis2.png" );
         }
         else if ( slot1Empty && dis2Installed )
         {
            image = ResourceManager.getPluginImage( pluginPath, "images/ProtegoCards/protego_dis2.png" );
         }
         else
         {
            // Also reached when both slots are empty.
            image = ResourceManager.getPluginImage( pluginPath, "images/devices/pmcprotegod.png" );
         }
      }
      return image;
   }
}
