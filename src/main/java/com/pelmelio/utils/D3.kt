/*
 * Declares D3, an empty class with no members or body.
 */
package com.pelmelio.utils

class D3
