package com.lorvevia.b2b.utility

/**
 * Process-wide mutable texts; both start empty and any caller can overwrite them.
 */
object StaticObjects {
    var primaryText = ""
    var secondaryText = ""
}
