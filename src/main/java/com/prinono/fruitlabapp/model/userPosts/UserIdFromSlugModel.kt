/*
 * Response holding a nullable id, which Gson reads from the JSON key id.
 */
package com.prinono.fruitlabapp.model.userPosts

import com.prinono.fruitlabapp.model.ResponseModel

data class UserIdFromSlugModel(var id:String?):ResponseModel()
