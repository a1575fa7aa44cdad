/*
 * One gaming device entry; every field, including status and date, is a plain string.
 */
package com.prinono.fruitlabapp.model.upload.editVideo

data class GamingDevicesCollection(
    var activestatus: String,
    var createddate: String,
    var deviceid: String,
    var image: String,
    var name: String
)
