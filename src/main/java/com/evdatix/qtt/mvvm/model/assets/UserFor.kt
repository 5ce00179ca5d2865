/*
 * User with mutable name and id; name defaults to an empty string.
 */
package com.evdatix.qtt.mvvm.model.assets

class UserFor(var name: String = "", val admin: Boolean, var id: String, val roleNames: String)
