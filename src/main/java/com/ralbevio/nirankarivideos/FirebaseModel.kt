/*
 * Record that SplashActivity.createNewUser writes under Users/<device id>; fields it leaves unset
 * keep these defaults, such as active 1 and status false.
 */
package com.ralbevio.nirankarivideos

class FirebaseModel {
    var creationDate: String? = null
    var Updationdate: String? = null
    var device_id: String? = null
    var status: Boolean? = false
    var active: Int? = 1
    var token = ""
    var feedback = 0
    var messageTitle = ""
    var message = ""

}
