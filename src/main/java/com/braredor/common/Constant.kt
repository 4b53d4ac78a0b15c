/*
 * Shared string keys for intent extras, kept in one object.
 */
package com.braredor.common

object Constant {
    /**
     * Intent extra holding the bundle that StartActivityUtil builds.
     */
    const val BUNDLE = "bundle"
}
