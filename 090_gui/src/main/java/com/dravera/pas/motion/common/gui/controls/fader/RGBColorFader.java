/*
 * Computes the colour between a base and a target RGB for each fade position that AFader produces.
 * doSetColors records both colours, stores per-channel values and directions, and narrows the fade
 * range to 0 through the largest channel difference. The position therefore climbs to that
 * maximum, where the target is reached, and falls back to 0, where the base is shown again. Each
 * fadeCall writes the clamped channel values into the current colour, which subclasses read
 * through getCurrentColor.
 */
package com.dravera.pas.motion.common.gui.controls.fader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.RGB;

/** The Class RGBColorFader. */
public class RGBColorFader extends AFader
{
    private RGB             _targetColor;
    private RGB             _baseColor;

    /**
     * Starts as the very baseColor object, so each step writes its channels into the RGB passed
     * in; _rgbBase keeps the original base values.
     */
    private RGB             _currentColor;

    private List<Integer>   _rgbBase;
    private List<Integer>   _rgbTarget;
    /**
     * Per channel, +1 or -1 is the direction from base to target; indices 0, 1 and 2 are red,
     * green and blue.
     */
    private List<Integer>   _fadingFactor;

    /**
     * Instantiates a new RGB color fader from base to target color.
     * 
     * @param baseColor the base color
     * @param targetColor the target color
     */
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
        this._targetColor = targetColor;
        this._baseColor = baseColor;
        this._currentColor = this._baseColor;
        int max = setRGBData();

        // If both colours are equal, max is 0 and doSetFadeMinMax ignores the call, so the
        // previous range stays (0 to 255 after construction).
        this.doSetFadeMinMax(0, max);
    }

    /**
     * Set the RGB data.
     * 
     * @return the max. value difference between target and base color
     */
    private int setRGBData()
    {
        this._rgbBase = new ArrayList<Integer>();
        this._rgbTarget = new ArrayList<Integer>();
        this._fadingFactor = new ArrayList<Integer>();

        this._rgbBase.add((Integer)this._baseColor.red);
        this._rgbBase.add((Integer)this._baseColor.green);
        this._rgbBase.add((Integer)this._baseColor.blue);

        this._rgbTarget.add((Integer)this._targetColor.red);
        this._rgbTarget.add((Integer)this._targetColor.green);
        this._rgbTarget.add((Integer)this._targetColor.blue);

        int factor = 1;
        int diff = 0;
        int maxDiff = 0;
        for(int index = 0; index < this._rgbBase.size(); index++)
        {
            factor = 1;
            diff = this._rgbTarget.get(index) - this._rgbBase.get(index);
            if(diff < 0)
            {
                factor = -1;
                diff *= -1;
            }

            if(diff > maxDiff)
            {
                maxDiff = diff;
            }
            this._fadingFactor.add(factor);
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
        for(int index = 0; index < this._rgbBase.size(); index++)
        {
            int currentPart = fadeColorPart(fadePos, this._rgbBase.get(index), this._rgbTarget.get(index), this._fadingFactor.get(index));
            switch(index)
            {
                case 0:
                {
                    this._currentColor.red = currentPart;
                    break;
                }
                case 1:
                {
                    this._currentColor.green = currentPart;
                    break;
                }
                case 2:
                {
                    this._currentColor.blue = currentPart;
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

        int limitMax = 0;
        int limitMin = 0;
        if(factor > 0)
        {
            limitMax = max.intValue();
            limitMin = base;
        }
        else
        {
            limitMax = base;
            limitMin = max.intValue();
        }
        // Example: base (200,100,50) and target (100,150,50) give factors -1, 1, 1 and a range of
        // 0 to 100; at step 60, red is 140, green 160 is cut to 150 and blue 110 is cut to 50.
        currentPart = base + (step * factor);

        // Channels whose difference is smaller than the step stop at their target value.
        if(currentPart > limitMax)
        {
            currentPart = max;
        }
        else if(currentPart < limitMin)
        {
            currentPart = limitMin;
        }

        return currentPart;
    }

    protected RGB getCurrentColor()
    {
        return this._currentColor;
    }

}
