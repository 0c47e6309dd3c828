package com.ralvelor.nfclib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A detection request: the steps to try, in order. */
final class DetectionRequest {
    private final ArrayList<DetectionStep> steps;

    DetectionRequest(DetectionStep... steps) {
        this.steps = new ArrayList<>(Arrays.asList(steps));
    }

    List<DetectionStep> getSteps() {
        return steps;
    }

    /** Ends the request: no step is left to try. */
    void end() {
        steps.clear();
    }
}
