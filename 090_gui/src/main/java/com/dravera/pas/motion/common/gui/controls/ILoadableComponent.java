/*
 * Declares a single method, load, for components that populate themselves.
 */
package com.dravera.pas.motion.common.gui.controls;

public interface ILoadableComponent {
    
    public void load();
}
