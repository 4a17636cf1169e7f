/*
 * Transfer body with one nullable integer amount; this class fixes no unit.
 */
package com.pelmelio.mvp.request

class TransferRequest {
    var transfer_amount: Int? = null
}
