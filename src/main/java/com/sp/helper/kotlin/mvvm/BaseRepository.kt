package com.sp.helper.kotlin.mvvm

/**
 * Base of the repositories that the Kotlin view models fetch their data through.
 */
open class BaseRepository
