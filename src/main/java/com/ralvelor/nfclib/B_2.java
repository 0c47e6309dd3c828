package com.ralvelor.nfclib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A detection request: the steps to try, in order. */
final class B_2 {
    private final ArrayList<x_2> steps;

    B_2(x_2... steps) {
        this.steps = new ArrayList<>(Arrays.asList(steps));
    }

    List<x_2> c() {
        return steps;
    }

    /** Ends the request: no step is left to try. */
    void a() {
        steps.clear();
    }
}
