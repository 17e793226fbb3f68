/*
 * Builds an SDK info string from the game config environment and a fixed version suffix, joined by
 * a hyphen.
 */
package com.q1.sdk.common.usecase;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;

public class SdkInfoUseCase  implements IUseCase {

    public String getVersionAndEnv() {
        GameConfigRepository gameConfigRepository = CacheFactory.obtainRepository(GameConfigRepository.class);
        return gameConfigRepository.getEnvironment() + "-3.16.1.2502";
    }

}
