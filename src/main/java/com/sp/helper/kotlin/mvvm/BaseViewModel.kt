package com.sp.helper.kotlin.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sp.helper.kotlin.bean.SharedData
import com.sp.helper.kotlin.bean.SharedType
import java.lang.reflect.ParameterizedType

/**
 * View model of the Kotlin screens. Its repository is made from the type argument of the
 * subclass, e.g. `BaseViewModel<HotTalkRepository>` gets a new HotTalkRepository.
 */
open class BaseViewModel<T : BaseRepository> : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    val repository: T by lazy {
        val type = javaClass.genericSuperclass as ParameterizedType
        (type.actualTypeArguments[0] as Class<T>).newInstance()
    }

    /**
     * Tips for the screen; LifecycleActivity and LifecycleFragment show them.
     */
    val mSharedData: MutableLiveData<SharedData> = MutableLiveData()

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun sendError(throwable: Throwable) {
        mSharedData.value = SharedData(throwable.message ?: "", SharedType.ERROR)
    }
}
