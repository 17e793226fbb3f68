/*
 * Holds the environment as an int that reads 0 until set; CacheFactory shares one instance.
 */
package com.q1.sdk.common.repository;

/**
 * The game's configuration: the environment (region) that the game chose.
 */
public class GameConfigRepository {

    private int mEnvironment;

    public int getEnvironment() {
        return mEnvironment;
    }

    public void setEnvironment(int environment) {
        mEnvironment = environment;
    }
}
