// Stands in for the Clash service's profile model.
package com.github.kr328.clash.service.model

import java.util.UUID

/** A stored profile; imported once its source has been fetched and verified by commit. */
data class Profile(
    val uuid: UUID,
    val name: String,
    val type: Type,
    val source: String,
    val interval: Long,
    val updatedAt: Long,
    val imported: Boolean,
) {
    enum class Type { File, Url, External }
}
