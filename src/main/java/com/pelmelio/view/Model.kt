/*
 * Holds the mutable text and checked state for one picker row.
 */
package com.pelmelio.view

/**
 * 选择弹窗的一项
 */
class Model {
    var text: String = ""
    var checked: Boolean = false
}
