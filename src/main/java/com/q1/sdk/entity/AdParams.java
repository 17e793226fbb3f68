/*
 * Mutable fields that keep their zero or false default unless set.
 */
package com.q1.sdk.entity;

/**
 * What the ad managers are told of one event.
 */
public class AdParams {
    public double payNum;
    public boolean loginResult;
    public boolean registerResult;
}
