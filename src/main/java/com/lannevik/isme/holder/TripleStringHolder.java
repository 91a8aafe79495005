/*
 * Mutable container for three Strings named first, second and third, each read and replaced
 * through its own getter and setter.
 */
package com.lannevik.isme.holder;

public class TripleStringHolder {
    private String first;
    private String second;
    private String third;

    /**
     * Stores the three arguments in order without checks, so any of them may be null.
     */
    public TripleStringHolder(String first, String second, String third){
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        this.third = third;
    }
}
