/*
 * Holds binary code as a list of integers, appended from arrays, lists or other binaries and
 * overwritten in place at a position.
 */
package com.dravera.ssp.compiler.backend.interfaces;

import java.util.List;

/**
 * M Code Binary
 */
public interface IMCodeBinary {

    public void addBinaryCode(Integer... binCode);

    public void addBinaryCode(List<Integer> binCode);

    public void addBinaryCode(IMCodeBinary codeToAppend);

    public List<Integer> getBinaryCode();

    public int size();

    public void patchCode(int pos, int ... binCode);
}
