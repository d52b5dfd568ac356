/*
 * Describes a retry policy as a maximum retry count, a delay and a condition that emits a
 * Single<Boolean>.
 */
package com.github.dalnebex.retry

import io.reactivex.Single

/**
 * The constructor is private, so instances come only from Extension: none() keeps the defaults of
 * 1 retry and 1000 delay and gives a condition that always emits false.
 */
@Suppress("ClassName", "unused")
data class RetryConfig private constructor(
    val maxRetries: Int,
    val delay: Int,
    val condition: () -> Single<Boolean>
) {

    /**
     * 静态内部类，提供创建[RetryConfig]的入口，例如：
     * RetryConfig.Extension.simpleInstance()
     */
    companion object Extension {
        /**
         * 条件恒为false，不会重试
         */
        fun none(): RetryConfig =
            simpleInstance { Single.just(false) }

        /**
         * The retry interval time, default(1000ms)
         */
        fun simpleInstance(
            maxRetries: Int = 1,
            delay: Int = 1000,
            condition: () -> Single<Boolean>
        ): RetryConfig =
            RetryConfig(
                maxRetries = maxRetries,
                delay = delay,
                condition = condition
            )
    }
}
