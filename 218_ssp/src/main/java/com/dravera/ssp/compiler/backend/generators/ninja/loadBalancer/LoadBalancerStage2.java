/*
 * Gathers source strings into one buffer, each followed by a blank line, while tracking their
 * total length and the sum of their squared lengths. Ordering uses only the squared sum, smallest
 * first.
 */
package com.dravera.ssp.compiler.backend.generators.ninja.loadBalancer;

public class LoadBalancerStage2 implements Comparable<LoadBalancerStage2> {

    private long codeSize = 0;
    private long squaredSizeSum = 0;
    private StringBuilder sourceBuffer = new StringBuilder();

    public void addSource(String source) {
        sourceBuffer
                .append(source)
                .append("\n\n");
        // The two separator characters are not counted in codeSize.
        long size = source.length();
        codeSize += size;
        // Squares favour spread: lengths 3 and 4 add 25, while a single length of 7 adds 49.
        squaredSizeSum += size * size;
    }

    public String getSource() {
        return sourceBuffer.toString();
    }

    public long getCodeSize() {
        return codeSize;
    }

    @Override
    public int compareTo(LoadBalancerStage2 o) {
        return Long.compare(squaredSizeSum, o.squaredSizeSum);
    }
}
