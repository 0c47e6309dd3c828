package com.ralvelor.nfclib;

/** Details of a card the library works with. */
public final class CardDetails {
    private final String cardName;

    public CardDetails(String cardName) {
        this.cardName = cardName;
    }

    public String getCardName() {
        return cardName;
    }
}
