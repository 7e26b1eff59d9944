/*
 * Implementations return a view id; the two constants are shared string keys.
 */
package com.dravera.pas.motion.common.application.viewGetter;

public interface IViewGetter
{
    String EXENSIONID = "com.dravera.pas.motion.common.application.viewExtender";
    String PROPERTY_NAME = "ViewIds";

    String getViewId();
}
