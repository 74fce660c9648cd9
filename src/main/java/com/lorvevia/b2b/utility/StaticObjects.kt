package com.lorvevia.b2b.utility

/**
 * Process-wide host URLs, one for API calls and one for uploaded images; both start empty and any
 * caller can overwrite them.
 */
object StaticObjects {
    var apiHostUrl = ""
    var uploadHostUrl = ""
}
