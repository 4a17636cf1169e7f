/*
 * Holds three captured values and a route number as a Kotlin one-argument function. Route 0 passes
 * a String, the MainActivity and a VersionBean, with the incoming TipsDialog, to
 * MainActivity.showVersionDialog. Every other route passes a TaskHolder, a Deferred and a
 * TaskCompleter, with an incoming Throwable, to TasksKt.OooO00o.
 */
package com.pelmelio.ui;

import com.pelmelio.mvp.response.VersionBean;
import com.pelmelio.view.TipsDialog;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.tasks.TasksKt;

import app.tasks.TaskCompleter;
import app.tasks.TaskHolder;

public final class MainActivityCallback implements Function1 {
    public final int classId;
    public final Object second;
    public final Object third;
    public final Object singleton;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // classId selects which handler receives the captured values
        switch (this.classId) {
            case 0:
                return MainActivity.showVersionDialog((String) this.singleton, (MainActivity) this.second, (VersionBean) this.third, (TipsDialog) obj);
            default:
                return TasksKt.OooO00o((TaskHolder) this.singleton, (Deferred) this.second, (TaskCompleter) this.third, (Throwable) obj);
        }
    }

    /**
     * The fields are Object because their types differ by route. The constructor cannot check
     * them, so a mismatch surfaces as a ClassCastException in invoke.
     */
    public MainActivityCallback(Object singleton, int classId, Object second, Object third) {
        this.classId = classId;
        this.singleton = singleton;
        this.second = second;
        this.third = third;
    }
}
