/*
 * Holds one source string with its length cached at construction, ordered so that a sort puts the
 * longest source first.
 */
package com.dravera.ssp.compiler.backend.generators.ninja.loadBalancer;

public class LoadBalancerStage1 implements Comparable<LoadBalancerStage1> {

    private long sourceLength = 0;
    private String source;;

    public LoadBalancerStage1(String source) {
        this.source = source;
        // A null source throws NullPointerException here.
        this.sourceLength = source.length();
    }

    public String getSource() {
        return source;
    }

    @Override
    public int compareTo(LoadBalancerStage1 o) {
        return -Long.compare(this.sourceLength, o.sourceLength);
    }
}
