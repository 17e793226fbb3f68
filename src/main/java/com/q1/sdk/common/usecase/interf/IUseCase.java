package com.q1.sdk.common.usecase.interf;

/**
 * Marks the SDK's use cases.
 */
public interface IUseCase {
}
