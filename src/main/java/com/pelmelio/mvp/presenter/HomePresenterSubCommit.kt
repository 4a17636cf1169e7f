/*
 * Commits the profile with this uuid through the profile manager. The observer callback is not
 * suspending, so each fetch status it reports is passed to updateStatus in a new coroutine
 * launched on the caller's scope.
 */
package com.pelmelio.mvp.presenter

import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.service.remote.IFetchObserver
import com.github.kr328.clash.service.remote.IProfileManager
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomePresenterSubCommit(
    private val manager: IProfileManager,
    private val uuid: UUID,
    private val updateStatus: suspend (FetchStatus) -> Unit
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        manager.commit(uuid, IFetchObserver { status ->
            scope.launch { updateStatus(status) }
        })
    }
}
