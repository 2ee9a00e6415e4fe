/*
 * Mutable quote record whose fields default to empty strings, with type defaulting to "0".
 */
package com.example.snm.quote

class QuoteModel {
    var title = ""
    var quote = ""
    var story = ""
    var type = "0"
    var image = ""
    var language = ""
}
