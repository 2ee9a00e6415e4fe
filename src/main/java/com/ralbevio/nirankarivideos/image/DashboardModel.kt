/*
 * Holds one row's quote, image address and video id, each starting empty.
 */
package com.ralbevio.nirankarivideos.image

class DashboardModel {
    var quote: String = ""
    var image: String = ""
    var videoId: String = ""
}
