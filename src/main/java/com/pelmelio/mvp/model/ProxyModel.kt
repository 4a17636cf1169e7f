/*
 * Mutable proxy row: names, core proxy type, a checked flag, and a delay that defaults to 0.
 */
package com.pelmelio.mvp.model

import com.github.kr328.clash.core.model.Proxy

class ProxyModel(var name: String? = null,
                 var sourceName: String? = null,
                 var type: Proxy.Type? = null,
                 var checked: Boolean = false,
                 var delay: Int = 0) {}
