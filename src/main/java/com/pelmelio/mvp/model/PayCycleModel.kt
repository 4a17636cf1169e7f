/*
 * Mutable pay option that starts at price zero, with empty cycle strings and unchecked.
 */
package com.pelmelio.mvp.model

class PayCycleModel(var price: Int = 0,
                    var cycle: String = "",
                    var cycleKey: String = "",
                    var checked: Boolean = false) {}
