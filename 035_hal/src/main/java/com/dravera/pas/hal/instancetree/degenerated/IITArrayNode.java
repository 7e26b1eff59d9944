package com.dravera.pas.hal.instancetree.degenerated;

import java.util.List;

/**
 * One index per array dimension, in dimension order.
 */
public interface IITArrayNode extends IITNode{

  /**
   * Returns the index position.
   * 
   * @return the indices
   */
  public List<Integer> getArrayIndexPosition();

}
