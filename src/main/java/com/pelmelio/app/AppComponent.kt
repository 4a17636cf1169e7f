/*
 * Declares the app-wide component, which exposes itself and an Android Context.
 */
package com.pelmelio.app

import android.content.Context

/**
 * 应用级组件
 */
interface AppComponent {
    val singletonComponent: AppComponent
    val adapterDependency: Context
}
