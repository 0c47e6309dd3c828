package com.ralvelor.nfclib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A detection request: the steps to try, in order. */
final class B_2 {
    private final ArrayList<DetectionStep> steps;

    B_2(DetectionStep... steps) {
        this.steps = new ArrayList<>(Arrays.asList(steps));
    }

    List<DetectionStep> c() {
        return steps;
    }

    /** Ends the request: no step is left to try. */
    void a() {
        steps.clear();
    }
}
