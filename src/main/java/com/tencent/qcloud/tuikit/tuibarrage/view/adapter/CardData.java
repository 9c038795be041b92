/*
 * Mutable holder for three strings (card type, operation type and payload) that the constructor
 * sets together and setters can replace one by one. Nothing is checked, so any of them may be null
 * or empty.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view.adapter;

public class CardData {
    private String cardType;
    private String optType;
    private String data;

    public CardData(String cardType, String optType, String data) {
        this.cardType = cardType;
        this.optType = optType;
        this.data = data;
    }

    public String getCardType() {
        return cardType;
    }

    public String getData() {
        return data;
    }

    public String getOptType() {
        return optType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }


}
