/*
 * Holds two nullable store identifiers, both null until set.
 */
package com.prinono.fruitlabapp.model.login

class AppStore {

    var googleid: String? = null

    var appleid: String? = null

}
