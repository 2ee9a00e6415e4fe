/*
 * Holds the AppUrls node that SplashActivity reads into Utils.modelClass. Firebase maps each child
 * key onto the property with the same name. Keys absent from the data leave the empty default, and
 * FrontSliders becomes a list of SliderImage.
 */
package com.ralbevio.nirankarivideos

import java.util.ArrayList

class ModelClass {
    var centers = ""
    var kidsnirankari = ""
    var radio = ""
    var funzone = ""
    var hardevvani = ""
    var hanstiduniyapdf = ""
    var photo = ""
    var kidsactivity = ""
    var kidsdivine = ""
    var voicedivine = ""
    var newfeed = ""
    var live = ""
    var geet = ""
    var Avatarweb = ""
    var kidsvimeo = ""
    var FrontSliders = ArrayList<SliderImage>()
    var hanstiduniya = ""
    var storyline = ""
    var foundation = ""

}
