/*
 * Wraps a file name with the length of its source text, ordered so that a sort puts the longest
 * source first.
 */
package com.dravera.ssp.compiler.backend.generators.ninja.loadBalancer;

public class IncrementalLoadBalancer implements Comparable<IncrementalLoadBalancer>{

    private final long sourceLength;
    private final String fileName;

    public IncrementalLoadBalancer(String fileName, String source) {
        this.sourceLength = source.length();
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public int compareTo(IncrementalLoadBalancer o) {
        // The negated comparison turns ascending order into descending: lengths 10 and 4 give a
        // negative result, so 10 sorts first.
        return -Long.compare(this.sourceLength, o.sourceLength);
    }
}
