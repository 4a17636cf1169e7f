package com.pelmelio.app

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager

/**
 * MyApp 的基类，持有应用组件
 */
abstract class Hilt_MyApp : Application(), GeneratedComponentManager<Any> {

    private val component by lazy { AppComponentImpl() }

    override fun generatedComponent(): Any = component
}
