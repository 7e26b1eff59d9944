package com.dravera.pas.platform.control.model;

import com.dravera.pas.platform.model.Aspect;

/**
 * A dynamic Aspect to attach the necessary control data to a control object.
 */
public interface ControlAspect extends Aspect {

}
