/*
 * Base Application that lazily creates one AppComponentImpl on first request and returns that same
 * instance from every generatedComponent call.
 */
package com.pelmelio.app

import android.app.Application
import components.GeneratedComponentHolder
import dagger.hilt.internal.GeneratedComponentManager
import o000OooO.Oooo0_2

/**
 * MyApp 的基类，持有应用组件
 */
abstract class Hilt_MyApp : Application(), GeneratedComponentManager<Any>, GeneratedComponentHolder, Oooo0_2 {

    private val component by lazy { AppComponentImpl() }

    override fun generatedComponent(): Any = component
}
