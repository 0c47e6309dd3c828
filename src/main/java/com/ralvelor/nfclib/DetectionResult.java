package com.ralvelor.nfclib;

/** The card types the detection steps return; X is "not this step's card". */
enum DetectionResult {
    c(CardType.DESFireEV1), d(CardType.DESFireEV2), e(CardType.DESFireEV3), f(CardType.DESFireEV3C),
    g, h, w0, V, x0, y0, X, G, H, u0, v0, D0, J, M, L, N, O, P, Q, R, S, T, U, K, W, z0, A0, B0, C0,
    I, F, n0, q0, t0;

    /** The public card type this detection result stands for. */
    final CardType cardType;

    DetectionResult() {
        this(CardType.UnknownCard);
    }

    DetectionResult(CardType cardType) {
        this.cardType = cardType;
    }
}
