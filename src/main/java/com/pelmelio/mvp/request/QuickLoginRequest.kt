/*
 * Request type with no properties; default Gson writes it as an empty object.
 */
package com.pelmelio.mvp.request

class QuickLoginRequest
