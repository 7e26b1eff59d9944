/*
 * Moves an RGB color from a base toward a target, one integer unit per channel per fade position.
 * setRGBData records each channel's direction and sets the fade range to 0 through the largest
 * channel difference, so AFader's fade rises to the target and then falls back to the base. Each
 * fadeCall writes the three channels into one RGB object, which subclasses read through
 * getCurrentColor.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs.internal.fader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.RGB;

/**
 * Faded eine Farbe z.B. Hintergrundfarbe eines Labesl aus.
 */
public class RGBColorFader extends AFader
{

   private RGB _targetColor;
   private RGB _baseColor;
   private RGB _currentColor;
   private List<Integer> _rgbBase;
   private List<Integer> _rgbTarget;
   private List<Integer> _fadingFactor;

   public RGBColorFader(RGB baseColor, RGB targetColor)
   {
      super(0, 255);
      doSetColors(baseColor, targetColor);
   }

   public void setColors(RGB baseColor, RGB targetColor)
   {
      doSetColors(baseColor, targetColor);
   }

   protected void doSetColors(RGB baseColor, RGB targetColor)
   {
      _targetColor = targetColor;
      _baseColor = baseColor;
      // _currentColor is the base RGB object itself, so fading writes into the caller's base
      // color.
      _currentColor = _baseColor;
      int max = setRGBData();
      // If base and target are equal, the largest difference is 0 and doSetFadeMinMax ignores it,
      // leaving the previous range, for example 0..255 from the constructor.
      doSetFadeMinMax(0, max);
   }

   // Sett Base und Target Rgb Daten
   private int setRGBData()
   {
      _rgbBase = new ArrayList<>();
      _rgbTarget = new ArrayList<>();
      _fadingFactor = new ArrayList<>();
      int factor;
      int diff;
      int maxDiff = 0;
      _rgbBase.add(_baseColor.red);
      _rgbBase.add(_baseColor.green);
      _rgbBase.add(_baseColor.blue);
      _rgbTarget.add(_targetColor.red);
      _rgbTarget.add(_targetColor.green);
      _rgbTarget.add(_targetColor.blue);
      for (int index = 0; index < _rgbBase.size(); index++)
      {
         factor = 1;
         diff = _rgbTarget.get(index) - _rgbBase.get(index);
         if (diff < 0)
         {
            // Example: base red 200 and target red 50 give diff -150, so the factor becomes -1 and
            // diff becomes 150.
            factor = -1;
            diff *= -1;
         }
         if (diff > maxDiff)
         {
            maxDiff = diff;
         }
         _fadingFactor.add(factor);
      }
      return maxDiff;
   }

   @Override
   protected void fadeCall(int fadeStep)
   {
      calcCurrentColor(fadeStep);
   }

   private void calcCurrentColor(int fadePos)
   {

      int currentPart = 0;
      for (int index = 0; index < _rgbBase.size(); index++)
      {
         currentPart = fadeColorPart(fadePos, _rgbBase.get(index), _rgbTarget.get(index),
                  _fadingFactor.get(index));
         // Index 0, 1 and 2 map to red, green and blue, the order in which setRGBData adds them.
         switch (index)
         {
            case 0:
            {
               _currentColor.red = currentPart;
               break;
            }
            case 1:
            {
               _currentColor.green = currentPart;
               break;
            }
            case 2:
            {
               _currentColor.blue = currentPart;
               break;
            }
            default:
            {
               break;
            }
         }

      }
   }

   private int fadeColorPart(int step, int base, Integer max, Integer factor)
   {
      int currentPart = 0;

      int limitMax;
      int limitMin;
      if (factor > 0)
      {
         limitMax = max;
         limitMin = base;
      } else
      {
         limitMax = base;
         limitMin = max;
      }

      // Example: base 200, target 50, factor -1 and step 160 give 40, which is below limitMin 50,
      // so it is clamped to 50.
      currentPart = base + (step * factor);
      if (currentPart > limitMax)
      {
         currentPart = max;

      } else
         if (currentPart < limitMin)
         {
            currentPart = limitMin;
         }

      return currentPart;
   }

   protected RGB getCurrentColor()
   {
      return _currentColor;
   }

}
